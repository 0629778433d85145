package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Baloo;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the headers of a JPEG 2000 codestream (ISO/IEC 15444-1, Annex A): the main header (SIZ
 * and the COD, COC, QCD, QCC, RGN, POC and PPM marker segments after it) when it is made, and the
 * header of each tile-part (SOT, then the tile's own COD, COC, QCD, QCC, RGN, POC and PPT segments
 * up to SOD) when the bitstream reader asks for it. What the segments say is kept in the decoding
 * specifications ({@link GraphicsState7}): the main header's values as the defaults (a component's
 * as its column), a tile's as its row (a tile-component's as its cell). It also builds the stages
 * of the decoder that follow the bitstream reader and those that map the decoded components to
 * the colours of a JP2 file.
 */
public class TileHeaderParser {
    public static final int SOC = 0xFF4F;
    public static final int SIZ = 0xFF51;
    public static final int COD = 0xFF52;
    public static final int COC = 0xFF53;
    public static final int TLM = 0xFF55;
    public static final int PLM = 0xFF57;
    public static final int PLT = 0xFF58;
    public static final int QCD = 0xFF5C;
    public static final int QCC = 0xFF5D;
    public static final int RGN = 0xFF5E;
    public static final int POC = 0xFF5F;
    public static final int PPM = 0xFF60;
    public static final int PPT = 0xFF61;
    public static final int CRG = 0xFF63;
    public static final int COM = 0xFF64;
    public static final int SOT = 0xFF90;
    public static final int SOD = 0xFF93;

    /** Coding style flags (Scod): precincts given, SOP markers may be used, EPH markers used. */
    public static final int STYLE_PRECINCTS = 1;
    public static final int STYLE_SOP = 2;
    public static final int STYLE_EPH = 4;

    /** Quantization styles (the low 5 bits of Sqcd). */
    public static final int QUANT_NONE = 0;
    public static final int QUANT_DERIVED = 1;
    public static final int QUANT_EXPOUNDED = 2;

    /** The precinct size where a coding style gives none: one precinct per resolution level. */
    public static final int DEFAULT_PRECINCT_EXPONENT = 15;

    /** The quantization step sizes of a tile-component, by resolution level (0 the lowest) and subband. */
    public static class StepSizes {
        /** The quantization style: {@link #QUANT_NONE}, {@link #QUANT_DERIVED} or {@link #QUANT_EXPOUNDED}. */
        public int style;
        /**
         * The exponent of each subband's step size, by resolution level and subband (0 the LL
         * band of level 0, then 1 HL, 2 LH, 3 HH); derived quantization gives only the LL one.
         */
        public int[][] exponents;
        /** The step size of each subband, relative to its dynamic range: (1 + mantissa / 2^11) / 2^exponent. */
        public float[][] steps;

        /** Sizes for the subbands of the given number of decomposition levels. */
        public StepSizes(int style, int levels) {
            this.style = style;
            this.exponents = new int[levels + 1][4];
            this.steps = new float[levels + 1][4];
        }

        /**
         * The exponent of a subband's step size: the one given for it, or for derived quantization
         * the LL one less the levels the subband lies above the lowest (E.1.1.1, equation E-5).
         * The depth is the number of decomposition levels from the tile-component to the subband,
         * the levels those of the tile-component.
         */
        public int getExponent(int resolution, int band, int depth, int levels) {
            if (style == QUANT_DERIVED) {
                return exponents[0][0] - levels + depth;
            }
            return exponents[resolution][band];
        }

        /** The relative step size of a subband, as {@link #getExponent} finds its exponent. */
        public float getStep(int resolution, int band, int depth, int levels) {
            if (style == QUANT_DERIVED) {
                float mantissa = steps[0][0] * (1 << exponents[0][0]);
                return mantissa / (float) Math.pow(2, getExponent(resolution, band, depth, levels));
            }
            return steps[resolution][band];
        }
    }

    private GraphicsState7 specs;

    /** What the SIZ marker segment gives: the image, tile and component sizes. */
    private TileCodingParams imageInfo;
    private int tilesAcross;
    private int tilesDown;

