package com.spire.pdf.packages;

/**
 * Draws the glyphs of a Type 3 font: each glyph's content stream, with the font's resources and
 * matrix, onto the surface of the page it is shown on.
 */
public abstract class GlyphRendererBase {

    /** Draws the glyph's procedure onto the page surface and gives the surface drawn on. */
    public abstract RenderSurface applyShading(PdfObject3 glyphProcedure, PdfDictionary5 resources, Matrix5 fontMatrix,
            RenderSurface pageSurface, float[] pageMatrix);
}
