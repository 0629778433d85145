/*
 * Decodes a segment that defines symbol bitmaps. decode first reads the header flags, templates
 * and two counts. It then gathers the symbols exported by referred-to dictionaries of type 0 and
 * decodes the new symbols, either with Huffman tables or through the arithmetic reader. Finally it
 * reads alternating run lengths that pick which of the input and new symbols are exported into
 * symbols. Later dictionaries that refer to this one read its exportedSymbolCount, symbols,
 * contextBitmaps and refinementBitmaps fields directly, so decode must finish before they decode.
 * Before decode runs, getSymbols returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IList;

/**
 * Segment containing symbols
 */
public class SymbolDictionary extends Command2 {

    /**
     * decode overwrites this value when it reads the header, so setting it only matters for code
     * that reads the count without decoding.
     */
    public void setExportedSymbolCount(int exportedSymbolCount) {
		this.exportedSymbolCount = exportedSymbolCount;
	}

	/**
	 * Number of symbols this segment defines, read from the header; decode rejects negative
	 * values.
	 */
	private int newSymbolCount;

    /**
     * Length of the symbols array; decode rejects it if it exceeds the input symbols plus the new
     * symbols.
     */
    private int exportedSymbolCount;

    /**
     * Null until decode completes; positions left unfilled by the export runs stay null.
     */
    private Bitmap2[] symbols;

    private FlagReader flagReader = new FlagReader();

    private HuffmanTableSet huffmanTables = new HuffmanTableSet();

    /**
     * Set only in arithmetic mode when the retain flag is 1, and restored by a later dictionary
     * when BITMAP_CC_USED is set.
     */
    private FixedIntArray contextBitmaps;

    private FixedIntArray refinementBitmaps;

    private ByteOrderUtil huffmanDecoder = new ByteOrderUtil();

    private ArrayFactory bitmapDecoder = new ArrayFactory();

    /**
     * Holds four adaptive pixel offsets when SD_TEMPLATE is 0; otherwise only index 0 is read from
     * the header.
     */
    private short contextTemplateX[] = new short[4];

    private short contextTemplateY[] = new short[4];

    /**
     * Read from the header only when the refinement flag is set and SD_R_TEMPLATE is 0; otherwise
     * the zero defaults are passed on.
     */
    private short refTemplateX[] = new short[2];

    private short refTemplateY[] = new short[2];

    /**
     * Creates new symbol dictionary segment
     */
    public SymbolDictionary(Owner owner) {
        super(owner);
    }

    /**
     * Reads header flags
     */
    private void readHeaderFlags() {
        // The header's first two bytes form one 16-bit flag word, from which every later getFlag
        // call reads.
        short flags[] = new short[2];
        decoder.readBytes(flags);
        int f = huffmanDecoder.toInt16(flags);
        flagReader.setFlags(f);
        boolean huffman = flagReader.getFlag("SD_HUFF") != 0;
        boolean template = flagReader.getFlag("SD_TEMPLATE") != 0;
        // Huffman mode carries no pixel offsets, so reading none keeps the following counts at the
        // right byte position.
        if (!huffman) {
            // get at pixel templates
            if (!template) {
                contextTemplateX[0] = readSignedByte();
                contextTemplateY[0] = readSignedByte();
                contextTemplateX[1] = readSignedByte();
                contextTemplateY[1] = readSignedByte();
                contextTemplateX[2] = readSignedByte();
                contextTemplateY[2] = readSignedByte();
                contextTemplateX[3] = readSignedByte();
                contextTemplateY[3] = readSignedByte();
            } else {
                contextTemplateX[0] = readSignedByte();
                contextTemplateY[0] = readSignedByte();
            }
        }
        boolean refagg = flagReader.getFlag("") != 0;
        boolean refTemplate = flagReader.getFlag("SD_R_TEMPLATE") != 0;
        if (refagg && !refTemplate) {
            refTemplateX[0] = readSignedByte();
            refTemplateY[0] = readSignedByte();
            refTemplateX[1] = readSignedByte();
            refTemplateY[1] = readSignedByte();
        }
        // Two 32-bit counts come last, exported before new, and the bytes are consumed strictly in
        // this order.
        short buf[] = new short[4];
        decoder.readBytes(buf);
        exportedSymbolCount = huffmanDecoder.toInt32(buf);
        buf = new short[4];
        decoder.readBytes(buf);
        newSymbolCount = huffmanDecoder.toInt32(buf);
    }

    /**
     * Gets symbol bitmaps
     *
     * @return Bitmaps
     */
    public Bitmap2[] getSymbols() {
        // Returns the field itself, not a copy, so changes made through the result show up in this
        // dictionary.
        return symbols;
    }

