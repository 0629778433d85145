/*
 * Decodes a sequential Huffman-coded JPEG into whole output rows, and holds the decompression
 * state that the input controller and the pipeline modules read and set. setSource creates the
 * InputController, which parses markers and calls setImageSize, setFrame, setScan, the table
 * getters and the density and Adobe setters. readHeader then sizes the output. start must follow
 * readHeader: it checks the frame, decodes every scan into per-component sample planes through
 * decodeScan, decodeBlock and InverseDct, then converts every output row at once with convertRow.
 * readRows copies those rows out, finish drains the source, and reset clears the counters but
 * keeps the tables and settings.
 */
package com.spire.pdf.packages;

/**
 * The state of one JPEG decompression that its parts share (the counterpart of
 * {@link EncoderContext}): the frame (size, components and their sampling), the tables, the scan
 * being read, the output asked for (colour space, scaling, quantizing) and the modules of the
 * pipeline, with the error handler. A task tests it, and the BMP writer writes it.
 * <p>
 * It also runs a decompression given a row at a time: {@link #setSource} gives the input,
 * {@link #readHeader} reads the markers up to the first scan, {@link #start} decodes the
 * sequential Huffman scans (ITU T.81), up-samples the components and converts them to the output
 * colour space (grey, RGB from YCbCr, CMYK from YCCK), {@link #readRows} hands the rows out and
 * {@link #finish} ends it.
 */
public class FrameInfo {
    /**
     * fail and warn write the error code and its arguments here before they throw or count, so the
     * handler always holds the last problem.
     */
    private final ErrorTracker errors;
    /**
     * Assigned only by setSource, which also builds the InputController over it.
     */
    private InputSource source;
    /** The input: bytes and markers of the source. */
    public InputController input;
    /** The pass counters: width the counter, left its limit, top the passes done, height all passes. */
    public Rectangle progress;
    /** The settings of the handler the rows go to. */
    public Object comparator;
    /** The CMYK adjustment of the colour converter (a scale and an offset a component), or null. */
    public int[] transformTable;
    public boolean blendMax;

    /**
     * setFrame replaces this array. The empty default makes prepare fail when no frame header has
     * been read.
     */
    private ComponentInfo[] components = new ComponentInfo[0];
    /**
     * The frame header's component ids, parallel to components: findComponent maps an id to its
     * index, and isYCbCr checks them for 'R', 'G', 'B'.
     */
    private int[] componentIds = new int[0];
    /**
     * Four slots per kind, indexed by the table number a header gives. getQuantTable creates a
     * missing quantization table on demand, while a missing Huffman table stays null until
     * decodeSymbol fails with NO_TABLE.
     */
    private final QuantTable[] quantTables = new QuantTable[4];
    private final Rc4State[] dcTables = new Rc4State[4];
    private final Rc4State[] acTables = new Rc4State[4];
    private int imageWidth;
    private int imageHeight;
    private boolean progressive;
    private boolean arithmetic;
    private int restartInterval;
    /**
     * -1 means no Adobe marker was seen, so isYCbCr falls back to the component ids. A value of 2
     * makes convertRow treat four components as YCCK.
     */
    private int adobeTransform = -1;
    /**
     * Set by setDensity and reported by getDirty.
     */
    private boolean sawJfif;
    private int densityUnit;
    /**
     * Densities default to 1:1 until setDensity runs.
     */
    private int xDensity = 1;
    private int yDensity = 1;

    // the scan being read
    private int[] scanComponents = new int[0];
    /**
     * Ten slots; setScan stops filling at the array's length, so it records no more than ten
     * blocks per MCU.
     */
    private int[] blockComponents = new int[10];
    private int blocksInMcu;
    private int spectralStart;
    /**
     * With these defaults a scan covers all 64 coefficients of a block.
     */
    private int spectralEnd = 63;
    private int successiveHigh;
    private int successiveLow;
    /**
     * A marker that readBit met inside entropy data. While it is nonzero, readBit feeds zero
     * bytes, so the rest of the scan decodes as zeros.
     */
    private int pendingMarker;
    /**
     * Allocated by setFrame only for progressive frames; otherwise it is null.
     */
    private int[][] coefBits;

    // the frame's layout
    private int maxHorizontalSampling = 1;
    /**
     * setFrame recomputes both sampling maxima from its components, starting again from 1.
     */
    private int maxVerticalSampling = 1;
    /**
     * Derived in setFrame from the image size, so setImageSize must run before setFrame.
     */
    private int mcusPerRow;
    private int totalMcuRows;
    private int inputScan;
    private int inputRow;
    private int outputScan;
    private int outputRow;

    // the output asked for
    private StreamReader2 outputKind = StreamReader2.Unknown;
    /**
     * computeDimensions treats a scale term below 1 as 1.
     */
    private int scaleNumerator = 1;
    private int scaleDenominator = 1;
    private boolean buffered;
    private boolean rawOutput;
    private ColorKind transformMethod;
    private DitherMode ditherMode;
    /**
     * Read by canMergeUpsampling: merging is considered only when this is false.
     */
    private boolean fancyUpsampling = true;
    private boolean blockSmoothing = true;
    private boolean quantizeColors;
    private boolean twoPassQuantize = true;
    /**
     * getColorCount reports this requested count until a colour map is set.
     */
    private int colorCount = 256;
    private boolean onePassQuantizeEnabled;
    private boolean externalQuantizeEnabled;
    private boolean twoPassQuantizeEnabled;
    private byte[][] colormap;
    private int outputWidth;
    private int outputHeight;
    private int outputComponents;
    private int advance;
    /**
     * getRangeLimitTable reads 128 bytes of this array starting at rangeLimitOffset.
     */
    private byte[] sampleRangeLimit;
    private int rangeLimitOffset;
    private DecodeErrors error;
    private ParseTable table;

