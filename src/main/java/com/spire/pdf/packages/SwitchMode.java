package com.spire.pdf.packages;

/**
 * The alternatives that the switch tables tell apart.
 */
public enum SwitchMode {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    FIRST,
    SECOND,
    ALTERNATE,
    CUSTOM
}
