package com.spire.pdf.packages;

/**
 * The state of one JPEG compression that its parts share: the scan being coded (its components,
 * spectral range and successive-approximation bits), the MCU layout, the restart interval, the
 * Huffman tables, the entropy coder, the output and the error handler.
 * <p>
 * It also runs the compression of an image given a row at a time (ITU T.81): the image's size,
 * colour space and options are set, {@link #begin} starts it, {@link #writeRows} takes the rows and
 * {@link #finish} codes them: grey as one component, RGB as YCbCr, CMYK as its four components,
 * each sampled 1x1, in one baseline scan with the standard Huffman tables, or progressive in a DC
 * scan and an AC scan a component with optimal tables.
 */
public class EncoderContext {
    private final ErrorTracker errors;
    private ComponentInfo[] components = new ComponentInfo[0];

    /** Where the compressed bytes go. */
    public StyleKeys output;
    /** The entropy coder of the scan. */
    public EncoderBase entropyEncoder;

    /** MCUs between restart markers; 0 for none. */
    public int restartInterval;
    /** The first and last coefficient of the scan's spectral band. */
    public int spectralStart;
    public int spectralEnd;
    /** The bit position of the successive-approximation refinement, and of the scan before. */
    public int successiveLow;
    public int successiveHigh;

    /** The components in the scan, and their indices among the image's components. */
    public int componentsInScan;
    public int[] scanComponentIndices = new int[4];
    /** The blocks of one MCU, and for each the index of its component within the scan. */
    public int blocksInMcu;
    public int[] mcuMembership = new int[10];
    /** MCU columns across the image, and MCU rows down it. */
    public int unitsPerRow;
    public int totalStripes;

    /** The DC and AC Huffman tables, four of each. */
    public Rc4State[] dcHuffmanTables = new Rc4State[4];
    public Rc4State[] acHuffmanTables = new Rc4State[4];

    private int imageWidth;
    private int imageHeight;
    private int inputComponents;
    private StreamReader2 colorSpace = StreamReader2.Unknown;
    private int smoothing;
    private int quality = 75;
    private boolean forceBaseline;
    private boolean progressive;
    private InputSource destination;
    private byte[][] imageRows;
    private int nextRow;
    private int[][] quantTables;

    // the bit writer of the baseline scan
    private int bitBuffer;
    private int bitCount;

    public EncoderContext(ErrorTracker errors) {
        this.errors = errors;
    }

    /** The image's width in samples. */
    public void setPosition(int width) {
        this.imageWidth = width;
    }

    /** The image's height in rows. */
    public void setLength(int height) {
        this.imageHeight = height;
    }

    /** The colour space of the rows given. */
    public void setKind(StreamReader2 colorSpace) {
        this.colorSpace = colorSpace;
    }

    /** The samples of each pixel in the rows given. */
    public void setCapacity(int components) {
        this.inputComponents = components;
    }

    /** Quality 75, no smoothing, baseline. */
    public void setDefaults() {
        this.quality = 75;
        this.forceBaseline = false;
        this.smoothing = 0;
        this.progressive = false;
        this.restartInterval = 0;
    }

    /** How much each sample is smoothed with its neighbours before coding, 0 to 100. */
    public void setSmoothing(int smoothing) {
        this.smoothing = Math.max(0, Math.min(100, smoothing));
    }

    /**
     * The quality, 1 to 100, that the standard quantization tables are scaled by; forceBaseline
     * keeps each value within 8 bits.
     */
    public void setQuality(int quality, boolean forceBaseline) {
        this.quality = Math.max(1, Math.min(100, quality));
        this.forceBaseline = forceBaseline;
    }

    public void enableProgressive() {
        this.progressive = true;
    }

    public void setDestination(InputSource destination) {
        this.destination = destination;
    }

    /** Starts the compression: the rows are taken from the first one on. */
    public void begin(boolean writeAllTables) {
        if (this.imageWidth <= 0 || this.imageHeight <= 0 || this.inputComponents <= 0 || this.destination == null) {
            fail(DecodeErrors.DEFAULT_ERROR);
        }
        this.imageRows = new byte[this.imageHeight][];
        this.nextRow = 0;
        this.output = new BlockWriter2(this, this.destination);
        this.output.begin();
    }

    /** The next row that {@link #writeRows} takes. */
    public int getNextRow() {
        return this.nextRow;
    }

    public int getRowCount() {
        return this.imageHeight;
    }

