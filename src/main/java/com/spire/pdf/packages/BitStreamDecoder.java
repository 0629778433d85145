package com.spire.pdf.packages;

/**
 * Represents a bit stream decoder class.
 */
public abstract class BitStreamDecoder {

    // EXTEND of T.81 F.2.2.1: n bits below 2^(n-1) stand for the value less 2^n - 1
    private static int[] thresholds = {0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384};
    private static int[] adjustments = {0, -1, -3, -7, -15, -31, -63, -127, -255, -511, -1023, -2047, -4095, -8191, -16383, -32767};
    public FrameInfo source;
    public boolean flushed;
    /** Whether the data ran out before the scan did (a warning is given once). */
    public boolean insufficientData;
    public static final int WORD_BITS = 32;
    public static final int REFILL_THRESHOLD = 25;

    /**
     * This function is to fill the codes.
     *
     * @param span The span array.
     * @param value The value.
     * @param bits The bits count.
     * @param minBits The minimum bits count.
     * @return If is fill the codes, return true.
     */
    public static boolean fillBits(SpanInfo[] span, int value, int bits, int minBits) {
        boolean useLimitedRefill = false;
        if (span[0].font.getPendingMarker() == 0) {
            while (bits < REFILL_THRESHOLD) {
                int[] b = new int[1];
                b[0] = 0;
                span[0].font.input.readByte(b);
                if (b[0] == 255) {
                    do {
                        span[0].font.input.readByte(b);
                    } while (b[0] == 255);
                    if (b[0] == 0) {
                        b[0] = 255;
                    } else {
                        span[0].font.setPendingMarker(b[0]);
                        useLimitedRefill = true;
                        break;
                    }
                }
                value = (value << 8) | b[0];
                bits += 8;
            }
        } else {
            useLimitedRefill = true;
        }

        if (useLimitedRefill && minBits > bits) {
            if (!span[0].font.getEntropyState().insufficientData) {
                span[0].font.warn(DecodeErrors.INSUFFICIENT_DATA);
                span[0].font.getEntropyState().insufficientData = true;
            }
            value <<= (REFILL_THRESHOLD - bits);
            bits = REFILL_THRESHOLD;
        }

        span[0].length = value;
        span[0].start = bits;
        return true;
    }

    /**
     * Decode one symbol, using the 8-bit lookahead table when enough bits are available.
     *
     * @param result Receives the decoded symbol, or -1 on failure.
     * @param span The span info array.
     * @param table The derived table.
     * @param valueArray The value.
     * @param bitArray The bit array.
     * @return True if a symbol was decoded, otherwise false.
     */
    public static boolean decodeHuffman(int[] result, SpanInfo[] span, DerivedTable table,
                                        int[] valueArray, int[] bitArray) {
        boolean useSlowPath = false;
        int minBits = 0;
        if (bitArray[0] < 8) {
            if (!fillBits(span, valueArray[0], bitArray[0], 0)) {
                result[0] = -1;
                return false;
            }
            valueArray[0] = span[0].length;
            bitArray[0] = span[0].start;
            if (bitArray[0] < 8) {
                useSlowPath = true;
                minBits = 1;
            }
        }
        if (!useSlowPath) {
            int look = peekBits(8, valueArray[0], bitArray[0]);
            int length = table.lookupLength[look];
            if (length != 0) {
                skipBits(length, bitArray);
                result[0] = table.lookupSymbol[look] & 0xff;
                return true;
            }
            minBits = 9;
        }
        result[0] = decodeSlow(span, valueArray[0], bitArray[0], table, minBits);
        if (result[0] < 0) {
            return false;
        }
        valueArray[0] = span[0].length;
        bitArray[0] = span[0].start;
        return true;
    }

    /**
     * The decode method for block decode.
     *
     * @param arr The MCu block array.
     * @return Decode successed return true, others false.
     */
    public abstract boolean decodeBlock(Block3[] arr);

    /** Decodes the blocks of one MCU; false when the data is suspended. */
    public boolean decodeMcu(Block3[] blocks) {
        return decodeBlock(blocks);
    }

