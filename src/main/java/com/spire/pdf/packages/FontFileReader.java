package com.spire.pdf.packages;

/**
 * Reads what a font file tells of its style: the macStyle field of its 'head' table (bit 0 bold,
 * bit 1 italic), found through the file's table directory. A file with no 'head' table is taken
 * as regular.
 */
public class FontFileReader {
    private static final String HEAD = "head";
    private static final int MAC_STYLE_OFFSET = 44;

    private final TextStyle5 styleFlags = new TextStyle5();

    public FontFileReader(FontStreamReader source, FontSettings settings) {
        ByteReader reader = source.getReader();
        reader.seek(0L);
        reader.readUInt32(); // sfnt version
        int tableCount = reader.readUInt16();
        reader.readBytes(6); // searchRange, entrySelector, rangeShift
        for (int i = 0; i < tableCount; i++) {
            String tag = reader.readTag(4);
            reader.readUInt32(); // checksum
            long offset = reader.readUInt32();
            reader.readUInt32(); // length
            if (HEAD.equals(tag)) {
                reader.seek(offset + MAC_STYLE_OFFSET);
                this.styleFlags.styleFlags = reader.readUInt16();
                break;
            }
        }
    }

    /** The font's style: bold and italic as its 'head' table gives them. */
    public TextStyle5 getStyleFlags() {
        return this.styleFlags;
    }
}
