package com.spire.pdf.packages;

/**
 * The Huffman decoding of a JBIG2 stream (ITU T.88, 6.4 and Annex B): the standard tables its
 * segments select, and the decoding of a value with a table from the stream's bits.
 * <p>
 * A table is a line a value range: its prefix length, range length, lowest value and kind
 * (plain, lower range, upper range, out-of-band), with the prefix code that B.3 assigns it.
 */
public class HuffmanTableSet {
    private static final int PLAIN = 0;
    private static final int LOWER = 1;
    private static final int UPPER = 2;
    private static final int OOB = 3;

    /** Table B.1: symbol sizes, aggregate instances and region sizes. */
    public final int[][] sizeTable = build(new int[][] {
            { 1, 4, 0, PLAIN }, { 2, 8, 16, PLAIN }, { 3, 16, 272, PLAIN }, { 3, 32, 65808, UPPER } });
    /** Table B.2 and B.3: symbol width differences. */
    public final int[][] dwStandardTables = build(new int[][] {
            { 1, 0, 0, PLAIN }, { 2, 0, 1, PLAIN }, { 3, 0, 2, PLAIN }, { 4, 3, 3, PLAIN },
            { 5, 6, 11, PLAIN }, { 6, 32, 75, UPPER }, { 6, 0, 0, OOB } });
    public final int[][] dwCustomTables = build(new int[][] {
            { 8, 8, -256, PLAIN }, { 1, 0, 0, PLAIN }, { 2, 0, 1, PLAIN }, { 3, 0, 2, PLAIN },
            { 4, 3, 3, PLAIN }, { 5, 6, 11, PLAIN }, { 8, 32, -257, LOWER }, { 7, 32, 75, UPPER },
            { 6, 0, 0, OOB } });
    /** Table B.4 and B.5: height class differences. */
    public final int[][] dhStandardTables = build(new int[][] {
            { 1, 0, 1, PLAIN }, { 2, 0, 2, PLAIN }, { 3, 0, 3, PLAIN }, { 4, 3, 4, PLAIN },
            { 5, 6, 12, PLAIN }, { 5, 32, 76, UPPER } });
    public final int[][] dhCustomTables = build(new int[][] {
            { 7, 8, -255, PLAIN }, { 1, 0, 1, PLAIN }, { 2, 0, 2, PLAIN }, { 3, 0, 3, PLAIN },
            { 4, 3, 4, PLAIN }, { 5, 6, 12, PLAIN }, { 7, 32, -256, LOWER }, { 6, 32, 76, UPPER } });
    /** Table B.6: first symbol S coordinates of a strip. */
    public final int[][] flagTable = build(new int[][] {
            { 5, 10, -2048, PLAIN }, { 4, 9, -1024, PLAIN }, { 4, 8, -512, PLAIN }, { 4, 7, -256, PLAIN },
            { 5, 6, -128, PLAIN }, { 5, 5, -64, PLAIN }, { 4, 5, -32, PLAIN }, { 2, 7, 0, PLAIN },
            { 3, 7, 128, PLAIN }, { 3, 8, 256, PLAIN }, { 4, 9, 512, PLAIN }, { 4, 10, 1024, PLAIN },
            { 6, 32, -2049, LOWER }, { 6, 32, 2048, UPPER } });
    /** Table B.8: S coordinate differences of a strip's symbols. */
    public final int[][] nameTable = build(new int[][] {
            { 8, 3, -15, PLAIN }, { 9, 1, -7, PLAIN }, { 8, 1, -5, PLAIN }, { 9, 0, -3, PLAIN },
            { 7, 0, -2, PLAIN }, { 4, 0, -1, PLAIN }, { 2, 1, 0, PLAIN }, { 5, 0, 2, PLAIN },
            { 6, 0, 3, PLAIN }, { 3, 4, 4, PLAIN }, { 6, 1, 20, PLAIN }, { 4, 4, 22, PLAIN },
            { 4, 5, 38, PLAIN }, { 5, 6, 70, PLAIN }, { 5, 7, 134, PLAIN }, { 6, 7, 262, PLAIN },
            { 7, 8, 390, PLAIN }, { 6, 10, 646, PLAIN }, { 9, 32, -16, LOWER }, { 9, 32, 1670, UPPER },
            { 2, 0, 0, OOB } });
    /** Table B.11: T coordinate differences of strips. */
    public final int[][] pixelTable = build(new int[][] {
            { 1, 0, 1, PLAIN }, { 2, 1, 2, PLAIN }, { 4, 0, 4, PLAIN }, { 4, 1, 5, PLAIN },
            { 5, 1, 7, PLAIN }, { 5, 2, 9, PLAIN }, { 6, 2, 13, PLAIN }, { 7, 2, 17, PLAIN },
            { 7, 3, 21, PLAIN }, { 7, 4, 29, PLAIN }, { 7, 5, 45, PLAIN }, { 7, 6, 77, PLAIN },
            { 7, 32, 141, UPPER } });
    /** Table B.14: refinement differences from -2 to 2. */
    public final int[][] smallRefinementTable = build(new int[][] {
            { 3, 0, -2, PLAIN }, { 3, 0, -1, PLAIN }, { 1, 0, 0, PLAIN }, { 3, 0, 1, PLAIN }, { 3, 0, 2, PLAIN } });
    /** Table B.15: refinement differences. */
    public final int[][] refinementTable = build(new int[][] {
            { 7, 4, -24, PLAIN }, { 6, 2, -8, PLAIN }, { 5, 1, -4, PLAIN }, { 4, 0, -2, PLAIN },
            { 3, 0, -1, PLAIN }, { 1, 0, 0, PLAIN }, { 3, 0, 1, PLAIN }, { 4, 0, 2, PLAIN },
            { 5, 1, 3, PLAIN }, { 6, 2, 5, PLAIN }, { 7, 4, 9, PLAIN }, { 7, 32, -25, LOWER },
            { 7, 32, 25, UPPER } });

