/*
 * Seven modes, each read and written as its lower-case name by ModeTypeConverter.
 */
package com.spire.pdf.packages;

public enum ModeType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    Minimal,
    Full,
    Normal,
    Custom
}
