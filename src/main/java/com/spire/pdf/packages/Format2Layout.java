package com.spire.pdf.packages;

/** Index format 2: glyphs whose image data all have one size (and one set of big metrics). */
public class Format2Layout extends Layout2 {
    /** The size of each glyph's image data. */
    public final long entrySize;
    /** The big metrics that all the glyphs share, after the image size. */
    public final HeaderRecord metrics;

    public Format2Layout(long offset, TableWriter3 reader) {
        super(offset, reader);
        this.entrySize = reader.readUInt32(offset + headerSize);
        this.metrics = readBigMetrics(reader, offset + headerSize + 4L);
    }

    /** The eight bytes of big glyph metrics at the offset, in the order they are stored. */
    static HeaderRecord readBigMetrics(TableWriter3 reader, long offset) {
        HeaderRecord metrics = new HeaderRecord();
        metrics.tag = reader.readByte(offset);
        metrics.flags = reader.readByte(offset + 1L);
        metrics.size = reader.readByte(offset + 2L);
        metrics.offset = reader.readByte(offset + 3L);
        metrics.length = reader.readByte(offset + 4L);
        metrics.checksum = reader.readByte(offset + 5L);
        metrics.id = reader.readByte(offset + 6L);
        metrics.reserved = reader.readByte(offset + 7L);
        return metrics;
    }
}
