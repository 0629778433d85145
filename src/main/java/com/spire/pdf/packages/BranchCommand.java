package com.spire.pdf.packages;

/**
 * A JBIG2 text region segment (ITU T.88, 7.4.3): its region information and flags, the Huffman
 * table selections, the refinement template's adaptive pixels, the number of symbol instances
 * and, for Huffman coding, the code table of the symbol IDs; then the region, decoded from the
 * symbols of the symbol dictionaries it refers to. An immediate region is put onto the page; an
 * intermediate one is kept for a later segment to refer to.
 */
public class BranchCommand extends BinaryHeaderReader {

    private final boolean immediate;

    private final ByteOrderUtil byteOrder = new ByteOrderUtil();

    private final short[] refinementX = new short[2];

    private final short[] refinementY = new short[2];

    private final HuffmanTableSet tables = new HuffmanTableSet();

    public BranchCommand(Owner owner, boolean immediate) {
        super(owner);
        this.immediate = immediate;
    }

    @Override
    public void decode() {
        readContent();
        short[] bytes = new short[2];
        parser.readBytes(bytes);
        int flags = byteOrder.toInt16(bytes);
        boolean huffman = (flags & 1) != 0;
        boolean refine = (flags >> 1 & 1) != 0;
        int logStrips = flags >> 2 & 3;
        int referenceCorner = flags >> 4 & 3;
        boolean transposed = (flags >> 6 & 1) != 0;
        int combinationOperator = flags >> 7 & 3;
        int defaultPixel = flags >> 9 & 1;
        int dsOffset = flags >> 10 & 0x1F;
        if (dsOffset > 0x0F) {
            dsOffset -= 0x20;
        }
        int refinementTemplate = flags >> 15 & 1;

        int[][] fs = null, ds = null, dt = null, rdw = null, rdh = null, rdx = null, rdy = null, rsize = null;
        if (huffman) {
            bytes = new short[2];
            parser.readBytes(bytes);
            int selection = byteOrder.toInt16(bytes);
            fs = select(selection & 3, tables.flagTable, null, null);
            ds = select(selection >> 2 & 3, tables.nameTable, null, null);
            dt = select(selection >> 4 & 3, tables.pixelTable, null, null);
            rdw = select(selection >> 6 & 3, tables.smallRefinementTable, tables.refinementTable, null);
            rdh = select(selection >> 8 & 3, tables.smallRefinementTable, tables.refinementTable, null);
            rdx = select(selection >> 10 & 3, tables.smallRefinementTable, tables.refinementTable, null);
            rdy = select(selection >> 12 & 3, tables.smallRefinementTable, tables.refinementTable, null);
            rsize = select(selection >> 14 & 1, tables.sizeTable, null, null);
        }
        if (refine && refinementTemplate == 0) {
            refinementX[0] = readSignedByte();
            refinementY[0] = readSignedByte();
            refinementX[1] = readSignedByte();
            refinementY[1] = readSignedByte();
        }
        bytes = new short[4];
        parser.readBytes(bytes);
        int instanceCount = byteOrder.toInt32(bytes);

        Bitmap2[] symbols = collectSymbols();
        int symbolCodeLength = 0;
        while ((1L << symbolCodeLength) < symbols.length) {
            symbolCodeLength++;
        }

        int[][] symbolCodeTable = null;
        if (refine) {
            reader.resetRefinementContext(refinementTemplate, null);
        }
        if (huffman) {
            symbolCodeTable = readSymbolCodeTable(symbols.length);
        } else {
            reader.setSymbolCodeLength(symbolCodeLength);
            reader.start();
        }

        Bitmap2 region = new Bitmap2(secondValue, firstValue, reader, compressed, nestingDepth);
        region.readTextRegion(huffman, refine, instanceCount, logStrips, symbols.length, symbolCodeTable,
                symbolCodeLength, symbols, defaultPixel, combinationOperator, transposed, referenceCorner, dsOffset,
                fs, ds, dt, rdw, rdh, rdx, rdy, rsize, refinementTemplate, refinementX, refinementY, parser);

        if (immediate) {
            PayloadCommand page = parser.findInstructionByIndex(instruction.getPageAssociation());
            if (page != null) {
                page.getBitmap().combine(region, thirdValue, fourthValue, headerFlags.getValue() & 7);
            }
        } else {
            region.key = instruction.getSegmentNumber();
            parser.addEntry(region);
        }
    }

