package com.spire.pdf.packages;

/**
 * Index format 5: glyphs whose image data all have one size, listed by glyph id (the image
 * size, the big metrics, the number of glyphs, then their ids).
 */
public class Format5Layout extends Layout2 {
    /** The size of each glyph's image data. */
    public final long transientCount;
    /** The big metrics that all the glyphs share, after the image size. */
    public final HeaderRecord metrics;
    /** The number of glyphs. */
    public final long count;

    public Format5Layout(long offset, TableWriter3 reader) {
        super(offset, reader);
        this.transientCount = reader.readUInt32(offset + headerSize);
        this.metrics = Format2Layout.readBigMetrics(reader, offset + headerSize + 4L);
        this.count = reader.readUInt32(offset + headerSize + 12L);
    }

    /** The glyph id at the index. */
    public int readCode(long index) {
        return reader.readUInt16(baseOffset + headerSize + 16L + index * 2L);
    }
}
