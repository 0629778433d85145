/*
 * Converts rows of packed 3-byte RGB pixels into palette indices and packs several indices into
 * each output byte. Each row starts at input offset xo plus rowBytes times the row and at output
 * offset oi plus bi times the row. Within a row, indices are shifted into a shared byte buffer
 * from the high bits downward, and each finished byte is written out.
 */
package com.spire.pdf.packages;

public class ChunkEncoder extends BlockEncoder {
    /**
     * Partly filled output byte, kept across pixels; it is reset to zero after every write, so it
     * is empty when a row starts.
     */
    private byte buffer;

    public ChunkEncoder(int pixelSize, int rowSize, int chunkSize, PixelFormat inputFormat, Rectangle sourceRect, PixelFormat outputFormat, int bitsPerPixel, ColorPalette palette, int alphaThreshold) {
        super(pixelSize, rowSize, chunkSize, inputFormat, sourceRect.Clone(), outputFormat, bitsPerPixel, palette, alphaThreshold);
    }

    // Packs each RGB pixel as a palette index into the output bytes, row by row.
    @Override
    public void encodeRows(byte[] input, int xo, int yo, int width, int height, byte[] output, int oi, int bi, int remainder) {
        for(int i = 0; i < height; ++i) {
            int offset = xo + this.rowBytes * i;
            int remainingShift = remainder;
            // bi is the byte stride between output rows.
            int ii = i * bi + oi;

            for(int j = 0; j < width; ++j) {
                byte red = input[offset++];
                byte green = input[offset++];
                byte blue = input[offset++];
                int color = 0;
                // Builds an opaque ARGB value 0xFFRRGGBB, the form passed to the palette lookup.
                color |= 0xFF000000;
                color |= (red & 255) << 16;
                color |= (green & 255) << 8;
                color |= blue & 255;
                int index = this.palette.lookupIndex(color);
                // Any index larger than maxIndex is replaced by fallbackValue, so it cannot
                // overflow its bit slot.
                if (index > this.maxIndex) {
                    index = this.fallbackValue;
                }

                // For example, with targetUnits 4 and a shift of 4, index 3 gives 0x30; the next
                // pixel at shift 0 with index 5 makes the buffer 0x35.
                byte encoded = (byte)(index << remainingShift);
                this.buffer = (byte)((this.buffer & 255) | (encoded & 255));
                remainingShift -= this.targetUnits;
                // A byte is written once the shift goes below zero or at the row's last pixel, so
                // an unfinished byte at the end of a row keeps zero low bits.
                if (remainingShift < 0 || j + 1 == width) {
                    remainingShift = this.fullBits;
                    output[ii] = this.buffer;
                    this.buffer = 0;
                    ++ii;
                }
            }
        }

    }
}
