/*
 * Converts rows of interleaved Y, Cb, Cr bytes into four-byte blue, green, red and opaque-alpha
 * pixels, with the per-pixel math done by YCbCrConverter. The constructor also fills four 16.16
 * fixed-point chroma tables.
 */
package com.spire.pdf.packages;

public class YCbCrConverter2 extends TileDecoder {
    private static final int HALF_RANGE = 32768;
    private static final int SHIFT_BITS = 16;
    private int[] cbToBlue;
    private int[] cbToGreen;
    private int[] crToGreen;
    private int[] crToRed;
    private final RawData scratch = JpegDecoder.getDefaultTable();

    public YCbCrConverter2(int sx, int sy, int bpp, PixelFormat format, Rectangle crop, PixelFormat yFormat, int rows) {
        super(sx, sy, bpp, format, crop.Clone(), yFormat, rows);
        initTables();
    }

    /**
     * Scales to 16.16 fixed point and rounds half up for positive input: toFixed(1.402) is
     * (int)(91881.472 + 0.5), which is 91881.
     */
    private static int toFixed(double value) {
        return (int) ((65536.0d * value) + 0.5d);
    }

    // 16.16 fixed-point lookup tables for YCbCr to RGB conversion
    private void initTables() {
        // Entry i holds the term for chroma value i minus 128, so index 128 is zero chroma. The
        // red and blue terms add HALF_RANGE (0.5 in 16.16) before the 16-bit shift. The green
        // terms stay unshifted, and only cbToGreen carries the half.
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int cb = -128;
        for (int index = 0; index < 255; index++) {
            this.crToRed[index] = MathUtil.shiftRight(toFixed(1.402d) * cb + HALF_RANGE, SHIFT_BITS);
            this.cbToBlue[index] = MathUtil.shiftRight(toFixed(1.772d) * cb + HALF_RANGE, SHIFT_BITS);
            this.crToGreen[index] = -toFixed(0.71414d) * cb;
            this.cbToGreen[index] = -toFixed(0.34414d) * cb + HALF_RANGE;
            cb++;
        }
    }

    @Override
    public void decodeRow(byte[] sourceData, int sourceOffset, int sourceSize, int bytes, int width, byte[] pixels, int offset, int stride) {
        this.scratch.getIndex();
        this.scratch.getData();
        int row = 0;
        while (row < width) {
            // Each of the width rows starts rowBytes further on in the source and stride further
            // on in the output. Each pixel reads three bytes and writes four, so two pixels use 6
            // source bytes and 8 output bytes.
            int sx = sourceOffset + (this.rowBytes * row);
            int dx = (row * stride) + offset;
            int w = 0;
            while (w < bytes) {
                byte y = sourceData[sx];
                byte cb = sourceData[sx + 1];
                byte cr = sourceData[sx + 2];
                sx += 3;
                int dx2 = dx + 1;
                pixels[dx] = YCbCrConverter.toBlue(y, cb, cr);
                dx = dx2 + 1;
                pixels[dx2] = YCbCrConverter.toGreen(y, cb, cr);
                dx2 = dx + 1;
                pixels[dx] = YCbCrConverter.toRed(y, cb, cr);
                dx = dx2 + 1;
                // (byte) -1 is 0xFF, a fully opaque alpha.
                pixels[dx2] = (byte) -1;
                w++;
            }
            row++;
        }
    }
}
