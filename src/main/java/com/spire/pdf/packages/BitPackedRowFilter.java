package com.spire.pdf.packages;

/**
 * Repacks palette indices into a smaller bit depth, most significant bits first. Each source
 * index is mapped once, when the filter is made: mode 1 takes the destination palette's entry
 * nearest to the source palette's colour, mode 0 keeps the index, any other mode takes the value
 * the colour transform gives. A value the destination bits cannot hold becomes the fallback.
 */
public class BitPackedRowFilter extends TileDecoder {
    private final int[] indexMap;

    public BitPackedRowFilter(int sourceWidth, int sourceHeight, int bytesPerRow, ColorPalette sourcePalette,
                              PixelFormat sourceFormat, Rectangle window, int spanLimit, ColorPalette targetPalette,
                              PixelFormat targetFormat, int mode, ColorTransform transform, int fallback) {
        super(sourceWidth, sourceHeight, bytesPerRow, sourceFormat, window.Clone(), targetFormat, spanLimit);
        int sourceValues = 1 << sourceUnits;
        int maxOutput = (1 << targetUnits) - 1;
        this.indexMap = new int[sourceValues];
        int[] colors = null;
        byte[] transformed = null;
        if (mode == 1) {
            if (sourcePalette == null || targetPalette == null) {
                throw new NullValueException("palette");
            }
            colors = ensureCapacity(sourcePalette, sourceUnits).toArray();
        } else if (mode != 0) {
            transformed = readBoundedBytes(transform, sourceFormat, targetFormat, sourceValues, maxOutput + 1);
        }
        for (int index = 0; index < sourceValues; index++) {
            int value;
            if (mode == 1) {
                value = targetPalette.lookupIndex(colors[index]);
            } else if (mode == 0) {
                value = index;
            } else {
                value = transformed[index] & 0xff;
            }
            this.indexMap[index] = value > maxOutput ? fallback : value;
        }
    }

    @Override
    public void decodeRow(byte[] input, int inputOffset, int startBit, int clipWidth, int clipHeight,
                          byte[] output, int outputOffset, int targetSpan) {
        int sourceMask = (1 << sourceUnits) - 1;
        int targetMask = (1 << targetUnits) - 1;
        int firstTargetBit = (startBit / sourceUnits * targetUnits) % 8;
        for (int row = 0; row < clipHeight; row++) {
            int inBit = (inputOffset + row * rowBytes) * 8 + startBit % 8;
            int outBit = (outputOffset + row * targetSpan) * 8 + firstTargetBit;
            for (int column = 0; column < clipWidth; column++) {
                int shift = 8 - sourceUnits - inBit % 8;
                int index = (input[inBit / 8] >> shift) & sourceMask;
                int value = indexMap[index] & targetMask;
                int outShift = 8 - targetUnits - outBit % 8;
                int at = outBit / 8;
                output[at] = (byte) ((output[at] & ~(targetMask << outShift)) | (value << outShift));
                inBit += sourceUnits;
                outBit += targetUnits;
            }
        }
    }
}
