package com.spire.pdf.packages;

/**
 * Tables of the CCITT fax and TIFF writers.
 *
 * <p>The run-length code tables of ITU-T T.4 hold three ints a code, as
 * {@link BitCode#lookup(int[], int)} reads them: the run of pixels, the code's
 * bits and their number. The white and black tables hold the terminating
 * codes for runs 0 to 63 at indices 0 to 63, then the make-up codes for runs
 * 64 to 1728 (in steps of 64) at indices 64 to 90. The common table holds the
 * extended make-up codes, the same for both colours, for runs 1792 to 2560 at
 * indices 0 to 12.
 */
public final class Tables {
    private static final int[] WHITE = {
            0, 0x35, 8, 1, 0x7, 6, 2, 0x7, 4, 3, 0x8, 4,
            4, 0xB, 4, 5, 0xC, 4, 6, 0xE, 4, 7, 0xF, 4,
            8, 0x13, 5, 9, 0x14, 5, 10, 0x7, 5, 11, 0x8, 5,
            12, 0x8, 6, 13, 0x3, 6, 14, 0x34, 6, 15, 0x35, 6,
            16, 0x2A, 6, 17, 0x2B, 6, 18, 0x27, 7, 19, 0xC, 7,
            20, 0x8, 7, 21, 0x17, 7, 22, 0x3, 7, 23, 0x4, 7,
            24, 0x28, 7, 25, 0x2B, 7, 26, 0x13, 7, 27, 0x24, 7,
            28, 0x18, 7, 29, 0x2, 8, 30, 0x3, 8, 31, 0x1A, 8,
            32, 0x1B, 8, 33, 0x12, 8, 34, 0x13, 8, 35, 0x14, 8,
            36, 0x15, 8, 37, 0x16, 8, 38, 0x17, 8, 39, 0x28, 8,
            40, 0x29, 8, 41, 0x2A, 8, 42, 0x2B, 8, 43, 0x2C, 8,
            44, 0x2D, 8, 45, 0x4, 8, 46, 0x5, 8, 47, 0xA, 8,
            48, 0xB, 8, 49, 0x52, 8, 50, 0x53, 8, 51, 0x54, 8,
            52, 0x55, 8, 53, 0x24, 8, 54, 0x25, 8, 55, 0x58, 8,
            56, 0x59, 8, 57, 0x5A, 8, 58, 0x5B, 8, 59, 0x4A, 8,
            60, 0x4B, 8, 61, 0x32, 8, 62, 0x33, 8, 63, 0x34, 8,
            64, 0x1B, 5, 128, 0x12, 5, 192, 0x17, 6, 256, 0x37, 7,
            320, 0x36, 8, 384, 0x37, 8, 448, 0x64, 8, 512, 0x65, 8,
            576, 0x68, 8, 640, 0x67, 8, 704, 0xCC, 9, 768, 0xCD, 9,
            832, 0xD2, 9, 896, 0xD3, 9, 960, 0xD4, 9, 1024, 0xD5, 9,
            1088, 0xD6, 9, 1152, 0xD7, 9, 1216, 0xD8, 9, 1280, 0xD9, 9,
            1344, 0xDA, 9, 1408, 0xDB, 9, 1472, 0x98, 9, 1536, 0x99, 9,
            1600, 0x9A, 9, 1664, 0x18, 6, 1728, 0x9B, 9
    };

    private static final int[] BLACK = {
            0, 0x37, 10, 1, 0x2, 3, 2, 0x3, 2, 3, 0x2, 2,
            4, 0x3, 3, 5, 0x3, 4, 6, 0x2, 4, 7, 0x3, 5,
            8, 0x5, 6, 9, 0x4, 6, 10, 0x4, 7, 11, 0x5, 7,
            12, 0x7, 7, 13, 0x4, 8, 14, 0x7, 8, 15, 0x18, 9,
            16, 0x17, 10, 17, 0x18, 10, 18, 0x8, 10, 19, 0x67, 11,
            20, 0x68, 11, 21, 0x6C, 11, 22, 0x37, 11, 23, 0x28, 11,
            24, 0x17, 11, 25, 0x18, 11, 26, 0xCA, 12, 27, 0xCB, 12,
            28, 0xCC, 12, 29, 0xCD, 12, 30, 0x68, 12, 31, 0x69, 12,
            32, 0x6A, 12, 33, 0x6B, 12, 34, 0xD2, 12, 35, 0xD3, 12,
            36, 0xD4, 12, 37, 0xD5, 12, 38, 0xD6, 12, 39, 0xD7, 12,
            40, 0x6C, 12, 41, 0x6D, 12, 42, 0xDA, 12, 43, 0xDB, 12,
            44, 0x54, 12, 45, 0x55, 12, 46, 0x56, 12, 47, 0x57, 12,
            48, 0x64, 12, 49, 0x65, 12, 50, 0x52, 12, 51, 0x53, 12,
            52, 0x24, 12, 53, 0x37, 12, 54, 0x38, 12, 55, 0x27, 12,
            56, 0x28, 12, 57, 0x58, 12, 58, 0x59, 12, 59, 0x2B, 12,
            60, 0x2C, 12, 61, 0x5A, 12, 62, 0x66, 12, 63, 0x67, 12,
            64, 0xF, 10, 128, 0xC8, 12, 192, 0xC9, 12, 256, 0x5B, 12,
            320, 0x33, 12, 384, 0x34, 12, 448, 0x35, 12, 512, 0x6C, 13,
            576, 0x6D, 13, 640, 0x4A, 13, 704, 0x4B, 13, 768, 0x4C, 13,
            832, 0x4D, 13, 896, 0x72, 13, 960, 0x73, 13, 1024, 0x74, 13,
            1088, 0x75, 13, 1152, 0x76, 13, 1216, 0x77, 13, 1280, 0x52, 13,
            1344, 0x53, 13, 1408, 0x54, 13, 1472, 0x55, 13, 1536, 0x5A, 13,
            1600, 0x5B, 13, 1664, 0x64, 13, 1728, 0x65, 13
    };

