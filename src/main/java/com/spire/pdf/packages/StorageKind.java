package com.spire.pdf.packages;

/**
 * How a raster keeps its samples: one byte each, one int each, or packed into an int array.
 */
public enum StorageKind {
    BYTE,
    INT,
    INT_ARRAY
}
