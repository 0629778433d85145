package com.spire.pdf.packages;

/**
 * The entropy decoder of a JPEG 2000 decoder (ISO/IEC 15444-1, Annex C and D): it asks the
 * bitstream reader for the coded data of a code-block of a subband of a tile-component and decodes
 * its coding passes (significance propagation, magnitude refinement and cleanup, bit-plane by
 * bit-plane from the most significant one) with the MQ arithmetic decoder, or read raw where the
 * code-block style bypasses it. It gives each code-block's coefficients as signed quantization
 * indices, a coefficient whose lower bit-planes were not coded put at the middle of the interval
 * they leave. The geometry of the image comes from the bitstream reader.
 */
public class TileComponentParser implements TileSource {

    /** The coded data of a code-block, as the bitstream reader hands it on. */
    public static class CodedBlock {
        /** The position of the code-block in the subband's tile-component coordinates, and its size. */
        public int x;
        public int y;
        public int width;
        public int height;
        /** The number of most significant bit-planes that hold no coded bit (from the packet headers). */
        public int zeroBitPlanes;
        /** The number of coding passes the layers read hold. */
        public int passCount;
        /** The coded bytes of those passes, the segments one after another. */
        public byte[] data;
        public int dataLength;
        /**
         * The length of each terminated segment, where the code-block style terminates passes
         * (each pass, or the raw and arithmetic coded groups of the bypass mode); null where all
         * passes make one segment.
         */
        public int[] segmentLengths;
    }

    /** Code-block styles (SPcod, Table A.19). */
    public static final int STYLE_BYPASS = 1;
    public static final int STYLE_RESET = 2;
    public static final int STYLE_TERMINATE_ALL = 4;
    public static final int STYLE_VERTICALLY_CAUSAL = 8;
    public static final int STYLE_SEGMENTATION = 32;

    private static final int CONTEXT_COUNT = 19;
    private static final int CONTEXT_SIGN = 9;
    private static final int CONTEXT_REFINE = 14;
    private static final int CONTEXT_RUN = 17;
    private static final int CONTEXT_UNIFORM = 18;

    /** The MQ decoder's probability states (Table C.2): Qe, next state after MPS, after LPS, switch. */
    private static final int[] QE = {0x5601, 0x3401, 0x1801, 0x0AC1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801,
            0x3801, 0x3001, 0x2401, 0x1C01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401, 0x3001,
            0x2801, 0x2401, 0x2201, 0x1C01, 0x1801, 0x1601, 0x1401, 0x1201, 0x1101, 0x0AC1, 0x09C1, 0x08A1,
            0x0521, 0x0441, 0x02A1, 0x0221, 0x0141, 0x0111, 0x0085, 0x0049, 0x0025, 0x0015, 0x0009, 0x0005,
            0x0001, 0x5601};
    private static final int[] NEXT_MPS = {1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 45, 46};
    private static final int[] NEXT_LPS = {1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14, 15, 16,
            17, 18, 19, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 46};
    private static final int[] SWITCH = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final PrecinctDecoder source;
    private final TileHeaderParser header;
    private final GraphicsState7 specs;
    private CodedBlock coded;

    // the state of the code-block being decoded
    private int width;
    private int height;
    private int orientation;
    private boolean causal;
    private boolean[] significant;
    private boolean[] negative;
    private boolean[] visited;
    private boolean[] refined;
    private int[] magnitude;
    private int[] lowestPlane;
    private final int[] stateIndex = new int[CONTEXT_COUNT];
    private final int[] stateMps = new int[CONTEXT_COUNT];

    // the MQ decoder (C.3) and the raw bit reader
    private byte[] bytes;
    private int position;
    private int end;
    private int a;
    private int c;
    private int ct;
    private int rawByte;
    private int rawBits;

    public TileComponentParser(PrecinctDecoder source, TileHeaderParser header, SettingsCollection settings) {
        this.source = source;
        this.header = header;
        this.specs = header.getSpecs();
    }