    // the modules of the pipeline
    private PictureBlockDecoder coefController;
    private BitStreamDecoder entropyDecoder;
    private BaseRowFilter upsampler;
    private ImageColorTransform colorConverter;
    private JpegColorQuantizer quantizer;
    private PredictorDecoder mainController;
    private PostProcessController postController;
    private InverseDct inverseDct;

    // the decoded image
    private byte[][] outputRows;
    /**
     * start fills outputRows with the whole image and sets this cursor to 0; readRows advances it.
     * finish sets outputRows back to null.
     */
    private int currentRow;
    /**
     * The byte being read bit by bit, most significant bit first, and the bits still left in it.
     * Both are cleared at each scan start and at each restart.
     */
    private int bitBuffer;
    private int bitCount;

    public FrameInfo(ErrorTracker errors) {
        this.errors = errors;
    }

    public ErrorTracker getErrors() {
        return errors;
    }

    // ---- decompression ----

    public void setSource(InputSource source) {
        // Any earlier controller is replaced. readHeader fails with INVALID_STATE if this has not
        // been called.
        this.source = source;
        this.input = new InputController(this, source);
    }

    /** Reads the markers up to the first scan; requireImage fails a stream of tables only. */
    public void readHeader(boolean requireImage) {
        if (input == null) {
            fail(DecodeErrors.INVALID_STATE);
        }
        // consumeInput reads markers until it stops. CONTINUE means a scan header was reached, as
        // start's loop also treats it, so another status with requireImage set means the stream
        // carried only tables.
        DecodeStatus status = input.consumeInput();
        if (status != DecodeStatus.CONTINUE && requireImage) {
            fail(DecodeErrors.INSUFFICIENT_DATA);
        }
        // Sizes the output before start, so callers can read the output width and height right
        // after the header.
        computeDimensions();
    }

    /** Checks the settings against the frame before decoding starts. */
    public void prepare() {
        // An empty components array means no frame header was read.
        if (components.length == 0) {
            fail(DecodeErrors.INVALID_STATE);
        }
        // decodeBlock reads only sequential Huffman codes, so progressive and arithmetic-coded
        // frames are rejected before decoding.
        if (progressive || arithmetic) {
            raiseError(DecodeErrors.UNSUPPORTED);
        }
        // For example, a frame whose largest horizontal sampling is 3 with a component at 2 fails
        // here, because 3 % 2 != 0.
        if (hasUnsupportedSampling()) {
            raiseError(DecodeErrors.UNSUPPORTED_SAMPLING);
        }
        // Recomputed so that a scale or output kind set after readHeader takes effect.
        computeDimensions();
    }

    /** Decodes all the scans and converts the image into output rows. */
    public void start() {
        prepare();
        // A fresh InverseDct is built on each start, regardless of one set through setInverseDct.
        inverseDct = new InverseDct(this);
        inverseDct.startPass();
        // Each plane is padded to whole MCUs. For a 100×60 image with a 2×2 luma component and 1×1
        // chroma: mcusPerRow = ceil(100/16) = 7 and totalMcuRows = ceil(60/16) = 4. Luma then gets
        // 4·2·8 = 64 rows of 7·2·8 = 112 bytes, and each chroma plane gets 32 rows of 56 bytes.
        byte[][][] planes = new byte[components.length][][];
        for (int i = 0; i < components.length; i++) {
            ComponentInfo c = components[i];
            planes[i] = new byte[totalMcuRows * c.verticalSampling * 8][mcusPerRow * c.horizontalSampling * 8];
        }
        // readHeader already consumed the markers up to the first scan header, so the first
        // decodeScan reads that scan's data straight away.
        DecodeStatus status = DecodeStatus.CONTINUE;
        while (status == DecodeStatus.CONTINUE) {
            decodeScan(planes);
            inputScan++;
            // After each scan, the markers up to the next scan are read. A status other than
            // CONTINUE ends decoding.
            status = input.consumeInput();
        }
        outputRows = new byte[outputHeight][];
        for (int y = 0; y < outputHeight; y++) {
            // Nearest-neighbour row choice, computed in long to avoid overflow. Scaling 60 rows by
            // 1/2 gives 30, and output row 7 takes image row 7·60/30 = 14.
            outputRows[y] = convertRow(planes, (int) ((long) y * imageHeight / outputHeight));
        }
        currentRow = 0;
        // Every scan is decoded before any row is handed out, so the output scan count equals the
        // input scan count.
        outputScan = inputScan;
    }

