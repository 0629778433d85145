package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes CCITT fax data (ITU-T T.4 and T.6) into rows of one bit a pixel, a black pixel set,
 * each row starting on a byte. It reads the one-dimensional (modified Huffman) rows, the mixed
 * one- and two-dimensional rows of T.4 and, for its subclass, the two-dimensional rows of T.6;
 * a row that can't be read stops the decoding and is remembered as an error. The run-length codes
 * are those of {@link Tables}; the fill order 2 reads the bits of each byte from the lowest.
 */
public class FaxDecoder {
    private static final Map<Integer, Integer> WHITE_CODES = codeMap(Tables.getWhiteTable());
    private static final Map<Integer, Integer> BLACK_CODES = codeMap(Tables.getBlackTable());

    private static final int PASS = 100;
    private static final int HORIZONTAL = 101;
    private static final int INVALID = 102;

    public int bitsPerComponent = 1;

    protected final int fillOrder;
    protected final int columns;
    protected final int rows;
    private boolean alignFlag;
    private boolean errors;

    private byte[] data;
    private long bitPosition;
    private int[] referenceChanges;
    private int referenceCount;
    private int[] currentChanges;
    private int currentCount;

    public FaxDecoder(int fillOrder, int columns, int rows) {
        this.fillOrder = fillOrder;
        this.columns = columns;
        this.rows = rows;
        this.referenceChanges = new int[columns + 2];
        this.currentChanges = new int[columns + 2];
    }

    // run length by (code length << 16 | code bits); the extended make-up codes serve both colours
    private static Map<Integer, Integer> codeMap(int[] table) {
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        int[][] tables = {table, Tables.getCommonTable()};
        for (int[] codes : tables) {
            for (int i = 0; i + 2 < codes.length; i += 3) {
                map.put(Integer.valueOf(codes[i + 2] << 16 | codes[i + 1]), Integer.valueOf(codes[i]));
            }
        }
        return map;
    }

    /** Whether each encoded row starts on a byte (the EncodedByteAlign of the filter). */
    public void setAlignFlag(boolean alignFlag) {
        this.alignFlag = alignFlag;
    }

    /** Whether a row couldn't be read. */
    public boolean hasErrors() {
        return this.errors;
    }

    /** One-dimensional rows, each maybe led by an end-of-line code, from the byte at start. */
    public void decodeRows(byte[] output, byte[] input, int start, int rowCount) {
        decodeOneDimensional(output, input, start, rowCount, this.alignFlag);
    }

    /** One-dimensional rows that each start on a byte, from the byte at start. */
    public void decodeFlaggedRows(byte[] output, byte[] input, int start, int rowCount) {
        decodeOneDimensional(output, input, start, rowCount, true);
    }

    /** Rows of T.4 each tagged by a bit after its end of line: 1 one-dimensional, 0 two-dimensional. */
    public void decodePositiveModeRows(byte[] output, byte[] input, int start, int rowCount) {
        begin(input, start);
        for (int row = 0; row < rowCount; row++) {
            if (this.alignFlag) {
                alignToByte();
            }
            skipEndOfLine();
            int tag = readBit();
            boolean read = tag == 1 ? readOneDimensionalRow(output, row)
                    : tag == 0 && readTwoDimensionalRow(output, row);
            if (!read) {
                this.errors = true;
                return;
            }
            swapChanges();
        }
    }

    /** Rows of T.6, each read against the one above it (all white above the first). */
    protected void decodeTwoDimensional(byte[] output, byte[] input, int start, int rowCount) {
        begin(input, start);
        for (int row = 0; row < rowCount; row++) {
            if (this.alignFlag) {
                alignToByte();
            }
            if (!readTwoDimensionalRow(output, row)) {
                this.errors = true;
                return;
            }
            swapChanges();
        }
    }

    private void decodeOneDimensional(byte[] output, byte[] input, int start, int rowCount, boolean align) {
        begin(input, start);
        for (int row = 0; row < rowCount; row++) {
            if (align) {
                alignToByte();
            }
            skipEndOfLine();
            if (!readOneDimensionalRow(output, row)) {
                this.errors = true;
                return;
            }
            swapChanges();
        }
    }

    private void begin(byte[] input, int start) {
        this.data = input;
        this.bitPosition = (long) start * 8;
        this.referenceCount = 0;
        this.errors = false;
    }

    private void swapChanges() {
        int[] swap = this.referenceChanges;
        this.referenceChanges = this.currentChanges;
        this.referenceCount = this.currentCount;
        this.currentChanges = swap;
    }

    private int readBit() {
        if (this.bitPosition >= (long) this.data.length * 8) {
            return -1;
        }
        int value = this.data[(int) (this.bitPosition >> 3)] & 0xFF;
        int shift = (int) (this.bitPosition & 7);
        this.bitPosition++;
        return this.fillOrder == 2 ? (value >> shift) & 1 : (value >> (7 - shift)) & 1;
    }