    /**
     * Build tables.
     *
     * @param isDcTable Whether a DC table is built.
     * @param index The current index.
     * @param table The table array.
     */
    public void buildTables(boolean isDcTable, int index, DerivedTable[] table) {
        if (index < 0 || index >= 4) {
            source.raiseError(DecodeErrors.NO_TABLE.getCode(), index);
        }
        Rc4State rc4Source = isDcTable ? source.getDcTables()[index] : source.getAcTables()[index];
        if (rc4Source == null) {
            source.raiseError(DecodeErrors.NO_TABLE.getCode(), index);
        }
        if (table[0] == null) {
            table[0] = new DerivedTable();
        }
        table[0].sourceTable = rc4Source;
        char[] huffCode = new char[256 + 1];
        int k = 0;
        int i = 1;
        while (i <= 16) {
            int l = rc4Source.getKey()[i] & 0xff;
            if (l < 0 || k + l > 256) {
                source.fail(DecodeErrors.BAD_TABLE);
            }
            while (l-- != 0) {
                huffCode[k++] = (char) i;
            }
            i++;
        }
        huffCode[k] = 0;
        int numSymbols = k;
        int[] bitMap = new int[256 + 1];
        i = huffCode[0];
        k = 0;
        int nextCode = 0;
        while (huffCode[k] != 0) {
            while (huffCode[k] == i) {
                bitMap[k] = nextCode;
                nextCode++;
                k++;
            }
            if (nextCode >= (1 << i)) {
                source.fail(DecodeErrors.BAD_TABLE);
            }
            nextCode <<= 1;
            i++;
        }
        k = 0;
        i = 1;
        while (i <= 16) {
            if (rc4Source.getKey()[i] != 0) {
                table[0].valueOffset[i] = k - bitMap[k];
                k += rc4Source.getKey()[i] & 0xff;
                table[0].maxCode[i] = bitMap[k - 1];
            } else {
                table[0].maxCode[i] = -1;
            }
            i++;
        }
        table[0].maxCode[17] = 0xFFFFF;
        ArrayUtils4.clearIntRange(table[0].lookupLength, 0, table[0].lookupLength.length);
        k = 0;
        for (int l = 1; l <= 8; l++) {
            for (int m = 1; m <= (rc4Source.getKey()[l] & 0xff); m++, k++) {
                int n = bitMap[k] << (8 - l);
                int r = 1 << (8 - l);
                while (r > 0) {
                    table[0].lookupLength[n] = l;
                    table[0].lookupSymbol[n] = rc4Source.getSbox()[k];
                    r--;
                    n++;
                }
            }
        }

        if (isDcTable) {
            int q = 0;
            int code = 0;
            while (q < numSymbols) {
                int symbol = rc4Source.getSbox()[code++];
                int cat = symbol & 0xff;
                if (cat < 0 || cat > 15) {
                    source.fail(DecodeErrors.BAD_TABLE);
                }
                q++;
            }
        }
    }

    /**
     * Reload param.
     *
     * @param sta The param array.
     * @param valueArray The value.
     * @param BitArray The bit array.
     * @param span The spaninfo array.
     */
    public void loadState(BitState sta, int[] valueArray, int[] BitArray, SpanInfo[] span) {
        span[0].font = source;
        valueArray[0] = sta.value;
        BitArray[0] = sta.bitCount;
    }

    /**
     * Set range.
     * @param states The state array.
     * @param start Start bits count.
     * @param end End bits count.
     */
    public static void setRange(BitState[] states, int start, int end) {
        states[0].value = start;
        states[0].bitCount = end;
    }

    /**
     * Reset method.
     */
    public abstract void reset();

    /**
     * Ensure codec can read bits.
     *
     * @param span The spaninfo array.
     * @param bits The bits count.
     * @param valueArray The value.
     * @param BitArray The bit array.
     * @return This method is to fill the bits codes, and if fill successed return true, otherwise false.
     */
    public static boolean ensureBits(SpanInfo[] span, int bits, int[] valueArray, int[] BitArray) {
        if (BitArray[0] < bits) {
            if (!fillBits(span, valueArray[0], BitArray[0], bits)) {
                return false;
            }
            valueArray[0] = span[0].length;
            BitArray[0] = span[0].start;
        }
        return true;
    }

    /**
     * Adjust code.
     *
     * @param code The code.
     * @param bits The bits count.
     */
    public static int adjustCode(int code, int bits) {
        if (code < thresholds[bits]) {
            return code + adjustments[bits];
        }
        return code;
    }

    /**
     * Peek bits.
     *
     * @param bits The bits count.
     * @param value The value.
     * @param BitArray The bit array.
     * @return Peek bits.
     */
    public static int peekBits(int bits, int value, int BitArray) {
        return (value >> (BitArray - bits)) & ((1 << bits) - 1);
    }

    /**
     * Take bits.
     *
     * @param bits The bits count.
     * @param value The value.
     * @param BitArray The bit array.
     * @return Take bits.
     */
    public static int takeBits(int bits, int value, int[] BitArray) {
        BitArray[0] -= bits;
        return (value >> BitArray[0]) & ((1 << bits) - 1);
    }

    /**
     * Skip bits.
     *
     * @param bits The bits count.
     * @param BitArray The bit array.
     */
    public static void skipBits(int bits, int[] BitArray) {
        BitArray[0] -= bits;
    }

    /**
     * Decode slow method.
     *
     * @param span The span info array.
     * @param valueArray The value.
     * @param BitArray The bit array.
     * @param table The derived table.
     * @param bits The bits count.
     * @return The decoded symbol, or -1 if the bits could not be read.
     */
    public static int decodeSlow(SpanInfo[] span, int valueArray, int BitArray,
                                 DerivedTable table, int bits) {
        int[] value = {valueArray};
        int[] count = {BitArray};
        int code = 0;

        boolean done = !ensureBits(span, bits, value, count);
        if (!done) {
            code = takeBits(bits, value[0], count);
        } else {
            return -1;
        }

        while (code > table.maxCode[bits]) {
            code <<= 1;
            done = !ensureBits(span, 1, value, count);
            if (!done) {
                bits += 1;
                code |= takeBits(1, value[0], count);
            } else {
                return -1;
            }
        }
        span[0].length = value[0];
        span[0].start = count[0];
        if (bits > 16) {
            span[0].font.warn(DecodeErrors.BAD_CODE);
            return 0;
        }
        return table.sourceTable.getSbox()[table.valueOffset[bits] + code] & 0xFF;
    }
}
