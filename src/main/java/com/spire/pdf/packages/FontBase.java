package com.spire.pdf.packages;

/**
 * A physical font as text layout measures it: its kind, name, style and
 * PostScript name, and the metrics, glyphs and encoding a subclass reads from
 * its font data (or, for a composite font, from the fonts it is made of).
 */
public abstract class FontBase {

    /** The kind of font data. */
    protected int type;

    protected String name;

    /** The style flags the font is asked for with. */
    protected int style;

    protected String postScriptName;

    /** Whether the font's metrics are still to be worked out. */
    protected boolean pending = true;

    /** The font's metrics at its design size. */
    public abstract LayoutMetrics getMetrics();

    /** The metrics of the text set in the font, under the transform when one is given. */
    public abstract LayoutMetrics deriveMetrics(String text, TextContext context, AffineMatrix3 transform);

    /** The box every glyph of the font fits in. */
    public abstract ClipBounds getBoundingBox(TextContext context);

    public abstract int getCharAdvance(char c);

    public abstract int getCharWidth(int c);

    public abstract int getHeightMetric();

    public abstract float getScale();

    /** The number of glyphs the font holds. */
    public abstract int getTotalLength();

    public abstract int getUnitsPerEm();

    public abstract boolean containsChar(char c);

    public abstract TestNameStrings getGlyph(char c);

    public abstract TestNameStrings getMissingGlyph();

    public abstract FontEncoding getEncoding();

    public abstract String getFamilyName();

    public abstract String getStyleName();

    public abstract String getPostScriptName();

    /** Lets go of what the font holds. */
    public abstract void release();
}