    private final BitStreamReader reader;

    public HuffmanTableSet() {
        this(null);
    }

    public HuffmanTableSet(BitStreamReader reader) {
        this.reader = reader;
    }

    /** Adds to each line the prefix code that B.3 assigns it, from the prefix lengths. */
    private static int[][] build(int[][] lines) {
        int maxLength = 0;
        for (int[] line : lines) {
            maxLength = Math.max(maxLength, line[0]);
        }
        int[] lengthCounts = new int[maxLength + 1];
        for (int[] line : lines) {
            lengthCounts[line[0]]++;
        }
        lengthCounts[0] = 0;
        int[][] table = new int[lines.length][];
        int firstCode = 0;
        for (int length = 1; length <= maxLength; length++) {
            firstCode = (firstCode + lengthCounts[length - 1]) << 1;
            int code = firstCode;
            for (int i = 0; i < lines.length; i++) {
                if (lines[i][0] == length) {
                    table[i] = new int[] { lines[i][0], lines[i][1], lines[i][2], lines[i][3], code++ };
                }
            }
        }
        return table;
    }

    /** Decodes a value with the table; the out-of-band code gives one that is not valid. */
    public DecodedBit decodeHuffman(int[][] table) {
        int code = 0;
        int length = 0;
        while (length < 32) {
            code = (code << 1) | reader.readBit();
            length++;
            for (int[] line : table) {
                if (line[0] != length || line[4] != code) {
                    continue;
                }
                switch (line[3]) {
                    case OOB:
                        return new DecodedBit(0, false);
                    case LOWER:
                        return new DecodedBit(line[2] - reader.readBits(line[1]), true);
                    default:
                        return new DecodedBit(line[2] + reader.readBits(line[1]), true);
                }
            }
        }
        return new DecodedBit(0, false);
    }
}
