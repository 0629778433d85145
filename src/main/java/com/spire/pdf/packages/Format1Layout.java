package com.spire.pdf.packages;

/** Index format 1: a 4-byte offset of each glyph's image data, and one past the last. */
public class Format1Layout extends Layout2 {

    public Format1Layout(long offset, TableWriter3 reader) {
        super(offset, reader);
    }

    /** The offset of the image data of the glyph at the index from the first glyph. */
    public long offsetFor(long index) {
        return reader.readUInt32(baseOffset + headerSize + index * 4L);
    }
}
