package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands back the text it
 * is given, as it is.
 * <p>
 * An instance is also one line that a {@link TextLineBreaker2} cut from its text: the line's
 * layout (and, where the paragraph ends in a separator, the layout without it), placed at the
 * given distance from the first line; its outline is the glyph path of the line.
 */
public final class PrimaryDecoder {

    private TextLayout2 layout;
    private TextLayout2 trimmedLayout;
    private TextLineBreaker2 breaker;
    private float offset;

    private PrimaryDecoder() {
    }

    public PrimaryDecoder(TextLayout2 layout, TextLayout2 trimmedLayout, TextLineBreaker2 breaker, float offset) {
        this.layout = layout;
        this.trimmedLayout = trimmedLayout;
        this.breaker = breaker;
        this.offset = offset;
    }

    public float getLeading() {
        return this.layout.getLeading();
    }

    public float getAscent() {
        return this.layout.getAscent();
    }

    /** The glyph path of the line, its box starting at (dx, dy). */
    public GraphicsCanvas getPath(float dx, float dy) {
        return drawnLayout().getLine(placement(dx, dy));
    }

    /**
     * The glyph path of the line drawn in the given font: a face that has no italic of its own
     * is slanted where the font asks for italic.
     */
    public GraphicsCanvas getOutline(float dx, float dy, FontCache font) {
        AffineMatrix3 tx = placement(dx, dy);
        if (font.isItalic()) {
            tx.preConcatenate(AffineMatrix3.getShearInstance(-0.2, 0.0));
        }
        return drawnLayout().getLine(tx);
    }

    private TextLayout2 drawnLayout() {
        return this.trimmedLayout != null ? this.trimmedLayout : this.layout;
    }

    /** Moves the line to (dx, dy), turns it as the breaker's lines run, and down to its baseline. */
    private AffineMatrix3 placement(float dx, float dy) {
        AffineMatrix3 tx = AffineMatrix3.getTranslateInstance(dx, dy);
        tx.preConcatenate(this.breaker.getLeadingOffset());
        tx.preConcatenate(AffineMatrix3.getTranslateInstance(0.0, this.offset + this.layout.getAscent()));
        return tx;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
