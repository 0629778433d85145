/*
 * Hands the keyword converter base the ShapeRenderingKind type and the four shape-rendering
 * keywords it recognises.
 */
package com.spire.pdf.packages;

/** Converts the SVG shape-rendering keywords. */
public class ShapeRenderingConverter extends ValueKeywordConverter<ShapeRenderingKind> {
    public ShapeRenderingConverter() {
        super(ShapeRenderingKind.class, "auto", "optimizeSpeed", "crispEdges", "geometricPrecision");
    }
}
