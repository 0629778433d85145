package com.spire.pdf.packages;

/**
 * What a position is measured from.
 */
public enum PositionMode {
    Page
}