    /**
     * Decodes segment
     */
    @Override
    public void decode() {
        // header flags
        readHeaderFlags();
        // A large unsigned header value shows up here as a negative int and is rejected.
        if (exportedSymbolCount < 0 || newSymbolCount < 0) {
            throw new IllegalStateException("Invalid symbol count");
        }
        // input symbols
        IList inputSymbolDictionaries = new ArrayList();
        int inputSymbolCount = 0;
        // First pass only counts input symbols; the second pass copies them once sbsyms has its
        // size.
        int referedCount = instruction.getReferredSegmentCount();
        int referedTo[] = instruction.getReferredSegments();
        for (int i = 0; i < referedCount; i++) {
            Command2 s = decoder.findByOffset(referedTo[i]);
            int type = s.instruction.getSegmentType();
            if (type == 0) {
                // Summed in a long so overflow is caught; for example, exports of 2^30 and 2^31−1
                // add up past Integer.MAX_VALUE and throw.
                long count = (long) inputSymbolCount + ((SymbolDictionary) s).exportedSymbolCount;
                if (count < 0 || count > Integer.MAX_VALUE) {
                    throw new IllegalStateException("Invalid symbol count");
                }
                inputSymbolCount = (int) count;
            } else if (type == 53) {
                inputSymbolDictionaries.addItem(s);
            }
        }
        // get number of symbols in dictionary
        long totalSymbolCount = (long) inputSymbolCount + newSymbolCount;
        // Also rejects a header that exports more symbols than exist in total.
        if (totalSymbolCount > Integer.MAX_VALUE || exportedSymbolCount > totalSymbolCount) {
            throw new IllegalStateException("Invalid symbol count");
        }
        int symbolCodeLength = 0;
        {
            // symbolCodeLength is the smallest j with 2^j at least the total; for a total of 5, i
            // runs 1, 2, 4, 8, giving j=3, and a total of 0 or 1 gives 0.
            long i = 1;
            int j = 0;
            while (i < (inputSymbolCount + newSymbolCount)) {
                i = i << 1;
                j++;
            }
            symbolCodeLength += j;
        }
        // read input symbols
        Bitmap2[] sbsyms = new Bitmap2[inputSymbolCount + newSymbolCount];
        int offset = 0;
        SymbolDictionary prev = null;
        // prev ends as the last type-0 dictionary referred to, the only one whose saved contexts
        // can be restored.
        for (int i = 0; i < referedCount; i++) {
            Command2 s = decoder.findByOffset(referedTo[i]);
            if (s.instruction.getSegmentType() == 0) {
                SymbolDictionary rsd = (SymbolDictionary) s;
                for (int j = 0; j < rsd.exportedSymbolCount; j++) {
                    sbsyms[offset++] = rsd.symbols[j];
                }
                prev = rsd;
            }
        }
        // read huffman values
        int[][] h, dw, bmSize, aggInst;
        h = dw = bmSize = aggInst = null;
        boolean huffman = flagReader.getFlag("SD_HUFF") != 0;
        int dhSelection = flagReader.getFlag("");
        int dwSelection = flagReader.getFlag("");
        int bmSizeSelection = flagReader.getFlag("SD_HUFF_BM_SIZE");
        int aggInstSelection = flagReader.getFlag("SD_HUFF_AGG_INST");
        // Tables are chosen only in Huffman mode; a selection value with no branch here leaves
        // that table null.
        if (huffman) {
            if (dhSelection == 0) {
                h = huffmanTables.dhStandardTables;
            } else if (dhSelection == 1) {
                h = huffmanTables.dhCustomTables;
            }
            if (dwSelection == 0) {
                dw = huffmanTables.dwStandardTables;
            } else if (dwSelection == 1) {
                dw = huffmanTables.dwCustomTables;
            }
            if (bmSizeSelection == 0) {
                bmSize = huffmanTables.sizeTable;
            }
            if (aggInstSelection == 0) {
                aggInst = huffmanTables.sizeTable;
            }
        }
        // read template bitmap
        boolean bitmapCodingContextUsed = flagReader.getFlag("BITMAP_CC_USED") != 0;
        int template = flagReader.getFlag("SD_TEMPLATE");
        if (!huffman) {
            // restore decoding state
            if (bitmapCodingContextUsed && prev != null) {
                reader.resetGenericContext(template, prev.contextBitmaps);
            } else {
                reader.resetGenericContext(template, null);
            }
            reader.setSymbolCodeLength(symbolCodeLength);
            reader.start();
        }
        // decode refinement/aggregation symbols
        int refagg = flagReader.getFlag("");
        int refTemplate = flagReader.getFlag("SD_R_TEMPLATE");
        if (refagg != 0) {
            // restore refagg decoding state
            if (bitmapCodingContextUsed && prev != null) {
                reader.resetRefinementContext(refTemplate, prev.refinementBitmaps);
            } else {
                reader.resetRefinementContext(refTemplate, null);
            }
        }
        // decode bitmaps
        int widths[] = new int[newSymbolCount];
        {
            // Each outer pass reads one height delta and then widths until an invalid value ends
            // the height class; dh keeps accumulating, so deltas 10 then 2 give heights 10 and 12.
            int dh = 0;
            for (int i = 0; i < newSymbolCount; ) {
                DecodedBit bit = huffman ? compressed.decodeHuffman(h) : reader.decodeInt(reader.getDeltaHeightContext());
                dh += bit.intValue();
                int w = 0;
                int symbolWidth = 0;
                int startIndex = i;
                for (; ; ) {
                    // decode delta width
                    bit = huffman ? compressed.decodeHuffman(dw) : reader.decodeInt(reader.getDeltaWidthContext());
                    if (!bit.isValid()) {
                        break;
                    }
                    // A valid width after all declared symbols are used means the data claims more
                    // symbols than the header.
                    if (i >= newSymbolCount) {
                        throw new IllegalStateException("Invalid symbol count");
                    }
                    // Widths also accumulate within a class; deltas 5 and then 1 give symbols 5
                    // and 6 pixels wide.
                    symbolWidth += bit.intValue();
                    if (!huffman || refagg != 0) {
                        // read aggregate symbols
                        if (refagg == 1) {
                            int refAggNumber = huffman ? compressed.decodeHuffman(aggInst).intValue() : reader.decodeInt(reader.getAggregateInstanceContext()).intValue();
                            // A single instance refines one existing symbol, chosen by index and
                            // offset by rdw and rdh.
                            if (refAggNumber == 1) {
                                int index = 0;
                                int rdw = 0;
                                int rdh = 0;
                                if (huffman) {
                                    // In Huffman mode the index comes from symbolCodeLength raw
                                    // bits taken through decoder.peek, and the reader is restarted
                                    // after the refinement offsets are read.
                                    index = decoder.peek(symbolCodeLength);
                                    rdw = compressed.decodeHuffman(huffmanTables.refinementTable).intValue();
                                    rdh = compressed.decodeHuffman(huffmanTables.refinementTable).intValue();
                                    decoder.consumeRemainingBits();
                                    reader.start();
                                } else {
                                    index = (int) reader.decodeSymbolId(symbolCodeLength, reader.getSymbolIdContext());
                                    rdw = reader.decodeInt(reader.getRefinementDxContext()).intValue();
                                    rdh = reader.decodeInt(reader.getRefinementDyContext()).intValue();
                                }
                                // The index may name any input symbol or a new symbol decoded
                                // earlier in this segment, but not the current one.
                                if (index < 0 || index >= inputSymbolCount + i) {
                                    throw new IllegalStateException("Invalid symbol index");
                                }
                                Bitmap2 ibo = sbsyms[index];
                                Bitmap2 bitmap = new Bitmap2(symbolWidth, dh, reader, compressed, nestingDepth);
                                bitmap.readRefinementRegion(refTemplate, false, ibo, rdw, rdh, this.refTemplateX, this.refTemplateY);
                                sbsyms[inputSymbolCount + i] = bitmap;
                            } else {
                                // More than one instance builds the symbol as a text region over
                                // the symbols decoded so far.
                                Bitmap2 bitmap = new Bitmap2(symbolWidth, dh, reader, compressed, nestingDepth);
                                bitmap.readTextRegion(huffman, true, refAggNumber, 0, inputSymbolCount + i, null, symbolCodeLength, sbsyms, 0, 0, false, 1, 0, huffmanTables.flagTable, huffmanTables.nameTable, huffmanTables.pixelTable, huffmanTables.refinementTable, huffmanTables.refinementTable, huffmanTables.refinementTable, huffmanTables.refinementTable, huffmanTables.sizeTable, refTemplate, refTemplateX, refTemplateY, decoder);
                                sbsyms[inputSymbolCount + i] = bitmap;
                            }
                        } else {
                            // Without refinement, arithmetic mode decodes each symbol separately
                            // using the context template offsets.
                            Bitmap2 collective = new Bitmap2(symbolWidth, dh, reader, compressed, nestingDepth);
                            collective.readGenericRegion(false, template, false, false, null, contextTemplateX, contextTemplateY, 0);
                            sbsyms[inputSymbolCount + i] = collective;
                        }
                    } else {
                        // Huffman mode without refinement only records the width here; the pixels
                        // arrive later in one collective bitmap.
                        widths[i] = symbolWidth;
                        w += symbolWidth;
                    }
                    i++;
                }
                if (huffman) {
                    if (refagg == 0) {
                        // read collective bitmap
                        int bmSizeValue = compressed.decodeHuffman(bmSize).intValue();
                        decoder.consumeRemainingBits();
                        Bitmap2 bitmap = new Bitmap2(w, dh, reader, compressed, nestingDepth);
                        // A size of 0 means uncompressed rows padded to whole bytes; for w=13, num
                        // is 2 and rn is 3, so each row reads 8 bits plus the top 5 bits of the
                        // second byte.
                        if (bmSizeValue == 0) {
                            int num = (int) Math.ceil(w / 8d);
                            int rn = (8 - w % 8) % 8;
                            short[] data = new short[((w + 7) >> 3) * dh];
                            decoder.readBytes(data);
                            short[][] d = bitmapDecoder.newShortMatrix(dh, num);
                            for (int y = 0, z = 0; y < dh; y++) {
                                for (int n = 0; n < num; n++) {
                                    d[y][n] = data[z++];
                                }
                            }
                            int x, y;
                            y = 0;
                            x = 0;
                            for (int row = 0; row < dh; row++) {
                                for (int n = 0; n < num; n++) {
                                    // Full bytes are unpacked most significant bit first into 8
                                    // pixels.
                                    if (n != (num - 1)) {
                                        int val = d[row][n];
                                        for (int k = 7; k >= 0; k--, x++) {
                                            int yty = (val & ((1 << k)));
                                            yty = yty >> k;
                                            bitmap.setPixel(x, y, yty);
                                        }
                                    } else {
                                        // The last byte skips its rn low padding bits, and then x
                                        // resets for the next row.
                                        for (int k = 7, integer = d[row][n]; k >= rn; k--, x++) {
                                            int yty = (integer & ((1 << k)));
                                            yty = yty >> k;
                                            bitmap.setPixel(x, y, yty);
                                        }
                                        x = 0;
                                        y++;
                                    }
                                }
                            }
                        } else {
                            // A nonzero size is passed as the last argument to readGenericRegion
                            // instead of being read as raw rows.
                            bitmap.readGenericRegion(true, 0, false, false, null, null, null, bmSizeValue);
                        }
                        // split
                        int offset2 = 0;
                        // Slices are cut left to right by the recorded widths; widths 5 and 6 give
                        // slices starting at x=0 and x=5.
                        for (int j = startIndex; j < i; j++) {
                            sbsyms[inputSymbolCount + j] = bitmap.getSlice(offset2, 0, widths[j], dh);
                            offset2 += widths[j];
                        }
                    }
                }
            }
        }
        // export symbols
        symbols = new Bitmap2[exportedSymbolCount];
        int run = 0;
        int index = 0;
        boolean current = false;
        int limit = inputSymbolCount + newSymbolCount;
        while (index < limit) {
            int i2 = huffman ? compressed.decodeHuffman(huffmanTables.sizeTable).intValue() : reader.decodeInt(reader.getExportFlagContext()).intValue();
            // A run may not pass the end of the symbols, and the loop ends exactly at limit.
            if (i2 < 0 || i2 > limit - index) {
                throw new IllegalStateException("Invalid export run length");
            }
            if (current) {
                // This keeps exported runs within the symbols array; if the runs export fewer
                // symbols, the remaining slots stay null.
                if (i2 > exportedSymbolCount - run) {
                    throw new IllegalStateException("Invalid export run length");
                }
                for (int j = 0; j < i2; j++) {
                    symbols[run++] = sbsyms[index++];
                }
            } else {
                index += i2;
            }
            current = !current;
        }
        int bitmapCodingContextRetained = flagReader.getFlag("BITMAP_CC_RETAINED");
        if (!huffman) {
            // Contexts are copied so that later decoding by the shared reader cannot change what a
            // following dictionary restores.
            if (bitmapCodingContextRetained == 1) {
                contextBitmaps = reader.getGenericContexts().copy();
                if (refagg == 1) {
                    refinementBitmaps = reader.getRefinementContexts().copy();
                }
            }
        }
        decoder.consumeRemainingBits();
    }

    /**
     * Gets the number of exported symbols
     */
    public int getExportedSymbolCount() {
        // Holds the header value after decode, or the value from setExportedSymbolCount before
        // decode runs.
        return exportedSymbolCount;
    }
}