    /** The standard table that a selection names: the first, second or third it may choose. */
    private static int[][] select(int selection, int[][] first, int[][] second, int[][] third) {
        int[][] table = selection == 0 ? first : selection == 1 ? second : selection == 2 ? third : null;
        if (table == null) {
            throw new IllegalStateException("Unsupported Huffman table selection: " + selection);
        }
        return table;
    }

    /** The symbols of the symbol dictionaries the segment refers to, in order. */
    private Bitmap2[] collectSymbols() {
        int count = 0;
        int[] referred = instruction.getReferredSegments();
        for (int i = 0; i < instruction.getReferredSegmentCount(); i++) {
            Command2 segment = parser.findByOffset(referred[i]);
            if (segment instanceof SymbolDictionary) {
                count += ((SymbolDictionary) segment).getExportedSymbolCount();
            }
        }
        Bitmap2[] symbols = new Bitmap2[count];
        int offset = 0;
        for (int i = 0; i < instruction.getReferredSegmentCount(); i++) {
            Command2 segment = parser.findByOffset(referred[i]);
            if (segment instanceof SymbolDictionary) {
                Bitmap2[] exported = ((SymbolDictionary) segment).getSymbols();
                for (int j = 0; j < exported.length && offset < count; j++) {
                    symbols[offset++] = exported[j];
                }
            }
        }
        return symbols;
    }

    /**
     * Reads the Huffman code table of the symbol IDs (7.4.3.1.7): the lengths of the 35 run
     * codes, then the code length of each symbol in run codes, which 32 to 34 repeat.
     */
    private int[][] readSymbolCodeTable(int symbolCount) {
        int[] runLengths = new int[35];
        for (int i = 0; i < runLengths.length; i++) {
            runLengths[i] = parser.peek(4);
        }
        int[][] runCodes = assignCodes(runLengths);
        int[] lengths = new int[symbolCount];
        int index = 0;
        while (index < symbolCount) {
            int run = huffmanDecode(runCodes);
            int repeat = 0;
            int value = 0;
            if (run < 32) {
                lengths[index++] = run;
                continue;
            } else if (run == 32) {
                if (index == 0) {
                    throw new IllegalStateException("Invalid symbol code table");
                }
                value = lengths[index - 1];
                repeat = 3 + parser.peek(2);
            } else if (run == 33) {
                repeat = 3 + parser.peek(3);
            } else {
                repeat = 11 + parser.peek(7);
            }
            for (int i = 0; i < repeat && index < symbolCount; i++) {
                lengths[index++] = value;
            }
        }
        parser.consumeRemainingBits();
        return assignCodes(lengths);
    }

    /** Reads a code of the table bit by bit; the value is the index of the code's line. */
    private int huffmanDecode(int[][] table) {
        int code = 0;
        for (int length = 1; length <= 32; length++) {
            code = (code << 1) | parser.peek(1);
            for (int[] line : table) {
                if (line[0] == length && line[4] == code) {
                    return line[2];
                }
            }
        }
        throw new IllegalStateException("Invalid Huffman code");
    }

    /** The prefix codes that B.3 assigns to code lengths, as table lines giving each index. */
    private static int[][] assignCodes(int[] lengths) {
        int maxLength = 0;
        int used = 0;
        for (int length : lengths) {
            maxLength = Math.max(maxLength, length);
            if (length > 0) {
                used++;
            }
        }
        int[] counts = new int[maxLength + 1];
        for (int length : lengths) {
            counts[length]++;
        }
        counts[0] = 0;
        int[][] table = new int[used][];
        int line = 0;
        int firstCode = 0;
        for (int length = 1; length <= maxLength; length++) {
            firstCode = (firstCode + counts[length - 1]) << 1;
            int code = firstCode;
            for (int i = 0; i < lengths.length; i++) {
                if (lengths[i] == length) {
                    table[line++] = new int[] {length, 0, i, 0, code++};
                }
            }
        }
        return table;
    }
}
