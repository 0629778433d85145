/*
 * Reads every tile-part of the codestream at construction and appends its packet bytes to a buffer
 * for its tile. The first readCodeBlock call for the current tile decodes all of that tile's
 * packets once and keeps the result for each code-block. The tile is chosen by initPass or
 * resetState, and decodedTile caches only one tile's state at a time. packetOrder lists the
 * packets in the order the progression and its order changes give. readPacket reads each packet
 * header bit by bit through HeaderBits and the two tag trees, appends the body bytes to each
 * code-block's buffer, and records totals after every layer, so a caller can ask for a prefix of
 * the layers. The geometry getters work out tile, tile-component and image extents at each
 * resolution level from the header parser and the decomposition-level counts in specs.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bitstream reader of a JPEG 2000 decoder (ISO/IEC 15444-1, Annex B): it reads the
 * tile-parts of the codestream, and for the current tile decodes its packets (B.9, B.10) in the
 * tile's progression order (B.12, with the order changes of POC) into the coded data of each
 * code-block: the bit-planes that hold no coded bit, the coding passes the layers hold, their
 * bytes and the lengths of the terminated segments. It gives the image geometry at each
 * resolution level and the subband tree of each tile-component, each subband leaf knowing how
 * many code-blocks it is divided into (B.6, B.7).
 */
public class PrecinctDecoder implements TransformContext {

    /** Progression orders (Table A.16). */
    private static final int LRCP = 0;
    private static final int RLCP = 1;
    private static final int RPCL = 2;
    private static final int PCRL = 3;
    private static final int CPRL = 4;

    /**
     * SOP is skipped as a six-byte marker segment (marker, length, sequence number), and EPH as a
     * two-byte marker; the packet scan compares only their low byte after an 0xFF. readTileParts
     * stops at EOC.
     */
    private static final int SOP = 0xFF91;
    private static final int EPH = 0xFF92;
    private static final int EOC = 0xFFD9;

    /** The state of one code-block of the current tile, filled as its packets are read. */
    private static class CodeBlockState {
        /**
         * Half-open bounds of the code-block in the subband's own coordinates, whose origin is the
         * band's cellWidth and cellHeight; readCodeBlock shifts them to the band position.
         */
        int x0;
        int y0;
        int x1;
        int y1;
        /**
         * Whether an earlier packet already included the block; this decides between tag-tree
         * inclusion decoding and a single inclusion bit.
         */
        boolean included;
        /**
         * Set once, at the block's first inclusion, from the zero bit-plane tag tree.
         */
        int zeroBitPlanes;
        /**
         * Running total of coding passes over all packets read so far; readLengths uses it to find
         * where new passes fall against segment ends.
         */
        int passCount;
        /**
         * Starts at 3 and grows by the comma-coded increment of each contribution; it never
         * shrinks, and every length field is read with at least this many bits.
         */
        int lblock = 3;
        /**
         * All contribution bytes, concatenated in packet order; segments stays empty unless the
         * style terminates passes.
         */
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Integer> segments = new ArrayList<Integer>();
        /** The passes the last segment holds so far, and whether it may grow in a later packet. */
        int lastSegmentPasses;
        /** The passes, bytes and segments after each layer. */
        int[] passesAfter;
        int[] bytesAfter;
        int[] segmentsAfter;
    }

    /** A tag tree (B.10.2) over a grid of code-blocks. */
    private static class TagTree {
        /**
         * Level 0 holds the leaves and the last level the single root; values is Integer.MAX_VALUE
         * until a node is decoded, and lows keeps the lower bound reached so far, so a later call
         * resumes where an earlier one stopped.
         */
        private final int[][] values;
        private final int[][] lows;
        private final int[] widths;
        private final int[] heights;

        /**
         * Each level halves both sides with rounding up until 1x1: a 5x3 grid gives 5x3, 3x2, 2x1
         * and 1x1, four levels. An empty 0x0 grid still gets one 1x1 level.
         */
        TagTree(int width, int height) {
            List<int[]> sizes = new ArrayList<int[]>();
            int w = Math.max(width, 1);
            int h = Math.max(height, 1);
            while (true) {
                sizes.add(new int[] {w, h});
                if (w == 1 && h == 1) {
                    break;
                }
                w = (w + 1) >> 1;
                h = (h + 1) >> 1;
            }
            int levels = sizes.size();
            values = new int[levels][];
            lows = new int[levels][];
            widths = new int[levels];
            heights = new int[levels];
            for (int i = 0; i < levels; i++) {
                widths[i] = sizes.get(i)[0];
                heights[i] = sizes.get(i)[1];
                values[i] = new int[widths[i] * heights[i]];
                lows[i] = new int[widths[i] * heights[i]];
                Arrays.fill(values[i], Integer.MAX_VALUE);
            }
        }

        /** Decodes toward the leaf's value up to the threshold; whether the value is below it. */
        boolean decode(HeaderBits bits, int x, int y, int threshold) throws EOFException {
            // Walks from the root down to the leaf. The bound inherited from the parent raises a
            // node's stored bound, and a higher stored bound is taken instead. Each 0 bit raises
            // the bound by one, and a 1 bit fixes the node's value at the bound. For example, with
            // threshold 1 and a first bit of 1 at every level, the leaf's value is 0 and it counts
            // as below the threshold.
            int levels = values.length;
            int low = 0;
            for (int level = levels - 1; level >= 0; level--) {
                // The node covering leaf (x, y) at this level, since each level halves the grid.
                int i = (y >> level) * widths[level] + (x >> level);
                if (low > lows[level][i]) {
                    lows[level][i] = low;
                } else {
                    low = lows[level][i];
                }
                // Once a value is known it equals low, so no further bit is read; reaching the
                // threshold also stops reading and leaves the value unknown.
                while (low < threshold && low < values[level][i]) {
                    if (bits.read() != 0) {
                        values[level][i] = low;
                    } else {
                        low++;
                    }
                }
                lows[level][i] = low;
            }
            return values[0][y * widths[0] + x] < threshold;
        }

        /**
         * The leaf's decoded value, or Integer.MAX_VALUE when decode never reached it.
         */
        int value(int x, int y) {
            return values[0][y * widths[0] + x];
        }
    }