    /** Copies up to count decoded rows into rows; gives the number copied. */
    public int readRows(byte[][] rows, int count) {
        // Calling readRows before start fails, because the rows do not exist yet.
        if (outputRows == null) {
            fail(DecodeErrors.INVALID_STATE);
        }
        int done = 0;
        while (done < count && currentRow < outputHeight) {
            byte[] row = outputRows[currentRow++];
            // Copies the shorter of the two lengths: a short target row is cut off, and a longer
            // one keeps its trailing bytes.
            System.arraycopy(row, 0, rows[done], 0, Math.min(row.length, rows[done].length));
            done++;
        }
        outputRow = currentRow;
        return done;
    }

    /** Ends the decompression, reading what is left of the source up to its end. */
    public void finish() {
        // Rows left unread only produce a warning; finish still goes on.
        if (currentRow < outputHeight) {
            warn(DecodeErrors.INSUFFICIENT_DATA);
        }
        // The empty body keeps reading markers until the end-of-image marker is seen or
        // consumeInput stops returning CONTINUE.
        while (input != null && !input.isEoiReached() && input.consumeInput() == DecodeStatus.CONTINUE) {
        }
        outputRows = null;
    }

    /** Drops the decompression's state, keeping the tables and settings. */
    public void reset(Object cause) {
        // The quantization and Huffman tables, the frame and the output settings are kept, so a
        // caller can decode again after calling setSource.
        outputRows = null;
        currentRow = 0;
        inputScan = 0;
        inputRow = 0;
        outputScan = 0;
        outputRow = 0;
        pendingMarker = 0;
        bitBuffer = 0;
        bitCount = 0;
        errors.reset();
    }

    /**
     * Decodes one scan's entropy data into the planes, with DC predictions and the bit buffer
     * starting fresh. A one-component scan is not interleaved: its blocks run row by row over that
     * component's own area. An interleaved scan instead takes, for each MCU, every scan
     * component's h×v blocks in raster order.
     */
    private void decodeScan(byte[][][] planes) {
        int[] predictions = new int[components.length];
        short[] coefficients = new short[64];
        bitBuffer = 0;
        bitCount = 0;
        int restarts = 0;
        BlockSource target = new BlockSource();
        if (scanComponents.length == 1) {
            ComponentInfo c = components[scanComponents[0]];
            // For a 100-wide image, a component with h = 1 under a maximum of 2 covers ceil(100/2)
            // = 50 samples, which is ceil(50/8) = 7 blocks.
            int blocksWide = BlockUtils.ceilDiv(BlockUtils.ceilDiv(imageWidth * c.horizontalSampling, maxHorizontalSampling), 8);
            int blocksHigh = BlockUtils.ceilDiv(BlockUtils.ceilDiv(imageHeight * c.verticalSampling, maxVerticalSampling), 8);
            target.init(planes[c.index], null, 0);
            for (int by = 0; by < blocksHigh; by++) {
                for (int bx = 0; bx < blocksWide; bx++) {
                    // restarts counts the units decoded since the last restart. With an interval
                    // of 4, units 0 to 3 decode, then restart runs before unit 4 and the count
                    // resets to 1 for that unit.
                    if (restartInterval != 0 && restarts++ == restartInterval) {
                        restart(predictions);
                        restarts = 1;
                    }
                    decodeBlock(c, predictions, coefficients);
                    inverseDct.transformBlock(c.index, coefficients, target, by * 8, bx * 8);
                }
                // Records the last block row decoded, for getInputRow.
                inputRow = by;
            }
            return;
        }
        for (int my = 0; my < totalMcuRows; my++) {
            for (int mx = 0; mx < mcusPerRow; mx++) {
                if (restartInterval != 0 && restarts++ == restartInterval) {
                    restart(predictions);
                    restarts = 1;
                }
                for (int s = 0; s < scanComponents.length; s++) {
                    ComponentInfo c = components[scanComponents[s]];
                    target.init(planes[c.index], null, 0);
                    for (int v = 0; v < c.verticalSampling; v++) {
                        for (int h = 0; h < c.horizontalSampling; h++) {
                            decodeBlock(c, predictions, coefficients);
                            // Places each block in the plane. For a 2×2 component at MCU (my = 1,
                            // mx = 3), block v = 1, h = 0 lands at row (1·2+1)·8 = 24, column
                            // (3·2+0)·8 = 48.
                            inverseDct.transformBlock(c.index, coefficients, target,
                                    (my * c.verticalSampling + v) * 8, (mx * c.horizontalSampling + h) * 8);
                        }
                    }
                }
            }
            inputRow = my;
        }
    }

    /**
     * Drops the bits left before the marker, has the input read the restart marker, and zeroes
     * every DC prediction, as each restart interval starts from zero.
     */
    private void restart(int[] predictions) {
        bitBuffer = 0;
        bitCount = 0;
        input.readRestartMarker();
        for (int i = 0; i < predictions.length; i++) {
            predictions[i] = 0;
        }
    }

