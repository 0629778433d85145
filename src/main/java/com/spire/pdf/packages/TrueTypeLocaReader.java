/*
 * Reads 16-bit values at fixed offsets from the start of the table entry through the nestingDepth
 * reader. Offsets +2 and +4 serve the two overridden getters, +6 holds the first index and +8 the
 * count, and an array of 2-byte values begins at +10. glyphOffset and buildGlyphTable both index
 * that array by subtracting or adding the first index. readIndex assembles a 16-bit key from two
 * bytes before looking it up.
 */
package com.spire.pdf.packages;

public class TrueTypeLocaReader extends dCA {
    public TrueTypeLocaReader(IBA ttf, TableWriter3 entry) {
        super(ttf, entry);
    }

    @Override
    public long getLocaOffset() {
        return nestingDepth.readUnsigned((tableEntry.offset & 0xFFFFFFFFL) + 4L);
    }

    @Override
    public long getCmapOffset() {
        return nestingDepth.readUnsigned((tableEntry.offset & 0xFFFFFFFFL) + 2L);
    }

    public int getFirstGlyph() {
        return nestingDepth.readUnsigned((tableEntry.offset & 0xFFFFFFFFL) + 6L);
    }

    public int getGlyphCount() {
        return nestingDepth.readUnsigned((tableEntry.offset & 0xFFFFFFFFL) + 8L);
    }

    @Override
    public long glyphOffset(long index) {
        long offset = 0;

        // Indices outside the range from first up to (but not including) first + count return 0.
        // For example, with first 32 and count 3, index 33 gives tmp 1 and reads the value at
        // offset + 12.
        if ((index & 0xFFFFFFFFL) >= (getFirstGlyph() & 0xFFFF)
                && (index & 0xFFFFFFFFL) < (getFirstGlyph() & 0xFFFF) + (getGlyphCount() & 0xFFFF)) {
            long tmp = (index & 0xFFFFFFFFL) - (getFirstGlyph() & 0xFFFF);
            offset = nestingDepth.readUnsigned((tmp & 0xFFFFFFFFL) * 2L + ((tableEntry.offset & 0xFFFFFFFFL) + 10L));
        }

        return offset;
    }

    @Override
    public long[] buildGlyphTable() {
        // Slots not covered by the array stay 0.
        long[] offsets = new long[65536];

        for (long i = 0; (i & 0xFFFFFFFFL) < (getGlyphCount() & 0xFFFF); i++) {
            offsets[(int) ((getFirstGlyph() & 0xFFFF) + (i & 0xFFFFFFFFL))] = nestingDepth.readUnsigned(
                    (tableEntry.offset & 0xFFFFFFFFL) + 10L + (i & 0xFFFFFFFFL) * 2L) & 0xFFFF;
        }

        return offsets;
    }

    @Override
    public long readIndex(byte[] value, long startIndex, boolean reverseBytes) {
        // With reverseBytes true, the bytes 0x12, 0x34 form the key 0x1234; with it false they
        // form 0x3412.
        return glyphOffset(reverseBytes
                ? (char) (((value[(int) startIndex] & 0xFF) << 8) + (value[(int) ((0xFFFFFFFFL & startIndex) + 1L)] & 0xFF))
                : (char) ((value[(int) startIndex] & 0xFF) + ((value[(int) ((0xFFFFFFFFL & startIndex) + 1L)] & 0xFF) << 8)));
    }

    @Override
    public long getEntrySize(byte[] value, long offset) {
        return 2L;
    }
}
