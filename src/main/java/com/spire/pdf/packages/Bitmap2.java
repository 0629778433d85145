package com.spire.pdf.packages;

/**
 * A bilevel bitmap of a JBIG2 stream (ITU T.88): a page, a region or a symbol, a set pixel
 * black. It decodes itself from the stream as a generic region (arithmetic with templates 0 to
 * 3, typical prediction and skipped pixels, or MMR), as a refinement of another bitmap, or as a
 * text region of symbols placed along strips; and it gives its pixels, parts of itself, and its
 * rows packed a bit a pixel.
 * <p>
 * It also looks up the library's hidden strings. They stay hidden: each lookup returns its
 * argument as it is.
 */
public class Bitmap2 {

    /** The number of the segment the bitmap was decoded from, by which the stream finds it. */
    public int key;

    private final int width;
    private final int height;
    private final int stride;
    private final byte[] data;

    private final MetricsTable2 arithmeticDecoder;
    private final HuffmanTableSet huffmanDecoder;
    private final LzmaDecoder mmrDecoder;

    /** The contexts of the typical prediction pseudo-pixel SLTP of each generic region template. */
    private static final int[] GENERIC_SLTP_CONTEXTS = {0x9B25, 0x0795, 0x00E5, 0x0195};

    /** The contexts of the typical prediction pseudo-pixel SLTP of each refinement template. */
    private static final int[] REFINEMENT_SLTP_CONTEXTS = {0x0100, 0x0080};

    private static final int OR = 0;
    private static final int AND = 1;
    private static final int XOR = 2;
    private static final int XNOR = 3;

    private static final int BOTTOM_LEFT = 0;
    private static final int TOP_LEFT = 1;
    private static final int BOTTOM_RIGHT = 2;
    private static final int TOP_RIGHT = 3;