    /** The packed packet headers of the main header (PPM), one piece per tile-part in codestream order. */
    private final List<byte[]> mainPackedHeaders = new ArrayList<byte[]>();
    private int packedPiecesUsed;
    private ByteArrayOutputStream[] tilePackedHeaders;

    private final int firstTilePartPosition;

    private int tilePartEnd;

    public TileHeaderParser(ByteSource4 in, SettingsCollection settings, PageLayout info) throws IOException {
        if (info != null) {
            info.imageInfo = this;
        }
        if (readMarker(in) != SOC) {
            throw new IllegalArgumentException("The codestream does not start with SOC.");
        }
        if (readMarker(in) != SIZ) {
            throw new IllegalArgumentException("The main header does not start with SIZ.");
        }
        readSiz(in, info);
        while (true) {
            int start = in.getPosition();
            int marker = readMarker(in);
            if (marker == SOT) {
                in.seek(start);
                break;
            }
            readSegment(in, marker, -1);
        }
        this.firstTilePartPosition = in.getPosition();
        if (!mainPackedHeaders.isEmpty()) {
            this.specs.flagState.setDefault(Boolean.TRUE);
        }
    }

    private static int readMarker(ByteSource4 in) throws EOFException {
        if (in.getPosition() + 2 > in.getLength()) {
            throw new EOFException();
        }
        return in.readUnsignedShort();
    }

    /** The image and tile size (A.5.1), kept in the header information's SIZ parameters. */
    private void readSiz(ByteSource4 in, PageLayout info) throws EOFException {
        int start = in.getPosition();
        int length = in.readUnsignedShort();
        checkLength(in, start, length);
        TileCodingParams siz = new TileCodingParams(info);
        siz.tileIndex = length;
        siz.tileParts = in.readUnsignedShort();
        siz.tileX1 = in.readInt();
        siz.tileY1 = in.readInt();
        siz.tileX0 = in.readInt();
        siz.tileY0 = in.readInt();
        siz.codeBlockWidth = in.readInt();
        siz.codeBlockHeight = in.readInt();
        siz.codeBlockX0 = in.readInt();
        siz.codeBlockY0 = in.readInt();
        int components = in.readUnsignedShort();
        siz.componentCount = components;
        if (components < 1 || siz.tileX1 <= siz.tileX0 || siz.tileY1 <= siz.tileY0 || siz.codeBlockWidth <= 0
                || siz.codeBlockHeight <= 0 || siz.codeBlockX0 > siz.tileX0 || siz.codeBlockY0 > siz.tileY0
                || siz.codeBlockX0 + siz.codeBlockWidth <= siz.tileX0 || siz.codeBlockY0 + siz.codeBlockHeight <= siz.tileY0) {
            throw new IllegalArgumentException("The SIZ marker segment gives a bad image or tile size.");
        }
        siz.componentPrecisions = new int[components];
        // the parameters keep the horizontal subsampling in subsamplingY and the vertical one in subsamplingX
        siz.subsamplingY = new int[components];
        siz.subsamplingX = new int[components];
        for (int c = 0; c < components; c++) {
            siz.componentPrecisions[c] = in.readByte() & 0xFF;
            siz.subsamplingY[c] = in.readByte() & 0xFF;
            siz.subsamplingX[c] = in.readByte() & 0xFF;
            if (siz.subsamplingX[c] == 0 || siz.subsamplingY[c] == 0) {
                throw new IllegalArgumentException("A component has a subsampling of 0.");
            }
        }
        in.seek(start + length);
        this.imageInfo = siz;
        tilesAcross = (siz.tileX1 - siz.codeBlockX0 + siz.codeBlockWidth - 1) / siz.codeBlockWidth;
        tilesDown = (siz.tileY1 - siz.codeBlockY0 + siz.codeBlockHeight - 1) / siz.codeBlockHeight;
        int tiles = tilesAcross * tilesDown;
        specs = new GraphicsState7(tiles, components);
        tilePackedHeaders = new ByteArrayOutputStream[tiles];
        specs.flagState.setDefault(Boolean.FALSE);
        specs.clipState.setDefault(Integer.valueOf(0));
    }

    private static void checkLength(ByteSource4 in, int start, int length) throws EOFException {
        if (length < 2) {
            throw new IllegalArgumentException("A marker segment has a bad length.");
        }
        if (start + length > in.getLength()) {
            throw new EOFException();
        }
    }

