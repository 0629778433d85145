package com.spire.pdf.packages;

/**
 * The charset of a compact (CFF) font program: the string identifier of each glyph after the
 * first, in one of its three formats. It is kept as the raw bytes it was read from, header
 * included, and written back as they are.
 */
public class Options4 {
    private byte[] data;

    private Options4() {
    }

    /** Reads the charset at the reader's position, for a font with the given number of glyphs. */
    public static Options4 read(StreamReader reader, int glyphCount) {
        Options4 charset = new Options4();
        long offset = reader.getStream().getPosition();
        int length;
        switch (reader.readShortValue()) {
            case 0:
                // one two-byte identifier for each glyph but the first
                length = 1 + 2 * Math.max(glyphCount - 1, 0);
                break;
            case 1:
                length = 1 + rangesLength(reader, glyphCount, false);
                break;
            case 2:
                length = 1 + rangesLength(reader, glyphCount, true);
                break;
            default:
                throw new IllegalStateException(EncodedStrings.decodeString(""));
        }

        // rewind so the whole charset, format byte included, is read as raw bytes
        reader.getStream().setPosition(offset);
        charset.data = reader.readBytes(length);
        return charset;
    }

    // Ranges of a first identifier and a count of those left after it (one byte, or two when
    // wide), read until they cover every glyph but the first.
    private static int rangesLength(StreamReader reader, int glyphCount, boolean wide) {
        int covered = 0;
        int length = 0;
        while (covered < glyphCount - 1) {
            reader.readUnsignedShort();
            int left = wide ? reader.readUnsignedShort() & 0xffff : reader.readShortValue() & 0xff;
            covered += left + 1;
            length += wide ? 4 : 3;
        }
        return length;
    }

    public void writeTo(Emitter emitter) {
        emitter.write(this.data);
    }

    public int byteLength() {
        return this.data.length;
    }

    /**
     * For a CID-keyed font, where the charset's identifiers are CIDs: the glyph index of each
     * CID the charset names (CID 0 is glyph 0).
     */
    public CmapRangeMap getMetrics() {
        CmapRangeMap glyphs = new CmapRangeMap();
        glyphs.put(0, Integer.valueOf(0));
        int format = this.data[0] & 0xff;
        int pos = 1;
        int glyph = 1;
        while (pos < this.data.length) {
            int first = ((this.data[pos] & 0xff) << 8) | (this.data[pos + 1] & 0xff);
            pos += 2;
            int left = 0;
            if (format == 1) {
                left = this.data[pos] & 0xff;
                pos += 1;
            } else if (format == 2) {
                left = ((this.data[pos] & 0xff) << 8) | (this.data[pos + 1] & 0xff);
                pos += 2;
            }
            for (int i = 0; i <= left; i++) {
                glyphs.put(first + i, Integer.valueOf(glyph++));
            }
        }
        return glyphs;
    }
}