    /** Decodes the code-block at the row and column of the subband of the component of the current tile. */
    @Override
    public Block fetchBlock(int component, int row, int column, SubbandNode band, Block block) {
        int tile = source.getCurrentLevel();
        coded = source.readCodeBlock(component, row, column, band, 1, -1, coded);
        IntBitmap out = block instanceof IntBitmap ? (IntBitmap) block : new IntBitmap();
        out.x = coded.x;
        out.y = coded.y;
        out.width = coded.width;
        out.height = coded.height;
        out.offset = 0;
        out.stride = coded.width;
        out.dirty = false;
        int[] data = out.getData();
        if (data == null || data.length < coded.width * coded.height) {
            data = new int[coded.width * coded.height];
            out.setData(data);
        } else {
            java.util.Arrays.fill(data, 0, coded.width * coded.height, 0);
        }
        int planes = magnitudeBits(tile, component, band) - coded.zeroBitPlanes;
        if (planes > 0 && coded.passCount > 0) {
            int style = ((Integer) specs.lineState.getValue(tile, component)).intValue();
            decode(band.position, style, planes - 1 + sizeOf(component), data);
        }
        return out;
    }

    /**
     * The number of magnitude bit-planes of the subband (E.1.1.1, equation E-2): guard bits plus
     * the exponent of its step size less one, and the region-of-interest shift on top.
     */
    private int magnitudeBits(int tile, int component, SubbandNode band) {
        int guardBits = ((Integer) specs.pathState.getValue(tile, component)).intValue();
        TileHeaderParser.StepSizes sizes = (TileHeaderParser.StepSizes) specs.strokeBrush.getValue(tile, component);
        int subband = band.level == 0 ? 0 : band.position;
        int levels = ((Integer) specs.primaryTransform.getValue(tile, component)).intValue();
        int exponent = sizes.getExponent(band.level, subband, band.depth, levels);
        int shift = ((Integer) specs.clipState.getValue(tile, component)).intValue();
        return guardBits + exponent - 1 + shift;
    }

    /** Decodes the coding passes of the current code-block into the coefficients. */
    private void decode(int bandOrientation, int style, int topPlane, int[] out) {
        width = coded.width;
        height = coded.height;
        orientation = bandOrientation;
        causal = (style & STYLE_VERTICALLY_CAUSAL) != 0;
        int count = width * height;
        significant = new boolean[count];
        negative = new boolean[count];
        visited = new boolean[count];
        refined = new boolean[count];
        magnitude = new int[count];
        lowestPlane = new int[count];
        java.util.Arrays.fill(lowestPlane, topPlane + 1);
        resetContexts();
        boolean bypass = (style & STYLE_BYPASS) != 0;
        int segment = 0;
        int segmentStart = 0;
        boolean started = false;
        int plane = topPlane;
        for (int pass = 0; pass < coded.passCount && plane >= 0; pass++) {
            int type = pass == 0 ? 2 : (pass - 1) % 3;
            boolean raw = bypass && pass >= 10 && type != 2;
            if (!started) {
                int length = segmentLength(segment, segmentStart);
                if (raw) {
                    startRaw(segmentStart, length);
                } else {
                    startMq(segmentStart, length);
                }
                started = true;
            }
            if (type == 0) {
                significancePass(plane, raw);
            } else if (type == 1) {
                refinementPass(plane, raw);
            } else {
                cleanupPass(plane);
                if ((style & STYLE_SEGMENTATION) != 0) {
                    for (int i = 0; i < 4; i++) {
                        decodeBit(CONTEXT_UNIFORM);
                    }
                }
                plane--;
            }
            if ((style & STYLE_RESET) != 0) {
                resetContexts();
            }
            boolean ends = (style & STYLE_TERMINATE_ALL) != 0
                    || bypass && (pass == 9 || pass > 9 && type != 0);
            if (ends && coded.segmentLengths != null) {
                segmentStart += segmentLength(segment, segmentStart);
                segment++;
                started = false;
            }
        }
        for (int i = 0; i < count; i++) {
            int m = magnitude[i];
            if (m != 0) {
                int low = lowestPlane[i];
                if (low > 0) {
                    m |= 1 << (low - 1);
                }
                out[i] = negative[i] ? -m : m;
            }
        }
    }

