package com.appyvet.rangebar;

/**
 * Stand-in for materialrangebar's (com.appyvet:materialrangebar, not served) IRangeBarFormatter:
 * turns a pin value into the text shown on the pin.
 */
public interface IRangeBarFormatter {
    String format(String value);
}
