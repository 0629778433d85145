package com.spire.pdf.packages;

/**
 * A font that lays text out glyph by glyph: its name, style and size, and the
 * glyphs, layouts and style data a subclass reads from the font's data.
 */
public abstract class GlyphFontBase implements GlyphMetricsSource {

    protected String fontName;

    /** The style the font is asked for with. */
    protected int fontIndex;

    /** The size the font is set in, in points. */
    protected int fontSize;

    /** Lets go of the font's data. */
    public abstract void close();

    /** The metrics of the text set in the font, under the matrix. */
    public abstract LayoutMetrics newLayout(String text, TextContext context, AffineMatrix3 matrix);

    public abstract TestNameStrings getGlyph(char c);

    /**
     * The glyph at an index of the font's glyph table, for text given by glyph index rather than
     * by character; a font that cannot look glyphs up by index does not support it.
     */
    public TestNameStrings getGlyphByIndex(int glyphIndex) {
        throw new UnsupportedOperationException("glyph lookup by index");
    }

    /** The glyph that stands for a character in vertical writing. */
    public abstract TestNameStrings getVerticalGlyph();

    public abstract String getFontName();

    public abstract int getFlags();

    /** Style data for text set in the font. */
    public abstract FontStyleData newStyle();

    public abstract boolean hasGlyph(char c);

    /** The font's line metrics: those of no text set in it. */
    public LayoutMetrics getMetrics() {
        return newLayout("", null, null);
    }

    /** The glyphs the characters stand for, in order. */
    public TestNameStrings[] lookupGlyphs(char[] chars) {
        TestNameStrings[] glyphs = new TestNameStrings[chars.length];
        for (int i = 0; i < chars.length; i++) {
            glyphs[i] = getGlyph(chars[i]);
        }
        return glyphs;
    }

    /** The metrics of the text set in the font, as {@link #newLayout}. */
    @Override
    public LayoutMetrics createGlyphMetrics(String text, TextContext context, AffineMatrix3 matrix) {
        return newLayout(text, context, matrix);
    }

    /** The advance of the character's glyph, rounded; none where the font has no glyph for it. */
    @Override
    public int getWidth(char c) {
        TestNameStrings glyph = getGlyph(c);
        return glyph == null ? 0 : Math.round(glyph.getAdvance().getWidth());
    }
}
