/*
 * Converts interleaved YCbCr samples to RGBA bytes for tile decoding. Each channel uses the
 * coefficients 1.402, 0.34414, 0.71414 and 1.772 in floating point, then rounds and clamps to
 * 0..255. The constructor also fills 16.16 fixed-point lookup tables of the same coefficients,
 * indexed by chroma value plus 128.
 */
package com.spire.pdf.packages;

public class YCbCrConverter
        extends TileDecoder {
    /**
     * HALF_RANGE is 1 << 15, one half in 16.16 fixed point, added before shifting so the result
     * rounds to nearest.
     */
    private static final int SHIFT_BITS = 16, HALF_RANGE = (1 << (SHIFT_BITS - 1));
    private int[] crToRed, cbToBlue, crToGreen, cbToGreen;
    private final RawData scratch = JpegDecoder.getDefaultTable();

    public YCbCrConverter(int width, int height, int xTileOffset,
                          PixelFormat sourceFormat, Rectangle imageBounds, PixelFormat colorModel,
                          int blockHeight) {
        super(width, height, xTileOffset, sourceFormat, imageBounds.Clone(),
                colorModel, blockHeight);
        this.buildTables();
    }

    private static int toFixed16(double value) {
        // Scales by 65536 and rounds, so 1.402 becomes 91881.
        return (int) ((1 << 16) * value + 0.5);
    }

    private void buildTables() {
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int cbCr = -128;
        // Fixed-point (16.16) lookup tables for the YCbCr to RGB conversion
        for (int lne = 0; lne < 255; ++lne, ++cbCr) {
            // Entry lne holds chroma offset lne - 128; for lne 228 the red term is (91881 * 100 +
            // 32768) shifted right by 16, which is 140, matching 1.402 * 100 = 140.2 rounded.
            this.crToRed[lne] =
                    BitOps.shiftRight(toFixed16(1.402) * cbCr + HALF_RANGE, SHIFT_BITS);
            this.cbToBlue[lne] =
                    BitOps.shiftRight(toFixed16(1.772) * cbCr + HALF_RANGE, SHIFT_BITS);
            // The green tables keep full 16.16 values without shifting, and only the Cb green
            // entry includes the rounding half.
            this.crToGreen[lne] = -toFixed16(0.71414) * cbCr;
            this.cbToGreen[lne] = -toFixed16(0.34414) * cbCr + HALF_RANGE;
        }
    }

    public static byte toRed(byte yConverter, byte cbConverter, byte crConverter) {
        // Works on unsigned samples: Y 100 and Cr 200 give 100 + 1.402 * 72 = 200.944, which
        // rounds to 201. Results below 0 or above 255 are clamped to 0 or 255.
        final float r = (yConverter & 0xff) + 1.402F *
                ((crConverter & 0xff) - 128);
        return (byte) ((r < 0 ? 0 : (r > 255 ? 255 : (int) (r + 0.5f))) & 0xff);
    }

    public static byte toBlue(byte cyConverter, byte cbConverter, byte crConverter) {
        final float b = (cyConverter & 0xff) + 1.772F *
                ((cbConverter & 0xff) - 128);
        return (byte) ((b < 0 ? 0 : (b > 255 ? 255 : (int) (b + 0.5f))) & 0xff);
    }

    public static byte toGreen(byte yConverter, byte cbConverter, byte crConverter) {
        // Both chroma differences are subtracted, so Cb or Cr above 128 lowers green.
        final float g = (yConverter & 0xff) -
                0.34414F * ((cbConverter & 0xff) - 128) -
                0.71414F * ((crConverter & 0xff) - 128);
        return (byte) ((g < 0 ? 0 : (g > 255 ? 255 : (int) (g + 0.5f))) & 0xff);
    }

    @Override
    public void decodeRow(byte[] convertBlock, int i, int j, int k, int l, byte[] target, int m, int n) {
        // Reads three bytes per pixel from convertBlock index 0 and writes four to target from
        // index 0. convertBlock's length must therefore be a multiple of 3, and target must hold
        // 4/3 as many bytes; for example, 6 input bytes yield 8 output bytes.
        int count = 0;
        this.scratch.getIndex();
        this.scratch.getData();
        for (int i1 = 0, j1 = 0;
             count < convertBlock.length; i1 += 3, count = i1) {
            // Each YCbCr triple becomes one opaque RGBA pixel
            byte y = convertBlock[i1];
            byte cb = convertBlock[i1 + 1];
            byte cr = convertBlock[i1 + 2];
            target[j1++] = toRed(y, cb, cr);
            target[j1++] = toGreen(y, cb, cr);
            target[j1++] = toBlue(y, cb, cr);
            target[j1++] = (byte) 0xff;
        }
    }
}
