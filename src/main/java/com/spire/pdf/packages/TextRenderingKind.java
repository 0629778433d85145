package com.spire.pdf.packages;

/**
 * The SVG text-rendering values: what text rendering should favour.
 */
public enum TextRenderingKind {
    Auto, OptimizeSpeed, OptimizeLegibility, GeometricPrecision
}