    /** Reads packet header bits, with the bit stuffing after an 0xFF byte (B.10.1). */
    private static class HeaderBits {
        private final byte[] data;
        private int position;
        private final int end;
        /**
         * The current byte and the bits of it still unread.
         */
        private int buffer;
        private int count;

        HeaderBits(byte[] data, int position, int end) {
            this.data = data;
            this.position = position;
            this.end = end;
        }

        /**
         * Bits are read most significant first. After an 0xFF byte the next byte gives only its
         * low 7 bits, because its top bit is the stuffed zero. The first byte gives 8, since the
         * buffer starts at 0. Running past the end throws EOFException, which decodeTile treats as
         * a truncated codestream.
         */
        int read() throws EOFException {
            if (count == 0) {
                if (position >= end) {
                    throw new EOFException();
                }
                int last = buffer;
                buffer = data[position++] & 0xFF;
                count = last == 0xFF ? 7 : 8;
            }
            count--;
            return (buffer >> count) & 1;
        }

        /**
         * Reads n bits as one big-endian value; n of 0 gives 0.
         */
        int read(int n) throws EOFException {
            int value = 0;
            for (int i = 0; i < n; i++) {
                value = (value << 1) | read();
            }
            return value;
        }

        /** Ends the header at a byte boundary; a header that ended on 0xFF takes the next byte too. */
        void align() {
            // position already points past the last byte read, so only a trailing 0xFF needs the
            // stuffed byte after it skipped.
            if (buffer == 0xFF) {
                position++;
            }
            // Clearing the buffer keeps the next header's first byte from being taken as following
            // an 0xFF.
            buffer = 0;
            count = 0;
        }
    }

    /** The code-blocks of a precinct in one subband, and its two tag trees. */
    private static class PrecinctBand {
        /**
         * firstX and firstY are offsets into the subband's code-block grid, counted from the
         * band's first block; the counts are zero where the precinct covers no block.
         */
        int firstX;
        int firstY;
        int countX;
        int countY;
        TagTree inclusion;
        TagTree zeroPlanes;
    }

    private final ByteSource4 input;
    private final TileHeaderParser header;
    private final GraphicsState7 specs;
    private final int components;
    /**
     * One buffer per tile, null where no tile-part held bytes for that tile.
     */
    private final ByteArrayOutputStream[] tileData;

    /**
     * The current tile's column, row and row-major index, set together by initPass.
     */
    private int tileX;
    private int tileY;
    private int tile;
    /** The decoded code-blocks of the current tile, by component, resolution, subband and row-major index. */
    private CodeBlockState[][][][] blocks;
    /**
     * -1 until some tile is decoded; blocks holds only one tile's state, so returning to an
     * earlier tile decodes it again.
     */
    private int decodedTile = -1;
    /**
     * Subband trees by tile and component, built on first use by getNodeAt and then reused.
     */
    private final SubbandNode[][] trees;

    /**
     * components and the tile arrays must be set before readTileParts, which fills tileData. Tile
     * (0, 0) is current afterwards.
     */
    private PrecinctDecoder(ByteSource4 input, TileHeaderParser header, GraphicsState7 specs) throws EOFException {
        this.input = input;
        this.header = header;
        this.specs = specs;
        this.components = header.getNumComponents();
        int tiles = header.getTileCount();
        this.tileData = new ByteArrayOutputStream[tiles];
        this.trees = new SubbandNode[tiles][components];
        readTileParts();
        initPass(0, 0);
    }

    /**
     * The bitstream reader of the codestream whose main header the parser read: it reads the
     * tile-parts (the parser reads their headers) and keeps each tile's packet data.
     */
    public static PrecinctDecoder createInstance(ByteSource4 input, TileHeaderParser header, SettingsCollection settings,
            GraphicsState7 specs, boolean codestreamInfo, PageLayout info) {
        // An EOFException from reading the tile-parts is turned into a PdfException.
        try {
            return new PrecinctDecoder(input, header, specs);
        } catch (EOFException e) {
            throw new PdfException("The codestream ends before its tile-parts do.");
        }
    }

    /**
     * Each round peeks at the next marker and seeks back, so the header parser reads the tile-part
     * header from its start. The bytes from the end of that header to the tile-part's end, clipped
     * to the stream, are appended to the tile's buffer. Tile-parts of one tile are therefore
     * joined in stream order.
     */
    private void readTileParts() throws EOFException {
        input.seek(header.getFirstTilePartPosition());
        while (input.getPosition() + 2 <= input.getLength()) {
            int start = input.getPosition();
            int marker = input.readUnsignedShort();
            input.seek(start);
            if (marker == EOC) {
                break;
            }
            int t = header.readTilePartHeader(input);
            int from = input.getPosition();
            int to = Math.min(header.getTilePartEnd(), input.getLength());
            if (to > from) {
                byte[] bytes = new byte[to - from];
                input.readFully(bytes, 0, bytes.length);
                if (tileData[t] == null) {
                    tileData[t] = new ByteArrayOutputStream();
                }
                tileData[t].write(bytes, 0, bytes.length);
            }
            input.seek(to);
            // A tile-part that ends at or before its start would not advance the position, so
            // reading stops there.
            if (to <= start) {
                break;
            }
        }
    }

    // ---- geometry

    private static int ceilDiv(int a, int b) {
        // Computed in long so that a + b - 1 cannot overflow; ceilDiv(7, 2) is 4.
        return (int) (((long) a + b - 1) / b);
    }

    private int tileX0(int t) {
        // The tile's column is the index modulo the tiles across. Its left edge is the grid origin
        // plus the column times the tile width, held to the image: with origin 0, width 256 and
        // image origin 100, column 0 starts at 100.
        int px = t % header.getNumTiles(null).x;
        return Math.max(header.getOriginX() + px * header.getMaxWidth(), header.getImageOriginX());
    }

    private int tileX1(int t) {
        int px = t % header.getNumTiles(null).x;
        return Math.min(header.getOriginX() + (px + 1) * header.getMaxWidth(),
                header.getImageOriginX() + header.getImageWidth());
    }