    private static final int[] COMMON = {
            1792, 0x8, 11, 1856, 0xC, 11, 1920, 0xD, 11, 1984, 0x12, 12,
            2048, 0x13, 12, 2112, 0x14, 12, 2176, 0x15, 12, 2240, 0x16, 12,
            2304, 0x17, 12, 2368, 0x1C, 12, 2432, 0x1D, 12, 2496, 0x1E, 12,
            2560, 0x1F, 12
    };

    /**
     * Bytes a value of each TIFF field type takes, by type code: BYTE, ASCII,
     * SHORT, LONG, RATIONAL, SBYTE, UNDEFINED, SSHORT, SLONG, SRATIONAL,
     * FLOAT, DOUBLE, IFD, then (BigTIFF) LONG8, SLONG8 and IFD8. Code 0 and
     * the unassigned codes 14 and 15 take none.
     */
    private static final int[] SIZES = {
            0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4, 0, 0, 8, 8, 8
    };

    /** The kinds of the codes the decoding tables give (see {@link Command}). */
    private static final int WHITE_TERMINATING = 7;
    private static final int BLACK_TERMINATING = 8;
    private static final int WHITE_MAKEUP = 9;
    private static final int BLACK_MAKEUP = 10;
    private static final int COMMON_MAKEUP = 11;
    private static final int END = 12;
    private static final int PASS = 1;
    private static final int HORIZONTAL = 2;
    private static final int VERTICAL_0 = 3;
    private static final int VERTICAL_RIGHT = 4;
    private static final int VERTICAL_LEFT = 5;

    private static int[] whiteCodes;
    private static int[] blackCodes;
    private static int[] modeCodes;

    private Tables() {
    }

    /**
     * The decoding table of the white run codes: indexed by the next 12 bits of the data, most
     * significant first, each entry the code those bits start with, packed as
     * {@link Command#lookup(int[], int)} reads it.
     */
    public static synchronized int[] getWhiteCodes() {
        if (whiteCodes == null) {
            whiteCodes = buildRunCodes(WHITE, 12, WHITE_TERMINATING, WHITE_MAKEUP);
        }
        return whiteCodes;
    }

    /** The decoding table of the black run codes, indexed by the next 13 bits of the data. */
    public static synchronized int[] getBlackCodes() {
        if (blackCodes == null) {
            blackCodes = buildRunCodes(BLACK, 13, BLACK_TERMINATING, BLACK_MAKEUP);
        }
        return blackCodes;
    }

    /**
     * The decoding table of the two-dimensional mode codes (ITU-T T.4, 4.2.1.3.1), indexed by the
     * next 7 bits: pass 0001, horizontal 001, vertical 1, 011, 000011, 0000011 to the right and
     * 010, 000010, 0000010 to the left; seven zero bits, or an extension, end the line.
     */
    public static synchronized int[] getModeCodes() {
        if (modeCodes == null) {
            int[] table = new int[1 << 7];
            fill(table, 7, 0x1, 4, PASS, 0);
            fill(table, 7, 0x1, 3, HORIZONTAL, 0);
            fill(table, 7, 0x1, 1, VERTICAL_0, 0);
            fill(table, 7, 0x3, 3, VERTICAL_RIGHT, 1);
            fill(table, 7, 0x3, 6, VERTICAL_RIGHT, 2);
            fill(table, 7, 0x3, 7, VERTICAL_RIGHT, 3);
            fill(table, 7, 0x2, 3, VERTICAL_LEFT, 1);
            fill(table, 7, 0x2, 6, VERTICAL_LEFT, 2);
            fill(table, 7, 0x2, 7, VERTICAL_LEFT, 3);
            fill(table, 7, 0x1, 7, END, 0);
            fill(table, 7, 0x0, 7, END, 0);
            modeCodes = table;
        }
        return modeCodes;
    }

    private static int[] buildRunCodes(int[] codes, int width, int terminating, int makeup) {
        int[] table = new int[1 << width];
        for (int i = 0; i < codes.length; i += 3) {
            fill(table, width, codes[i + 1], codes[i + 2], codes[i] < 64 ? terminating : makeup, codes[i]);
        }
        for (int i = 0; i < COMMON.length; i += 3) {
            fill(table, width, COMMON[i + 1], COMMON[i + 2], COMMON_MAKEUP, COMMON[i]);
        }
        // EOL: eleven zero bits and a one
        fill(table, width, 0x1, 12, END, 0);
        return table;
    }

    /** Fills the entries of every index whose first bits are the code. */
    private static void fill(int[] table, int width, int code, int length, int type, int value) {
        int start = code << (width - length);
        int count = 1 << (width - length);
        int entry = value << 16 | type << 8 | length;
        for (int i = 0; i < count; i++) {
            table[start + i] = entry;
        }
    }

    public static int[] getWhiteTable() {
        return WHITE;
    }

    public static int[] getBlackTable() {
        return BLACK;
    }

    public static int[] getCommonTable() {
        return COMMON;
    }

    public static int[] getSizes() {
        return SIZES;
    }
}