    /**
     * Reads one marker segment of the main header (tile -1) or of a tile-part header. Segments
     * that do not change the decoding (TLM, PLM, PLT, CRG, COM and unknown ones) are passed over.
     */
    private void readSegment(ByteSource4 in, int marker, int tile) throws EOFException {
        if ((marker & 0xFF00) != 0xFF00) {
            throw new IllegalArgumentException("A marker was expected in a codestream header.");
        }
        int start = in.getPosition();
        int length = in.readUnsignedShort();
        checkLength(in, start, length);
        switch (marker) {
            case COD:
                readCod(in, tile);
                break;
            case COC:
                readCoc(in, tile);
                break;
            case QCD:
                readQuantization(in, tile, -1, start + length);
                break;
            case QCC:
                readQuantization(in, tile, readComponentIndex(in), start + length);
                break;
            case RGN:
                readRgn(in, tile);
                break;
            case POC:
                readPoc(in, tile, start + length);
                break;
            case PPM:
                readPpm(in, start + length);
                break;
            case PPT:
                readPpt(in, tile, start + length);
                break;
            case SIZ:
            case SOC:
            case SOD:
                throw new IllegalArgumentException("A marker stands where the codestream does not allow it.");
            default:
                break;
        }
        in.seek(start + length);
    }

    private int readComponentIndex(ByteSource4 in) {
        return imageInfo.componentCount < 257 ? in.readByte() & 0xFF : in.readUnsignedShort();
    }

    /** The coding style default (A.6.1). */
    private void readCod(ByteSource4 in, int tile) {
        int style = in.readByte() & 0xFF;
        int order = in.readByte() & 0xFF;
        int layers = in.readUnsignedShort();
        int transform = in.readByte() & 0xFF;
        if (layers < 1) {
            throw new IllegalArgumentException("A COD marker segment gives no quality layer.");
        }
        setTileSpec(specs.tertiaryTransform, tile, Integer.valueOf(order));
        setTileSpec(specs.secondaryTransform, tile, Integer.valueOf(layers));
        setTileSpec(specs.opacityState, tile, Boolean.valueOf((style & STYLE_SOP) != 0));
        setTileSpec(specs.widthState, tile, Boolean.valueOf((style & STYLE_EPH) != 0));
        readComponentStyle(in, style, tile, -1);
        setTileSpec(specs.colorState, tile, Integer.valueOf(transform == 0 ? ComponentDecoder.MODE_NONE
                : lastFilterReversible ? ComponentDecoder.MODE_LOSSLESS : ComponentDecoder.MODE_LOSSY));
    }

    /** Whether the filter the last COD or COC named is the reversible one. */
    private boolean lastFilterReversible;

    /** The coding style of a component (A.6.2). */
    private void readCoc(ByteSource4 in, int tile) {
        int component = readComponentIndex(in);
        if (component >= imageInfo.componentCount) {
            throw new IllegalArgumentException("A COC marker segment names a component the image does not have.");
        }
        int style = in.readByte() & 0xFF;
        readComponentStyle(in, style, tile, component);
    }