    private int tileY0(int t) {
        // The row is the index divided by the tiles across; the top edge is held to the image like
        // the left one.
        int py = t / header.getNumTiles(null).x;
        return Math.max(header.getOriginY() + py * header.getMaxHeight(), header.getImageOriginY());
    }

    private int tileY1(int t) {
        int py = t / header.getNumTiles(null).x;
        return Math.min(header.getOriginY() + (py + 1) * header.getMaxHeight(),
                header.getImageOriginY() + header.getImageHeight());
    }

    private int levels(int t, int c) {
        // The number of decomposition levels of the tile-component, from specs.
        return ((Integer) specs.primaryTransform.getValue(t, c)).intValue();
    }

    private int minLevels(int t) {
        int min = Integer.MAX_VALUE;
        for (int c = 0; c < components; c++) {
            min = Math.min(min, levels(t, c));
        }
        return min;
    }

    private int minLevels() {
        int min = Integer.MAX_VALUE;
        for (int t = 0; t < header.getTileCount(); t++) {
            min = Math.min(min, minLevels(t));
        }
        return min;
    }

    /** The edge of a tile-component at the resolution level: ceil(tile edge / subsampling / 2^dl). */
    private static int scaled(int edge, int subsampling, int dl) {
        // For edge 101, subsampling 2 and dl 1: ceil(101 / 2) = 51, then ceil(51 / 2) = 26.
        return ceilDiv(ceilDiv(edge, subsampling), 1 << dl);
    }

    @Override
    public int getWidthLimit(int level) {
        // Uses the fewest decomposition levels among the current tile's components and ignores
        // subsampling. For a tile spanning 100 to 356 with dl 1, this gives 178 - 50 = 128.
        int dl = minLevels(tile) - level;
        return ceilDiv(tileX1(tile), 1 << dl) - ceilDiv(tileX0(tile), 1 << dl);
    }

    @Override
    public int getHeightLimit(int level) {
        int dl = minLevels(tile) - level;
        return ceilDiv(tileY1(tile), 1 << dl) - ceilDiv(tileY0(tile), 1 << dl);
    }

    /** The resolution level the image is rebuilt at: the full one, the fewest decomposition levels any tile-component has. */
    public int getResolutionLevel() {
        return minLevels();
    }

    @Override
    public int getMaxWidth() {
        return header.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return header.getMaxHeight();
    }

    @Override
    public int getImageWidth(int level) {
        // dl counts from the fewest levels over all tiles. For an image from 0 to 1000 with dl 2,
        // this gives 250.
        int dl = minLevels() - level;
        int x0 = header.getImageOriginX();
        return ceilDiv(x0 + header.getImageWidth(), 1 << dl) - ceilDiv(x0, 1 << dl);
    }

    @Override
    public int getImageHeight(int level) {
        int dl = minLevels() - level;
        int y0 = header.getImageOriginY();
        return ceilDiv(y0 + header.getImageHeight(), 1 << dl) - ceilDiv(y0, 1 << dl);
    }

    /** The number of components. */
    @Override
    public int getTileCount() {
        return components;
    }

    @Override
    public int getSubsamplingX(int component) {
        return header.getSubsamplingX(component);
    }

    @Override
    public int getSubsamplingY(int component) {
        return header.getSubsamplingY(component);
    }

    @Override
    public int getTileComponentWidth(int t, int component, int level) {
        // Uses this tile-component's own decomposition levels and its subsampling.
        int dl = levels(t, component) - level;
        int s = header.getSubsamplingX(component);
        return scaled(tileX1(t), s, dl) - scaled(tileX0(t), s, dl);
    }

    @Override
    public int getTileComponentHeight(int t, int component, int level) {
        int dl = levels(t, component) - level;
        int s = header.getSubsamplingY(component);
        return scaled(tileY1(t), s, dl) - scaled(tileY0(t), s, dl);
    }

    @Override
    public int getComponentWidth(int component, int level) {
        // Uses the component's fewest levels over all tiles, with the component's subsampling
        // applied to the whole image area.
        int dl = minLevelsOfComponent(component) - level;
        int s = header.getSubsamplingX(component);
        int x0 = header.getImageOriginX();
        return scaled(x0 + header.getImageWidth(), s, dl) - scaled(x0, s, dl);
    }

    @Override
    public int getComponentHeight(int component, int level) {
        int dl = minLevelsOfComponent(component) - level;
        int s = header.getSubsamplingY(component);
        int y0 = header.getImageOriginY();
        return scaled(y0 + header.getImageHeight(), s, dl) - scaled(y0, s, dl);
    }

    private int minLevelsOfComponent(int component) {
        int min = Integer.MAX_VALUE;
        for (int t = 0; t < header.getTileCount(); t++) {
            min = Math.min(min, levels(t, component));
        }
        return min;
    }

    /** Makes the tile at the column and row the current one. */
    @Override
    public void initPass(int x, int y) {
        // The column and row must lie inside the tile grid; the index is counted row by row.
        Point5 tiles = header.getNumTiles(null);
        if (x < 0 || y < 0 || x >= tiles.x || y >= tiles.y) {
            throw new IllegalArgumentException("The image has no tile at " + x + "," + y + ".");
        }
        tileX = x;
        tileY = y;
        tile = y * tiles.x + x;
    }

    /** Moves on to the next tile in raster order. */
    @Override
    public void resetState() {
        // Steps to the next column, or to the start of the next row; calling it on the last tile
        // throws.
        Point5 tiles = header.getNumTiles(null);
        if (tileX < tiles.x - 1) {
            initPass(tileX + 1, tileY);
        } else if (tileY < tiles.y - 1) {
            initPass(0, tileY + 1);
        } else {
            throw new IllegalStateException("The last tile is the current one.");
        }
    }

    @Override
    public Point5 toZeroSize(Point5 point) {
        // Writes the current tile's column and row into the given point, or into a new one when
        // none is given.
        Point5 result = point != null ? point : new Point5();
        result.x = tileX;
        result.y = tileY;
        return result;
    }

    @Override
    public Point5 getNumTiles(Point5 tiles) {
        return header.getNumTiles(tiles);
    }

