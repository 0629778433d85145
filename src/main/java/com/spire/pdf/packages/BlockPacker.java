package com.spire.pdf.packages;

/**
 * Packs mapped 32-bit pixel values into bit fields of the output bytes.
 */
public class BlockPacker extends BlockEncoder {
    private byte accumulator; // Accumulates the partially packed bytes

    /**
     * Constructor
     */
    public BlockPacker(int depth, int blockWidth, int blockHeight, PixelFormat mapper,
                       Rectangle bounds, PixelFormat source, int maxCode,
                       ColorPalette bytesPerEntry, int nativeFormat) {
        super(depth, blockWidth, blockHeight, mapper, bounds.Clone(), source,
                maxCode, bytesPerEntry, nativeFormat);
    }

    @Override
    public void encodeRows(byte[] data, int offset, int rowStep, int blockWidth, int rowCount,
                           byte[] result, int resultOffset, int resultStride, int startBitIndex) {
        int bitIndex;//Bit position of the next value in the accumulator
        int srcIndex;//Starting location in the input data for packing
        int destIndex;//Starting position to place the output
        int regionValue;//Color value from the color expand
        int bitCount;//Number of bits used in the region value
        int packedValue;// Packed color value prior to merge with accumulator
        int x, z;

        for (z = 0; z < rowCount; z++) {
//Process the row
            srcIndex = offset + rowBytes * z;
            destIndex = resultOffset + z * resultStride;
            bitIndex = startBitIndex;
            for (x = 0; x < blockWidth; x++) {
//Get the next value from the region, convert to the internal format
                regionValue = palette.lookupIndex((int) (data[srcIndex +
                        x * srcPixelStep] & 0xFF) |
                        ((int) (data[srcIndex + x * srcPixelStep + 1] & 0xFF) << 8) |
                        ((int) (data[srcIndex + x * srcPixelStep + 2] & 0xFF) << 16) |
                        ((int) (data[srcIndex + x * srcPixelStep + 3] & 0xFF) << 24));
//See if the region value must be clamped, then shift to the right bit
                if (regionValue > maxIndex)
                    regionValue = fallbackValue;
                packedValue = regionValue << bitIndex;
//Now merge into the accumulator
                accumulator |= (byte) (packedValue & 0xFF);
//Decrement the bit count
                bitCount = targetUnits;
                bitIndex -= bitCount;
                if ((bitIndex < 0) || ((x + 1) == blockWidth)) {
//Flush the bits to the output
                    bitIndex = fullBits;
                    result[destIndex] = accumulator;
                    accumulator = 0;
                    destIndex++;
                }
            }
        }
    }
}
