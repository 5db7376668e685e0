package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for bignerdranch expandablerecyclerview 3.0.0-RC1's ChildViewHolder, on androidx
 * RecyclerView: holder of a child row.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    C mChild;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public C getChild() {
        return mChild;
    }
}
