package com.spire.pdf.packages;

/** Index format 2: glyphs whose image data all have one size (and one set of big metrics). */
public class Format2Layout extends Layout2 {
    /** The size of each glyph's image data. */
    public final long entrySize;

    public Format2Layout(long offset, TableWriter3 reader) {
        super(offset, reader);
        this.entrySize = reader.readUInt32(offset + headerSize);
    }
}