    /**
     * The part of COD and COC that a component can have of its own (SPcod, SPcoc): decomposition
     * levels, code-block size and style, the wavelet filter and the precinct sizes.
     */
    private void readComponentStyle(ByteSource4 in, int style, int tile, int component) {
        int levels = in.readByte() & 0xFF;
        int blockWidth = 1 << ((in.readByte() & 0xFF) + 2);
        int blockHeight = 1 << ((in.readByte() & 0xFF) + 2);
        int blockStyle = in.readByte() & 0xFF;
        int filter = in.readByte() & 0xFF;
        if (levels > 32 || blockWidth > BlockSizeLimits.MAX_SIZE || blockHeight > BlockSizeLimits.MAX_SIZE
                || blockWidth * blockHeight > BlockSizeLimits.MAX_AREA) {
            throw new IllegalArgumentException("A coding style gives a bad decomposition or code-block size.");
        }
        int[][] precincts = new int[2][levels + 1];
        for (int r = 0; r <= levels; r++) {
            int exponents = (style & STYLE_PRECINCTS) != 0 ? in.readByte() & 0xFF
                    : DEFAULT_PRECINCT_EXPONENT | (DEFAULT_PRECINCT_EXPONENT << 4);
            precincts[0][r] = 1 << (exponents & 0x0F);
            precincts[1][r] = 1 << ((exponents >> 4) & 0x0F);
        }
        lastFilterReversible = filter == 1;
        AbstractBlockOps synthesis = filter == 1 ? (AbstractBlockOps) new WaveletLift53()
                : new FloatFilterOps(new Cdf97LiftingFilter());
        AbstractBlockOps[][] filters = {{synthesis}, {synthesis}};
        setComponentSpec(specs.primaryTransform, tile, component, Integer.valueOf(levels));
        setComponentSpec(specs.matrixState, tile, component, new Integer[] {Integer.valueOf(blockWidth),
                Integer.valueOf(blockHeight)});
        setComponentSpec(specs.lineState, tile, component, Integer.valueOf(blockStyle));
        setComponentSpec(specs.textState, tile, component, filters);
        setComponentSpec(specs.shadingState, tile, component, precincts);
    }

    /** The quantization default (A.6.4, component -1) or a component's (A.6.5). */
    private void readQuantization(ByteSource4 in, int tile, int component, int end) {
        if (component >= imageInfo.componentCount) {
            throw new IllegalArgumentException("A QCC marker segment names a component the image does not have.");
        }
        int style = in.readByte() & 0xFF;
        int guardBits = style >> 5;
        int kind = style & 0x1F;
        // the subbands the segment gives: the LL one, then three per decomposition level
        int remaining = end - in.getPosition();
        int subbands = kind == QUANT_NONE ? remaining : kind == QUANT_EXPOUNDED ? remaining / 2 : 1;
        int levels = Math.max(0, (subbands - 1) / 3);
        StepSizes sizes = new StepSizes(kind, levels);
        String type;
        if (kind == QUANT_NONE) {
            type = Baloo.decodeString("");
            for (int r = 0; r <= levels; r++) {
                for (int b = r == 0 ? 0 : 1; b <= (r == 0 ? 0 : 3); b++) {
                    if (in.getPosition() >= end) {
                        break;
                    }
                    sizes.exponents[r][b] = ((in.readByte() & 0xFF) >> 3) & 0x1F;
                }
            }
        } else if (kind == QUANT_DERIVED || kind == QUANT_EXPOUNDED) {
            type = TableStrings.decodeString("");
            for (int r = 0; r <= levels; r++) {
                for (int b = r == 0 ? 0 : 1; b <= (r == 0 ? 0 : 3); b++) {
                    if (in.getPosition() + 2 > end || kind == QUANT_DERIVED && (r > 0 || b > 0)) {
                        break;
                    }
                    int value = in.readUnsignedShort();
                    sizes.exponents[r][b] = (value >> 11) & 0x1F;
                    sizes.steps[r][b] = (1.0f + (value & 0x7FF) / 2048.0f) / (1 << sizes.exponents[r][b]);
                }
            }
        } else {
            throw new IllegalArgumentException("A quantization marker segment gives an unknown style.");
        }
        setComponentSpec(specs.fontState, tile, component, type);
        setComponentSpec(specs.strokeBrush, tile, component, sizes);
        setComponentSpec(specs.pathState, tile, component, Integer.valueOf(guardBits));
    }

    /** The region of interest of a component (A.6.3): its maximum shift. */
    private void readRgn(ByteSource4 in, int tile) {
        int component = readComponentIndex(in);
        if (component >= imageInfo.componentCount) {
            throw new IllegalArgumentException("An RGN marker segment names a component the image does not have.");
        }
        int roiStyle = in.readByte() & 0xFF;
        if (roiStyle != 0) {
            throw new IllegalArgumentException("Only the maximum shift region of interest is defined.");
        }
        int shift = in.readByte() & 0xFF;
        setComponentSpec(specs.clipState, tile, component, Integer.valueOf(shift));
    }