    private void alignToByte() {
        this.bitPosition = (this.bitPosition + 7) & ~7L;
    }

    // an end of line is eleven or more zero bits (fill included) and a one
    private void skipEndOfLine() {
        long mark = this.bitPosition;
        int zeros = 0;
        int bit;
        while ((bit = readBit()) == 0) {
            zeros++;
        }
        if (bit != 1 || zeros < 11) {
            this.bitPosition = mark;
        }
    }

    private boolean readOneDimensionalRow(byte[] output, int row) {
        this.currentCount = 0;
        int stride = (this.columns + 7) >> 3;
        java.util.Arrays.fill(output, Math.min(output.length, row * stride), Math.min(output.length, (row + 1) * stride), (byte) 0);
        int position = 0;
        int color = 0;
        while (position < this.columns) {
            int run = readRun(color);
            if (run < 0) {
                return false;
            }
            int end = Math.min(this.columns, position + run);
            if (color == 1) {
                setBlack(output, row, position, end);
            }
            position = end;
            addChange(position);
            color ^= 1;
        }
        return true;
    }

    private boolean readTwoDimensionalRow(byte[] output, int row) {
        this.currentCount = 0;
        int a0 = -1;
        int color = 0;
        while (a0 < this.columns) {
            int index = 0;
            while (index < this.referenceCount
                    && (this.referenceChanges[index] <= a0 || (index & 1) != color)) {
                index++;
            }
            int b1 = index < this.referenceCount ? this.referenceChanges[index] : this.columns;
            int b2 = index + 1 < this.referenceCount ? this.referenceChanges[index + 1] : this.columns;
            int mode = readMode();
            int from = Math.max(a0, 0);
            if (mode == PASS) {
                if (color == 1) {
                    setBlack(output, row, from, b2);
                }
                a0 = b2;
            } else if (mode == HORIZONTAL) {
                int first = readRun(color);
                int second = first < 0 ? -1 : readRun(color ^ 1);
                if (second < 0) {
                    return false;
                }
                int a1 = Math.min(this.columns, from + first);
                int a2 = Math.min(this.columns, a1 + second);
                setBlack(output, row, color == 1 ? from : a1, color == 1 ? a1 : a2);
                addChange(a1);
                addChange(a2);
                a0 = a2;
            } else if (mode != INVALID) {
                int a1 = b1 + mode;
                if (a1 < from || a1 > this.columns) {
                    return false;
                }
                if (color == 1) {
                    setBlack(output, row, from, a1);
                }
                addChange(a1);
                color ^= 1;
                a0 = a1;
            } else {
                return false;
            }
        }
        return true;
    }

    // a vertical mode gives the distance of a1 from b1 (-3 to 3)
    private int readMode() {
        if (readBit() == 1) {
            return 0;
        }
        int bit = readBit();
        if (bit == 1) {
            bit = readBit();
            return bit == 1 ? 1 : bit == 0 ? -1 : INVALID;
        }
        if (bit < 0) {
            return INVALID;
        }
        if (readBit() == 1) {
            return HORIZONTAL;
        }
        if (readBit() == 1) {
            return PASS;
        }
        bit = readBit();
        if (bit == 1) {
            bit = readBit();
            return bit == 1 ? 2 : bit == 0 ? -2 : INVALID;
        }
        if (bit == 0 && readBit() == 1) {
            bit = readBit();
            return bit == 1 ? 3 : bit == 0 ? -3 : INVALID;
        }
        return INVALID;
    }

    // make-up codes and then one terminating code (below 64) give the run
    private int readRun(int color) {
        Map<Integer, Integer> codes = color == 0 ? WHITE_CODES : BLACK_CODES;
        int total = 0;
        while (true) {
            int value = 0;
            Integer run = null;
            for (int length = 1; length <= 13 && run == null; length++) {
                int bit = readBit();
                if (bit < 0) {
                    return -1;
                }
                value = value << 1 | bit;
                run = codes.get(Integer.valueOf(length << 16 | value));
            }
            if (run == null) {
                return -1;
            }
            total += run.intValue();
            if (run.intValue() < 64) {
                return total;
            }
        }
    }

    private void addChange(int position) {
        if (this.currentCount < this.currentChanges.length) {
            this.currentChanges[this.currentCount++] = position;
        }
    }

    private void setBlack(byte[] output, int row, int from, int to) {
        int rowStart = row * ((this.columns + 7) >> 3);
        for (int x = from; x < to; x++) {
            int index = rowStart + (x >> 3);
            if (index < output.length) {
                output[index] |= (byte) (0x80 >> (x & 7));
            }
        }
    }
}