    /** The length of a segment: the one the bitstream reader gives, else all the data that is left. */
    private int segmentLength(int segment, int start) {
        if (coded.segmentLengths != null && segment < coded.segmentLengths.length) {
            return Math.min(coded.segmentLengths[segment], coded.dataLength - start);
        }
        return coded.dataLength - start;
    }

    private void resetContexts() {
        java.util.Arrays.fill(stateIndex, 0);
        java.util.Arrays.fill(stateMps, 0);
        stateIndex[0] = 4;
        stateIndex[CONTEXT_RUN] = 3;
        stateIndex[CONTEXT_UNIFORM] = 46;
    }

    // ---- the coding passes (D.3)

    private void significancePass(int plane, boolean raw) {
        for (int stripe = 0; stripe < height; stripe += 4) {
            for (int x = 0; x < width; x++) {
                for (int y = stripe; y < stripe + 4 && y < height; y++) {
                    int i = y * width + x;
                    if (significant[i]) {
                        continue;
                    }
                    int context = significanceContext(x, y, stripe);
                    if (context == 0) {
                        continue;
                    }
                    int bit = raw ? rawBit() : decodeBit(context);
                    lowestPlane[i] = plane;
                    if (bit == 1) {
                        becomeSignificant(x, y, stripe, plane, raw);
                    }
                    visited[i] = true;
                }
            }
        }
    }

    private void refinementPass(int plane, boolean raw) {
        for (int stripe = 0; stripe < height; stripe += 4) {
            for (int x = 0; x < width; x++) {
                for (int y = stripe; y < stripe + 4 && y < height; y++) {
                    int i = y * width + x;
                    if (!significant[i] || visited[i]) {
                        continue;
                    }
                    int bit;
                    if (raw) {
                        bit = rawBit();
                    } else {
                        int context = refined[i] ? CONTEXT_REFINE + 2
                                : significanceContext(x, y, stripe) > 0 ? CONTEXT_REFINE + 1 : CONTEXT_REFINE;
                        bit = decodeBit(context);
                    }
                    magnitude[i] |= bit << plane;
                    lowestPlane[i] = plane;
                    refined[i] = true;
                }
            }
        }
    }

    private void cleanupPass(int plane) {
        for (int stripe = 0; stripe < height; stripe += 4) {
            for (int x = 0; x < width; x++) {
                int y = stripe;
                if (stripe + 4 <= height && runPossible(x, stripe)) {
                    if (decodeBit(CONTEXT_RUN) == 0) {
                        for (int k = 0; k < 4; k++) {
                            lowestPlane[(stripe + k) * width + x] = plane;
                        }
                        continue;
                    }
                    int first = (decodeBit(CONTEXT_UNIFORM) << 1) | decodeBit(CONTEXT_UNIFORM);
                    for (int k = 0; k < first; k++) {
                        lowestPlane[(stripe + k) * width + x] = plane;
                    }
                    y = stripe + first;
                    lowestPlane[y * width + x] = plane;
                    becomeSignificant(x, y, stripe, plane, false);
                    y++;
                }
                for (; y < stripe + 4 && y < height; y++) {
                    int i = y * width + x;
                    if (significant[i] || visited[i]) {
                        continue;
                    }
                    lowestPlane[i] = plane;
                    if (decodeBit(significanceContext(x, y, stripe)) == 1) {
                        becomeSignificant(x, y, stripe, plane, false);
                    }
                }
            }
        }
        java.util.Arrays.fill(visited, false);
    }

    /** Whether a stripe column can be run-length coded: none of its four is significant, visited or has a significant neighbour. */
    private boolean runPossible(int x, int stripe) {
        for (int y = stripe; y < stripe + 4; y++) {
            int i = y * width + x;
            if (significant[i] || visited[i] || significanceContext(x, y, stripe) != 0) {
                return false;
            }
        }
        return true;
    }

