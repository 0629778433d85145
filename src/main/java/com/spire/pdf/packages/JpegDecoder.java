/*
 * Drives block-based image decoding. decodeScanData reads marker bytes from the frame's graphics
 * state and stores Huffman and quantization tables in the frame's maps. On a frame header it calls
 * prepareDecode, which picks the scan decoder (writer), sizes each component's block grid and
 * resets the tile store. A scan header then runs initScan, and the next loop pass decodes blocks
 * into tiles through decodeSingleScan or decodeInterleavedScan. copyOutputBlocks afterwards turns
 * the tiles into pixel planes, and the static readers scan a separate stream for table segments
 * only.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class JpegDecoder {

	
    /**
     * Shared by all instances; it is filled on first use by getDefaultTable and attached to each
     * frame in prepareDecode.
     */
    private static RawData defaultTable;
    
    private LayoutState2 frame;
    
    private ImageReconstructor reconstructor;
    
    /**
     * Decoder-level settings reached only through setResources and getResources; the decoding
     * methods read the frame's own getResources() instead.
     */
    private ContextSettings settings;
    
    private int mode;
    
    private long position;
    
    private BlockTypeRegistry scanBuffer;

    private ScanDecoderBase writer;

    /**
     * Decoded blocks indexed [component][block row][block column]. prepareDecode resets this to
     * MAX_COMPONENTS empty slots, and each scan allocates a component's grid on first use, so
     * later scans update the same blocks.
     */
    private Block2[][][] tiles;


    /**
     * Searches linearly for the frame component whose header low byte equals componentId and
     * returns its array position, which is what tiles and mcuComponents are indexed by. Throws
     * ComponentNotFoundException when the scan names an id that no frame component has.
     */
    private int findComponentIndex(int componentId)
    {
        boolean found = false;
        int componentIndex = 0;
        for (; componentIndex < this.getFrame().getResources().getComponents().length; ++componentIndex)
        {
            if ((this.getFrame().getResources().getComponents()[componentIndex].getHeader() & 0xFF) == componentId)
            {
                found = true;
                break;
            }
        }

        if (!found)
        {
            throw new ComponentNotFoundException(StringUtil.EMPTY, new PdfRuntimeException6(ArrayTypeException.decode("")));
        }

        return componentIndex;
    }

    /**
     * Lays out 1408 bytes (5*256+128). Offsets 0-255 are zero, 256-511 hold 0..255 in order,
     * 512-895 hold 255, and 896 to the end stay zero, with clearRange re-zeroing 896-1279. The
     * index is set to 256, so counting from it, position 256+v holds v for v in 0..255, 255 for v
     * in 256..639, and 0 for v in -256..-1.
     */
    private static RawData buildDefaultTable() {
        RawData table = new RawData();
        byte[] buffer = new byte[256 + 256 + 256 + 256 + 256 + 128];
        table.setIndex(256);
        for (int i = 0; i <= 255; ++i) {
            buffer[256 + i] = (byte) i;
        }

        for (int i = 128; i < 512; ++i) {
            buffer[384 + i] = (byte) 255;
        }

        ArrayBase2.clearRange(ArrayBase2.asVector(buffer), 896, 256 + 128);
        table.setData(buffer);
        return table;
    }

    /**
     * Decodes a one-component scan, the component being the one in mcuComponents[0] set by
     * initScan. It walks getIndex() rows by checksum columns and hands each block to the writer in
     * a one-slot holder. Whatever block the holder then contains is stored back, so a block
     * replaced by the decoder is kept.
     */
    private void decodeSingleScan() {
        int cid = this.getFrame().getLayoutStyle().getMcuComponents()[0];
        PackedNibbleRecord b = this.getFrame().getResources().getComponents()[cid];
        if (this.tiles[cid] == null) {
            this.tiles[cid] = BlockAllocator.allocateBlocks((b.getFirstNibble() & 255) * this.getFrame().getMargin(), (b.getSecondNibble() & 255) * this.getFrame().getPageHeight());
        }

        for (int i = 0; i < b.getIndex(); ++i) {
            for (int j = 0; j < b.checksum; ++j) {
                ItemArrayHolder2 bufferHolder = new ItemArrayHolder2(1);
                Block2 block = this.tiles[cid][i][j];
                if (block == null) {
                    block = new Block2();
                }

                bufferHolder.getItems()[0] = block;
                this.writer.decode(bufferHolder);
                this.tiles[cid][i][j] = bufferHolder.getItems()[0];
            }
        }

    }

    /**
     * Built on the first call and cached in the static field; later calls return the same RawData.
     */
    public static RawData getDefaultTable() {
        RawData tableData = defaultTable;
        if (tableData == null) {
            tableData = buildDefaultTable();
            defaultTable = tableData;
        }

        return tableData;
    }

    /**
     * Walks a separate stream collecting every quantization table segment until marker byte -39 or
     * the end of data. Each readShort value is cut to its low byte, so 0xFFDB becomes (byte)0xDB =
     * -37, the table segment. Marker -40 has no length and is stepped over, and any other marker
     * has its length read and length-2 more bytes skipped, since the length counts its own two
     * bytes.
     */
    public static CompressedTable[] readQuantizationTables(RenderLock lb) {
        ByteStreamReader reader = new ByteStreamReader(new ExifSerializer(lb.getOutputStream()));
        List<CompressedTable> tables = new List<>();

        while (reader.ensureData()) {
            int[] values = {0};
            reader.readShort(values);
            byte marker = (byte) values[0];
            if (marker == -39) {
                break;
            }

            if (marker != -40) {
                if (marker == -37) {
                    com.spire.ms.System.Collections.Generic.IGenericList<CompressedTable> arl = ArrayBase2.asList(CompressedTable.readTables(reader));
                    tables.addRange(arl);
                } else {
                    int[] lengths = {0};
                    reader.readShort(lengths);
                    reader.skipBytes(lengths[0] - 2);
                }
            }
        }

        return tables.toArray(new CompressedTable[0]);
    }

    // Decodes a string whose characters are XOR-ed with alternating keys, starting from the end.
    public static String decode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Works from the last index down, two at a time. For length 3, indices 2 and 0 use 0x77
        // and index 1 uses 0x5d; the break ends an odd-length string once index 0 is done.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ 0x77);
            int next = i - 1;
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x5d);
        }
        return new String(chars);
    }

    /**
     * The same walk as readQuantizationTables, but it collects Huffman table segments (low marker
     * byte -60) instead.
     */
    public static HuffmanTable3[] readHuffmanTables(RenderLock lb) {
        ByteStreamReader reader = new ByteStreamReader(new ExifSerializer(lb.getOutputStream()));
        List<HuffmanTable3> tables = new List<>();

        while (reader.ensureData()) {
            int[] values = {0};
            reader.readShort(values);
            byte marker = (byte) values[0];
            if (marker == -39) {
                break;
            }

            if (marker != -40) {
                if (marker == -60) {
                    com.spire.ms.System.Collections.Generic.IGenericList<HuffmanTable3> arl = ArrayBase2.asList(HuffmanTable3.readTables(reader));
                    tables.addRange(arl);
                } else {
                    int[] lengths = {0};
                    reader.readShort(lengths);
                    reader.skipBytes(lengths[0] - 2);
                }
            }
        }

        return tables.toArray(new HuffmanTable3[0]);
    }


    public void setWriter(ScanDecoderBase b) {
        this.writer = b;
    }

    public LayoutState2 getFrame() {
        return this.frame;
    }

    /**
     * Sets margin to the number of MCU rows, ceilDiv(height, maxV*BLOCK_DIM). With BLOCK_DIM 8,
     * height 50 and maxV 2, that is ceilDiv(50, 16) = 4. pageWidth is the factor
     * decodeInterleavedScan applies to row*marker: 1 for multi-component scans, otherwise the sole
     * component's first nibble.
     */
    public void computeFrameSize() {
        this.getFrame().setMargin(MathUtil.ceilDiv(this.getFrame().getResources().getImageHeight() & '\uFFFF', this.getFrame().getResources().getMaxVSampling() * DecoderConstants.BLOCK_DIM));
        if (this.frame.getLayoutStyle().components.length > 1) {
            this.frame.setPageWidth(1);
        } else {
            int cid = this.frame.getLayoutStyle().getMcuComponents()[0];
            PackedNibbleRecord b = this.frame.getResources().getComponents()[cid];
            this.frame.setPageWidth(b.getFirstNibble() & 255);
        }

    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * Must run after prepareDecode, since it uses the writer and the component sizes, and after
     * the scan's layout style is read. A one-component scan treats each block as its own unit: its
     * sizes are set to 1, pageHeight becomes that component's blocks per row, and mcuComponents
     * gets a single entry.
     */
    public void initScan() {

        if (this.frame.getLayoutStyle().components.length == 1) {
            int componentIndex = this.findComponentIndex(this.frame.getLayoutStyle().components[0]);
            PackedNibbleRecord b = this.frame.getResources().getComponents()[componentIndex];
            b.setSizeA(1);
            b.setMarker(1);
            b.setOffsetB(1);
            this.frame.setPageHeight(b.checksum);
            this.getFrame().getLayoutStyle().setMcuComponents(new int[]{componentIndex});
            this.getFrame().getLayoutStyle().setOrderCount(1);
        } else {
            // For an interleaved scan, pageHeight becomes the MCU column count, and mcuComponents
            // lists each component once per block it adds. Sampling 2x2, 1x1 and 1x1 gives four
            // entries, then one, then one, for an orderCount of 6. Entries are written into the
            // existing mcuComponents array, which must already be that long.
            this.frame.setPageHeight(MathUtil.ceilDiv(this.frame.getResources().getImageWidth() & '\uFFFF', this.frame.getResources().getMaxHSampling() * DecoderConstants.BLOCK_DIM));
            this.frame.getLayoutStyle().setOrderCount(0);

            for (int order = 0; order < this.getFrame().getLayoutStyle().components.length; ++order) {
                int componentIndex = this.findComponentIndex(this.getFrame().getLayoutStyle().components[order]);
                PackedNibbleRecord b = this.getFrame().getResources().getComponents()[componentIndex];
                b.setOffsetB((b.getSecondNibble() & 255) * (b.getFirstNibble() & 255));
                b.setSizeA(b.getSecondNibble() & 255);
                b.setMarker(b.getFirstNibble() & 255);
                int repCount = b.getOffsetB();

                for (; repCount > 0; --repCount) {
                    int idx = this.getFrame().getLayoutStyle().getOrderCount();
                    this.getFrame().getLayoutStyle().setOrderCount(idx + 1);
                    this.getFrame().getLayoutStyle().getMcuComponents()[idx] = componentIndex;
                }
            }
        }

        // The writer chosen in prepareDecode is initialized once per scan header, after the layout
        // above is final.
        this.getReader().initialize();
    }

    public int getMode() {
        return this.mode;
    }


    public void setFrame(LayoutState2 lb) {
        this.frame = lb;
    }

    /**
     * Rebuilds tiles into output[0][component] planes. Each plane uses rowStride bytes per pixel
     * row, where rowStride is the image width rounded up to a multiple of BLOCK_DIM*maxH and is
     * the same for every component. spacing picks a band of block rows (firstNibble*spacing + bi):
     * with first nibble 2 and spacing 3 these are rows 6 and 7, and pixels start at row
     * BLOCK_DIM*6. With stride set, each band has getInterleavedCount() rows instead of the first
     * nibble.
     */
    public void copyOutputBlocks(byte[][][] output, int spacing, boolean stride) {
        this.reconstructor = new ImageReconstructor(this.getFrame());
        int rowStride = MathUtil.roundUpToMultiple(this.frame.getResources().getImageWidth() & '\uFFFF', DecoderConstants.BLOCK_DIM * this.frame.getResources().getMaxHSampling());

        for (int i = 0; i < this.getFrame().getResources().getComponents().length; ++i) {
            PackedNibbleRecord b = this.getFrame().getResources().getComponents()[i];
            int rows = stride ? b.getInterleavedCount() : b.getFirstNibble() & 255;

            for (int bi = 0; bi < rows; ++bi) {
                for (int lc = 0; lc < b.checksum; ++lc) {
                    byte[][] r = BlockAllocator.toPixelBlocks(this.reconstructor.reconstruct(this.tiles[i][(b.getFirstNibble() & 255) * spacing + bi][lc].getValues(), b.getHeader() & 255));
                    int tc = DecoderConstants.BLOCK_DIM * lc;
                    int tr = DecoderConstants.BLOCK_DIM * ((b.getFirstNibble() & 255) * spacing + bi);

                    for (int r1 = 0; r1 < r.length; ++r1) {
                        System.arraycopy(r[r1], 0, output[0][i], (tr + r1) * rowStride + tc, r[r1].length);
                    }
                }
            }
        }

    }

    public long getPosition() {
        return this.position;
    }

    public ScanDecoderBase getReader() {
        return this.writer;
    }

    public BlockTypeRegistry getScanBuffer() {
        return this.scanBuffer;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setScanBuffer(BlockTypeRegistry scanBuffer) {
        this.scanBuffer = scanBuffer;
    }

    public void setResources(ContextSettings xqb) {
        this.settings = xqb;
    }

    public ContextSettings getResources() {
        return this.settings;
    }

    /**
     * Runs after a frame header is parsed and must precede initScan and any scan decode.
     * Progressive frames get a HuffmanScanDecoder and others a BlockDecoder. The tile store is
     * replaced, which drops blocks from any earlier frame.
     */
    public void prepareDecode(LayoutState2 source) {
        this.setFrame(source);
        if (this.getFrame().getResources().isProgressive()) {
            this.setWriter(new HuffmanScanDecoder(source));
        } else {
            this.setWriter(new BlockDecoder(source));
        }

        PackedNibbleRecord[] components = this.getFrame().getResources().getComponents();
        int count = components.length;

        int index;
        PackedNibbleRecord cp;
        // Each pass overwrites componentWidth and componentHeight, so they end as the last
        // component's nibbles or the max sampling, whichever is larger.
        for (index = 0; index < count; ++index) {
            cp = components[index];
            this.getFrame().getResources().setComponentWidth(MathUtil2.maxInt(cp.getSecondNibble() & 255, this.getFrame().getResources().getMaxHSampling()));
            this.getFrame().getResources().setComponentHeight(MathUtil2.maxInt(cp.getFirstNibble() & 255, this.getFrame().getResources().getMaxVSampling()));
        }

        components = this.frame.getResources().getComponents();
        count = components.length;

        for (index = 0; index < count; ++index) {
            cp = components[index];
            // checksum is this component's blocks per row and index its block rows, scaled by its
            // sampling. With BLOCK_DIM 8, width 100, maxH 2 and second nibble 1, checksum =
            // ceilDiv(100, 16) = 7.
            cp.checksum = MathUtil.ceilDiv((this.getFrame().getResources().getImageWidth() & '\uFFFF') * (cp.getSecondNibble() & 255), this.getFrame().getResources().getMaxHSampling() * DecoderConstants.BLOCK_DIM);
            cp.setIndex(MathUtil.ceilDiv((this.getFrame().getResources().getImageHeight() & '\uFFFF') * (cp.getFirstNibble() & 255), this.getFrame().getResources().getMaxVSampling() * DecoderConstants.BLOCK_DIM));
            // span and offsetA are checksum and index modulo the first nibble, or the full nibble
            // when the division is exact. Checksum 7 with nibble 2 gives 1, and checksum 8 gives
            // 2; a zero first nibble makes % throw ArithmeticException.
            int span = cp.checksum % (cp.getFirstNibble() & 255);
            if (span == 0) {
                span = cp.getFirstNibble() & 255;
            }

            cp.setSpan(span);
            int offset = cp.getIndex() % (cp.getFirstNibble() & 255);
            if (offset == 0) {
                offset = cp.getFirstNibble() & 255;
            }

            cp.setOffsetA(offset);
        }

        this.frame.setParent(JpegDecoder.getDefaultTable());
        this.tiles = new Block2[DecoderConstants.MAX_COMPONENTS][][];
        this.setScanBuffer(new BlockTypeRegistry(this.getFrame().getResources().getComponents(), this.getFrame().getResources().getMaxHSampling(), this.frame.getResources().getMaxVSampling()));
    }

    /**
     * Tables already held by the frame's text style are registered first, keyed by the low byte of
     * their type or flags. Table segments met in the stream are registered under the same keys.
     */
    public void decodeScanData(ByteSource4 reader, Rectangle rectangle) {

        HuffmanTable3[] tables;
        int count;
        int index;
        HuffmanTable3 table;
        if (this.frame.getTextStyle() != null) {
            if (this.frame.getTextStyle().getHuffmanTables() != null) {
                tables = this.frame.getTextStyle().getHuffmanTables();
                count = tables.length;
                index = 0;


                for (int i = 0; i < count; ++i) {
                    table = tables[index];
                    this.frame.getStyleMap().set_Item(table.typeByte & 255, table);
                    ++index;
                }
            }

            if (this.frame.getTextStyle().getCompressedTables() != null) {
                CompressedTable[] quantTables = this.frame.getTextStyle().getCompressedTables();
                count = quantTables.length;
                index = 0;


                for (int i = 0; i < count; ++i) {
                    CompressedTable qt = quantTables[index];
                    this.frame.getImageMap().set_Item(qt.flags & 255, qt);
                    ++index;
                }
            }
        }

        // ended is set only by marker -39. autoSize marks that a scan header was just handled, so
        // the next pass decodes scan data instead of reading a marker.
        boolean ended = false;
        boolean autoSize = false;

        while (true) {
            while (!ended) {
                int tableIndex;

                if (autoSize) {
                    this.computeFrameSize();
                    if (this.frame.getLayoutStyle().components.length == 1) {
                        this.decodeSingleScan();
                    } else {
                        this.decodeInterleavedScan();
                    }
                    autoSize = false;
                } else {
                    int marker = this.frame.getGraphicsState().readMarkerByte();
                    switch (marker) {
                        case -64:
                        case -63:
                            // Bytes -64 and -63 both parse the header as type -64 with splitting
                            // off, and -62 parses it as type -62 with splitting on. prepareDecode
                            // then picks the decoder from the parsed frame's progressive flag.
                            this.frame.setResources(PartInfo.parse(this.frame.getGraphicsState(), (byte) -64));
                            this.frame.setAllowSplit(false);
                            this.prepareDecode(this.frame);
                            break;
                        case -62:
                            this.frame.setResources(PartInfo.parse(this.frame.getGraphicsState(), (byte) -62));
                            this.frame.setAllowSplit(true);
                            this.prepareDecode(this.frame);
                            break;
                        case -60:
                            tables = HuffmanTable3.readTables(this.frame.getGraphicsState());
                            count = tables.length;
                            tableIndex = 0;

                            for (int j = 0; j < count; ++j) {
                                table = tables[tableIndex];
                                this.frame.getStyleMap().set_Item(table.typeByte & 255, table);
                                ++tableIndex;
                            }
                            break;
                        case -40:
                            break;
                        case -39:
                            ended = true;
                            break;
                        case -38:
                            this.frame.setLayoutStyle(XorStringsD.readLayoutStyle(this.frame.getGraphicsState(), this.frame.getResources()));
                            this.getFrame().setAutoSize(this.getFrame().getLayoutStyle().components.length < this.getFrame().getResources().getComponents().length || this.getFrame().isAllowSplit());
                            this.initScan();
                            autoSize = true;
                            break;
                        case -37:
                            CompressedTable[] quantTables = CompressedTable.readTables(this.frame.getGraphicsState());
                            count = quantTables.length;
                            tableIndex = 0;


                            for (int j = 0; j < count; ++j) {
                                CompressedTable qt = quantTables[tableIndex];
                                this.frame.getImageMap().set_Item(qt.flags & 255, qt);
                                ++tableIndex;
                            }
                            break;
                        case -36:
                            throw new NotSupportedException(XorStringDecoder2.decode(""));
                        case -35:
                            // The value is masked with 0xFFFF so that values above 32767 stay
                            // positive.
                            UShortField pageCount = UShortField.readFrom(this.frame.getGraphicsState());
                            this.frame.setPageNumber(pageCount.getValue() & '\uFFFF');
                            break;
                        default:
                            // For any other marker, the length includes its own two bytes, so
                            // length-2 bytes are skipped. If the length cannot be read, nothing is
                            // skipped and the next pass reads another byte.
                            int[] lengths = {0};
                            if (this.getFrame().getGraphicsState().readShort(lengths)) {
                                this.getFrame().getGraphicsState().skipBytes(lengths[0] - 2);
                            }
                    }
                }
            }

            return;
        }
    }

    /**
     * Decodes an interleaved scan one MCU at a time over margin rows by pageHeight columns. Each
     * holder gets orderCount blocks, component by component in scan order, each component filling
     * marker rows by sizeA columns. The blocks go to the writer together and are stored back in
     * the same order. A false result ends the scan early and leaves later blocks as they were.
     */
    public void decodeInterleavedScan() {
        int[] heights = new int[this.getFrame().getLayoutStyle().components.length];
        int offset = 0;

        // componentIndex and offset advance together, so heights[k] gets the frame position of the
        // k-th scan component.
        for (int componentIndex = 0; componentIndex < this.getFrame().getLayoutStyle().components.length; ++offset) {
            int order = this.findComponentIndex(this.getFrame().getLayoutStyle().components[componentIndex]);
            heights[offset] = order;
            PackedNibbleRecord b = this.getFrame().getResources().getComponents()[order];
            if (this.tiles[order] == null) {
                this.tiles[order] = BlockAllocator.allocateBlocks((b.getFirstNibble() & 255) * this.getFrame().getMargin(), (b.getSecondNibble() & 255) * this.getFrame().getPageHeight());
            }
            componentIndex = offset + 1;
        }


        offset = 0;

        for (int row = 0; row < this.getFrame().getMargin(); ++row) {
            for (int col = 0; col < this.getFrame().getPageHeight(); ++col) {
                ItemArrayHolder2 bufferHolder = new ItemArrayHolder2(this.getFrame().getLayoutStyle().getOrderCount());
                offset = 0;

                int blockIdx;
                int componentId;
                int i;
                for (blockIdx = 0; blockIdx < heights.length; ++blockIdx) {
                    componentId = heights[blockIdx];
                    PackedNibbleRecord b = this.getFrame().getResources().getComponents()[componentId];

                    for (i = 0; i < b.getMarker(); ++i) {
                        for (int j = 0; j < b.getSizeA(); ++j) {
                            // With pageWidth 1, marker 2 and sizeA 2, MCU (1, 3) covers block rows
                            // 2-3 and columns 6-7.
                            Block2 block = this.tiles[componentId][this.getFrame().getPageWidth() * row * b.getMarker() + i][b.getSizeA() * col + j];
                            if (block == null) {
                                block = new Block2();
                            }

                            bufferHolder.getItems()[offset] = block;
                            ++offset;
                        }
                    }
                }

                if (!this.writer.decode(bufferHolder)) {
                    return;
                }

                offset = 0;

                for (componentId = 0; componentId < heights.length; ++componentId) {
                    i = heights[componentId];
                    PackedNibbleRecord b = this.getFrame().getResources().getComponents()[i];

                    int i2;
                    int j2;
                    for (i2 = 0; i2 < b.getMarker(); ++i2) {
                        for (j2 = 0; j2 < b.getSizeA(); ++j2) {
                            this.tiles[i][this.getFrame().getPageWidth() * row * b.getMarker() + i2][b.getSizeA() * col + j2] = bufferHolder.getItems()[offset];
                            ++offset;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static String unscramble(String value) {
        return value;
    }
}