    /**
     * Huffman-decodes one block's 64 coefficients. The DC value is a difference from the
     * component's previous DC, and the AC values are run/size pairs.
     */
    private void decodeBlock(ComponentInfo c, int[] predictions, short[] coefficients) {
        for (int i = 0; i < 64; i++) {
            coefficients[i] = 0;
        }
        // The DC symbol is the bit size of the difference; size 0 means no change.
        int size = decodeSymbol(dcTables[c.dcTableIndex]);
        int diff = size == 0 ? 0 : extend(receiveBits(size), size);
        predictions[c.index] += diff;
        // Predictions are kept per component: a previous DC of 50 with a difference of -3 gives
        // 47.
        coefficients[0] = (short) predictions[c.index];
        Rc4State ac = acTables[c.acTableIndex];
        for (int k = 1; k < 64; k++) {
            int symbol = decodeSymbol(ac);
            // The high nibble is the count of zero coefficients to skip, the low nibble the bit
            // size of the next value.
            int run = symbol >> 4;
            int bits = symbol & 15;
            if (bits == 0) {
                // Size 0 with run 0 ends the block. Run 15 skips sixteen zeros: 15 here, plus the
                // loop's own increment.
                if (run != 15) {
                    break;
                }
                k += 15;
                continue;
            }
            k += run;
            // A run that passes the last coefficient ends the block without writing.
            if (k > 63) {
                break;
            }
            // The value read is sign-extended by extend, and the position k goes through
            // BlockUtils.emptyInts.
            coefficients[BlockUtils.emptyInts[k]] = (short) extend(receiveBits(bits), bits);
        }
    }

    /**
     * Canonical Huffman decoding: getKey gives the count of codes for each length at indices 1 to
     * 16, and getSbox gives the symbols in code order. If counts[1] = 0 and counts[2] = 3, the
     * two-bit codes 00, 01 and 10 give the first three symbols, and 11 goes on to length three
     * with first = 6.
     */
    private int decodeSymbol(Rc4State table) {
        if (table == null) {
            fail(DecodeErrors.NO_TABLE);
        }
        byte[] counts = table.getKey();
        int code = 0;
        int first = 0;
        int index = 0;
        for (int length = 1; length <= 16; length++) {
            code |= readBit();
            int count = counts[length] & 0xFF;
            if (code - first < count) {
                return table.getSbox()[index + code - first] & 0xFF;
            }
            index += count;
            first = (first + count) << 1;
            code <<= 1;
        }
        // No code matched within 16 bits, so a warning is counted and 0 is returned. As a DC size
        // 0 means no difference; as an AC symbol it ends the block.
        warn(DecodeErrors.BAD_CODE);
        return 0;
    }

    /**
     * Bytes are fetched as their bits run out. FF 00 is a stuffed data byte FF, repeated FF fill
     * bytes are skipped, and FF followed by a nonzero byte is a marker, which is saved in
     * pendingMarker while zero bits are fed instead.
     */
    private int readBit() {
        if (bitCount == 0) {
            int[] value = new int[1];
            if (pendingMarker != 0 || !input.readByte(value)) {
                value[0] = 0;
            } else if (value[0] == 0xFF) {
                do {
                    input.readByte(value);
                } while (value[0] == 0xFF);
                if (value[0] == 0) {
                    value[0] = 0xFF;
                } else {
                    // A negative byte value leaves no marker pending.
                    pendingMarker = value[0] < 0 ? 0 : value[0];
                    value[0] = 0;
                }
            }
            bitBuffer = value[0];
            bitCount = 8;
        }
        bitCount--;
        // Bits are returned most significant first: after a fetch, bitCount 7 picks bit 7.
        return (bitBuffer >> bitCount) & 1;
    }