    /**
     * The progression order changes (A.6.6): per change the first resolution level and component,
     * the last layer (exclusive), the resolution level and component that end it (exclusive), and
     * the order.
     */
    private void readPoc(ByteSource4 in, int tile, int end) {
        boolean wide = imageInfo.componentCount >= 257;
        int entrySize = wide ? 9 : 7;
        List<int[]> changes = new ArrayList<int[]>();
        if (tile >= 0 && specs.alphaState.isTileValueSet(tile)) {
            // a later tile-part adds to the changes of the tile's earlier ones
            int[][] earlier = (int[][]) specs.alphaState.getTileValue(tile);
            for (int i = 0; i < earlier.length; i++) {
                changes.add(earlier[i]);
            }
        }
        while (in.getPosition() + entrySize <= end) {
            int firstLevel = in.readByte() & 0xFF;
            int firstComponent = wide ? in.readUnsignedShort() : in.readByte() & 0xFF;
            int lastLayer = in.readUnsignedShort();
            int endLevel = in.readByte() & 0xFF;
            int endComponent = wide ? in.readUnsignedShort() : in.readByte() & 0xFF;
            if (endComponent == 0) {
                endComponent = wide ? 16384 : 256;
            }
            int order = in.readByte() & 0xFF;
            changes.add(new int[] {firstLevel, firstComponent, lastLayer, endLevel, endComponent, order});
        }
        setTileSpec(specs.alphaState, tile, changes.toArray(new int[changes.size()][]));
    }

    /** Packed packet headers of the main header (A.7.4): Zppm, then (Nppm, Ippm) pieces. */
    private final ByteArrayOutputStream mainPackedData = new ByteArrayOutputStream();

    private void readPpm(ByteSource4 in, int end) {
        in.readByte();
        int count = end - in.getPosition();
        byte[] data = new byte[count];
        in.readFully(data, 0, count);
        mainPackedData.write(data, 0, count);
        splitPackedPieces();
    }

    /** Splits the main header's packed data gathered so far into its pieces (Nppm, Ippm). */
    private void splitPackedPieces() {
        byte[] all = mainPackedData.toByteArray();
        int position = 0;
        mainPackedHeaders.clear();
        while (position + 4 <= all.length) {
            int length = ((all[position] & 0xFF) << 24) | ((all[position + 1] & 0xFF) << 16)
                    | ((all[position + 2] & 0xFF) << 8) | (all[position + 3] & 0xFF);
            if (position + 4 + length > all.length) {
                break;
            }
            byte[] piece = new byte[length];
            System.arraycopy(all, position + 4, piece, 0, length);
            mainPackedHeaders.add(piece);
            position += 4 + length;
        }
    }

    /** Packed packet headers of a tile-part (A.7.5): Zppt, then the headers. */
    private void readPpt(ByteSource4 in, int tile, int end) {
        if (tile < 0) {
            throw new IllegalArgumentException("A PPT marker segment stands in the main header.");
        }
        in.readByte();
        int count = end - in.getPosition();
        byte[] data = new byte[count];
        in.readFully(data, 0, count);
        packedHeaders(tile).write(data, 0, count);
        specs.flagState.setTileValue(tile, Boolean.TRUE);
    }

    private ByteArrayOutputStream packedHeaders(int tile) {
        if (tilePackedHeaders[tile] == null) {
            tilePackedHeaders[tile] = new ByteArrayOutputStream();
        }
        return tilePackedHeaders[tile];
    }

    /** Sets a value that a tile or the whole image has (the main header: tile -1). */
    private static void setTileSpec(BaseArray spec, int tile, Object value) {
        if (tile < 0) {
            spec.setDefault(value);
        } else {
            spec.setTileValue(tile, value);
        }
    }

    /**
     * Sets a value that a tile-component has: the main header's default (component -1) or a
     * component's column, a tile's row or a tile-component's cell.
     */
    private static void setComponentSpec(BaseArray spec, int tile, int component, Object value) {
        if (tile < 0) {
            if (component < 0) {
                spec.setDefault(value);
            } else {
                spec.setColumnValue(component, value);
            }
        } else if (component < 0) {
            spec.setTileValue(tile, value);
        } else {
            spec.setCellValue(tile, component, value);
        }
    }