    /** The number of tiles. */
    @Override
    public int getType() {
        return header.getTileCount();
    }

    /** The index of the current tile. */
    @Override
    public int getCurrentLevel() {
        return tile;
    }

    @Override
    public int getResolutionOriginX(int component, int level) {
        // The tile origin divided by the component's subsampling and by 2 to the power of the
        // levels above this one, each rounded up.
        return scaled(tileX0(tile), header.getSubsamplingX(component), levels(tile, component) - level);
    }

    @Override
    public int getResolutionOriginY(int component, int level) {
        return scaled(tileY0(tile), header.getSubsamplingY(component), levels(tile, component) - level);
    }

    @Override
    public int getOriginX() {
        return header.getOriginX();
    }

    @Override
    public int getOriginY() {
        return header.getOriginY();
    }

    @Override
    public int getImageOriginX(int level) {
        // The image origin divided by 2 to the power of (fewest levels over all tiles minus
        // level), rounded up.
        return ceilDiv(header.getImageOriginX(), 1 << (minLevels() - level));
    }

    @Override
    public int getImageOriginY(int level) {
        return ceilDiv(header.getImageOriginY(), 1 << (minLevels() - level));
    }

    // ---- subbands and code-blocks

    /** The code-block width of the subbands at the resolution level: no wider than a precinct allows (B.7). */
    private int blockWidth(int t, int c, int r) {
        // The nominal width comes from matrixState and the precinct width at r from shadingState.
        // Above level 0 a subband holds half the resolution's precinct, so a nominal 64 with
        // precinct 32 at r = 1 gives 16. The result is never below 1.
        int width = ((Integer[]) specs.matrixState.getValue(t, c))[0].intValue();
        int precinct = ((int[][]) specs.shadingState.getValue(t, c))[0][r];
        return Math.max(1, Math.min(width, r > 0 ? precinct >> 1 : precinct));
    }

    private int blockHeight(int t, int c, int r) {
        int height = ((Integer[]) specs.matrixState.getValue(t, c))[1].intValue();
        int precinct = ((int[][]) specs.shadingState.getValue(t, c))[1][r];
        return Math.max(1, Math.min(height, r > 0 ? precinct >> 1 : precinct));
    }

    /** The subband tree of a tile-component, each leaf given its number of code-blocks. */
    @Override
    public SubbandNode getNodeAt(int t, int component) {
        // The root is the tile-component at full resolution in component coordinates, with its
        // origin kept in cellWidth and cellHeight. It is extended once per decomposition level,
        // each time with the filter for current.level - 1, or with the last filter where the level
        // exceeds the filter array's length. countBlocks then stores the code-block counts before
        // the tree is cached.
        if (trees[t][component] == null) {
            int s = header.getSubsamplingX(component);
            int sy = header.getSubsamplingY(component);
            int x0 = ceilDiv(tileX0(t), s);
            int y0 = ceilDiv(tileY0(t), sy);
            SubbandNode root = new SubbandNode();
            root.width = ceilDiv(tileX1(t), s) - x0;
            root.height = ceilDiv(tileY1(t), sy) - y0;
            root.cellWidth = x0;
            root.cellHeight = y0;
            int nl = levels(t, component);
            root.level = nl;
            AbstractBlockOps[][] filters = (AbstractBlockOps[][]) specs.textState.getValue(t, component);
            QuadTreeNode current = root;
            for (int i = 0; i < nl; i++) {
                AbstractBlockOps[] rows = filters[0];
                AbstractBlockOps[] columns = filters[1];
                current = current.extend(rows[current.level <= rows.length ? current.level - 1 : rows.length - 1],
                        columns[current.level <= columns.length ? current.level - 1 : columns.length - 1]);
            }
            countBlocks(root, t, component);
            trees[t][component] = root;
        }
        return trees[t][component];
    }

    /**
     * Recurses through placeholder nodes to the leaves. Each leaf counts the blocks its extent
     * touches on a grid anchored at 0: with origin 10, width 100 and a block width of 32, ceil(110
     * / 32) - 10 / 32 = 4 columns. An empty band gets 0 by 0.
     */
    private void countBlocks(QuadTreeNode node, int t, int c) {
        if (node.placeholder) {
            countBlocks(node.childNW(), t, c);
            countBlocks(node.childNE(), t, c);
            countBlocks(node.childSW(), t, c);
            countBlocks(node.childSE(), t, c);
            return;
        }
        int cbw = blockWidth(t, c, node.level);
        int cbh = blockHeight(t, c, node.level);
        Point5 count = new Point5();
        if (node.width > 0 && node.height > 0) {
            count.x = ceilDiv(node.cellWidth + node.width, cbw) - node.cellWidth / cbw;
            count.y = ceilDiv(node.cellHeight + node.height, cbh) - node.cellHeight / cbh;
        }
        node.payload = count;
    }

