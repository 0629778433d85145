package com.spire.pdf.packages;

/**
 * The LZCOMP compression of MicroType Express (the three blocks of an MTX font): the bytes are
 * coded after a dictionary of 7168 bytes that coder and decoder both lay out first, each one as a
 * literal, as a repeat of the byte 2, 4 or 6 places back, or as a copy of earlier bytes, given
 * by its length and distance. Symbols, length digits and distance digits each go through an
 * adaptive Huffman code of their own. A block starts with a bit that is clear (no run-length
 * stage) and its length in 24 bits; bits are written high bit first. Decoding reads the same
 * layout back, the bytes of a run-length stage included.
 */
public final class ByteBlockCodec {
    /** The bytes laid out ahead of every block: pairs (0..31, 0..95), then 0..255 four times each. */
    private static final int PRELOAD_SIZE = 2 * 32 * 96 + 4 * 256;
    /** The bits of each distance digit and of each length digit (two value bits and a go-on bit). */
    private static final int DIST_WIDTH = 3;
    private static final int LEN_WIDTH = 3;
    /** Copies from this distance back or farther are one byte longer than their length digits say. */
    private static final int MAX_2BYTE_DIST = 512;
    /** How far back copies are searched for, and how many earlier places of the same three bytes are tried. */
    private static final int SEARCH_WINDOW = 16384;
    private static final int MAX_CHAIN = 64;
    private static final int HASH_BITS = 15;

    private ByteBlockCodec() {
    }

    /** What the copy limit of a block set adds to the longest block: the preloaded dictionary. */
    public static int getOverhead() {
        return PRELOAD_SIZE;
    }

