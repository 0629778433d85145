/*
 * Builds a 256-entry table that turns each possible byte value into a run of three-byte entries
 * taken from paletteMap. There is one entry per group of bitsPerSample bits, highest group first.
 */
package com.spire.pdf.packages;

public class PackedEntryTable extends PackedTableBase {

    public PackedEntryTable(int pixelCount, int pixelsPerGroup,
                            int bitsPerPalette, PixelFormat paletteFormat,
                            Rectangle interpolatedRect,
                            PixelFormat pixelFormat, int bytesPerPixel,
                            ColorPalette colors) {
        super(pixelCount, pixelsPerGroup, bitsPerPalette, paletteFormat,
                interpolatedRect.Clone(), pixelFormat,
                bytesPerPixel, colors);
    }

    /**
     * 构造组的字节数组。
     *
     * @param paletteMap 组索引数组。
     * @return 包含构造的组的数组。
     */
    @Override
    public byte[][] buildLookupTable(int[] paletteMap) {
        byte[][] results = new byte[256][];
        int groupCount = this.glyphNames * this.subroutines;
        for (int resultsIndex = 0; resultsIndex < 256; resultsIndex++) {
            results[resultsIndex] = new byte[groupCount];
            int offset = 0;
            for (int groupIndex = 0; groupIndex < this.subroutines; groupIndex++) {
                // Shift binds looser than minus and tighter than &, so this is (resultsIndex >> (8
                // - (groupIndex + 1) * bitsPerSample)) & indexMask. With 2 bits per sample and
                // indexMask 3, the byte 228 (binary 11100100) yields groups 3, 2, 1, 0.
                int bits = paletteMap[resultsIndex >> 8 - (groupIndex + 1) * this.bitsPerSample & this.indexMask];
                // 每个条目按低位在前写入三个字节
                results[resultsIndex][offset++] = (byte) (bits & 0xff);
                results[resultsIndex][offset++] = (byte) (bits >> 8 & 0xff);
                results[resultsIndex][offset++] = (byte) (bits >> 16 & 0xff);
            }
        }

        return results;
    }
}
