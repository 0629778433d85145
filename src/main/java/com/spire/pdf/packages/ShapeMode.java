package com.spire.pdf.packages;

/**
 * The mode in which a list of shapes is kept.
 */
public enum ShapeMode {
    Normal
}
