package com.spire.pdf.packages;

/**
 * The fixed part of a Word binary document's style sheet information (MS-DOC Stshif): the number
 * of style slots, the size of each style's base in the file, and the limits and default fonts
 * the style sheet was saved with.
 */
public class StyleSheetInfo {
    private static final int STD_BASE_SIZE = 10;

    private int count;
    private int baseSize = STD_BASE_SIZE;
    private int options;
    private int maxStiWhenSaved;
    private int maxFixedIstdWhenSaved;
    private int builtInNamesVersion;
    private int asciiFont;
    private int eastAsianFont;
    private int otherFont;

    /** The number of style slots that follow the style sheet information. */
    public int getCount() {
        return count;
    }

    /**
     * The bytes each style's base takes beyond its fixed 10 (8 where the base carries the
     * post-2000 part, else 0).
     */
    public int getFlags() {
        return baseSize - STD_BASE_SIZE;
    }

    public int getMaxStiWhenSaved() {
        return maxStiWhenSaved;
    }

    /** The font table index of the default font of ASCII text. */
    public int getCaptionIndex() {
        return asciiFont;
    }

    /** The font table index of the default font of East Asian text. */
    public int getSeriesIndex() {
        return eastAsianFont;
    }

    /** The font table index of the default font of other text. */
    public int getPropertyIndex() {
        return otherFont;
    }

    public void readFrom(InputReader reader) {
        count = reader.readUnsignedShort();
        baseSize = reader.readUnsignedShort();
        options = reader.readUnsignedShort();
        maxStiWhenSaved = reader.readUnsignedShort();
        maxFixedIstdWhenSaved = reader.readUnsignedShort();
        builtInNamesVersion = reader.readUnsignedShort();
        asciiFont = reader.readUnsignedShort();
        eastAsianFont = reader.readUnsignedShort();
        otherFont = reader.readUnsignedShort();
    }

    public void writeTo(PdfDataWriter writer) {
        writer.writeShort(count);
        writer.writeShort(baseSize);
        writer.writeShort(options);
        writer.writeShort(maxStiWhenSaved);
        writer.writeShort(maxFixedIstdWhenSaved);
        writer.writeShort(builtInNamesVersion);
        writer.writeShort(asciiFont);
        writer.writeShort(eastAsianFont);
        writer.writeShort(otherFont);
    }
}