    /** Makes the coefficient significant at the bit-plane: decodes its sign. */
    private void becomeSignificant(int x, int y, int stripe, int plane, boolean raw) {
        int i = y * width + x;
        int sign;
        if (raw) {
            sign = rawBit();
        } else {
            int h = signContribution(x - 1, y, stripe) + signContribution(x + 1, y, stripe);
            int v = signContribution(x, y - 1, stripe) + signContribution(x, y + 1, stripe);
            h = h > 0 ? 1 : h < 0 ? -1 : 0;
            v = v > 0 ? 1 : v < 0 ? -1 : 0;
            int context;
            int flip;
            if (h == 0) {
                context = v == 0 ? 0 : 1;
                flip = v < 0 ? 1 : 0;
            } else {
                context = 3 + h * v;
                flip = h < 0 ? 1 : 0;
            }
            sign = decodeBit(CONTEXT_SIGN + context) ^ flip;
        }
        significant[i] = true;
        negative[i] = sign == 1;
        magnitude[i] = 1 << plane;
    }

    /** Whether the neighbour is inside the block and may be looked at (not below the stripe in causal mode). */
    private boolean inside(int x, int y, int stripe) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        return !(causal && y >= stripe + 4);
    }

    private int signContribution(int x, int y, int stripe) {
        if (!inside(x, y, stripe)) {
            return 0;
        }
        int i = y * width + x;
        return !significant[i] ? 0 : negative[i] ? -1 : 1;
    }

    private int isSignificant(int x, int y, int stripe) {
        return inside(x, y, stripe) && significant[y * width + x] ? 1 : 0;
    }

    /** The zero coding context of a coefficient from its significant neighbours (Table D.1). */
    private int significanceContext(int x, int y, int stripe) {
        int h = isSignificant(x - 1, y, stripe) + isSignificant(x + 1, y, stripe);
        int v = isSignificant(x, y - 1, stripe) + isSignificant(x, y + 1, stripe);
        int d = isSignificant(x - 1, y - 1, stripe) + isSignificant(x + 1, y - 1, stripe)
                + isSignificant(x - 1, y + 1, stripe) + isSignificant(x + 1, y + 1, stripe);
        if (orientation == QuadTreeNode.POS_SE) {
            int hv = h + v;
            if (d >= 3) {
                return 8;
            }
            if (d == 2) {
                return hv >= 1 ? 7 : 6;
            }
            if (d == 1) {
                return hv >= 2 ? 5 : hv == 1 ? 4 : 3;
            }
            return hv >= 2 ? 2 : hv;
        }
        if (orientation == QuadTreeNode.POS_NE) {
            int swap = h;
            h = v;
            v = swap;
        }
        if (h == 2) {
            return 8;
        }
        if (h == 1) {
            return v >= 1 ? 7 : d >= 1 ? 6 : 5;
        }
        if (v == 2) {
            return 4;
        }
        if (v == 1) {
            return 3;
        }
        return d >= 2 ? 2 : d;
    }

    // ---- the MQ decoder (C.3.5) and the raw reader (D.6)

    private int byteAt(int index) {
        return index < end ? bytes[index] & 0xFF : 0xFF;
    }

    private void startMq(int start, int length) {
        bytes = coded.data;
        position = start;
        end = start + length;
        c = byteAt(position) << 16;
        byteIn();
        c <<= 7;
        ct -= 7;
        a = 0x8000;
    }

    private void byteIn() {
        if (byteAt(position) == 0xFF) {
            if (byteAt(position + 1) > 0x8F) {
                c += 0xFF00;
                ct = 8;
            } else {
                position++;
                c += byteAt(position) << 9;
                ct = 7;
            }
        } else {
            position++;
            c += byteAt(position) << 8;
            ct = 8;
        }
    }

    private int decodeBit(int context) {
        int state = stateIndex[context];
        int mps = stateMps[context];
        int qe = QE[state];
        int bit;
        a -= qe;
        if ((c >>> 16) < qe) {
            // the LPS interval, or the MPS one where it is the smaller
            if (a < qe) {
                bit = mps;
                stateIndex[context] = NEXT_MPS[state];
            } else {
                bit = 1 - mps;
                if (SWITCH[state] == 1) {
                    stateMps[context] = 1 - mps;
                }
                stateIndex[context] = NEXT_LPS[state];
            }
            a = qe;
        } else {
            c -= qe << 16;
            if ((a & 0x8000) != 0) {
                return mps;
            }
            if (a < qe) {
                bit = 1 - mps;
                if (SWITCH[state] == 1) {
                    stateMps[context] = 1 - mps;
                }
                stateIndex[context] = NEXT_LPS[state];
            } else {
                bit = mps;
                stateIndex[context] = NEXT_MPS[state];
            }
        }
        do {
            if (ct == 0) {
                byteIn();
            }
            a <<= 1;
            c <<= 1;
            ct--;
        } while ((a & 0x8000) == 0);
        return bit;
    }

    private void startRaw(int start, int length) {
        bytes = coded.data;
        position = start;
        end = start + length;
        rawBits = 0;
        rawByte = 0;
    }

    /** A raw bit; after a 0xFF byte only the 7 low bits of the next one count. */
    private int rawBit() {
        if (rawBits == 0) {
            int previous = rawByte;
            rawByte = byteAt(position++);
            rawBits = previous == 0xFF ? 7 : 8;
        }
        rawBits--;
        return (rawByte >> rawBits) & 1;
    }

    // ---- the geometry, as the bitstream reader gives it

    /** The nominal number of bits of the component's samples. */
    @Override
    public int getOffset(int component) {
        return header.getBitDepth(component);
    }

    /**
     * Reversible coefficients are whole numbers; irreversible ones carry one fractional bit, so that
     * one decoded to its last bit-plane is reconstructed half a step up too (E.1.1.2, r = 1/2).
     */
    @Override
    public int sizeOf(int component) {
        TileHeaderParser.StepSizes sizes = (TileHeaderParser.StepSizes) specs.strokeBrush.getValue(source.getCurrentLevel(), component);
        return sizes == null || sizes.style == TileHeaderParser.QUANT_NONE ? 0 : 1;
    }

    @Override
    public int getWidthLimit(int level) {
        return source.getWidthLimit(level);
    }

    @Override
    public int getHeightLimit(int level) {
        return source.getHeightLimit(level);
    }

    @Override
    public int getMaxWidth() {
        return source.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return source.getMaxHeight();
    }

    @Override
    public int getImageWidth(int level) {
        return source.getImageWidth(level);
    }

    @Override
    public int getImageHeight(int level) {
        return source.getImageHeight(level);
    }

    @Override
    public int getTileCount() {
        return source.getTileCount();
    }

    @Override
    public int getSubsamplingX(int component) {
        return source.getSubsamplingX(component);
    }

    @Override
    public int getSubsamplingY(int component) {
        return source.getSubsamplingY(component);
    }

    @Override
    public int getTileComponentWidth(int tile, int component, int level) {
        return source.getTileComponentWidth(tile, component, level);
    }

    @Override
    public int getTileComponentHeight(int tile, int component, int level) {
        return source.getTileComponentHeight(tile, component, level);
    }

    @Override
    public int getComponentWidth(int component, int level) {
        return source.getComponentWidth(component, level);
    }

    @Override
    public int getComponentHeight(int component, int level) {
        return source.getComponentHeight(component, level);
    }

    @Override
    public void initPass(int x, int y) {
        source.initPass(x, y);
    }

    @Override
    public void resetState() {
        source.resetState();
    }

    @Override
    public Point5 toZeroSize(Point5 tile) {
        return source.toZeroSize(tile);
    }

    @Override
    public Point5 getNumTiles(Point5 tiles) {
        return source.getNumTiles(tiles);
    }

    @Override
    public int getType() {
        return source.getType();
    }

    @Override
    public int getCurrentLevel() {
        return source.getCurrentLevel();
    }

    @Override
    public int getResolutionOriginX(int component, int level) {
        return source.getResolutionOriginX(component, level);
    }

    @Override
    public int getResolutionOriginY(int component, int level) {
        return source.getResolutionOriginY(component, level);
    }

    @Override
    public int getOriginX() {
        return source.getOriginX();
    }

    @Override
    public int getOriginY() {
        return source.getOriginY();
    }

    @Override
    public int getImageOriginX(int level) {
        return source.getImageOriginX(level);
    }

    @Override
    public int getImageOriginY(int level) {
        return source.getImageOriginY(level);
    }

    @Override
    public SubbandNode getNodeAt(int tile, int component) {
        return source.getNodeAt(tile, component);
    }
}