    public Bitmap2(int width, int height, MetricsTable2 arithmeticDecoder, HuffmanTableSet huffmanDecoder, LzmaDecoder mmrDecoder) {
        this.width = width;
        this.height = height;
        this.stride = (width + 7) >> 3;
        this.data = new byte[this.stride * height];
        this.arithmeticDecoder = arithmeticDecoder;
        this.huffmanDecoder = huffmanDecoder;
        this.mmrDecoder = mmrDecoder;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    // pixels

    public int getColumnCount() {
        return this.width;
    }

    public int getRowCount() {
        return this.height;
    }

    /** The pixel in the row and column; 0 outside the bitmap. */
    public int getValue(int row, int column) {
        return getPixel(column, row);
    }

    private int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            return 0;
        }
        return (this.data[y * this.stride + (x >> 3)] >> (7 - (x & 7))) & 1;
    }

    public void setPixel(int x, int y, int value) {
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            return;
        }
        int index = y * this.stride + (x >> 3);
        int mask = 1 << (7 - (x & 7));
        if (value != 0) {
            this.data[index] |= mask;
        } else {
            this.data[index] &= ~mask;
        }
    }

    /** Sets every pixel to the value, 0 or 1. */
    public void fill(int value) {
        java.util.Arrays.fill(this.data, value != 0 ? (byte) 0xFF : (byte) 0);
    }

    /** A copy of the part of the bitmap at x, y of the given size. */
    public Bitmap2 getSlice(int x, int y, int width, int height) {
        Bitmap2 slice = new Bitmap2(width, height, this.arithmeticDecoder, this.huffmanDecoder, this.mmrDecoder);
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                slice.setPixel(column, row, getPixel(x + column, y + row));
            }
        }
        return slice;
    }

    public Bitmap2 crop(int x, int y, int width, int height) {
        return getSlice(x, y, width, height);
    }

    /** The rows packed a bit a pixel from the highest bit, each starting on a byte; inverted so that a set bit is white. */
    public byte[] toBytes(boolean invert) {
        byte[] bytes = new byte[this.data.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = invert ? (byte) ~this.data[i] : this.data[i];
        }
        return bytes;
    }

    /** Puts the bitmap onto this one with its top left corner at x, y, by the combination operator. */
    public void combine(Bitmap2 source, int x, int y, int operator) {
        for (int row = 0; row < source.height; row++) {
            int ty = y + row;
            if (ty < 0 || ty >= this.height) {
                continue;
            }
            for (int column = 0; column < source.width; column++) {
                int tx = x + column;
                if (tx < 0 || tx >= this.width) {
                    continue;
                }
                int s = source.getPixel(column, row);
                int d = getPixel(tx, ty);
                int value;
                switch (operator) {
                    case OR:
                        value = d | s;
                        break;
                    case AND:
                        value = d & s;
                        break;
                    case XOR:
                        value = d ^ s;
                        break;
                    case XNOR:
                        value = 1 - (d ^ s);
                        break;
                    default:
                        value = s;
                        break;
                }
                setPixel(tx, ty, value);
            }
        }
    }

    // generic region (6.2)

    /**
     * Decodes the bitmap as a generic region: MMR coded in the given number of bytes, or
     * arithmetic coded with the template, its adaptive pixels, typical prediction and the pixels
     * that the skip bitmap marks.
     */
    public void readGenericRegion(boolean mmr, int template, boolean typicalPrediction, boolean useSkip, Bitmap2 skip,
            short[] adaptiveX, short[] adaptiveY, int mmrDataLength) {
        if (mmr) {
            readMmrRegion(mmrDataLength);
            return;
        }
        int ltp = 0;
        for (int y = 0; y < this.height; y++) {
            if (typicalPrediction) {
                ltp ^= this.arithmeticDecoder.decodeGenericBit(GENERIC_SLTP_CONTEXTS[template]);
                if (ltp == 1) {
                    copyRowAbove(y);
                    continue;
                }
            }
            for (int x = 0; x < this.width; x++) {
                if (useSkip && skip != null && skip.getPixel(x, y) != 0) {
                    setPixel(x, y, 0);
                    continue;
                }
                int context = genericContext(template, x, y, adaptiveX, adaptiveY);
                setPixel(x, y, this.arithmeticDecoder.decodeGenericBit(context));
            }
        }
    }

    /** The same as {@link #readGenericRegion}, as a pattern dictionary calls it. */
    public void decodeRegion(boolean mmr, int template, boolean typicalPrediction, boolean useSkip, Bitmap2 skip,
            short[] adaptiveX, short[] adaptiveY, int mmrDataLength) {
        readGenericRegion(mmr, template, typicalPrediction, useSkip, skip, adaptiveX, adaptiveY, mmrDataLength);
    }

    private void copyRowAbove(int y) {
        if (y == 0) {
            java.util.Arrays.fill(this.data, 0, this.stride, (byte) 0);
        } else {
            System.arraycopy(this.data, (y - 1) * this.stride, this.data, y * this.stride, this.stride);
        }
    }

    private int at(short[] adaptiveX, short[] adaptiveY, int index, int x, int y) {
        return getPixel(x + adaptiveX[index], y + adaptiveY[index]);
    }

    /** The context of the pixel: its decoded neighbours that the template names, in the order of Figures 3 to 6. */
    private int genericContext(int template, int x, int y, short[] ax, short[] ay) {
        int c;
        switch (template) {
            case 0:
                c = getPixel(x - 1, y) | getPixel(x - 2, y) << 1 | getPixel(x - 3, y) << 2 | getPixel(x - 4, y) << 3
                        | at(ax, ay, 0, x, y) << 4
                        | getPixel(x + 2, y - 1) << 5 | getPixel(x + 1, y - 1) << 6 | getPixel(x, y - 1) << 7
                        | getPixel(x - 1, y - 1) << 8 | getPixel(x - 2, y - 1) << 9
                        | at(ax, ay, 1, x, y) << 10 | at(ax, ay, 2, x, y) << 11
                        | getPixel(x + 1, y - 2) << 12 | getPixel(x, y - 2) << 13 | getPixel(x - 1, y - 2) << 14
                        | at(ax, ay, 3, x, y) << 15;
                break;
            case 1:
                c = getPixel(x - 1, y) | getPixel(x - 2, y) << 1 | getPixel(x - 3, y) << 2
                        | at(ax, ay, 0, x, y) << 3
                        | getPixel(x + 2, y - 1) << 4 | getPixel(x + 1, y - 1) << 5 | getPixel(x, y - 1) << 6
                        | getPixel(x - 1, y - 1) << 7 | getPixel(x - 2, y - 1) << 8
                        | getPixel(x + 2, y - 2) << 9 | getPixel(x + 1, y - 2) << 10 | getPixel(x, y - 2) << 11
                        | getPixel(x - 1, y - 2) << 12;
                break;
            case 2:
                c = getPixel(x - 1, y) | getPixel(x - 2, y) << 1
                        | at(ax, ay, 0, x, y) << 2
                        | getPixel(x + 1, y - 1) << 3 | getPixel(x, y - 1) << 4 | getPixel(x - 1, y - 1) << 5
                        | getPixel(x - 2, y - 1) << 6
                        | getPixel(x + 1, y - 2) << 7 | getPixel(x, y - 2) << 8 | getPixel(x - 1, y - 2) << 9;
                break;
            default:
                c = getPixel(x - 1, y) | getPixel(x - 2, y) << 1 | getPixel(x - 3, y) << 2 | getPixel(x - 4, y) << 3
                        | at(ax, ay, 0, x, y) << 4
                        | getPixel(x + 1, y - 1) << 5 | getPixel(x, y - 1) << 6 | getPixel(x - 1, y - 1) << 7
                        | getPixel(x - 2, y - 1) << 8 | getPixel(x - 3, y - 1) << 9;
                break;
        }
        return c;
    }

    /** Reads the MMR (T.6) coded rows from the next bytes of the stream; all that is left where the length is not known. */
    private void readMmrRegion(int dataLength) {
        BitStreamReader reader = this.arithmeticDecoder.getReader();
        int length = dataLength;
        if (length <= 0) {
            length = 0;
            int saved = reader.position;
            while (!reader.isNearEnd()) {
                reader.readByte();
                length++;
            }
            reader.position = saved;
        }
        byte[] input = new byte[length];
        for (int i = 0; i < length; i++) {
            input[i] = (byte) reader.readByte();
        }
        new FaxRowDecoder(1, this.width, this.height).decode(this.data, input, 0, this.height, 0);
    }

    // refinement region (6.3)

    /**
     * Decodes the bitmap as a refinement of the reference bitmap, which stands offset by dx, dy,
     * with the template, its adaptive pixels and typical prediction.
     */
    public void readRefinementRegion(int template, boolean typicalPrediction, Bitmap2 reference, int dx, int dy,
            short[] adaptiveX, short[] adaptiveY) {
        int ltp = 0;
        for (int y = 0; y < this.height; y++) {
            if (typicalPrediction) {
                ltp ^= this.arithmeticDecoder.decodeRefinementBit(REFINEMENT_SLTP_CONTEXTS[template]);
            }
            for (int x = 0; x < this.width; x++) {
                int rx = x - dx;
                int ry = y - dy;
                if (ltp == 1) {
                    int value = reference.getPixel(rx, ry);
                    if (isTypical(reference, rx, ry, value)) {
                        setPixel(x, y, value);
                        continue;
                    }
                }
                setPixel(x, y, this.arithmeticDecoder.decodeRefinementBit(refinementContext(template, reference, x, y, rx, ry, adaptiveX, adaptiveY)));
            }
        }
    }

    /** Whether the reference pixel and its eight neighbours all have the value. */
    private static boolean isTypical(Bitmap2 reference, int x, int y, int value) {
        for (int j = -1; j <= 1; j++) {
            for (int i = -1; i <= 1; i++) {
                if (reference.getPixel(x + i, y + j) != value) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The context of the pixel: its decoded neighbours and those of its reference pixel, in the order of Figures 12 and 13. */
    private int refinementContext(int template, Bitmap2 reference, int x, int y, int rx, int ry, short[] ax, short[] ay) {
        if (template == 0) {
            return getPixel(x - 1, y) | getPixel(x + 1, y - 1) << 1 | getPixel(x, y - 1) << 2
                    | getPixel(x + ax[0], y + ay[0]) << 3
                    | reference.getPixel(rx + 1, ry + 1) << 4 | reference.getPixel(rx, ry + 1) << 5
                    | reference.getPixel(rx - 1, ry + 1) << 6 | reference.getPixel(rx + 1, ry) << 7
                    | reference.getPixel(rx, ry) << 8 | reference.getPixel(rx - 1, ry) << 9
                    | reference.getPixel(rx + 1, ry - 1) << 10 | reference.getPixel(rx, ry - 1) << 11
                    | reference.getPixel(rx + ax[1], ry + ay[1]) << 12;
        }
        return getPixel(x - 1, y) | getPixel(x + 1, y - 1) << 1 | getPixel(x, y - 1) << 2 | getPixel(x - 1, y - 1) << 3
                | reference.getPixel(rx + 1, ry + 1) << 4 | reference.getPixel(rx, ry + 1) << 5
                | reference.getPixel(rx + 1, ry) << 6 | reference.getPixel(rx, ry) << 7
                | reference.getPixel(rx - 1, ry) << 8 | reference.getPixel(rx, ry - 1) << 9;
    }

    // text region (6.4)

    /**
     * Decodes the bitmap as a text region: the symbol instances placed along strips, each symbol
     * maybe refined, combined onto a bitmap of the default pixel. Values are read with the
     * Huffman tables given, or else with the arithmetic integer procedures; a symbol ID with its
     * code table, or in fixed-length codes where none is given.
     */
    public void readTextRegion(boolean huffman, boolean refine, int instanceCount, int logStrips, int symbolCount,
            int[][] symbolCodeTable, int symbolCodeLength, Bitmap2[] symbols, int defaultPixel, int combinationOperator,
            boolean transposed, int referenceCorner, int dsOffset, int[][] fsTable, int[][] dsTable, int[][] dtTable,
            int[][] rdwTable, int[][] rdhTable, int[][] rdxTable, int[][] rdyTable, int[][] rsizeTable,
            int refinementTemplate, short[] refinementX, short[] refinementY, Owner decoder) {
        fill(defaultPixel);
        int strips = 1 << logStrips;
        MetricsTable2 ad = this.arithmeticDecoder;
        int stripT = -readInt(huffman, dtTable, ad.getTextRegionContext(0)).intValue() * strips;
        int firstS = 0;
        int instances = 0;
        while (instances < instanceCount) {
            stripT += readInt(huffman, dtTable, ad.getTextRegionContext(0)).intValue() * strips;
            boolean first = true;
            int curS = 0;
            for (;;) {
                if (first) {
                    firstS += readInt(huffman, fsTable, ad.getTextRegionContext(1)).intValue();
                    curS = firstS;
                    first = false;
                } else {
                    DecodedBit ds = readInt(huffman, dsTable, ad.getTextRegionContext(2));
                    if (!ds.isValid()) {
                        break;
                    }
                    curS += ds.intValue() + dsOffset;
                }
                if (instances >= instanceCount) {
                    throw new IllegalStateException("Too many symbol instances");
                }
                int curT = 0;
                if (strips != 1) {
                    curT = huffman ? decoder.peek(logStrips) : ad.decodeInt(ad.getTextRegionContext(3)).intValue();
                }
                int t = stripT + curT;
                int id;
                if (!huffman) {
                    id = (int) ad.decodeSymbolId(symbolCodeLength, ad.getSymbolIdContext());
                } else if (symbolCodeTable != null) {
                    id = this.huffmanDecoder.decodeHuffman(symbolCodeTable).intValue();
                } else {
                    id = decoder.peek(symbolCodeLength);
                }
                if (id < 0 || id >= symbolCount || symbols[id] == null) {
                    throw new IllegalStateException("Invalid symbol index");
                }
                int ri = 0;
                if (refine) {
                    ri = huffman ? decoder.peek(1) : ad.decodeInt(ad.getTextRegionContext(4)).intValue();
                }
                Bitmap2 symbol = symbols[id];
                if (ri != 0) {
                    symbol = readRefinedSymbol(huffman, symbol, rdwTable, rdhTable, rdxTable, rdyTable, rsizeTable,
                            refinementTemplate, refinementX, refinementY, decoder);
                }
                int w = symbol.width;
                int h = symbol.height;
                if (!transposed && (referenceCorner == TOP_RIGHT || referenceCorner == BOTTOM_RIGHT)) {
                    curS += w - 1;
                } else if (transposed && (referenceCorner == BOTTOM_LEFT || referenceCorner == BOTTOM_RIGHT)) {
                    curS += h - 1;
                }
                int x;
                int y;
                boolean right = referenceCorner == TOP_RIGHT || referenceCorner == BOTTOM_RIGHT;
                boolean bottom = referenceCorner == BOTTOM_LEFT || referenceCorner == BOTTOM_RIGHT;
                if (!transposed) {
                    x = right ? curS - w + 1 : curS;
                    y = bottom ? t - h + 1 : t;
                } else {
                    x = right ? t - w + 1 : t;
                    y = bottom ? curS - h + 1 : curS;
                }
                combine(symbol, x, y, combinationOperator);
                if (!transposed && (referenceCorner == TOP_LEFT || referenceCorner == BOTTOM_LEFT)) {
                    curS += w - 1;
                } else if (transposed && (referenceCorner == TOP_LEFT || referenceCorner == TOP_RIGHT)) {
                    curS += h - 1;
                }
                instances++;
            }
        }
    }

    private DecodedBit readInt(boolean huffman, int[][] table, FixedIntArray contexts) {
        return huffman ? this.huffmanDecoder.decodeHuffman(table) : this.arithmeticDecoder.decodeInt(contexts);
    }

    /** Reads a symbol instance's refinement (6.4.11.3) and decodes the refined symbol. */
    private Bitmap2 readRefinedSymbol(boolean huffman, Bitmap2 symbol, int[][] rdwTable, int[][] rdhTable,
            int[][] rdxTable, int[][] rdyTable, int[][] rsizeTable, int template, short[] adaptiveX, short[] adaptiveY,
            Owner decoder) {
        MetricsTable2 ad = this.arithmeticDecoder;
        int rdw = readInt(huffman, rdwTable, ad.getTextRegionContext(5)).intValue();
        int rdh = readInt(huffman, rdhTable, ad.getTextRegionContext(6)).intValue();
        int rdx = readInt(huffman, rdxTable, ad.getRefinementDxContext()).intValue();
        int rdy = readInt(huffman, rdyTable, ad.getRefinementDyContext()).intValue();
        int size = 0;
        int start = 0;
        if (huffman) {
            size = this.huffmanDecoder.decodeHuffman(rsizeTable).intValue();
            decoder.consumeRemainingBits();
            start = ad.getReader().position;
            ad.start();
        }
        Bitmap2 refined = new Bitmap2(symbol.width + rdw, symbol.height + rdh, ad, this.huffmanDecoder, this.mmrDecoder);
        refined.readRefinementRegion(template, false, symbol, Math.floorDiv(rdw, 2) + rdx, Math.floorDiv(rdh, 2) + rdy,
                adaptiveX, adaptiveY);
        if (huffman) {
            ad.getReader().position = start + size;
        }
        return refined;
    }
}