    /**
     * Reads the tile-part that starts at the stream's position: its SOT marker segment (A.4.2)
     * and the marker segments of its header up to SOD. Leaves the stream at the tile-part's first
     * byte of packet data and returns the index of the tile it belongs to.
     */
    public int readTilePartHeader(ByteSource4 in) throws EOFException {
        int start = in.getPosition();
        if (readMarker(in) != SOT) {
            throw new IllegalArgumentException("A tile-part does not start with SOT.");
        }
        int segmentStart = in.getPosition();
        int length = in.readUnsignedShort();
        checkLength(in, segmentStart, length);
        int tile = in.readUnsignedShort();
        long partLength = in.readUnsignedInt();
        int part = in.readByte() & 0xFF;
        in.readByte();
        if (tile >= getTileCount()) {
            throw new IllegalArgumentException("A tile-part names a tile the image does not have.");
        }
        in.seek(segmentStart + length);
        this.tilePartEnd = partLength == 0 ? in.getLength() - 2 : (int) Math.min(start + partLength, in.getLength());
        if (packedPiecesUsed < mainPackedHeaders.size()) {
            byte[] piece = mainPackedHeaders.get(packedPiecesUsed++);
            packedHeaders(tile).write(piece, 0, piece.length);
            specs.flagState.setTileValue(tile, Boolean.TRUE);
        }
        while (true) {
            int marker = readMarker(in);
            if (marker == SOD) {
                return tile;
            }
            if (part > 0 && marker != POC && marker != PPT && marker != PLT && marker != COM) {
                throw new IllegalArgumentException("A later tile-part's header holds a marker only the first may.");
            }
            readSegment(in, marker, tile);
        }
    }

    /** The position of the first tile-part's SOT marker. */
    public int getFirstTilePartPosition() {
        return firstTilePartPosition;
    }

    /** The position just after the tile-part read last. */
    public int getTilePartEnd() {
        return tilePartEnd;
    }

    /** The packed packet headers of a tile gathered so far (PPM or PPT), or null where it has none. */
    public byte[] getPackedHeaders(int tile) {
        return tilePackedHeaders[tile] == null ? null : tilePackedHeaders[tile].toByteArray();
    }

    public int getNumComponents() {
        return imageInfo.componentCount;
    }

    /** The nominal bit depth of a component's samples. */
    public int getBitDepth(int component) {
        return imageInfo.getBitDepth(component);
    }

    public GraphicsState7 getSpecs() {
        return specs;
    }

    /** The image width on the reference grid. */
    public int getImageWidth() {
        return imageInfo.tileX1 - imageInfo.tileX0;
    }

    public int getImageHeight() {
        return imageInfo.tileY1 - imageInfo.tileY0;
    }

    public int getImageOriginX() {
        return imageInfo.tileX0;
    }

    public int getImageOriginY() {
        return imageInfo.tileY0;
    }

    /** The nominal tile width. */
    public int getMaxWidth() {
        return imageInfo.codeBlockWidth;
    }

    public int getMaxHeight() {
        return imageInfo.codeBlockHeight;
    }

    /** The origin of the tile partition. */
    public int getOriginX() {
        return imageInfo.codeBlockX0;
    }

    public int getOriginY() {
        return imageInfo.codeBlockY0;
    }

    /** The horizontal subsampling of a component (the parameters keep it as their subsamplingY). */
    public int getSubsamplingX(int component) {
        return imageInfo.subsamplingY[component];
    }

    /** The vertical subsampling of a component (the parameters keep it as their subsamplingX). */
    public int getSubsamplingY(int component) {
        return imageInfo.subsamplingX[component];
    }

    public int getTileCount() {
        return tilesAcross * tilesDown;
    }

    /** The numbers of tile columns and rows, in the given point where one is given. */
    public Point5 getNumTiles(Point5 tiles) {
        Point5 result = tiles != null ? tiles : new Point5();
        result.x = tilesAcross;
        result.y = tilesDown;
        return result;
    }

    /** The entropy decoder of the code-blocks that the bitstream reader gives. */
    public TileComponentParser createComponentParser(PrecinctDecoder source, SettingsCollection settings) {
        return new TileComponentParser(source, this, settings);
    }

    /** The stage that undoes the region-of-interest scaling of the decoded code-blocks. */
    public ResolutionParser createResolutionParser(TileComponentParser source, SettingsCollection settings,
            GraphicsState7 specs) {
        return ResolutionParser.createInstance(source, settings, specs);
    }

