package com.spire.pdf.packages;

/**
 * A glyph of a font as a run of text lays it out: its code, its kind, its advance, its metrics
 * (advance along and across the line, and bounds) and its outline. Each font gives its own
 * kind of glyph. The class also reads some of the library's hidden strings; they stay hidden:
 * each method returns its text as it is.
 */
public abstract class TestNameStrings extends GlyphRendering {

    protected TestNameStrings() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    /** The glyph's code in its font. */
    public abstract int getCode();

    /** The kind of glyph: 0 for a standard one. */
    public abstract int getKind();

    /** How far the glyph moves the pen. */
    public abstract SizeVector getAdvance();

    /** The glyph's metrics: its advances along and across the line and its bounds. */
    public abstract ElementLayout getMetrics();

    /** The glyph's metrics, as {@link #getMetrics()} gives them. */
    @Override
    public ElementLayout getLayout() {
        return getMetrics();
    }

    /** The glyph's outline. */
    public abstract GraphicsCanvas toPath();
}
