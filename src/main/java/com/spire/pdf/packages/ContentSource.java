package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A run of text as the canvas draws it: the text and its character codes, the font of each code,
 * the font size and widths, the spacing, the metrics, the direction, the runs it is made of, and
 * the page properties it was laid out with. A lazy run builds its glyph outlines the first time
 * they are needed ({@link #materialize()}).
 */
public interface ContentSource {

    /** The extra spacing of the run, scaled to the font size and horizontal scaling. */
    double getScaledSpacing();

    /** The encoding of the run's character codes. */
    Encoding getStyle();

    /** The runs this one is made of: the information of each of its characters. */
    com.spire.ms.System.Collections.IEnumerable<CharInfo> getRuns();

    /** The font size of the run. */
    double getFontSize();

    /** The character at the given index of the run. */
    CharInfo getCharInfo(int index);

    /** The number of bytes of each character code. */
    int getCharByteCount();

    /** The width of the whole run. */
    double getTotalWidth();

    /** The widths of the run's characters by code. */
    Hashtable getWidthTable();

    /** The run's character codes. */
    byte[] getCharCodes();

    /** The font of each character. */
    GlyphRef[] getCharFonts();

    /** Measures the width of the run. */
    double measureWidth();

    /** The height of the run's text. */
    double getTextHeight();

    /** The run's text. */
    String getText();

    /** The metrics the run is drawn with. */
    GraphicsState2 getMetrics();

    /** Whether the run is written vertically. */
    boolean isVertical();

    /** The text matrix the run starts from, as the text state held it when the run was made. */
    GraphicsState2 getBaseMetrics();

    /** The run with its glyph outlines built. */
    ContentSource materialize();

    /** The page properties the run was laid out with. */
    PdfPageProperties getContext();
}