    /** The leaf of the tree at the resolution level and orientation (0 LL, 1 HL, 2 LH, 3 HH). */
    private static SubbandNode findBand(QuadTreeNode node, int r, int orientation) {
        // Searches depth first in the order NW, NE, SW, SE and returns the first leaf matching
        // both level and position, or null.
        if (!node.placeholder) {
            return node.level == r && node.position == orientation ? (SubbandNode) node : null;
        }
        QuadTreeNode[] children = {node.childNW(), node.childNE(), node.childSW(), node.childSE()};
        for (QuadTreeNode child : children) {
            SubbandNode found = findBand(child, r, orientation);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The coded data of the code-block at the row and column of the subband of the component of
     * the current tile, from the given first layer (1 the lowest) and for the given number of
     * layers (all where negative).
     */
    public TileComponentParser.CodedBlock readCodeBlock(int component, int row, int column, SubbandNode band,
            int firstLayer, int layerCount, TileComponentParser.CodedBlock reuse) {
        // Only reads starting at layer 1 are accepted. decodeTile makes sure the current tile's
        // packets are read before any state is used.
        if (firstLayer != 1) {
            throw new IllegalArgumentException("Code-block data is read from the first layer on.");
        }
        decodeTile();
        int r = band.level;
        // LL is the only band at level 0. Above it, positions 1 to 3 map to indices 0 to 2,
        // matching the b + 1 that decodeTile passes to findBand.
        int b = r == 0 ? 0 : band.position - 1;
        CodeBlockState[] states = blocks[component][r][b];
        // Code-blocks are stored row by row across the band's payload.x columns.
        int index = row * band.payload.x + column;
        if (states == null || index < 0 || index >= states.length) {
            throw new IllegalArgumentException("The subband has no code-block at " + row + "," + column + ".");
        }
        CodeBlockState state = states[index];
        TileComponentParser.CodedBlock result = reuse != null ? reuse : new TileComponentParser.CodedBlock();
        result.x = band.x + state.x0 - band.cellWidth;
        result.y = band.y + state.y0 - band.cellHeight;
        result.width = state.x1 - state.x0;
        result.height = state.y1 - state.y0;
        result.zeroBitPlanes = state.zeroBitPlanes;
        int layers = state.passesAfter.length;
        // A negative count, or a count above the layers, selects all of them: with 3 layers, a
        // layerCount of 5 gives 3.
        int last = layerCount < 0 || layerCount > layers ? layers : layerCount;
        byte[] all = state.data.toByteArray();
        if (last == 0) {
            result.passCount = 0;
            result.data = new byte[0];
            result.dataLength = 0;
            result.segmentLengths = null;
            return result;
        }
        // data holds every byte read; dataLength marks the prefix that belongs to the chosen
        // layers.
        result.passCount = state.passesAfter[last - 1];
        result.dataLength = state.bytesAfter[last - 1];
        result.data = all;
        int segmentCount = state.segmentsAfter[last - 1];
        if (state.segments.isEmpty()) {
            result.segmentLengths = null;
        } else {
            int[] lengths = new int[segmentCount];
            int total = 0;
            for (int i = 0; i < segmentCount; i++) {
                // A segment can still grow in later layers, so its final length may run past the
                // prefix; each length is clipped to what is left. Segments of 40 and 30 with 55
                // bytes after the layer give 40 and 15.
                lengths[i] = Math.min(state.segments.get(i).intValue(), result.dataLength - total);
                total += lengths[i];
            }
            result.segmentLengths = lengths;
        }
        return result;
    }

    // ---- packets

    /** Reads all packets of the current tile, once. */
    private void decodeTile() {
        // The tile is decoded only once, even when its packets were truncated.
        if (decodedTile == tile) {
            return;
        }
        int t = tile;
        // Layer count, progression order and the SOP and EPH flags are taken from component 0 and
        // applied to the whole tile.
        int layers = ((Integer) specs.secondaryTransform.getValue(t, 0)).intValue();
        int order = ((Integer) specs.tertiaryTransform.getValue(t, 0)).intValue();
        boolean sop = Boolean.TRUE.equals(specs.opacityState.getValue(t, 0));
        boolean eph = Boolean.TRUE.equals(specs.widthState.getValue(t, 0));

        // the code-blocks and precincts of each tile-component
        blocks = new CodeBlockState[components][][][];
        PrecinctBand[][][][] precincts = new PrecinctBand[components][][][];
        int[][] precinctsAcross = new int[components][];
        int[][] precinctsDown = new int[components][];
        int maxLevels = 0;
        for (int c = 0; c < components; c++) {
            int nl = levels(t, c);
            maxLevels = Math.max(maxLevels, nl);
            SubbandNode root = getNodeAt(t, c);
            blocks[c] = new CodeBlockState[nl + 1][][];
            precincts[c] = new PrecinctBand[nl + 1][][];
            precinctsAcross[c] = new int[nl + 1];
            precinctsDown[c] = new int[nl + 1];
            int[][] sizes = (int[][]) specs.shadingState.getValue(t, c);
            for (int r = 0; r <= nl; r++) {
                int bands = r == 0 ? 1 : 3;
                blocks[c][r] = new CodeBlockState[bands][];
                // The resolution's extent in component coordinates. Precincts across is ceil(rx1 /
                // pw) - rx0 / pw, so rx0 10, rx1 100 and pw 32 give 4; an empty extent gives 0.
                int rx0 = getResolutionOrigin(t, c, r, true);
                int ry0 = getResolutionOrigin(t, c, r, false);
                int rx1 = rx0 + resolutionSize(root, r, true);
                int ry1 = ry0 + resolutionSize(root, r, false);
                int pw = sizes[0][r];
                int ph = sizes[1][r];
                int across = rx1 > rx0 ? ceilDiv(rx1, pw) - rx0 / pw : 0;
                int down = ry1 > ry0 ? ceilDiv(ry1, ph) - ry0 / ph : 0;
                precinctsAcross[c][r] = across;
                precinctsDown[c][r] = down;
                // Indexed by precinct first, then by band.
                precincts[c][r] = new PrecinctBand[across * down][bands];
                for (int b = 0; b < bands; b++) {
                    SubbandNode band = findBand(root, r, r == 0 ? 0 : b + 1);
                    int cbw = blockWidth(t, c, r);
                    int cbh = blockHeight(t, c, r);
                    Point5 count = band == null ? new Point5() : band.payload;
                    // One state per code-block, row by row. firstX and firstY are the band's first
                    // block column and row on the grid anchored at 0; with a null band the count
                    // is 0, so the loop never reads the band.
                    CodeBlockState[] states = new CodeBlockState[count.x * count.y];
                    int firstX = band == null ? 0 : band.cellWidth / cbw;
                    int firstY = band == null ? 0 : band.cellHeight / cbh;
                    for (int i = 0; i < states.length; i++) {
                        CodeBlockState s = new CodeBlockState();
                        int gx = firstX + i % count.x;
                        int gy = firstY + i / count.x;
                        // Block edges are clipped to the band: a band from 10 to 110 with a block
                        // width of 32 gives column 0 the span 10 to 32 and column 3 the span 96 to
                        // 110.
                        s.x0 = Math.max(band.cellWidth, gx * cbw);
                        s.x1 = Math.min(band.cellWidth + band.width, (gx + 1) * cbw);
                        s.y0 = Math.max(band.cellHeight, gy * cbh);
                        s.y1 = Math.min(band.cellHeight + band.height, (gy + 1) * cbh);
                        s.passesAfter = new int[layers];
                        s.bytesAfter = new int[layers];
                        s.segmentsAfter = new int[layers];
                        states[i] = s;
                    }
                    blocks[c][r][b] = states;
                    // the code-blocks of each precinct: the precinct's extent in the subband
                    int bpw = r == 0 ? pw : Math.max(1, pw >> 1);
                    int bph = r == 0 ? ph : Math.max(1, ph >> 1);
                    for (int p = 0; p < across * down; p++) {
                        PrecinctBand pb = new PrecinctBand();
                        if (band != null && count.x > 0 && count.y > 0) {
                            int px = rx0 / pw + p % across;
                            int py = ry0 / ph + p / across;
                            // The precinct's span in code-block indices, clipped to the band's
                            // blocks and made relative to its first one. With px 1, bpw 64 and cbw
                            // 32 the span is blocks 2 to 4; a band starting at block 0 with 3
                            // columns gives firstX 2 and countX 1.
                            int sx0 = px * bpw / cbw;
                            int sx1 = (px + 1) * bpw / cbw;
                            int sy0 = py * bph / cbh;
                            int sy1 = (py + 1) * bph / cbh;
                            pb.firstX = Math.max(sx0, firstX) - firstX;
                            pb.firstY = Math.max(sy0, firstY) - firstY;
                            pb.countX = Math.max(0, Math.min(sx1, firstX + count.x) - Math.max(sx0, firstX));
                            pb.countY = Math.max(0, Math.min(sy1, firstY + count.y) - Math.max(sy0, firstY));
                        }
                        // Each precinct-band has its own inclusion and zero bit-plane trees; an
                        // empty one still gets a 1x1 tree.
                        pb.inclusion = new TagTree(pb.countX, pb.countY);
                        pb.zeroPlanes = new TagTree(pb.countX, pb.countY);
                        precincts[c][r][p][b] = pb;
                    }
                }
            }
        }

        byte[] body = tileData[t] == null ? new byte[0] : tileData[t].toByteArray();
        // When flagState is set, packet headers come from the header parser's packed headers and
        // only the bodies come from the tile data.
        byte[] packed = Boolean.TRUE.equals(specs.flagState.getValue(t, 0)) ? header.getPackedHeaders(t) : null;
        // One-element arrays, so that each readPacket call advances the positions for the next
        // one.
        int[] bodyPosition = {0};
        int[] headerPosition = {0};

        List<int[]> packets = packetOrder(t, order, layers, maxLevels, precinctsAcross, precinctsDown);
        try {
            for (int[] packet : packets) {
                int l = packet[0];
                int r = packet[1];
                int c = packet[2];
                int p = packet[3];
                readPacket(t, l, r, c, precincts[c][r][p], body, bodyPosition, packed, headerPosition, sop, eph);
            }
        } catch (EOFException e) {
            // a truncated codestream: the code-blocks keep what the packets read gave them
        }
        // layers not read leave the counts the earlier ones reached
        for (int c = 0; c < components; c++) {
            for (int r = 0; r < blocks[c].length; r++) {
                for (int b = 0; b < blocks[c][r].length; b++) {
                    for (CodeBlockState s : blocks[c][r][b]) {
                        for (int l = 1; l < layers; l++) {
                            if (s.passesAfter[l] < s.passesAfter[l - 1]) {
                                s.passesAfter[l] = s.passesAfter[l - 1];
                                s.bytesAfter[l] = s.bytesAfter[l - 1];
                                s.segmentsAfter[l] = s.segmentsAfter[l - 1];
                            }
                        }
                    }
                }
            }
        }
        // Set after the carry-forward, so even a truncated tile is not decoded again.
        decodedTile = t;
    }

    private int getResolutionOrigin(int t, int c, int r, boolean horizontal) {
        // Same rounding as scaled, applied to the tile's origin at this level.
        int dl = levels(t, c) - r;
        return horizontal ? scaled(tileX0(t), header.getSubsamplingX(c), dl)
                : scaled(tileY0(t), header.getSubsamplingY(c), dl);
    }

    /** The size of the tile-component at the resolution level: that of the LL band that level rebuilds. */
    private static int resolutionSize(SubbandNode root, int r, boolean horizontal) {
        // At r equal to the decomposition levels the root itself is used, and the loop does not
        // run.
        QuadTreeNode node = root;
        while (node.placeholder && node.level > r) {
            node = node.childNW();
        }
        return horizontal ? node.width : node.height;
    }

    /**
     * The packets of the tile in decoding order: layer, resolution level, component and precinct
     * of each, by the tile's progression order, or by its order changes where it has them.
     */
    private List<int[]> packetOrder(int t, int order, int layers, int maxLevels, int[][] across, int[][] down) {
        List<int[]> result = new ArrayList<int[]>();
        // done is indexed by layer, resolution, component and precinct. A component with fewer
        // levels gets empty arrays at the higher resolutions.
        Object changes = specs.alphaState.getValue(t, 0);
        boolean[][][][] done = new boolean[layers][maxLevels + 1][components][];
        for (int l = 0; l < layers; l++) {
            for (int r = 0; r <= maxLevels; r++) {
                for (int c = 0; c < components; c++) {
                    int count = r < across[c].length ? across[c][r] * down[c][r] : 0;
                    done[l][r][c] = new boolean[count];
                }
            }
        }
        if (changes instanceof int[][] && ((int[][]) changes).length > 0) {
            for (int[] change : (int[][]) changes) {
                // Each order change is read as first resolution, first component, end layer, end
                // resolution, end component and order, with the ends clamped to the tile.
                addVolume(result, done, t, change[5], change[0], Math.min(change[3], maxLevels + 1), change[1],
                        Math.min(change[4], components), Math.min(change[2], layers), across, down);
            }
        }
        // The whole tile is added last in the default order. done skips packets already placed, so
        // each packet appears once, where it was first placed.
        addVolume(result, done, t, order, 0, maxLevels + 1, 0, components, layers, across, down);
        return result;
    }

    private void addVolume(List<int[]> result, boolean[][][][] done, int t, int order, int r0, int r1, int c0,
            int c1, int l1, int[][] across, int[][] down) {
        // Lists every packet in the given resolution and component ranges for layers 0 to l1, each
        // with its precinct's reference-grid position. The list is sorted by the order's keys, and
        // the packets not yet done are appended.
        List<int[]> volume = new ArrayList<int[]>();
        for (int c = c0; c < c1; c++) {
            for (int r = r0; r < r1 && r < across[c].length; r++) {
                int count = across[c][r] * down[c][r];
                for (int p = 0; p < count; p++) {
                    int[] position = precinctPosition(t, c, r, p, across[c][r]);
                    for (int l = 0; l < l1; l++) {
                        volume.add(new int[] {l, r, c, p, position[0], position[1]});
                    }
                }
            }
        }
        final int kind = order;
        // Collections.sort is stable, so packets with equal keys keep their listing order.
        java.util.Collections.sort(volume, new java.util.Comparator<int[]>() {
            public int compare(int[] a, int[] b) {
                int[] keysA = keys(kind, a);
                int[] keysB = keys(kind, b);
                for (int i = 0; i < keysA.length; i++) {
                    if (keysA[i] != keysB[i]) {
                        return keysA[i] < keysB[i] ? -1 : 1;
                    }
                }
                return 0;
            }
        });
        for (int[] packet : volume) {
            boolean[] flags = done[packet[0]][packet[1]][packet[2]];
            if (!flags[packet[3]]) {
                flags[packet[3]] = true;
                result.add(new int[] {packet[0], packet[1], packet[2], packet[3]});
            }
        }
    }

    /** The sort keys of a packet (layer, resolution, component, precinct, y, x) by the progression order. */
    private static int[] keys(int order, int[] p) {
        // p[4] is x and p[5] is y; the position-driven orders compare y before x, so precincts at
        // the same level run in raster order, as in RPCL's (r, y, x, c, l).
        switch (order) {
        case LRCP:
            return new int[] {p[0], p[1], p[2], p[3]};
        case RLCP:
            return new int[] {p[1], p[0], p[2], p[3]};
        case RPCL:
            return new int[] {p[1], p[5], p[4], p[2], p[0]};
        case PCRL:
            return new int[] {p[5], p[4], p[2], p[1], p[0]};
        case CPRL:
            return new int[] {p[2], p[5], p[4], p[1], p[0]};
        default:
            throw new IllegalArgumentException("Unknown progression order " + order + ".");
        }
    }

    /** Where a precinct starts on the reference grid: its upper-left, held to the tile (B.12.1.3). */
    private int[] precinctPosition(int t, int c, int r, int p, int across) {
        // The precinct's column and row in the resolution's grid are scaled back by the
        // subsampling and 2^dl, then held to the tile's origin. px 2, pw 32, subsampling 1 and dl
        // 1 give 128; the multiplication binds before the shift.
        int[][] sizes = (int[][]) specs.shadingState.getValue(t, c);
        int pw = sizes[0][r];
        int ph = sizes[1][r];
        int dl = levels(t, c) - r;
        int rx0 = getResolutionOrigin(t, c, r, true);
        int ry0 = getResolutionOrigin(t, c, r, false);
        int px = rx0 / pw + p % across;
        int py = ry0 / ph + p / across;
        int x = Math.max(tileX0(t), px * pw * header.getSubsamplingX(c) << dl);
        int y = Math.max(tileY0(t), py * ph * header.getSubsamplingY(c) << dl);
        return new int[] {x, y};
    }

    /** Reads one packet (B.9, B.10): its header, then the code-block data its header announces. */
    private void readPacket(int t, int l, int r, int c, PrecinctBand[] bands, byte[] body, int[] bodyPosition,
            byte[] packed, int[] headerPosition, boolean sop, boolean eph) throws EOFException {
        // When SOP is used and the body position shows 0xFF 0x91, the six-byte marker segment is
        // skipped.
        if (sop && bodyPosition[0] + 6 <= body.length && (body[bodyPosition[0]] & 0xFF) == 0xFF
                && (body[bodyPosition[0] + 1] & 0xFF) == (SOP & 0xFF)) {
            bodyPosition[0] += 6;
        }
        // headerAt refers to the counter of whichever stream holds the headers, so reading the
        // header advances the right one.
        byte[] headerData = packed != null ? packed : body;
        int[] headerAt = packed != null ? headerPosition : bodyPosition;
        HeaderBits bits = new HeaderBits(headerData, headerAt[0], headerData.length);
        int style = ((Integer) specs.lineState.getValue(t, c)).intValue();
        List<CodeBlockState> contributors = new ArrayList<CodeBlockState>();
        List<Integer> lengths = new ArrayList<Integer>();
        // A first bit of 0 marks an empty packet: no code-block contributes, but alignment, EPH
        // and the per-layer records still happen.
        if (bits.read() != 0) {
            for (int b = 0; b < bands.length; b++) {
                PrecinctBand pb = bands[b];
                CodeBlockState[] states = blocks[c][r][b];
                SubbandNode band = findBand(getNodeAt(t, c), r, r == 0 ? 0 : b + 1);
                int bandAcross = band == null ? 0 : band.payload.x;
                for (int y = 0; y < pb.countY; y++) {
                    for (int x = 0; x < pb.countX; x++) {
                        // The block's index in the band's full grid: precinct-relative x and y,
                        // offset by the precinct's first block.
                        CodeBlockState s = states[(pb.firstY + y) * bandAcross + pb.firstX + x];
                        boolean include;
                        if (!s.included) {
                            // A leaf value of at most l means the block is first included in layer
                            // l, so the threshold is l + 1.
                            include = pb.inclusion.decode(bits, x, y, l + 1);
                        } else {
                            include = bits.read() != 0;
                        }
                        if (!include) {
                            continue;
                        }
                        if (!s.included) {
                            int threshold = 1;
                            // The threshold rises until the leaf's value is known to be below it;
                            // a value of 2 fails at 1 and 2 and succeeds at 3.
                            while (!pb.zeroPlanes.decode(bits, x, y, threshold)) {
                                threshold++;
                            }
                            s.zeroBitPlanes = pb.zeroPlanes.value(x, y);
                            s.included = true;
                        }
                        // After the pass count, a run of 1 bits ended by 0 is the Lblock
                        // increment.
                        int passes = readPassCount(bits);
                        int increment = 0;
                        while (bits.read() != 0) {
                            increment++;
                        }
                        s.lblock += increment;
                        // readLengths appends one total per contributor, in the same order as
                        // contributors, which the body loop relies on.
                        readLengths(bits, s, passes, style, lengths);
                        contributors.add(s);
                    }
                }
            }
        }
        bits.align();
        // headerAt moves to the first byte after the aligned header, and a following EPH is
        // skipped.
        headerAt[0] = bits.position;
        if (eph && headerAt[0] + 2 <= headerData.length && (headerData[headerAt[0]] & 0xFF) == 0xFF
                && (headerData[headerAt[0] + 1] & 0xFF) == (EPH & 0xFF)) {
            headerAt[0] += 2;
        }
        // the body: each contribution's bytes, in the order of the header
        int next = 0;
        for (CodeBlockState s : contributors) {
            int total = lengths.get(next++).intValue();
            // Only the bytes the body still holds are copied, but the position advances by the
            // full length.
            int available = Math.max(0, Math.min(total, body.length - bodyPosition[0]));
            s.data.write(body, Math.min(bodyPosition[0], body.length), available);
            bodyPosition[0] += total;
        }
        // Every block of the precinct records its totals for layer l, including blocks that are
        // not included.
        for (int b = 0; b < bands.length; b++) {
            PrecinctBand pb = bands[b];
            CodeBlockState[] states = blocks[c][r][b];
            SubbandNode band = findBand(getNodeAt(t, c), r, r == 0 ? 0 : b + 1);
            int bandAcross = band == null ? 0 : band.payload.x;
            for (int y = 0; y < pb.countY; y++) {
                for (int x = 0; x < pb.countX; x++) {
                    CodeBlockState s = states[(pb.firstY + y) * bandAcross + pb.firstX + x];
                    s.passesAfter[l] = s.passCount;
                    s.bytesAfter[l] = s.data.size();
                    s.segmentsAfter[l] = s.segments.size();
                }
            }
        }
        // Thrown only after the totals are recorded, so a truncated packet's bytes still count.
        if (bodyPosition[0] > body.length) {
            throw new EOFException();
        }
    }

    /** The number of new coding passes (Table B.4). */
    private static int readPassCount(HeaderBits bits) throws EOFException {
        // Codewords: 0 gives 1; 10 gives 2; 11 and then two bits below 3 give 3 to 5; 1111 and
        // then five bits below 31 give 6 to 36; otherwise seven more bits give 37 to 164. Bits 1,
        // 1, 0, 1 give 4.
        if (bits.read() == 0) {
            return 1;
        }
        if (bits.read() == 0) {
            return 2;
        }
        int n = bits.read(2);
        if (n != 3) {
            return 3 + n;
        }
        n = bits.read(5);
        if (n != 31) {
            return 6 + n;
        }
        return 37 + bits.read(7);
    }

    private static int floorLog2(int n) {
        // floorLog2(5) is 2; callers pass at least 1.
        return 31 - Integer.numberOfLeadingZeros(n);
    }

    /** The pass after which the segment that holds the pass ends (D.4.2), by the code-block style. */
    private static int segmentEnd(int pass, int style) {
        // pass is zero-based, counted before the new passes. Terminate-all is tested first and
        // puts each pass in its own segment. With bypass, passes 0 to 9 form one segment; after
        // that, pass 10 ends at 11, pass 12 stands alone, and pass 13 ends at 14. Otherwise the
        // segment never ends.
        if ((style & TileComponentParser.STYLE_TERMINATE_ALL) != 0) {
            return pass;
        }
        if ((style & TileComponentParser.STYLE_BYPASS) != 0) {
            if (pass < 10) {
                return 9;
            }
            int type = (pass - 1) % 3;
            return type == 0 ? pass + 1 : pass;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Reads the lengths of a code-block's contribution (B.10.7): one codeword segment, or, where
     * passes are terminated, one length for each segment the new passes reach. Adds the total to
     * the lengths and the segments to the code-block.
     */
    private static void readLengths(HeaderBits bits, CodeBlockState s, int passes, int style, List<Integer> lengths)
            throws EOFException {
        // Without termination the contribution is one length read with lblock + floorLog2(passes)
        // bits: lblock 3 and 5 passes give 5 bits.
        boolean terminated = (style & (TileComponentParser.STYLE_TERMINATE_ALL | TileComponentParser.STYLE_BYPASS)) != 0;
        if (!terminated) {
            int length = bits.read(s.lblock + floorLog2(passes));
            lengths.add(Integer.valueOf(length));
            s.passCount += passes;
            return;
        }
        int total = 0;
        int pass = s.passCount;
        int remaining = passes;
        // The new passes are split at segment ends, each piece read with its own length. A piece
        // joins the last segment when the previous pass belongs to the same segment. With bypass,
        // passCount 8 and 4 passes, passes 8 and 9 are added to the open segment, and passes 10
        // and 11 start a new one.
        while (remaining > 0) {
            int end = segmentEnd(pass, style);
            int inSegment = Math.min(remaining, end - pass + 1);
            int length = bits.read(s.lblock + floorLog2(inSegment));
            boolean continues = s.lastSegmentPasses > 0 && !s.segments.isEmpty()
                    && segmentEnd(pass - 1, style) >= pass;
            if (continues) {
                int last = s.segments.size() - 1;
                s.segments.set(last, Integer.valueOf(s.segments.get(last).intValue() + length));
                s.lastSegmentPasses += inSegment;
            } else {
                s.segments.add(Integer.valueOf(length));
                s.lastSegmentPasses = inSegment;
            }
            total += length;
            pass += inSegment;
            remaining -= inSegment;
        }
        s.passCount = pass;
        // One total for the whole contribution, which the body loop uses to take its bytes.
        lengths.add(Integer.valueOf(total));
    }
}
