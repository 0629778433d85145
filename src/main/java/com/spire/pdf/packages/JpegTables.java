package com.spire.pdf.packages;

/**
 * The fixed tables of the baseline JPEG encoder: the quantization tables of the JPEG standard
 * (ITU-T T.81, annex K.1) and the divisors made from them for a quality, the RGB to YCbCr
 * lookups in 16.16 fixed point, the zigzag position of each coefficient, the size category and
 * the extra bits of each coefficient value, and the Huffman codes of the typical tables.
 */
public final class JpegTables {
    /** Luminance quantization values (annex K, table K.1), in natural order. */
    public static final byte[] defaultLuminanceTable = toBytes(new int[]{
            16, 11, 10, 16, 24, 40, 51, 61,
            12, 12, 14, 19, 26, 58, 60, 55,
            14, 13, 16, 24, 40, 57, 69, 56,
            14, 17, 22, 29, 51, 87, 80, 62,
            18, 22, 37, 56, 68, 109, 103, 77,
            24, 35, 55, 64, 81, 104, 113, 92,
            49, 64, 78, 87, 103, 121, 120, 101,
            72, 92, 95, 98, 112, 100, 103, 99});

    /** Chrominance quantization values (annex K, table K.2), in natural order. */
    public static final byte[] defaultChrominanceTable = toBytes(new int[]{
            17, 18, 24, 47, 99, 99, 99, 99,
            18, 21, 26, 66, 99, 99, 99, 99,
            24, 26, 56, 99, 99, 99, 99, 99,
            47, 66, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99});

    /** The zigzag position of each coefficient, by its natural index (T.81 figure A.6). */
    public static final byte[] zigzagOrder = toBytes(new int[]{
            0, 1, 5, 6, 14, 15, 27, 28,
            2, 4, 7, 13, 16, 26, 29, 42,
            3, 8, 12, 17, 25, 30, 41, 43,
            9, 11, 18, 24, 31, 40, 44, 53,
            10, 19, 23, 32, 39, 45, 52, 54,
            20, 22, 33, 38, 46, 51, 55, 60,
            21, 34, 37, 47, 50, 56, 59, 61,
            35, 36, 48, 49, 57, 58, 62, 63});

    // RGB to YCbCr (ITU-R BT.601 as JFIF takes it), each term in 16.16 fixed point; the
    // rounding is in the blue terms, a shade under a half for Cb and Cr, which come out centred
    // on zero and stay within a signed byte.
    public static final int[] yRed = new int[256];
    public static final int[] yGreen = new int[256];
    public static final int[] yBlue = new int[256];
    public static final int[] cbRed = new int[256];
    public static final int[] cbGreen = new int[256];
    public static final int[] cbBlue = new int[256];
    public static final int[] crRed = new int[256];
    public static final int[] crGreen = new int[256];
    public static final int[] crBlue = new int[256];

    private static final int VALUE_OFFSET = 32767;

    /** The size category (bit length) of each value from -32767 to 32767, at value + 32767. */
    public static final byte[] bitCategories = new byte[2 * VALUE_OFFSET + 1];

    /** The extra bits that follow a category, for each value, at value + 32767. */
    public static final BytePair[] valueCodes = new BytePair[2 * VALUE_OFFSET + 1];

    public static final BytePair[] dcLuminanceCodes =
            buildCodes(HuffmanTables.dcLuminanceBits, HuffmanTables.dcLuminanceValues, 12);
    public static final BytePair[] acLuminanceCodes =
            buildCodes(HuffmanTables.acLuminanceBits, HuffmanTables.acLuminanceValues, 256);
    public static final BytePair[] dcChrominanceCodes =
            buildCodes(HuffmanTables.dcChrominanceBits, HuffmanTables.dcChrominanceValues, 12);
    public static final BytePair[] acChrominanceCodes =
            buildCodes(HuffmanTables.acChrominanceBits, HuffmanTables.acChrominanceValues, 256);

    /** What the forward DCT multiplies each coefficient by, set by {@link #initQuantization}. */
    public static final float[] luminanceDivisors = new float[64];
    public static final float[] chrominanceDivisors = new float[64];

    // Scale factors of the AAN fast DCT that the encoder runs.
    private static final double[] AAN_SCALE = {
            1.0, 1.387039845, 1.306562965, 1.175875602, 1.0, 0.785694958, 0.541196100, 0.275899379};

    static {
        for (int i = 0; i < 256; i++) {
            yRed[i] = fixed(0.299) * i;
            yGreen[i] = fixed(0.587) * i;
            yBlue[i] = fixed(0.114) * i + 0x8000;
            cbRed[i] = -fixed(0.16874) * i;
            cbGreen[i] = -fixed(0.33126) * i;
            cbBlue[i] = fixed(0.5) * i + 0x7FFF;
            crRed[i] = fixed(0.5) * i;
            crGreen[i] = -fixed(0.41869) * i;
            crBlue[i] = -fixed(0.08131) * i + 0x7FFF;
        }
        for (int value = -VALUE_OFFSET; value <= VALUE_OFFSET; value++) {
            int magnitude = Math.abs(value);
            byte category = 0;
            while (magnitude != 0) {
                category++;
                magnitude >>= 1;
            }
            int bits = value >= 0 ? value : value + (1 << category) - 1;
            bitCategories[value + VALUE_OFFSET] = category;
            valueCodes[value + VALUE_OFFSET] = new BytePair(category, bits);
        }
    }

    private JpegTables() {
    }

    private static int fixed(double factor) {
        return (int) Math.round(factor * 65536.0);
    }

    private static byte[] toBytes(int[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * Assigns the codes of a Huffman table (T.81 annex C): codes of each length in turn, in
     * symbol order, each one more than the last and doubled at each longer length. The result
     * holds, by symbol, the code length in kind and the code in size.
     */
    private static BytePair[] buildCodes(byte[] bits, byte[] values, int symbolCount) {
        BytePair[] codes = new BytePair[symbolCount];
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            for (int n = 0; n < (bits[length] & 255); n++) {
                codes[values[k++] & 255] = new BytePair((byte) length, code++);
            }
            code <<= 1;
        }
        return codes;
    }

    /**
     * Scales the two quantization tables for a quality from 1 (smallest file) to 100 (best
     * picture), as the IJG reference encoder does, and sets the divisors of the DCT from them.
     */
    public static void initQuantization(float quality, byte[] luminanceTable, byte[] chrominanceTable) {
        int q = Math.max(1, Math.min(100, Math.round(quality)));
        int scale = q < 50 ? 5000 / q : 200 - 2 * q;
        setDivisors(luminanceTable, scale, luminanceDivisors);
        setDivisors(chrominanceTable, scale, chrominanceDivisors);
    }

    private static void setDivisors(byte[] table, int scale, float[] divisors) {
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                int index = row * 8 + col;
                int value = Math.max(1, Math.min(255, ((table[index] & 255) * scale + 50) / 100));
                divisors[index] = (float) (1.0 / (value * AAN_SCALE[row] * AAN_SCALE[col] * 8.0));
            }
        }
    }
}
