package com.spire.pdf.packages;

/**
 * How an image stream is placed.
 */
public enum PlacementMode {
    DEFAULT
}
