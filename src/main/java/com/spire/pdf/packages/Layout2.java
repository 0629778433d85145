package com.spire.pdf.packages;

/**
 * An index subtable of an embedded bitmap location table (EBLC/CBLC): where it starts, the
 * table bytes it is read from, and its 8-byte header (the index format, the image format of the
 * glyphs it locates, and the offset of their image data in the bitmap data table). The index
 * formats read the rest of the subtable: Format1Layout to Format5Layout.
 */
public class Layout2 {
    /** The size of the subtable header. */
    public static final long headerSize = 8L;

    /** The offset of the subtable. */
    public final long baseOffset;
    public final TableWriter3 reader;
    public final Header header;
    public final Descriptor descriptor;

    public Layout2(long offset, TableWriter3 reader) {
        this.baseOffset = offset;
        this.reader = reader;
        int indexFormat = reader.readUInt16(offset);
        int imageFormat = reader.readUInt16(offset + 2L);
        long imageDataOffset = reader.readUInt32(offset + 4L);
        this.header = new Header(indexFormat, imageFormat, imageDataOffset);
        this.descriptor = new Descriptor(indexFormat, imageFormat);
    }

    /** The subtable header as the glyph data is located by it. */
    public static final class Header {
        /** The index format. */
        public final int format;
        /** The image format. */
        public final int type;
        /** The offset of the image data. */
        public final long offset;

        Header(int format, int type, long offset) {
            this.format = format;
            this.type = type;
            this.offset = offset;
        }
    }

    /** The subtable's kind: its index format, and the image format of its entries. */
    public static final class Descriptor {
        public final int levelType;
        public final int entryType;

        Descriptor(int levelType, int entryType) {
            this.levelType = levelType;
            this.entryType = entryType;
        }
    }
}