    /** Takes up to count rows of samples; gives the number taken. */
    public int writeRows(byte[][] rows, int count) {
        int taken = 0;
        while (taken < count && this.nextRow < this.imageHeight) {
            byte[] row = new byte[this.imageWidth * this.inputComponents];
            System.arraycopy(rows[taken], 0, row, 0, Math.min(row.length, rows[taken].length));
            this.imageRows[this.nextRow++] = row;
            taken++;
        }
        return taken;
    }

    /** Codes the image taken and writes it to the destination. */
    public void finish() {
        if (this.nextRow < this.imageHeight) {
            fail(DecodeErrors.DEFAULT_ERROR);
        }
        int[][][] planes = toPlanes();
        if (this.smoothing > 0) {
            for (int c = 0; c < planes.length; c++) {
                planes[c] = smooth(planes[c]);
            }
        }
        boolean chroma = this.colorSpace == StreamReader2.RGB && planes.length == 3;
        this.quantTables = new int[][] { scaleTable(JpegTables.defaultLuminanceTable), scaleTable(JpegTables.defaultChrominanceTable) };
        this.components = new ComponentInfo[planes.length];
        Block3[][][] blocks = new Block3[planes.length][][];
        for (int c = 0; c < planes.length; c++) {
            ComponentInfo component = new ComponentInfo();
            component.index = c + 1;
            component.horizontalSampling = 1;
            component.verticalSampling = 1;
            component.dcTableIndex = chroma && c > 0 ? 1 : 0;
            component.acTableIndex = component.dcTableIndex;
            component.widthInBlocks = (this.imageWidth + 7) / 8;
            component.heightInBlocks = (this.imageHeight + 7) / 8;
            this.components[c] = component;
            blocks[c] = toBlocks(planes[c], this.quantTables[component.dcTableIndex]);
        }
        writeHeaders(chroma);
        if (this.progressive) {
            writeProgressiveScans(blocks);
        } else {
            writeBaselineScan(blocks);
        }
        writeMarker(0xD9);
        this.output.finish();
    }

