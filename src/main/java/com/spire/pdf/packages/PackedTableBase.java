package com.spire.pdf.packages;

/**
 * Expands palette-indexed pixels of 1, 2, 4 or 8 bits into direct-colour pixels of whole bytes
 * through a table with one entry for each source byte value: the entry holds the output bytes of
 * every pixel packed in that byte, in order. Subclasses fill the table from the palette's colours.
 */
public abstract class PackedTableBase extends TileDecoder {
    /** Output bytes of one pixel. */
    public final int glyphNames;
    /** Pixels packed in one source byte. */
    public final int subroutines;
    /** Bits of one source index. */
    public final int bitsPerSample;
    /** Mask of one source index once shifted down. */
    public final int indexMask;
    /** For each source byte value, the output bytes of its pixels. */
    public final byte[][] lookupTable;

    public PackedTableBase(int sourceWidth, int sourceHeight, int bytesPerRow, PixelFormat source,
                           Rectangle window, PixelFormat target, int spanLimit, ColorPalette palette) {
        super(sourceWidth, sourceHeight, bytesPerRow, source, window, target, spanLimit);
        this.glyphNames = targetUnits / 8;
        this.subroutines = 8 / sourceUnits;
        this.bitsPerSample = sourceUnits;
        this.indexMask = (1 << sourceUnits) - 1;
        this.lookupTable = buildLookupTable(ensureCapacity(palette, sourceUnits).toArray());
    }

    /**
     * Builds the table: for each of the 256 source byte values, the output bytes of the
     * {@link #subroutines} indices it packs, the first index in the high bits.
     */
    public abstract byte[][] buildLookupTable(int[] paletteColors);

    @Override
    public void decodeRow(byte[] input, int inputOffset, int startBit, int clipWidth, int clipHeight,
                          byte[] output, int outputOffset, int targetSpan) {
        int firstPixel = (startBit % 8) / bitsPerSample;
        for (int row = 0; row < clipHeight; row++) {
            int in = inputOffset + row * rowBytes;
            int out = outputOffset + row * targetSpan;
            int remaining = clipWidth;
            int pixel = firstPixel;
            while (remaining > 0) {
                byte[] entry = lookupTable[input[in++] & 0xff];
                int count = PdfMath.minInt(subroutines - pixel, remaining);
                System.arraycopy(entry, pixel * glyphNames, output, out, count * glyphNames);
                out += count * glyphNames;
                remaining -= count;
                pixel = 0;
            }
        }
    }
}
