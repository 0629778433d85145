package com.spire.pdf.packages;

/**
 * The unit an image's resolution is given in; {@link #DEFAULT} is the one the format assumes.
 */
public enum UnitMode {
    DEFAULT
}