    /** The samples of each component, by row: RGB made YCbCr (T.871), the others as given. */
    private int[][][] toPlanes() {
        int n = this.inputComponents;
        boolean rgb = this.colorSpace == StreamReader2.RGB && n == 3;
        int[][][] planes = new int[n][this.imageHeight][this.imageWidth];
        for (int y = 0; y < this.imageHeight; y++) {
            byte[] row = this.imageRows[y];
            for (int x = 0; x < this.imageWidth; x++) {
                if (rgb) {
                    int r = row[3 * x] & 0xFF;
                    int g = row[3 * x + 1] & 0xFF;
                    int b = row[3 * x + 2] & 0xFF;
                    planes[0][y][x] = clamp((int) Math.round(0.299 * r + 0.587 * g + 0.114 * b));
                    planes[1][y][x] = clamp((int) Math.round(-0.168736 * r - 0.331264 * g + 0.5 * b + 128));
                    planes[2][y][x] = clamp((int) Math.round(0.5 * r - 0.418688 * g - 0.081312 * b + 128));
                } else {
                    for (int c = 0; c < n; c++) {
                        planes[c][y][x] = row[n * x + c] & 0xFF;
                    }
                }
            }
        }
        return planes;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /**
     * Each sample weighed with its eight neighbours: the neighbours together by smoothing/100 *
     * 8/9, the sample by what is left (edges repeat their outer samples).
     */
    private int[][] smooth(int[][] plane) {
        int h = plane.length;
        int w = plane[0].length;
        long memberScale = 65536L - this.smoothing * 512L;
        long neighbourScale = this.smoothing * 64L;
        int[][] result = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                long neighbours = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        if (dx != 0 || dy != 0) {
                            neighbours += plane[Math.max(0, Math.min(h - 1, y + dy))][Math.max(0, Math.min(w - 1, x + dx))];
                        }
                    }
                }
                result[y][x] = (int) ((plane[y][x] * memberScale + neighbours * neighbourScale + 32768) >> 16);
            }
        }
        return result;
    }

    /** A standard table scaled for the quality: 5000/q percent below 50, 200-2q from there. */
    private int[] scaleTable(byte[] table) {
        int scale = this.quality < 50 ? 5000 / this.quality : 200 - this.quality * 2;
        int[] result = new int[64];
        for (int i = 0; i < 64; i++) {
            int value = ((table[i] & 0xFF) * scale + 50) / 100;
            result[i] = Math.max(1, Math.min(this.forceBaseline ? 255 : 32767, value));
        }
        return result;
    }

    /** The plane's 8x8 blocks, edges repeating the last sample, put through the DCT and quantized. */
    private static Block3[][] toBlocks(int[][] plane, int[] quant) {
        int h = plane.length;
        int w = plane[0].length;
        int rows = (h + 7) / 8;
        int columns = (w + 7) / 8;
        Block3[][] blocks = new Block3[rows][columns];
        double[] samples = new double[64];
        double[] rowsDone = new double[64];
        for (int by = 0; by < rows; by++) {
            for (int bx = 0; bx < columns; bx++) {
                for (int i = 0; i < 64; i++) {
                    int y = Math.min(h - 1, by * 8 + i / 8);
                    int x = Math.min(w - 1, bx * 8 + i % 8);
                    samples[i] = plane[y][x] - 128;
                }
                Block3 block = new Block3();
                // the DCT of the rows, then of the columns of the result
                for (int y = 0; y < 8; y++) {
                    for (int u = 0; u < 8; u++) {
                        double sum = 0;
                        for (int x = 0; x < 8; x++) {
                            sum += samples[y * 8 + x] * COSINES[x][u];
                        }
                        rowsDone[y * 8 + u] = sum;
                    }
                }
                for (int v = 0; v < 8; v++) {
                    for (int u = 0; u < 8; u++) {
                        double sum = 0;
                        for (int y = 0; y < 8; y++) {
                            sum += rowsDone[y * 8 + u] * COSINES[y][v];
                        }
                        double cu = u == 0 ? Math.sqrt(0.5) : 1.0;
                        double cv = v == 0 ? Math.sqrt(0.5) : 1.0;
                        double coefficient = 0.25 * cu * cv * sum;
                        block.set(v * 8 + u, (short) Math.round(coefficient / quant[v * 8 + u]));
                    }
                }
                blocks[by][bx] = block;
            }
        }
        return blocks;
    }

    private static final double[][] COSINES = new double[8][8];

    static {
        for (int x = 0; x < 8; x++) {
            for (int u = 0; u < 8; u++) {
                COSINES[x][u] = Math.cos((2 * x + 1) * u * Math.PI / 16);
            }
        }
    }

    private void writeMarker(int code) {
        this.output.writeByte(0xFF);
        this.output.writeByte(code);
    }

    private void writeShort(int value) {
        this.output.writeByte((value >> 8) & 0xFF);
        this.output.writeByte(value & 0xFF);
    }

    /** SOI, JFIF (grey, YCbCr) or Adobe (CMYK), the quantization tables and the frame header. */
    private void writeHeaders(boolean chroma) {
        writeMarker(0xD8);
        if (this.components.length == 4) {
            writeMarker(0xEE);
            writeShort(14);
            writeAscii("Adobe");
            writeShort(100);
            writeShort(0);
            writeShort(0);
            this.output.writeByte(0);
        } else {
            writeMarker(0xE0);
            writeShort(16);
            writeAscii("JFIF");
            this.output.writeByte(0);
            writeShort(0x0101);
            this.output.writeByte(0);
            writeShort(1);
            writeShort(1);
            this.output.writeByte(0);
            this.output.writeByte(0);
        }
        int tables = chroma ? 2 : 1;
        for (int t = 0; t < tables; t++) {
            boolean wide = false;
            for (int i = 0; i < 64; i++) {
                wide |= this.quantTables[t][i] > 255;
            }
            writeMarker(0xDB);
            writeShort(2 + 1 + (wide ? 128 : 64));
            this.output.writeByte((wide ? 0x10 : 0) | t);
            for (int k = 0; k < 64; k++) {
                int value = this.quantTables[t][BlockUtils.emptyInts[k]];
                if (wide) {
                    this.output.writeByte(value >> 8);
                }
                this.output.writeByte(value & 0xFF);
            }
        }
        writeMarker(this.progressive ? 0xC2 : 0xC0);
        writeShort(8 + 3 * this.components.length);
        this.output.writeByte(8);
        writeShort(this.imageHeight);
        writeShort(this.imageWidth);
        this.output.writeByte(this.components.length);
        for (int c = 0; c < this.components.length; c++) {
            this.output.writeByte(this.components[c].index);
            this.output.writeByte(0x11);
            this.output.writeByte(this.components[c].dcTableIndex);
        }
    }

    private void writeAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            this.output.writeByte(text.charAt(i));
        }
    }

    private void writeHuffmanTable(int tableClass, int id, byte[] bits, byte[] values) {
        int count = 0;
        for (int i = 1; i <= 16; i++) {
            count += bits[i] & 0xFF;
        }
        writeMarker(0xC4);
        writeShort(2 + 1 + 16 + count);
        this.output.writeByte((tableClass << 4) | id);
        for (int i = 1; i <= 16; i++) {
            this.output.writeByte(bits[i] & 0xFF);
        }
        for (int i = 0; i < count; i++) {
            this.output.writeByte(values[i] & 0xFF);
        }
    }

    private void writeScanHeader(int[] scanComponents, int spectralStart, int spectralEnd) {
        writeMarker(0xDA);
        writeShort(6 + 2 * scanComponents.length);
        this.output.writeByte(scanComponents.length);
        for (int i = 0; i < scanComponents.length; i++) {
            ComponentInfo component = this.components[scanComponents[i]];
            this.output.writeByte(component.index);
            this.output.writeByte((component.dcTableIndex << 4) | component.acTableIndex);
        }
        this.output.writeByte(spectralStart);
        this.output.writeByte(spectralEnd);
        this.output.writeByte(0);
    }

    /** One interleaved scan of all coefficients, with the standard tables (T.81 annex K.3). */
    private void writeBaselineScan(Block3[][][] blocks) {
        int tables = 1;
        for (int c = 0; c < this.components.length; c++) {
            tables = Math.max(tables, this.components[c].dcTableIndex + 1);
        }
        int[][][] dcCodes = new int[tables][][];
        int[][][] acCodes = new int[tables][][];
        for (int t = 0; t < tables; t++) {
            byte[] dcBits = t == 0 ? HuffmanTables.dcLuminanceBits : HuffmanTables.dcChrominanceBits;
            byte[] dcValues = t == 0 ? HuffmanTables.dcLuminanceValues : HuffmanTables.dcChrominanceValues;
            byte[] acBits = t == 0 ? HuffmanTables.acLuminanceBits : HuffmanTables.acChrominanceBits;
            byte[] acValues = t == 0 ? HuffmanTables.acLuminanceValues : HuffmanTables.acChrominanceValues;
            writeHuffmanTable(0, t, dcBits, dcValues);
            writeHuffmanTable(1, t, acBits, acValues);
            dcCodes[t] = buildCodes(dcBits, dcValues);
            acCodes[t] = buildCodes(acBits, acValues);
        }
        int[] scanComponents = new int[this.components.length];
        for (int c = 0; c < scanComponents.length; c++) {
            scanComponents[c] = c;
        }
        writeScanHeader(scanComponents, 0, 63);
        this.bitBuffer = 0;
        this.bitCount = 0;
        int[] lastDc = new int[this.components.length];
        int rows = blocks[0].length;
        int columns = blocks[0][0].length;
        for (int by = 0; by < rows; by++) {
            for (int bx = 0; bx < columns; bx++) {
                for (int c = 0; c < this.components.length; c++) {
                    int t = this.components[c].dcTableIndex;
                    Block3 block = blocks[c][by][bx];
                    int dc = block.getCoefficient(0);
                    encodeValue(dcCodes[t], 0, dc - lastDc[c]);
                    lastDc[c] = dc;
                    int run = 0;
                    for (int k = 1; k < 64; k++) {
                        int value = block.getCoefficient(BlockUtils.emptyInts[k]);
                        if (value == 0) {
                            run++;
                            continue;
                        }
                        while (run > 15) {
                            writeCode(acCodes[t], 0xF0);
                            run -= 16;
                        }
                        encodeValue(acCodes[t], run << 4, value);
                        run = 0;
                    }
                    if (run > 0) {
                        writeCode(acCodes[t], 0x00);
                    }
                }
            }
        }
        writeBits(0x7F, 7);
    }

    /** The code and its length of each symbol of a table given as counts by length and symbols (T.81 annex C). */
    private static int[][] buildCodes(byte[] bits, byte[] values) {
        int[][] codes = new int[256][];
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            for (int i = 0; i < (bits[length] & 0xFF); i++) {
                codes[values[k++] & 0xFF] = new int[] { code, length };
                code++;
            }
            code <<= 1;
        }
        return codes;
    }

    /** The symbol of the value's size (with the run, for AC), then the value's low bits. */
    private void encodeValue(int[][] codes, int runBits, int value) {
        int magnitude = value < 0 ? -value : value;
        int size = 0;
        while (magnitude != 0) {
            size++;
            magnitude >>= 1;
        }
        writeCode(codes, runBits | size);
        if (size != 0) {
            writeBits(value < 0 ? value - 1 : value, size);
        }
    }

    private void writeCode(int[][] codes, int symbol) {
        int[] code = codes[symbol];
        if (code == null) {
            raiseError(DecodeErrors.MISSING_HUFFMAN_CODE);
        }
        writeBits(code[0], code[1]);
    }

    /** Writes the low bits of the value, high first, a 0 after each 0xFF byte. */
    private void writeBits(int value, int length) {
        this.bitBuffer = (this.bitBuffer << length) | (value & ((1 << length) - 1));
        this.bitCount += length;
        while (this.bitCount >= 8) {
            int b = (this.bitBuffer >> (this.bitCount - 8)) & 0xFF;
            this.output.writeByte(b);
            if (b == 0xFF) {
                this.output.writeByte(0);
            }
            this.bitCount -= 8;
        }
        this.bitBuffer &= (1 << this.bitCount) - 1;
    }

    /**
     * A DC scan of all components, then an AC scan of each, coded by the progressive entropy
     * coder: a pass that counts the symbols, whose optimal tables are written, and a pass that codes.
     */
    private void writeProgressiveScans(Block3[][][] blocks) {
        JpegHuffmanEncoder coder = new JpegHuffmanEncoder(this);
        this.entropyEncoder = coder;
        int[] all = new int[this.components.length];
        for (int c = 0; c < all.length; c++) {
            all[c] = c;
        }
        writeProgressiveScan(coder, blocks, all, 0, 0);
        for (int c = 0; c < this.components.length; c++) {
            writeProgressiveScan(coder, blocks, new int[] { c }, 1, 63);
        }
    }

    private void writeProgressiveScan(JpegHuffmanEncoder coder, Block3[][][] blocks, int[] scanComponents, int start, int end) {
        this.componentsInScan = scanComponents.length;
        this.blocksInMcu = scanComponents.length;
        for (int i = 0; i < scanComponents.length; i++) {
            this.scanComponentIndices[i] = scanComponents[i];
            this.mcuMembership[i] = i;
        }
        this.spectralStart = start;
        this.spectralEnd = end;
        this.successiveHigh = 0;
        this.successiveLow = 0;
        this.unitsPerRow = blocks[0][0].length;
        this.totalStripes = blocks[0].length;
        codeScan(coder, blocks, true);
        boolean[] written = new boolean[4];
        for (int i = 0; i < scanComponents.length; i++) {
            ComponentInfo component = this.components[scanComponents[i]];
            int t = start == 0 ? component.dcTableIndex : component.acTableIndex;
            if (!written[t]) {
                written[t] = true;
                Rc4State table = start == 0 ? this.dcHuffmanTables[t] : this.acHuffmanTables[t];
                writeHuffmanTable(start == 0 ? 0 : 1, t, table.getKey(), table.getSbox());
            }
        }
        writeScanHeader(scanComponents, start, end);
        codeScan(coder, blocks, false);
    }

    private void codeScan(JpegHuffmanEncoder coder, Block3[][][] blocks, boolean gatherStatistics) {
        coder.startPass(gatherStatistics);
        Block3[][] unit = new Block3[this.blocksInMcu][1];
        for (int by = 0; by < this.totalStripes; by++) {
            for (int bx = 0; bx < this.unitsPerRow; bx++) {
                for (int i = 0; i < this.blocksInMcu; i++) {
                    unit[i][0] = blocks[this.scanComponentIndices[i]][by][bx];
                }
                coder.encodeBlock(unit);
            }
        }
        coder.finishPass();
    }

    public ComponentInfo[] getComponents() {
        return this.components;
    }

    /** Records a message of the given level, and hands it to the error handler. */
    public void reportError(int level, int code, String message) {
        this.errors.errorCode = code;
        this.errors.formatArgs = new Object[] { message };
        this.errors.advance(level);
    }

    /** Stops the compression with the error. */
    public void fail(DecodeErrors error) {
        this.errors.errorCode = error.getCode();
        this.errors.formatArgs = new Object[0];
        throw new IllegalStateException(error.getMessage());
    }

    /** Stops the compression with the error and the value it concerns. */
    public void raiseErrorCode(int code, int value) {
        this.errors.errorCode = code;
        this.errors.formatArgs = new Object[] { Integer.valueOf(value) };
        throw new IllegalStateException(DecodeErrors.fromCode(code).getMessage() + " " + value);
    }

    public void raiseError(DecodeErrors error) {
        fail(error);
    }

    public void reportError(DecodeErrors error) {
        fail(error);
    }
}