    /** The dequantizer of the code-blocks, with the bit depth of each component. */
    public BandParser createBandParser(ResolutionParser source, int[] bitDepths, GraphicsState7 specs) {
        return new BandParser(source, bitDepths, specs);
    }

    /** Gives each colour the component its channel definition names (I.5.3.6). */
    public Context3 mapChannels(Context3 source, Options5 colours) {
        return ReindexedView.create(source, colours);
    }

    /** Brings subsampled components to the size of the image on the reference grid. */
    public Context3 resample(Context3 source, Options5 colours) {
        return SubsamplingTransform.create(source, colours);
    }

    /** Looks the palettised component up in the palette (I.5.3.4), where the file has one. */
    public Context3 mapPalette(Context3 source, Options5 colours) {
        return MaskedComponentModel.create(source, colours);
    }

    /**
     * Maps the components to the colour space the image is shown in: components that an ICC
     * profile describes go through the profile to sRGB, e-sRGB ones (enumerated colour space 20)
     * are brought to the sRGB range; the enumerated colour spaces that are shown as they are
     * (sRGB and greyscale) pass through their stage.
     */
    public Context3 mapColorSpace(Context3 source, Options5 colours) {
        if (colours.getIccProfile() != null) {
            return ChannelRemapper.create(source, colours);
        }
        if (colours.getEnumeratedColourSpace() == 20) {
            return LevelTransform.create(source, colours);
        }
        return WrappedMatrix.create(source, colours);
    }

    /**
     * A float synthesis filter (the irreversible 9-7 one) as the block operations of a subband:
     * its low-pass-first and high-pass-first synthesis of a row or column, supports and kind.
     */
    static final class FloatFilterOps extends AbstractBlockOps {
        /** The samples are floats. */
        private static final int FLOAT_SAMPLES = 4;

        private final LiftingFilterBase filter;

        FloatFilterOps(LiftingFilterBase filter) {
            this.filter = filter;
        }

        @Override
        public int getFirstIndex() {
            return filter.getAnalysisLowNegativeSupport();
        }

        @Override
        public int getLastIndex() {
            return filter.getAnalysisLowPositiveSupport();
        }

        @Override
        public int getOffsetX() {
            return filter.getAnalysisHighNegativeSupport();
        }

        @Override
        public int getOffsetY() {
            return filter.getAnalysisHighPositiveSupport();
        }

        @Override
        public int getLeftBound() {
            return filter.getSynthesisLowNegativeSupport();
        }

        @Override
        public int getRightBound() {
            return filter.getSynthesisLowPositiveSupport();
        }

        @Override
        public int getTopBound() {
            return filter.getSynthesisHighNegativeSupport();
        }

        @Override
        public int getBottomBound() {
            return filter.getSynthesisHighPositiveSupport();
        }

        /** Whether the filter is reversible. */
        @Override
        public boolean isEnabled() {
            return filter.isReversible();
        }

        @Override
        public int countChannels() {
            return filter.getFilterType();
        }

        @Override
        public int getWidthValue() {
            return WaveletFilterBase.FULL_FRAME;
        }

        @Override
        public int getHeightValue() {
            return FLOAT_SAMPLES;
        }

        @Override
        public boolean isInRange(int leftOverlap, int rightOverlap, int length) {
            return filter.hasSufficientOverlap(leftOverlap, rightOverlap, length);
        }

        @Override
        public void copyRegion(Object low, int lowOff, int lowLength, int lowStep, Object high, int highOff,
                int highLength, int highStep, Object out, int outOff, int outStep) {
            filter.synthesizeHighFirst((float[]) low, lowOff, lowLength, lowStep, (float[]) high, highOff, highLength,
                    highStep, (float[]) out, outOff, outStep);
        }

        @Override
        public void moveRegion(Object low, int lowOff, int lowLength, int lowStep, Object high, int highOff,
                int highLength, int highStep, Object out, int outOff, int outStep) {
            filter.synthesizeLowFirst((float[]) low, lowOff, lowLength, lowStep, (float[]) high, highOff, highLength,
                    highStep, (float[]) out, outOff, outStep);
        }
    }
}