    /** A buffer of the dictionary and room for the length of bytes after it. */
    private static byte[] preloaded(int length) {
        byte[] buf = new byte[PRELOAD_SIZE + length];
        int k = 0;
        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 96; j++) {
                buf[k++] = (byte) i;
                buf[k++] = (byte) j;
            }
        }
        for (int j = 0; j < 256; j++) {
            buf[k++] = (byte) j;
            buf[k++] = (byte) j;
            buf[k++] = (byte) j;
            buf[k++] = (byte) j;
        }
        return buf;
    }

    /** The number of distance digits a block of the length allows: the fewest reaching it, one for eight bytes or less. */
    private static int distRanges(long length) {
        int numDistRanges = 1;
        if (length > 8) {
            numDistRanges = 2;
            while ((1L << (DIST_WIDTH * numDistRanges)) < length) {
                numDistRanges++;
            }
        }
        return numDistRanges;
    }

    /**
     * The block decompressed. A block of an MTX font other than version 1 starts with the bit
     * that tells whether its bytes went through a run-length stage as well.
     */
    public static byte[] decode(byte[] data, int offset, int size, boolean readsRunLengthBit) {
        BitReader bits = new BitReader(data, offset, offset + size);
        boolean usingRunLength = readsRunLengthBit && bits.readBit() != 0;
        AdaptiveHuffman distCoder = new AdaptiveHuffman(null, bits, 1 << DIST_WIDTH);
        AdaptiveHuffman lenCoder = new AdaptiveHuffman(null, bits, 1 << LEN_WIDTH);
        int length = (int) bits.readValue(24);
        int numDistRanges = distRanges(length);
        int dup2 = 256 + (1 << LEN_WIDTH) * numDistRanges;
        AdaptiveHuffman symCoder = new AdaptiveHuffman(null, bits, dup2 + 3);
        byte[] buf = preloaded(length);
        int pos = PRELOAD_SIZE;
        int end = PRELOAD_SIZE + length;
        while (pos < end) {
            int symbol = symCoder.readSymbol();
            if (symbol < 256) {
                buf[pos++] = (byte) symbol;
            } else if (symbol >= dup2) {
                buf[pos] = buf[pos - 2 * (symbol - dup2 + 1)];
                pos++;
            } else {
                int distDigits = (symbol - 256) / (1 << LEN_WIDTH) + 1;
                int digit = (symbol - 256) % (1 << LEN_WIDTH);
                int value = 0;
                while (true) {
                    value = (value << 2) | (digit & 3);
                    if ((digit & 4) == 0) {
                        break;
                    }
                    digit = lenCoder.readSymbol();
                }
                int copyLength = value + 2;
                int dist = 0;
                for (int i = 0; i < distDigits; i++) {
                    dist = (dist << DIST_WIDTH) | distCoder.readSymbol();
                }
                int distance = dist + 1;
                if (distance >= MAX_2BYTE_DIST) {
                    copyLength++;
                }
                int src = pos - (distance + copyLength - 1);
                if (src < 0 || copyLength > end - pos) {
                    throw new IllegalArgumentException("LZCOMP copy out of range");
                }
                for (int i = 0; i < copyLength; i++) {
                    buf[pos++] = buf[src + i];
                }
            }
        }
        byte[] out = new byte[length];
        System.arraycopy(buf, PRELOAD_SIZE, out, 0, length);
        return usingRunLength ? expandRuns(out) : out;
    }

    /**
     * The bytes of a run-length stage expanded: the first byte is the escape byte; the escape
     * byte followed by a count and a byte stands for that byte the count of times, followed by a
     * zero for the escape byte itself.
     */
    private static byte[] expandRuns(byte[] data) {
        if (data.length == 0) {
            return data;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length * 2);
        int escape = data[0] & 0xFF;
        int i = 1;
        while (i < data.length) {
            int b = data[i++] & 0xFF;
            if (b != escape) {
                out.write(b);
            } else if (i < data.length) {
                int count = data[i++] & 0xFF;
                if (count == 0) {
                    out.write(escape);
                } else if (i < data.length) {
                    int value = data[i++] & 0xFF;
                    for (int k = 0; k < count; k++) {
                        out.write(value);
                    }
                }
            }
        }
        return out.toByteArray();
    }

    /** The block compressed. */
    public static byte[] encode(byte[] data) {
        int length = data.length;
        int numDistRanges = distRanges(length);
        long distMax = 1L << (DIST_WIDTH * numDistRanges);
        int dup2 = 256 + (1 << LEN_WIDTH) * numDistRanges;
        int dup4 = dup2 + 1;
        int dup6 = dup2 + 2;
        int numSyms = dup2 + 3;

        BitWriter bits = new BitWriter(length / 2 + 16);
        bits.writeBit(0);
        bits.writeValue(length, 24);
        AdaptiveHuffman distCoder = new AdaptiveHuffman(bits, null, 1 << DIST_WIDTH);
        AdaptiveHuffman lenCoder = new AdaptiveHuffman(bits, null, 1 << LEN_WIDTH);
        AdaptiveHuffman symCoder = new AdaptiveHuffman(bits, null, numSyms);

        byte[] buf = preloaded(length);
        System.arraycopy(data, 0, buf, PRELOAD_SIZE, length);

        // earlier places of each three bytes, latest first
        int[] head = new int[1 << HASH_BITS];
        java.util.Arrays.fill(head, -1);
        int[] previous = new int[buf.length];
        for (int i = 0; i < PRELOAD_SIZE; i++) {
            insert(buf, i, head, previous);
        }
        int pos = PRELOAD_SIZE;
        int end = PRELOAD_SIZE + length;
        while (pos < end) {
            int bestLength = 0;
            int bestOffset = 0;
            int lowest = Math.max(0, pos - SEARCH_WINDOW);
            int src = pos + 2 < buf.length ? head[hash(buf, pos)] : -1;
            for (int tries = 0; src >= lowest && tries < MAX_CHAIN; tries++, src = previous[src]) {
                int offset = pos - src;
                int limit = Math.min(offset, end - pos);
                int n = 0;
                while (n < limit && buf[src + n] == buf[pos + n]) {
                    n++;
                }
                if (n > bestLength && copyFits(offset, n, distMax)) {
                    bestLength = n;
                    bestOffset = offset;
                }
            }
            if (bestLength >= 3) {
                writeCopy(symCoder, lenCoder, distCoder, bestOffset, bestLength);
                for (int i = 0; i < bestLength; i++) {
                    insert(buf, pos + i, head, previous);
                }
                pos += bestLength;
                continue;
            }
            insert(buf, pos, head, previous);
            byte b = buf[pos];
            if (b == buf[pos - 2]) {
                symCoder.writeSymbol(dup2);
            } else if (b == buf[pos - 4]) {
                symCoder.writeSymbol(dup4);
            } else if (b == buf[pos - 6]) {
                symCoder.writeSymbol(dup6);
            } else {
                symCoder.writeSymbol(b & 0xFF);
            }
            pos++;
        }
        return bits.toByteArray();
    }

    private static int hash(byte[] buf, int p) {
        int h = ((buf[p] & 0xFF) << 16) | ((buf[p + 1] & 0xFF) << 8) | (buf[p + 2] & 0xFF);
        return (h * 0x9E3779B1) >>> (32 - HASH_BITS);
    }

    private static void insert(byte[] buf, int p, int[] head, int[] previous) {
        if (p + 2 < buf.length) {
            int h = hash(buf, p);
            previous[p] = head[h];
            head[h] = p;
        }
    }

    /**
     * Whether a copy of the length from the offset back can be coded: its distance (from the
     * copy's last byte back to its source's last byte) is at least one and within the distance
     * digits, and a far copy has a length of three or more.
     */
    private static boolean copyFits(int offset, int length, long distMax) {
        if (length < 2) {
            return false;
        }
        int distance = offset - length + 1;
        if (distance < 1 || distance > distMax) {
            return false;
        }
        return distance < MAX_2BYTE_DIST || length >= 3;
    }

    private static void writeCopy(AdaptiveHuffman symCoder, AdaptiveHuffman lenCoder, AdaptiveHuffman distCoder,
                                  int offset, int length) {
        int distance = offset - length + 1;
        int codedLength = distance >= MAX_2BYTE_DIST ? length - 1 : length;
        int value = codedLength - 2;
        int lenDigits = 1;
        while ((value >>> (2 * lenDigits)) != 0) {
            lenDigits++;
        }
        int dist = distance - 1;
        int distDigits = 1;
        while ((dist >>> (DIST_WIDTH * distDigits)) != 0) {
            distDigits++;
        }
        for (int i = lenDigits - 1; i >= 0; i--) {
            int digit = (value >>> (2 * i)) & 3;
            if (i > 0) {
                digit |= 4;
            }
            if (i == lenDigits - 1) {
                symCoder.writeSymbol(256 + (1 << LEN_WIDTH) * (distDigits - 1) + digit);
            } else {
                lenCoder.writeSymbol(digit);
            }
        }
        for (int i = distDigits - 1; i >= 0; i--) {
            distCoder.writeSymbol((dist >>> (DIST_WIDTH * i)) & 7);
        }
    }

    /** Bits written high bit first into a growing array of bytes; the last byte is filled with zeros. */
    private static final class BitWriter {
        private byte[] data;
        private int size;
        private int current;
        private int count;

        BitWriter(int capacity) {
            this.data = new byte[Math.max(capacity, 16)];
        }

        void writeBit(int bit) {
            current = (current << 1) | (bit & 1);
            if (++count == 8) {
                append(current);
                current = 0;
                count = 0;
            }
        }

        void writeValue(long value, int bitCount) {
            for (int i = bitCount - 1; i >= 0; i--) {
                writeBit((int) (value >>> i) & 1);
            }
        }

        private void append(int b) {
            if (size == data.length) {
                byte[] grown = new byte[data.length + data.length / 2 + 1];
                System.arraycopy(data, 0, grown, 0, size);
                data = grown;
            }
            data[size++] = (byte) b;
        }

        byte[] toByteArray() {
            if (count > 0) {
                append(current << (8 - count));
                current = 0;
                count = 0;
            }
            byte[] result = new byte[size];
            System.arraycopy(data, 0, result, 0, size);
            return result;
        }
    }

    /** Bits read high bit first from a range of bytes. */
    private static final class BitReader {
        private final byte[] data;
        private int position;
        private final int end;
        private int current;
        private int left;

        BitReader(byte[] data, int offset, int end) {
            this.data = data;
            this.position = offset;
            this.end = end;
        }

        int readBit() {
            if (left == 0) {
                if (position >= end) {
                    throw new IllegalArgumentException("LZCOMP data ends early");
                }
                current = data[position++] & 0xFF;
                left = 8;
            }
            left--;
            return (current >>> left) & 1;
        }

        long readValue(int bitCount) {
            long value = 0;
            for (int i = 0; i < bitCount; i++) {
                value = (value << 1) | readBit();
            }
            return value;
        }
    }

    /**
     * An adaptive Huffman code over the symbols 0 to range - 1. Its tree starts balanced, the
     * nodes numbered breadth first from the root (1), the leaves range to 2 range - 1 holding the
     * symbols in order, and its node weights never grow with the node number: a symbol coded adds
     * one to its leaf and each node above, a node first trading places with the lowest-numbered
     * node of its weight. Before use every symbol is counted twice, or, for a code of 257 to 511
     * symbols (the literals and copy symbols), the symbols 256 and 257 once, the third-last
     * symbol twelve times and the second-last six times.
     */
    private static final class AdaptiveHuffman {
        private static final int ROOT = 1;
        private final BitWriter bits;
        private final BitReader input;
        private final int range;
        private final int[] up;
        private final int[] left;
        private final int[] right;
        private final int[] code;
        private final long[] weight;
        private final int[] symbolIndex;

        AdaptiveHuffman(BitWriter bits, BitReader input, int range) {
            this.bits = bits;
            this.input = input;
            this.range = range;
            int nodes = 2 * range;
            up = new int[nodes];
            left = new int[nodes];
            right = new int[nodes];
            code = new int[nodes];
            weight = new long[nodes];
            symbolIndex = new int[range];
            for (int i = 2; i < nodes; i++) {
                up[i] = i >> 1;
                weight[i] = 1;
            }
            for (int i = 1; i < range; i++) {
                left[i] = 2 * i;
                right[i] = 2 * i + 1;
            }
            for (int i = 0; i < range; i++) {
                code[i] = -1;
                code[range + i] = i;
                left[range + i] = -1;
                right[range + i] = -1;
                symbolIndex[i] = range + i;
            }
            sumWeights(ROOT);
            if (range > 256 && range < 512) {
                updateWeight(symbolIndex[256]);
                updateWeight(symbolIndex[257]);
                for (int i = 0; i < 12; i++) {
                    updateWeight(symbolIndex[range - 3]);
                }
                for (int i = 0; i < 6; i++) {
                    updateWeight(symbolIndex[range - 2]);
                }
            } else {
                for (int pass = 0; pass < 2; pass++) {
                    for (int i = 0; i < range; i++) {
                        updateWeight(symbolIndex[i]);
                    }
                }
            }
        }

        private long sumWeights(int a) {
            if (code[a] >= 0) {
                return weight[a];
            }
            weight[a] = sumWeights(left[a]) + sumWeights(right[a]);
            return weight[a];
        }

        /** Writes the symbol's path from the root, a set bit for each right branch, and counts it. */
        void writeSymbol(int symbol) {
            int a = symbolIndex[symbol];
            int[] path = new int[64];
            int depth = 0;
            int node = a;
            while (node != ROOT) {
                int parent = up[node];
                path[depth++] = right[parent] == node ? 1 : 0;
                node = parent;
            }
            for (int i = depth - 1; i >= 0; i--) {
                bits.writeBit(path[i]);
            }
            updateWeight(a);
        }

        /** Reads a symbol's path from the root, a set bit taking the right branch, and counts it. */
        int readSymbol() {
            int a = ROOT;
            while (code[a] < 0) {
                a = input.readBit() != 0 ? right[a] : left[a];
            }
            int symbol = code[a];
            updateWeight(a);
            return symbol;
        }

        private void updateWeight(int a) {
            while (a != ROOT) {
                long w = weight[a];
                if (weight[a - 1] == w) {
                    int b = a - 1;
                    while (weight[b - 1] == w) {
                        b--;
                    }
                    if (b != ROOT) {
                        swapNodes(a, b);
                        a = b;
                    }
                }
                weight[a] = w + 1;
                a = up[a];
            }
            weight[ROOT]++;
        }

        /** Trades the subtrees at the two places; each place keeps its parent. */
        private void swapNodes(int a, int b) {
            int t = left[a];
            left[a] = left[b];
            left[b] = t;
            t = right[a];
            right[a] = right[b];
            right[b] = t;
            t = code[a];
            code[a] = code[b];
            code[b] = t;
            long tw = weight[a];
            weight[a] = weight[b];
            weight[b] = tw;
            relink(a);
            relink(b);
        }

        private void relink(int a) {
            if (code[a] >= 0) {
                symbolIndex[code[a]] = a;
            } else {
                up[left[a]] = a;
                up[right[a]] = a;
            }
        }
    }
}
