/*
 * reset prepares a scan: it allocates and clears the statistics bins and restarts the decoder.
 * decodeBlock then fills each MCU's blocks through decodeDc and decodeAc, which take every binary
 * decision from decode. decode works on the registers c, a and ct and pulls bytes through
 * nextByte. The bins, DC predictions, contexts and restart count persist across MCUs, so reset
 * must run before a scan's first block.
 */
package com.spire.pdf.packages;

/**
 * The entropy decoder of a JPEG scan coded with arithmetic coding (ITU T.81, Annex D and F): the
 * adaptive binary decoder with its probability estimation (Table D.2), and the decoding of each
 * block's DC difference and AC coefficients through their statistics bins, with the default
 * conditioning (L = 0, U = 1, Kx = 5). Restart intervals reset the statistics and the decoder.
 * Like the Huffman decoder, it reads the scans of a sequential frame.
 */
public class ArithmeticDecoder extends BitStreamDecoder {

    private static final int DC_STAT_BINS = 64;
    private static final int AC_STAT_BINS = 256;

    private static final int DC_L = 0;
    private static final int DC_U = 1;
    private static final int AC_K = 5;

    /**
     * The probability estimation state machine: Qe, the next state after a less probable symbol
     * (NLPS), after a more probable one (NMPS), and whether a less probable symbol switches the
     * sense of the more probable one. State 113 is the fixed estimate used for signs.
     */
    private static final long[] STATES = {
            q(0x5a1d,   1,   1, 1), q(0x2586,  14,   2, 0), q(0x1114,  16,   3, 0), q(0x080b,  18,   4, 0),
            q(0x03d8,  20,   5, 0), q(0x01da,  23,   6, 0), q(0x00e5,  25,   7, 0), q(0x006f,  28,   8, 0),
            q(0x0036,  30,   9, 0), q(0x001a,  33,  10, 0), q(0x000d,  35,  11, 0), q(0x0006,   9,  12, 0),
            q(0x0003,  10,  13, 0), q(0x0001,  12,  13, 0), q(0x5a7f,  15,  15, 1), q(0x3f25,  36,  16, 0),
            q(0x2cf2,  38,  17, 0), q(0x207c,  39,  18, 0), q(0x17b9,  40,  19, 0), q(0x1182,  42,  20, 0),
            q(0x0cef,  43,  21, 0), q(0x09a1,  45,  22, 0), q(0x072f,  46,  23, 0), q(0x055c,  48,  24, 0),
            q(0x0406,  49,  25, 0), q(0x0303,  51,  26, 0), q(0x0240,  52,  27, 0), q(0x01b1,  54,  28, 0),
            q(0x0144,  56,  29, 0), q(0x00f5,  57,  30, 0), q(0x00b7,  59,  31, 0), q(0x008a,  60,  32, 0),
            q(0x0068,  62,  33, 0), q(0x004e,  63,  34, 0), q(0x003b,  32,  35, 0), q(0x002c,  33,   9, 0),
            q(0x5ae1,  37,  37, 1), q(0x484c,  64,  38, 0), q(0x3a0d,  65,  39, 0), q(0x2ef1,  67,  40, 0),
            q(0x261f,  68,  41, 0), q(0x1f33,  69,  42, 0), q(0x19a8,  70,  43, 0), q(0x1518,  72,  44, 0),
            q(0x1177,  73,  45, 0), q(0x0e74,  74,  46, 0), q(0x0bfb,  75,  47, 0), q(0x09f8,  77,  48, 0),
            q(0x0861,  78,  49, 0), q(0x0706,  79,  50, 0), q(0x05cd,  48,  51, 0), q(0x04de,  50,  52, 0),
            q(0x040f,  50,  53, 0), q(0x0363,  51,  54, 0), q(0x02d4,  52,  55, 0), q(0x025c,  53,  56, 0),
            q(0x01f8,  54,  57, 0), q(0x01a4,  55,  58, 0), q(0x0160,  56,  59, 0), q(0x0125,  57,  60, 0),
            q(0x00f6,  58,  61, 0), q(0x00cb,  59,  62, 0), q(0x00ab,  61,  63, 0), q(0x008f,  61,  32, 0),
            q(0x5b12,  65,  65, 1), q(0x4d04,  80,  66, 0), q(0x412c,  81,  67, 0), q(0x37d8,  82,  68, 0),
            q(0x2fe8,  83,  69, 0), q(0x293c,  84,  70, 0), q(0x2379,  86,  71, 0), q(0x1edf,  87,  72, 0),
            q(0x1aa9,  87,  73, 0), q(0x174e,  72,  74, 0), q(0x1424,  72,  75, 0), q(0x119c,  74,  76, 0),
            q(0x0f6b,  74,  77, 0), q(0x0d51,  75,  78, 0), q(0x0bb6,  77,  79, 0), q(0x0a40,  77,  48, 0),
            q(0x5832,  80,  81, 1), q(0x4d1c,  88,  82, 0), q(0x438e,  89,  83, 0), q(0x3bdd,  90,  84, 0),
            q(0x34ee,  91,  85, 0), q(0x2eae,  92,  86, 0), q(0x299a,  93,  87, 0), q(0x2516,  86,  71, 0),
            q(0x5570,  88,  89, 1), q(0x4ca9,  95,  90, 0), q(0x44d9,  96,  91, 0), q(0x3e22,  97,  92, 0),
            q(0x3824,  99,  93, 0), q(0x32b4,  99,  94, 0), q(0x2e17,  93,  86, 0), q(0x56a8,  95,  96, 1),
            q(0x4f46, 101,  97, 0), q(0x47e5, 102,  98, 0), q(0x41cf, 103,  99, 0), q(0x3c3d, 104, 100, 0),
            q(0x375e,  99,  93, 0), q(0x5231, 105, 102, 0), q(0x4c0f, 106, 103, 0), q(0x4639, 107, 104, 0),
            q(0x415e, 103,  99, 0), q(0x5627, 105, 106, 1), q(0x50e7, 108, 107, 0), q(0x4b85, 109, 103, 0),
            q(0x5597, 110, 109, 0), q(0x504f, 111, 107, 0), q(0x5a10, 110, 111, 1), q(0x5522, 112, 109, 0),
            q(0x59eb, 112, 111, 1), q(0x5a1d, 113, 113, 0)
    };

