package com.spire.pdf.packages;

public final class TextStyle5
{
    public boolean isBold()
    {
        return (styleFlags & 0x0001) != 0;
    }

    public boolean isItalic()
    {
        return (styleFlags & 0x0002) != 0;
    }

    public boolean underline;

    /** The font's descent, a negative distance below the baseline. */
    public float descent;

    /** The line gap added to ascent minus descent to make the line height. */
    public int fontStyleFlag;

    /** The font's PostScript name. */
    public String familyName;

    /** Whether the font is bold, so that its descriptor forces bold. */
    public boolean bold;
    public boolean strikeout;

    public String language;

    /**
     * Bit 1 is bold, bit 2 is italic.
     */
    public int styleFlags;

    public String fontName;

    public int flags;

    public int options;

    public PdfRectangle3 font;

    public float lineSpacing;

    public float indent;

    public float spaceBefore;

    public float spaceAfter;

    public short alignment;

    public int[] tabStops;

    public float margin;

    public float width;

    public float height;

    public float xOffset;

    public float yOffset;

    public float baseline;

    public boolean hidden;

    public String altText;
}
