package com.spire.pdf.packages;

/**
 * The mode of a template pattern.
 */
public enum PatternMode {
    DEFAULT_MODE
}