    /**
     * Packs a state: Qe from bit 16, the next MPS state in bits 8-15, the exchange flag in bit 7
     * and the next LPS state below it. For example, q(0x1000, 5, 6, 1) is 0x10000685, which decode
     * splits into 0x85 (the LPS state with the flag), 6 and 0x1000.
     */
    private static long q(int qe, int nextLps, int nextMps, int exchange) {
        return ((long) qe << 16) | ((long) nextMps << 8) | ((long) exchange << 7) | nextLps;
    }

    /**
     * c holds the code bits, a the interval size, and ct the shifts left before c needs another
     * byte.
     */
    private long c;
    private long a;
    private int ct;
    private int restartsToGo;

    /**
     * Per scan member: the last DC value as an unsigned 16-bit number, and the first bin of the
     * context for the next difference.
     */
    private final int[] lastDcValue = new int[4];
    private final int[] dcContext = new int[4];
    /**
     * Indexed by table number, so components that share a table share its bins.
     */
    private final int[][] dcStats = new int[16][];
    private final int[][] acStats = new int[16][];
    private final int[] fixedBin = {113};

    public ArithmeticDecoder(FrameInfo frameInfo) {
        source = frameInfo;
    }

    /** Decodes one binary decision in the statistics bin at the index (D.2.4), updating its state. */
    private int decode(int[] stats, int index) {
        // Doubles a until it reaches 0x8000, shifting a byte into c whenever ct runs out. From a
        // ct of -16, the first pass reads a byte and leaves ct at -8; the second reads another,
        // reaches 0 and sets a to 0x8000, which the shift makes 0x10000.
        while (a < 0x8000L) {
            if (--ct < 0) {
                int data = 0;
                if (source.getPendingMarker() == 0) {
                    data = nextByte();
                    // 0xFF followed by 0x00 stands for a data byte 0xFF; extra 0xFF bytes are
                    // fill, and any other byte is a marker.
                    if (data == 0xFF) {
                        do {
                            data = nextByte();
                        } while (data == 0xFF);
                        if (data == 0) {
                            data = 0xFF;
                        } else {
                            // a marker ends the data: zeros are fed from here on
                            source.setPendingMarker(data);
                            data = 0;
                        }
                    }
                }
                c = (c << 8) | data;
                if ((ct += 8) < 0) {
                    // the two first bytes are still being read
                    if (++ct == 0) {
                        a = 0x8000L;
                    }
                }
            }
            a <<= 1;
        }
        // The bin's low seven bits pick the state and bit 7 holds the MPS value; nextLps keeps the
        // exchange flag in bit 7, so the XOR below flips the MPS exactly when the state says so.
        int state = stats[index];
        long qe = STATES[state & 0x7F];
        int nextLps = (int) (qe & 0xFF);
        qe >>= 8;
        int nextMps = (int) (qe & 0xFF);
        qe >>= 8;
        // a minus Qe, shifted by ct to line up with c; a c at or above it falls in the Qe-sized
        // part.
        long temp = a - qe;
        a = temp;
        temp <<= ct;
        if (c >= temp) {
            c -= temp;
            // When a minus Qe is below Qe the parts swap, so this is the MPS and takes the MPS
            // estimate; otherwise it is the LPS, and the returned bit flips.
            if (a < qe) {
                a = qe;
                stats[index] = (state & 0x80) ^ nextMps;
            } else {
                a = qe;
                stats[index] = (state & 0x80) ^ nextLps;
                state ^= 0x80;
            }
        } else if (a < 0x8000L) {
            if (a < qe) {
                stats[index] = (state & 0x80) ^ nextLps;
                state ^= 0x80;
            } else {
                stats[index] = (state & 0x80) ^ nextMps;
            }
        }
        return state >> 7;
    }

