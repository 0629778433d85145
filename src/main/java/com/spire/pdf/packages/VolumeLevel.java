package com.spire.pdf.packages;

/**
 * The levels of the style sheet volume property.
 */
public enum VolumeLevel {
    SILENT,
    X_SOFT,
    SOFT,
    MEDIUM,
    LOUD,
    X_LOUD
}
