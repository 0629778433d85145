package com.spire.pdf.packages;

/**
 * The SVG shape-rendering values: what the rendering of shapes should favour.
 */
public enum ShapeRenderingKind {
    Auto, OptimizeSpeed, CrispEdges, GeometricPrecision
}