    /**
     * At the end of input it warns once, through insufficientData, and feeds 0.
     */
    private int nextByte() {
        int[] value = new int[1];
        if (!source.getInput().readByte(value)) {
            if (!insufficientData) {
                source.warn(DecodeErrors.INSUFFICIENT_DATA);
                insufficientData = true;
            }
            return 0;
        }
        return value[0];
    }

    /** Starts the decoder afresh: it reads its two first bytes at the next decision. */
    private void startDecoder() {
        c = 0;
        a = 0;
        ct = -16;
    }

    private void resetStatistics() {
        for (int i = 0; i < source.getScanComponentCount(); i++) {
            ComponentInfo component = source.getComponents()[source.getScanComponentIds()[i]];
            java.util.Arrays.fill(dcStats[component.getDcTableIndex()], 0);
            java.util.Arrays.fill(acStats[component.getAcTableIndex()], 0);
            lastDcValue[i] = 0;
            dcContext[i] = 0;
        }
    }

    private void processRestart() {
        if (!source.getInput().readRestartMarker()) {
            source.warn(DecodeErrors.INSUFFICIENT_DATA);
        }
        resetStatistics();
        startDecoder();
        restartsToGo = source.getRestartInterval();
    }

    @Override
    public boolean decodeBlock(Block3[] blocks) {
        if (source.getRestartInterval() != 0) {
            // Counts down once per MCU, and a restart is read before the MCU that finds it at 0.
            // With an interval of 2, reset sets 2, the first two MCUs leave 1 and 0, and the third
            // reads the marker and leaves 1.
            if (restartsToGo == 0) {
                processRestart();
            }
            restartsToGo--;
        }
        // ct is -1 only as the mark set after a bad code, since decode leaves it at 0 or more and
        // startDecoder sets -16. The next restart clears it, so no block is written until then.
        if (ct == -1) {
            // the rest of the interval is skipped after a bad code
            return true;
        }
        for (int block = 0; block < source.getBlocksInMcu(); block++) {
            int member = source.getBlockComponentIndices()[block];
            ComponentInfo component = source.getComponents()[source.getScanComponentIds()[member]];
            if (!decodeDc(blocks[block], member, dcStats[component.getDcTableIndex()])
                    || !decodeAc(blocks[block], acStats[component.getAcTableIndex()])) {
                source.warn(DecodeErrors.BAD_CODE);
                ct = -1;
                return true;
            }
        }
        return true;
    }

