package com.spire.pdf.packages;

/**
 * The CSS color-rendering values: whether colours are blended for speed or for quality.
 */
public enum ColorRenderingKind {
    Auto, OptimizeSpeed, OptimizeQuality
}
