package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * Stand-in for bignerdranch expandablerecyclerview 3.0.0-RC1's Parent (the served AAR is built on
 * the old support library): a group row and its child rows.
 */
public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
