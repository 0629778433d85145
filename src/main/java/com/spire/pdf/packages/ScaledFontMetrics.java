/*
 * Font metrics whose character widths are scaled by the horizontal scale of the font face's
 * transform. Vertical metrics are read once in the constructor from glyph metrics created for an
 * empty string, and the max values copy ascent and descent. The metrics source is transient, so
 * getMetrics resolves it again lazily whenever it is null, as after deserialization.
 */
package com.spire.pdf.packages;

public class ScaledFontMetrics extends FontMetrics {

    private static final long serialVersionUID = 844695615201925138L;

    private int[] charWidths;
    private float scale;
    private transient GlyphMetricsSource metrics;

    private int descent;
    private int capHeight;
    private int leading;
    private int ascent;
    private int maxDescent;
    private int maxAscent;

    public ScaledFontMetrics(FontFace2 fontFace2) {
        super(fontFace2);
        charWidths = new int[256];
        scale = 1;
        metrics = getMetrics();
        AffineMatrix3 affineMatrix = fontFace2.getTransform();
        if (!affineMatrix.isIdentity()) {
            // scale stays 1 for an identity transform; otherwise only the x scale is used, and
            // vertical scaling is ignored.
            scale = (float) affineMatrix.getScaleX();
        }
        GlyphMetrics2 gm = (GlyphMetrics2) metrics.createGlyphMetrics("", null, affineMatrix);
        ascent = gm.getIntMinX();
        descent = gm.getIntMaxX();
        leading = gm.getIntLeading();
        maxAscent = ascent;
        maxDescent = descent;
        capHeight = gm.getIntOffset();
    }

    @Override
    public int getStringWidth(String str) {
        int width = 0;
        // Each character's width is truncated before it is added, so the rounding loss builds up
        // over long strings.
        for (int i = 0; i < str.length(); i++) {
            width += getCharWidth(str.charAt(i));
        }
        return width;
    }

    @Override
    public int[] getCharWidths() {
        // A fresh array is built on each call, holding the scaled widths for codes 0 to 255, each
        // truncated to int.
        charWidths = new int[256];
        for (int i = 0; i < 256; i++) {
            charWidths[i] = (int) (scale * getMetrics().getWidth((char) i));
        }
        return charWidths;
    }

    @Override
    public int getGlyphWidth(int code) {
        // Unlike getCharWidth, this returns the raw width with no scale applied.
        return getMetrics().getWidth((char) code);
    }

    @Override
    public int getCharWidth(char ch) {
        // Example: a raw width of 500 with scale 0.5 gives 250, and 333 with scale 0.5 gives 166
        // because the cast drops the fraction.
        int i = (int) (scale * (float) getMetrics().getWidth(ch));
        return i;
    }

    @Override
    public int getDescent() {
        return descent;
    }

    @Override
    public int getCapHeight() {
        return capHeight;
    }

    @Override
    public int getLeading() {
        return leading;
    }

    @Override
    public int getAscent() {
        return ascent;
    }

    @Override
    public int getMaxDescent() {
        return maxDescent;
    }

    @Override
    public int getMaxAscent() {
        return maxAscent;
    }

    @Override
    @Deprecated
    public int getMaxDecent() {
        return maxDescent;
    }

    public GlyphMetricsSource getMetrics() {
        GlyphMetricsSource h = metrics;
        if (h == null) {
            h = metrics = (GlyphMetricsSource) scanCount.resolve();
        }
        return h;
    }
}