    /** The DC difference (F.1.4.4.1), added to the component's last DC value; false on a bad code. */
    private boolean decodeDc(Block3 block, int member, int[] stats) {
        // Holds 0, 4, 8, 12 or 16: the first bin of the context that the previous difference
        // chose.
        int index = dcContext[member];
        if (decode(stats, index) == 0) {
            dcContext[member] = 0;
        } else {
            int sign = decode(stats, index + 1);
            index += 2 + sign;
            int m = decode(stats, index);
            // m grows to the top power of two of the magnitude minus one, using bins from 20 up,
            // and stays 0 for a magnitude of 1; reaching 0x8000 counts as a bad code.
            if (m != 0) {
                index = 20;
                while (decode(stats, index) != 0) {
                    if ((m <<= 1) == 0x8000) {
                        return false;
                    }
                    index++;
                }
            }
            // With DC_L at 0 and DC_U at 1 the thresholds are 0 and 1: an m of 0 or 1 picks
            // context 4 (8 if negative), and a larger m picks context 12 (16 if negative).
            if (m < (int) ((1L << DC_L) >> 1)) {
                dcContext[member] = 0;
            } else if (m > (int) ((1L << DC_U) >> 1)) {
                dcContext[member] = 12 + sign * 4;
            } else {
                dcContext[member] = 4 + sign * 4;
            }
            int v = m;
            // The refinement bins sit 14 further on, one bit for each lower power of two. An m of
            // 4 with bits 1 then 0 gives v = 6, so the magnitude is 7, or -7 with the sign.
            index += 14;
            while ((m >>= 1) != 0) {
                if (decode(stats, index) != 0) {
                    v |= m;
                }
            }
            v += 1;
            if (sign != 0) {
                v = -v;
            }
            // Kept modulo 65536 and read back signed: 0 plus -7 stores 65529, which the short cast
            // makes -7.
            lastDcValue[member] = (lastDcValue[member] + v) & 0xFFFF;
        }
        block.setCoefficient(0, (short) lastDcValue[member]);
        return true;
    }

    /** The AC coefficients (F.1.4.4.2), placed in natural order; false on a bad code. */
    private boolean decodeAc(Block3 block, int[] stats) {
        for (int k = 1; k <= 63; k++) {
            int index = 3 * (k - 1);
            if (decode(stats, index) != 0) {
                // end of block
                break;
            }
            // Each 0 is a zero coefficient, which is left unwritten; going past 63 is a bad code.
            while (decode(stats, index + 1) == 0) {
                index += 3;
                if (++k > 63) {
                    return false;
                }
            }
            int sign = decode(fixedBin, 0);
            index += 2;
            int m = decode(stats, index);
            // A second 1 in the same bin makes m 2 and moves to the bins from 189 when k is at
            // most AC_K, else from 217. An m of 1 with a 0 here means a magnitude of 2.
            if (m != 0) {
                if (decode(stats, index) != 0) {
                    m <<= 1;
                    index = k <= AC_K ? 189 : 217;
                    while (decode(stats, index) != 0) {
                        if ((m <<= 1) == 0x8000) {
                            return false;
                        }
                        index++;
                    }
                }
            }
            int v = m;
            index += 14;
            while ((m >>= 1) != 0) {
                if (decode(stats, index) != 0) {
                    v |= m;
                }
            }
            v += 1;
            if (sign != 0) {
                v = -v;
            }
            // k is the position in coding order; the table gives the coefficient's index in the
            // block.
            block.setCoefficient(BlockUtils.emptyInts[k], (short) v);
        }
        return true;
    }

    @Override
    public void reset() {
        // Progressive scan parameters are only warned about; the scan is still decoded as
        // sequential.
        if (source.getSpectralStart() != 0 || source.getSpectralEnd() != 63 || source.getSuccessiveHigh() != 0 || source.getSuccessiveLow() != 0) {
            source.warn(DecodeErrors.UNSUPPORTED_SCAN);
        }
        for (int i = 0; i < source.getScanComponentCount(); i++) {
            ComponentInfo component = source.getComponents()[source.getScanComponentIds()[i]];
            // Created the first time a table number is used and kept for later scans;
            // resetStatistics below clears them.
            if (dcStats[component.getDcTableIndex()] == null) {
                dcStats[component.getDcTableIndex()] = new int[DC_STAT_BINS];
            }
            if (acStats[component.getAcTableIndex()] == null) {
                acStats[component.getAcTableIndex()] = new int[AC_STAT_BINS];
            }
        }
        resetStatistics();
        startDecoder();
        restartsToGo = source.getRestartInterval();
        flushed = false;
    }
}
