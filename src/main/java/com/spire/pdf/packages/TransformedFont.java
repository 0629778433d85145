package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The horizontal device metrics table ('hdmx') as it is rebuilt from its compressed form: the
 * table version, the number of glyphs, the size of each device record, and one record per pixel
 * size with the width of each glyph at that size.
 */
public class TransformedFont {
    /** The table version. */
    public int numberOfContours;
    /** The number of glyphs, one width each in every record. */
    public int bytesPerRow;
    /** The size of a device record in bytes. */
    public int bitDepth;
    /** The device records: pixel size (size), maximum width (depth) and the widths (data). */
    public GlyphStream[] glyphs;

    /** Sets the record size to the pixel size, the maximum width and the widths, padded to 4 bytes. */
    public void finish() {
        this.bitDepth = ((bytesPerRow & 0xFFFF) + 2 + 3) & ~3;
    }

    /** The table's bytes, big-endian as font files hold them. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = glyphs == null ? 0 : glyphs.length;
        out.write(numberOfContours >> 8 & 0xFF);
        out.write(numberOfContours & 0xFF);
        out.write(count >> 8 & 0xFF);
        out.write(count & 0xFF);
        out.write(bitDepth >>> 24 & 0xFF);
        out.write(bitDepth >> 16 & 0xFF);
        out.write(bitDepth >> 8 & 0xFF);
        out.write(bitDepth & 0xFF);
        for (int i = 0; i < count; i++) {
            GlyphStream record = glyphs[i];
            out.write(record.size & 0xFF);
            out.write(record.depth & 0xFF);
            out.write(record.data, 0, record.data.length);
            for (int pad = record.data.length + 2; pad < bitDepth; pad++) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }
}
