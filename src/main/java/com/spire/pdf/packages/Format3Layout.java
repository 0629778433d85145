package com.spire.pdf.packages;

/** Index format 3: a 2-byte offset of each glyph's image data, and one past the last. */
public class Format3Layout extends Layout2 {

    public Format3Layout(long offset, TableWriter3 reader) {
        super(offset, reader);
    }

    /** The offset of the image data of the glyph at the index from the first glyph. */
    public long offsetFor(long index) {
        return reader.readUInt16(baseOffset + headerSize + index * 2L);
    }
}
