/*
 * Forwards applyShading unchanged to the wrapped renderer's drawType3Glyph and returns the surface
 * that call produces; the class keeps no other state.
 */
package com.spire.pdf.packages;

public class ShadingDelegate extends GlyphRendererBase {
    public final PdfContentRenderer delegate;

    public ShadingDelegate(PdfContentRenderer renderer) {
        this.delegate = renderer;
    }

    @Override
    public RenderSurface applyShading(
            PdfObject3 shadingPattern, PdfDictionary5 type3Resources, Matrix5 type3Matrix,
            RenderSurface pageSurface, float[] pageMatrix) {
        return delegate.drawType3Glyph(shadingPattern, type3Resources, type3Matrix, pageSurface, pageMatrix);
    }
}
