package com.spire.pdf.packages;

/**
 * What a paint fills with.
 */
public enum PaintKind {
    IMAGE
}