    /**
     * Reads count bits, most significant first; a count of 0 gives 0.
     */
    private int receiveBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | readBit();
        }
        return value;
    }

    /**
     * Sign extension of a JPEG magnitude: with 3 bits, values 0 to 3 become -7 to -4 and 4 to 7
     * stay. For example, 2 < 4 gives 2 - 8 + 1 = -5.
     */
    private static int extend(int value, int bits) {
        return value < (1 << (bits - 1)) ? value - (1 << bits) + 1 : value;
    }

    // One output row from the image row y: each component's sample at the pixel, then the colour conversion.
    private byte[] convertRow(byte[][][] planes, int y) {
        // Each row holds one byte per output component per pixel.
        byte[] row = new byte[outputWidth * outputComponents];
        int count = components.length;
        int[] samples = new int[count];
        for (int x = 0; x < outputWidth; x++) {
            // Nearest-neighbour column: with 100 columns scaled to 50, output x = 10 takes image
            // column 20.
            int sourceX = (int) ((long) x * imageWidth / outputWidth);
            for (int i = 0; i < count; i++) {
                ComponentInfo c = components[i];
                // Scales the pixel by the component's sampling. A 1×1 chroma component under a 2×2
                // maximum reads pixel (20, 14) at plane row 7, column 10.
                samples[i] = planes[i][y * c.verticalSampling / maxVerticalSampling][sourceX * c.horizontalSampling / maxHorizontalSampling] & 0xFF;
            }
            int at = x * outputComponents;
            // With grey output or a single component, the first sample is taken, which is luma
            // when the image is YCbCr.
            if (count == 1 || outputComponents == 1) {
                row[at] = (byte) samples[0];
            } else if (count == 3) {
                if (isYCbCr()) {
                    toRgb(samples[0], samples[1], samples[2], row, at);
                } else {
                    row[at] = (byte) samples[0];
                    row[at + 1] = (byte) samples[1];
                    row[at + 2] = (byte) samples[2];
                }
            } else {
                // Transform 2 is YCCK: the YCbCr part goes to RGB and is inverted into CMY, while
                // K is copied unchanged.
                if (adobeTransform == 2) {
                    toRgb(samples[0], samples[1], samples[2], row, at);
                    for (int i = 0; i < 3; i++) {
                        row[at + i] = (byte) (255 - (row[at + i] & 0xFF));
                    }
                } else {
                    row[at] = (byte) samples[0];
                    row[at + 1] = (byte) samples[1];
                    row[at + 2] = (byte) samples[2];
                }
                row[at + 3] = (byte) samples[3];
            }
        }
        return row;
    }

    /**
     * An Adobe marker decides when one is present (0 means no transform). Otherwise three
     * components with ids 'R', 'G', 'B' are RGB, and anything else is read as YCbCr.
     */
    private boolean isYCbCr() {
        if (adobeTransform >= 0) {
            return adobeTransform != 0;
        }
        return !(componentIds.length == 3 && componentIds[0] == 'R' && componentIds[1] == 'G' && componentIds[2] == 'B');
    }

    /**
     * JFIF conversion with Cb and Cr centred on 128. For Y = 100, Cb = 128, Cr = 200: r =
     * round(100 + 1.402·72) = 201, g = round(100 - 0.714136·72) = 49, b = 100.
     */
    private static void toRgb(int luma, int cb, int cr, byte[] row, int at) {
        int r = (int) Math.round(luma + 1.402 * (cr - 128));
        int g = (int) Math.round(luma - 0.344136 * (cb - 128) - 0.714136 * (cr - 128));
        int b = (int) Math.round(luma + 1.772 * (cb - 128));
        row[at] = (byte) clamp(r);
        row[at + 1] = (byte) clamp(g);
        row[at + 2] = (byte) clamp(b);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    // ---- what the input controller sets ----

    public void setImageSize(int height, int width) {
        // Height comes first in the arguments. This must precede setFrame, which derives the MCU
        // counts from it.
        this.imageHeight = height;
        this.imageWidth = width;
    }

    /**
     * Created on demand, so a quantization table definition can fill the slot its header names.
     */
    public QuantTable getQuantTable(int index) {
        if (quantTables[index] == null) {
            quantTables[index] = new QuantTable();
        }
        return quantTables[index];
    }

    /**
     * For the 100×60 image with Y 2×2 and Cb, Cr 1×1: both maxima are 2, there are 7 MCUs per row
     * and 4 MCU rows, and each chroma component is ceil(100/2) = 50 by ceil(60/2) = 30 samples, or
     * 7 by 4 blocks.
     */
    public void setFrame(ComponentInfo[] components, int[] ids, boolean progressive, boolean arithmetic) {
        this.components = components;
        this.componentIds = ids;
        this.progressive = progressive;
        this.arithmetic = arithmetic;
        this.coefBits = progressive ? new int[components.length][64] : null;
        maxHorizontalSampling = 1;
        maxVerticalSampling = 1;
        for (ComponentInfo c : components) {
            maxHorizontalSampling = Math.max(maxHorizontalSampling, c.horizontalSampling);
            maxVerticalSampling = Math.max(maxVerticalSampling, c.verticalSampling);
        }
        mcusPerRow = BlockUtils.ceilDiv(imageWidth, 8 * maxHorizontalSampling);
        totalMcuRows = BlockUtils.ceilDiv(imageHeight, 8 * maxVerticalSampling);
        for (ComponentInfo c : components) {
            c.widthInBlocks = BlockUtils.ceilDiv(BlockUtils.ceilDiv(imageWidth * c.horizontalSampling, maxHorizontalSampling), 8);
            c.heightInBlocks = BlockUtils.ceilDiv(BlockUtils.ceilDiv(imageHeight * c.verticalSampling, maxVerticalSampling), 8);
            c.downsampledWidth = BlockUtils.ceilDiv(imageWidth * c.horizontalSampling, maxHorizontalSampling);
            c.downsampledHeight = BlockUtils.ceilDiv(imageHeight * c.verticalSampling, maxVerticalSampling);
        }
    }

    /**
     * Returns -1 for an id that no frame component carries.
     */
    public int findComponent(int id) {
        for (int i = 0; i < componentIds.length; i++) {
            if (componentIds[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * indices are positions in components. Non-interleaved scans give one block per MCU, otherwise
     * h·v per component: Y 2×2 plus Cb and Cr gives 6 blocks, and blockComponents becomes
     * [0,0,0,0,1,2], positions within the scan.
     */
    public void setScan(int[] indices, int spectralStart, int spectralEnd, int successiveHigh, int successiveLow) {
        this.scanComponents = indices;
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.successiveHigh = successiveHigh;
        this.successiveLow = successiveLow;
        blocksInMcu = 0;
        for (int i = 0; i < indices.length; i++) {
            ComponentInfo c = components[indices[i]];
            int blocks = indices.length == 1 ? 1 : c.horizontalSampling * c.verticalSampling;
            c.mcuBlocks = blocks;
            for (int b = 0; b < blocks && blocksInMcu < blockComponents.length; b++) {
                blockComponents[blocksInMcu++] = i;
            }
        }
    }

    public void setRestartInterval(int restartInterval) {
        this.restartInterval = restartInterval;
    }

    /**
     * Only a JFIF header calls this; until then the unit is 0 and the densities are 1.
     */
    public void setDensity(int unit, int xDensity, int yDensity) {
        this.sawJfif = true;
        this.densityUnit = unit;
        this.xDensity = xDensity;
        this.yDensity = yDensity;
    }

    public void setAdobeTransform(int transform) {
        this.adobeTransform = transform;
    }

    // ---- the output's dimensions ----

    /** The output's size after scaling, and its components for the colour space asked for. */
    public void computeDimensions() {
        // A scale of 1/2 turns 100×60 into 50×30; 3/8 of 100 is ceil(300/8) = 38.
        int numerator = Math.max(1, scaleNumerator);
        int denominator = Math.max(1, scaleDenominator);
        outputWidth = BlockUtils.ceilDiv(imageWidth * numerator, denominator);
        outputHeight = BlockUtils.ceilDiv(imageHeight * numerator, denominator);
        // Grey output or one component gives 1. Four components stay at 4 (CMYK), and anything
        // else gives 3.
        if (outputKind == StreamReader2.Gray || components.length == 1) {
            outputComponents = 1;
        } else {
            outputComponents = components.length == 4 ? 4 : 3;
        }
    }

    public void calculateDimensions() {
        computeDimensions();
    }

    /** Whether up-sampling and colour conversion can run as one step (2h1v or 2h2v YCbCr). */
    public boolean canMergeUpsampling() {
        // Merging applies only with fancy up-sampling off and three YCbCr components out as three,
        // where luma is 2 wide and 1 or 2 high and both chroma components are 1×1.
        if (!fancyUpsampling && components.length == 3 && outputComponents == 3 && isYCbCr()) {
            return components[0].horizontalSampling == 2 && components[1].horizontalSampling == 1
                    && components[2].horizontalSampling == 1 && components[0].verticalSampling <= 2
                    && components[1].verticalSampling == 1 && components[2].verticalSampling == 1;
        }
        return false;
    }

    /** Whether a component's sampling does not divide the frame's largest. */
    public boolean hasUnsupportedSampling() {
        // Every component's sampling must divide the frame's largest, so each plane maps to whole
        // output pixels.
        for (ComponentInfo c : components) {
            if (maxHorizontalSampling % c.horizontalSampling != 0 || maxVerticalSampling % c.verticalSampling != 0) {
                return true;
            }
        }
        return false;
    }

    // ---- errors ----

    public void fail(DecodeErrors error) {
        // Records the code with no arguments, then throws, so nothing after a call to fail runs.
        errors.errorCode = error.getCode();
        errors.formatArgs = new Object[0];
        throw new IllegalStateException(error.getMessage());
    }

    public void raiseError(DecodeErrors error) {
        fail(error);
    }

    public void reportError(DecodeErrors error) {
        fail(error);
    }

    /**
     * Rethrows the given error as is, without recording it.
     */
    public void reportError(DecodeError error) {
        throw error;
    }

    public void raiseError(int code) {
        errors.errorCode = code;
        errors.formatArgs = new Object[0];
        throw new IllegalStateException(DecodeErrors.fromCode(code).getMessage());
    }

    /**
     * The value is kept as the error's argument and appended to the message.
     */
    public void raiseError(int code, int value) {
        errors.errorCode = code;
        errors.formatArgs = new Object[] { Integer.valueOf(value) };
        throw new IllegalStateException(DecodeErrors.fromCode(code).getMessage() + " " + value);
    }

    /** Records a warning, which the error handler counts. */
    public void warn(DecodeErrors error) {
        // Unlike fail, this records the code and advances the handler at level -1 without
        // throwing, so decoding goes on.
        errors.errorCode = error.getCode();
        errors.formatArgs = new Object[0];
        errors.advance(-1);
    }

    /**
     * The message goes in as the only format argument, at the level given.
     */
    public void logMessage(int level, int code, String message) {
        errors.errorCode = code;
        errors.formatArgs = new Object[] { message };
        errors.advance(level);
    }

    public void setError(DecodeErrors error) {
        this.error = error;
    }

    // ---- the frame and the scan ----

    public ComponentInfo[] getComponents() {
        return components;
    }

    public int getComponentCount() {
        return components.length;
    }

    public int getNumComponents() {
        return components.length;
    }

    public Rc4State[] getDcTables() {
        return dcTables;
    }

    public Rc4State[] getAcTables() {
        return acTables;
    }

    public boolean isProgressive() {
        return progressive;
    }

    public boolean isArithmeticCoding() {
        return arithmetic;
    }

    public int[][] getCoefBits() {
        return coefBits;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public int getScanComponentCount() {
        return scanComponents.length;
    }

    public int[] getScanComponentIndices() {
        return scanComponents;
    }

    public int[] getScanComponentIds() {
        return scanComponents;
    }

    public int[] getBlockComponentIndices() {
        return blockComponents;
    }

    public int getBlocksInMcu() {
        return blocksInMcu;
    }

    public int getSpectralStart() {
        return spectralStart;
    }

    public int getScanStart() {
        return spectralStart;
    }

    public int getSpectralEnd() {
        return spectralEnd;
    }

    public int getSuccessiveHigh() {
        return successiveHigh;
    }

    public int getSuccessiveLow() {
        return successiveLow;
    }

    public int getPendingMarker() {
        return pendingMarker;
    }

    public int getUnreadMarker() {
        return pendingMarker;
    }

    public void setPendingMarker(int marker) {
        this.pendingMarker = marker;
    }

    public InputController getInput() {
        return input;
    }

    public InputController getInputController() {
        return input;
    }

    public int getMaxHorizontalSampling() {
        return maxHorizontalSampling;
    }

    public int getMaxVerticalSampling() {
        return maxVerticalSampling;
    }

    /** The side of a block in samples. */
    public int getMinBlockSize() {
        return 8;
    }

    public int getBlockWidth() {
        return 8;
    }

    public int getMcusPerRow() {
        return mcusPerRow;
    }

    public int getTotalMcuRows() {
        return totalMcuRows;
    }

    public int getTotalRows() {
        return totalMcuRows;
    }

    public int getPassCount() {
        return totalMcuRows;
    }

    public int getInputScan() {
        return inputScan;
    }

    public int getInputRow() {
        return inputRow;
    }

    public void setInputRow(int row) {
        this.inputRow = row;
    }

    public int getOutputScan() {
        return outputScan;
    }

    public int getOutputRow() {
        return outputRow;
    }

    public void setOutputRow(int row) {
        this.outputRow = row;
    }

    /** The colour space of the stored components. */
    public ColorSpaceType getColorSpace() {
        // Quantizing with a colour map set gives INDEXED. Otherwise the count decides: 1 is GRAY,
        // 4 is CMYK, and any other count is RGB.
        if (quantizeColors && colormap != null) {
            return ColorSpaceType.INDEXED;
        }
        switch (components.length) {
            case 1:
                return ColorSpaceType.GRAY;
            case 4:
                return ColorSpaceType.CMYK;
            default:
                return ColorSpaceType.RGB;
        }
    }

    /**
     * Four components report CMYK even when getColorSpace gives INDEXED.
     */
    public ColorSpaceType getBaseSpace() {
        return components.length == 4 ? ColorSpaceType.CMYK : getColorSpace();
    }

    /** The colour space of the output rows. */
    public ColorSpaceType getTargetSpace() {
        // Follows the output components, not the stored ones, so grey output of a colour image
        // reports GRAY here.
        switch (outputComponents) {
            case 1:
                return ColorSpaceType.GRAY;
            case 4:
                return ColorSpaceType.CMYK;
            default:
                return ColorSpaceType.RGB;
        }
    }

    public StreamReader2 getKind() {
        switch (outputComponents) {
            case 1:
                return StreamReader2.Gray;
            case 3:
                return StreamReader2.RGB;
            case 4:
                return StreamReader2.CMYK;
            default:
                return StreamReader2.Unknown;
        }
    }

    // ---- the output ----

    public void setOutputKind(StreamReader2 kind) {
        this.outputKind = kind;
    }

    public void setScaleNumerator(int value) {
        this.scaleNumerator = value;
    }

    public void setScaleDenominator(int value) {
        this.scaleDenominator = value;
    }

    public void setBuffered(boolean value) {
        this.buffered = value;
    }

    public boolean isBufferedImage() {
        return buffered;
    }

    public void setRawOutput(boolean value) {
        this.rawOutput = value;
    }

    public boolean isRawDataOut() {
        return rawOutput;
    }

    public void setTransformMethod(ColorKind method) {
        this.transformMethod = method;
    }

    public void setDitherMode(DitherMode mode) {
        this.ditherMode = mode;
    }

    public void setFancyUpsampling(boolean value) {
        this.fancyUpsampling = value;
    }

    public void setBlockSmoothing(boolean value) {
        this.blockSmoothing = value;
    }

    public boolean isSmoothingEnabled() {
        return blockSmoothing;
    }

    public void setQuantizeColors(boolean value) {
        this.quantizeColors = value;
    }

    public boolean isQuantizeColors() {
        return quantizeColors;
    }

    public boolean isQuantized() {
        return quantizeColors;
    }

    public void setTwoPassQuantize(boolean value) {
        this.twoPassQuantize = value;
    }

    public boolean isTwoPassQuantize() {
        return twoPassQuantize;
    }

    public void setColorCount(int value) {
        this.colorCount = value;
    }

    /**
     * Once a colour map is set, its entry count replaces the requested count.
     */
    public int getColorCount() {
        return colormap == null ? colorCount : colormap[0].length;
    }

    public int getCount() {
        return colormap == null ? 0 : colormap[0].length;
    }

    public void setOnePassQuantizerEnabled(boolean value) {
        this.onePassQuantizeEnabled = value;
    }

    public void setOnePassQuantize(boolean value) {
        this.onePassQuantizeEnabled = value;
    }

    public boolean isOnePassQuantizeEnabled() {
        return onePassQuantizeEnabled;
    }

    public void setExternalQuantizerEnabled(boolean value) {
        this.externalQuantizeEnabled = value;
    }

    public void setExternalQuantize(boolean value) {
        this.externalQuantizeEnabled = value;
    }

    public boolean isExternalQuantizeEnabled() {
        return externalQuantizeEnabled;
    }

    public void setTwoPassQuantizerEnabled(boolean value) {
        this.twoPassQuantizeEnabled = value;
    }

    public boolean isTwoPassQuantizeEnabled() {
        return twoPassQuantizeEnabled;
    }

    /** The colour map as packed RGB values: the map's red, green and blue rows are taken from them. */
    public void setColorMap(int[] map) {
        // Each packed value splits into its red, green and blue bytes: 0x336699 gives 0x33, 0x66
        // and 0x99, and any top byte is dropped.
        byte[][] rows = new byte[3][map.length];
        for (int i = 0; i < map.length; i++) {
            rows[0][i] = (byte) (map[i] >> 16);
            rows[1][i] = (byte) (map[i] >> 8);
            rows[2][i] = (byte) map[i];
        }
        setColormap(rows);
    }

    public void setColormap(byte[][] colormap) {
        this.colormap = colormap;
    }

    public byte[][] getColormap() {
        return colormap;
    }

    public byte[][] getBlocks() {
        return colormap;
    }

    public int getColormapComponents() {
        return colormap == null ? 0 : colormap.length;
    }

    public boolean getDirty() {
        return sawJfif;
    }

    public ParseTable getTable() {
        return table;
    }

    public int getWidth() {
        return outputWidth;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getPixelCount() {
        return outputWidth;
    }

    public int getHeight() {
        return outputHeight;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public int getRowCount() {
        return outputHeight;
    }

    public int getCurrentRow() {
        return currentRow;
    }

    public int getOutputComponents() {
        return outputComponents;
    }

    public int getRows() {
        return outputComponents;
    }

    /** The rows a read is best asked for at once. */
    public int getCapacity() {
        // Rows come out of readRows one at a time at best.
        return 1;
    }

    /** Sets the components of each output pixel. */
    public void skip(int components) {
        this.outputComponents = components;
    }

    public int getRowStride() {
        return outputWidth * outputComponents;
    }

    public boolean isSingleRow() {
        return outputHeight == 1;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public byte[] getInputBytes() {
        return sampleRangeLimit;
    }

    public int getPaletteOffset() {
        return rangeLimitOffset;
    }

    public int[] getTransformTable() {
        return transformTable;
    }

    public ResolutionUnit getResolutionUnit() {
        // Density unit 2 maps to METER; units 0, 1 and any other value give DEFAULT.
        return densityUnit == 2 ? ResolutionUnit.METER : ResolutionUnit.DEFAULT;
    }

    public int getXDensity() {
        return xDensity;
    }

    public int getYDensity() {
        return yDensity;
    }

    public Object getProgressMonitor() {
        return progress;
    }

    public void setSampleRangeLimit(byte[] table) {
        this.sampleRangeLimit = table;
    }

    public void setRangeLimitOffset(int offset) {
        this.rangeLimitOffset = offset;
    }

    /** The start of the sample range limit, 0 to 127, that its wrap-around copies. */
    public byte[] getRangeLimitTable() {
        // Without a range-limit table, the identity bytes 0 to 127 are returned; with one, the 128
        // bytes starting at rangeLimitOffset.
        byte[] table = new byte[128];
        for (int i = 0; i < 128; i++) {
            table[i] = sampleRangeLimit == null ? (byte) i : sampleRangeLimit[rangeLimitOffset + i];
        }
        return table;
    }

    // ---- the modules ----

    public PictureBlockDecoder getCoefController() {
        // These module accessors only store and return what the pipeline setup gives; decoding
        // here does not call them, apart from start building its own InverseDct.
        return coefController;
    }

    public PictureBlockDecoder getSource() {
        return coefController;
    }

    public void setCoefController(PictureBlockDecoder controller) {
        this.coefController = controller;
    }

    public BitStreamDecoder getEntropyDecoder() {
        return entropyDecoder;
    }

    public BitStreamDecoder getEntropyState() {
        return entropyDecoder;
    }

    public void setEntropyDecoder(BitStreamDecoder decoder) {
        this.entropyDecoder = decoder;
    }

    public BaseRowFilter getUpsampler() {
        return upsampler;
    }

    public BaseRowFilter getDecoder() {
        return upsampler;
    }

    public BaseRowFilter getOptions() {
        return upsampler;
    }

    public void setUpsampler(BaseRowFilter upsampler) {
        this.upsampler = upsampler;
    }

    public ImageColorTransform getColorConverter() {
        return colorConverter;
    }

    public void setColorConverter(ImageColorTransform converter) {
        this.colorConverter = converter;
    }

    public JpegColorQuantizer getQuantizer() {
        return quantizer;
    }

    public void setQuantizer(JpegColorQuantizer quantizer) {
        this.quantizer = quantizer;
    }

    public PredictorDecoder getMainController() {
        return mainController;
    }

    public void setMainController(PredictorDecoder controller) {
        this.mainController = controller;
    }

    public PostProcessController getPostController() {
        return postController;
    }

    public void setPostController(PostProcessController controller) {
        this.postController = controller;
    }

    public InverseDct getInverseDct() {
        return inverseDct;
    }

    public InverseDct getInverseTransform() {
        return inverseDct;
    }

    public void setInverseDct(InverseDct inverseDct) {
        this.inverseDct = inverseDct;
    }
}
