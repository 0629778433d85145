package com.spire.pdf.packages;

/**
 * Makes the stroke a pen draws lines with: its width, joins, caps, miter limit
 * and dash pattern, with the transforms and canvas it is drawn under.
 */
public interface KG {

    Stroke createShapeFull(float width, int orientation, int align, int style, float opacity,
            float[] glyphs, float totalLength, int mode, AffineMatrix3 awtAffineTransform,
            AffineMatrix3 imgTransform, int alpha, PdfCanvas2 canvas);

    Stroke createShape(float width, int orientation, int align, int style, float opacity,
            float[] glyphs, float totalLength, AffineMatrix3 awtAffineTransform, AffineMatrix3 imgTransform,
            int alpha);
}
