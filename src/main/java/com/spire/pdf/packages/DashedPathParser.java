/*
 * Builds the layered code stream of one tile in two stages. First, initialize pulls each coded
 * block from the context, files it under its component and subband in a BandBlocks, and computes
 * that block's hull. Then render searches, layer by layer, for slope thresholds whose packets fit
 * cumulative byte targets, and writes the tile header and packets. Every buildPackets call
 * re-truncates all bands and rebuilds their tag trees and Lblock counters, so packet coding state
 * is shared. That is why the final build in render must come after the last threshold is fixed,
 * and why each packet header is coded only once per build.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The rate allocator of a JPEG 2000 encoder (ISO/IEC 15444-1, Annex J.14 and Annex B.10): it
 * takes every coded code-block of the tile its source gives, finds the truncation points on the
 * convex hull of each block's rate-distortion curve, and for each quality layer picks the
 * distortion-rate slope threshold whose packets fill the layer's share of the writer's byte
 * budget (post-compression rate-distortion optimisation). It then writes the tile-part header and
 * the packets (one precinct per resolution level) in the tile's progression order.
 */
public class DashedPathParser extends PathParserBase {
    /**
     * Each step halves the slope interval in log scale, and each step rebuilds every packet
     * through totalLength, so this count sets both the precision and the cost of a search.
     */
    private static final int BISECTION_STEPS = 40;
    /**
     * The size of the header array built in render: a 12-byte SOT marker segment plus the 2-byte
     * SOD marker.
     */
    private static final int TILE_HEADER_LENGTH = 14;
    /**
     * Two bytes held back from the budget in render, on top of the tile header.
     */
    private static final int END_MARKER_LENGTH = 2;

    /**
     * Supplies the layer count (getCumulative), the per-entry rates and extra-layer counts, and
     * getWidth, the rate that stands for the whole budget.
     */
    private final DashPattern2 layers;

    /** The code-blocks of each component, grouped by resolution level and band. */
    private final List<BandBlocks> bands = new ArrayList<BandBlocks>();

    public DashedPathParser(IndexMapper2 context, DashPattern2 layers, AbstractDeflater page, PdfFilterSet filter, SettingsCollection settings) {
        super(context, layers.getCumulative(), page, filter);
        this.layers = layers;
    }

    /** Takes every coded code-block from the source and finds its feasible truncation points. */
    @Override
    public void initialize() {
        // withOffset hands out the component's blocks one at a time and returns null when none are
        // left.
        for (int component = 0; component < settings.height; component++) {
            IndexRange block;
            while ((block = context.withOffset(component, null)) != null) {
                findBand(component, block.band).add(block);
            }
        }
    }

    /** Allocates the layers and writes the tile-part and its packets. */
    @Override
    public void render() {
        // Applied before remaining() is read, so the budget reflects the page as configured.
        if (style != null) {
            page.setParams(style);
        }
        // For example, 1000 remaining bytes give a packet budget of 1000 - 14 - 2 = 984.
        int budget = page.remaining() - TILE_HEADER_LENGTH - END_MARKER_LENGTH;
        float[] rates = layerRates();
        int layerCount = rates.length;
        double[] thresholds = new double[layerCount];
        double highest = Double.MAX_VALUE;
        for (int layer = 0; layer < layerCount; layer++) {
            // Targets are cumulative, because findThreshold measures layers 0 through this one.
            // With a budget of 984, a rate of 0.5 and a width of 2, the target is 492.
            int target = (int) (budget * (rates[layer] / layers.getWidth()));
            // Passing the previous threshold as the ceiling keeps thresholds non-increasing, so
            // each layer's passes include the previous layer's.
            thresholds[layer] = findThreshold(thresholds, layer, target, highest);
            highest = thresholds[layer];
        }
        // Search probes leave bands truncated at tentative thresholds, so the packets are rebuilt
        // here from the final ones.
        List<byte[][]> packets = buildPackets(thresholds, layerCount);
        // Psot counts the tile header and every packet head and body, but not the two reserved end
        // bytes.
        int length = TILE_HEADER_LENGTH;
        for (int i = 0; i < packets.size(); i++) {
            length += packets.get(i)[0].length + packets.get(i)[1].length;
        }
        // SOT marker 0xFF90, Lsot 10, tile 0, the four-byte big-endian Psot, tile-part 0 of 1,
        // then the SOD marker 0xFF93.
        byte[] header = {
                (byte) 0xFF, (byte) 0x90, 0, 10, 0, 0,
                (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length,
                0, 1, (byte) 0xFF, (byte) 0x93 };
        page.inflate(header, header.length, false, false, false);
        // Each packet's head bytes are written before its body bytes, in progression order.
        for (int i = 0; i < packets.size(); i++) {
            byte[][] packet = packets.get(i);
            page.inflate(packet[0], packet[0].length, false, false, false);
            page.deflate(packet[1], packet[1].length, false, false, 0);
        }
    }

    /** The target rate of each layer: the settings' rates, with their extra layers spread below each. */
    private float[] layerRates() {
        // Example: cumulative 4, entries (1.0, 1 extra) and (2.0, 0 extra). The first entry gives
        // 0 + 1.0 * 1 / 2 = 0.5, then 1.0. The second gives 2.0, and the padding loop fills the
        // last slot with getWidth().
        float[] rates = new float[layers.getCumulative()];
        int n = 0;
        float previous = 0f;
        for (int k = 0; k < layers.getLength() && n < rates.length; k++) {
            float rate = layers.getValue(k);
            int extra = layers.getCount(k);
            for (int j = 1; j <= extra && n < rates.length; j++) {
                rates[n++] = previous + (rate - previous) * j / (extra + 1);
            }
            if (n < rates.length) {
                rates[n++] = rate;
            }
            previous = rate;
        }
        // Layers beyond those the entries describe get the full-budget rate.
        while (n < rates.length) {
            rates[n++] = layers.getWidth();
        }
        return rates;
    }

    /** The lowest slope threshold, not above the previous layer's, whose layers up to this one fit the target. */
    private double findThreshold(double[] thresholds, int layer, int target, double highest) {
        // Scans every band's hull: low becomes the smallest positive slope and high the largest
        // finite one. MAX_VALUE marks a step that adds no bytes.
        double low = Double.MAX_VALUE;
        double high = 0;
        for (int i = 0; i < bands.size(); i++) {
            BandBlocks band = bands.get(i);
            for (int b = 0; b < band.hullSlopes.length; b++) {
                double[] slopes = band.hullSlopes[b];
                for (int j = 0; j < slopes.length; j++) {
                    if (slopes[j] > 0 && slopes[j] < low) {
                        low = slopes[j];
                    }
                    if (slopes[j] > high && slopes[j] != Double.MAX_VALUE) {
                        high = slopes[j];
                    }
                }
            }
        }
        // With no finite slope anywhere, the threshold is 0 for the first layer (take every pass)
        // or repeats the previous layer's.
        if (high == 0) {
            return highest == Double.MAX_VALUE ? 0 : highest;
        }
        // A zero threshold includes every hull pass, so if the whole stream fits, no search is
        // needed.
        thresholds[layer] = 0;
        if (totalLength(thresholds, layer + 1) <= target) {
            return 0;
        }
        // Widening past the observed slopes puts low below every slope and high above every finite
        // one. High is capped by the previous layer's threshold to keep layers nested.
        low = low / 2;
        high = Math.min(high * 2, highest);
        thresholds[layer] = high;
        // If even the fewest passes allowed overflow the target, the highest permitted threshold
        // is the best available.
        if (totalLength(thresholds, layer + 1) > target) {
            return high;
        }
        // The bisection keeps high fitting the target and low overflowing it, using the geometric
        // mean. For example, low 0.01 and high 100 probe 1 first. Returning high guarantees a fit.
        for (int step = 0; step < BISECTION_STEPS; step++) {
            double middle = Math.sqrt(low * high);
            thresholds[layer] = middle;
            if (totalLength(thresholds, layer + 1) <= target) {
                high = middle;
            } else {
                low = middle;
            }
        }
        return high;
    }

    /**
     * Builds and measures the packets of layers 0 to layerCount - 1, which also resets every
     * band's coding state.
     */
    private int totalLength(double[] thresholds, int layerCount) {
        List<byte[][]> packets = buildPackets(thresholds, layerCount);
        int length = 0;
        for (int i = 0; i < packets.size(); i++) {
            length += packets.get(i)[0].length + packets.get(i)[1].length;
        }
        return length;
    }

    /** The packets of the layers under the thresholds, each as its header and its body. */
    private List<byte[][]> buildPackets(double[] thresholds, int layerCount) {
        // truncate recreates the tag trees and Lblock values, so each build codes headers from a
        // fresh state.
        for (int i = 0; i < bands.size(); i++) {
            bands.get(i).truncate(thresholds, layerCount);
        }
        // The first entry of tile 0's progression value picks the order. Without it, the order is
        // 0 (LRCP).
        int[] progression = settings.scaleFilter != null ? (int[]) settings.scaleFilter.getTileValue(0) : null;
        int order = progression != null ? progression[0] : 0;
        int components = settings.height;
        // The value for a component is its highest resolution index, so the packet grid spans the
        // largest count plus one.
        int resolutions = 0;
        for (int c = 0; c < components; c++) {
            resolutions = Math.max(resolutions, ((Integer) settings.colorConverter.getValue(0, c)).intValue() + 1);
        }
        List<byte[][]> packets = new ArrayList<byte[][]>();
        // Splits i into indices with the innermost one varying fastest. For LRCP with 2 layers, 3
        // resolutions and 1 component, i = 4 gives layer 1, resolution 1, component 0.
        for (int i = 0; i < layerCount * resolutions * components; i++) {
            int layer;
            int resolution;
            int component;
            switch (order) {
                case 1: // RLCP
                    resolution = i / (layerCount * components);
                    layer = i / components % layerCount;
                    component = i % components;
                    break;
                case 2: // RPCL
                    resolution = i / (components * layerCount);
                    component = i / layerCount % components;
                    layer = i % layerCount;
                    break;
                // With one precinct per resolution, the precinct index drops out, and both orders
                // reduce to component, then resolution, then layer.
                case 3: // PCRL
                case 4: // CPRL
                    component = i / (resolutions * layerCount);
                    resolution = i / layerCount % resolutions;
                    layer = i % layerCount;
                    break;
                default: // LRCP
                    layer = i / (resolutions * components);
                    resolution = i / components % resolutions;
                    component = i % components;
                    break;
            }
            // Components with fewer resolution levels get no packets at the higher ones.
            if (resolution <= ((Integer) settings.colorConverter.getValue(0, component)).intValue()) {
                packets.add(buildPacket(layer, resolution, component));
            }
        }
        return packets;
    }

    /** One packet (B.9, B.10): its header codes each block's inclusion, zero bit-planes, passes and length. */
    private byte[][] buildPacket(int layer, int resolution, int component) {
        PacketBitWriter head = new PacketBitWriter();
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        // A packet is empty unless some band of this component and resolution adds passes in this
        // layer. Its first header bit says which.
        boolean empty = true;
        for (int i = 0; i < bands.size(); i++) {
            BandBlocks band = bands.get(i);
            if (band.component == component && band.resolution == resolution && band.contributes(layer)) {
                empty = false;
            }
        }
        head.writeBit(empty ? 0 : 1);
        if (!empty) {
            // Bands of the resolution are coded in order of their position.
            for (int position = 0; position < 4; position++) {
                for (int i = 0; i < bands.size(); i++) {
                    BandBlocks band = bands.get(i);
                    if (band.component == component && band.resolution == resolution && band.position == position) {
                        band.codeLayer(layer, head, body);
                    }
                }
            }
        }
        return new byte[][] { head.toByteArray(), body.toByteArray() };
    }

    /**
     * Linear search by component and subband identity. The first block of an unseen band creates
     * and appends it.
     */
    private BandBlocks findBand(int component, AnalysisSubband subband) {
        for (int i = 0; i < bands.size(); i++) {
            BandBlocks band = bands.get(i);
            if (band.component == component && band.subband == subband) {
                return band;
            }
        }
        BandBlocks band = new BandBlocks(component, subband);
        bands.add(band);
        return band;
    }

    /** The code-blocks of one band of one component, in the raster order of its partition. */
    private static class BandBlocks {
        final int component;
        final AnalysisSubband subband;
        final int resolution;
        final int position;
        final int columns;
        final int rows;
        /**
         * Indexed row * columns + column. Slots never filled stay null with empty hulls, so they
         * add no passes.
         */
        final IndexRange[] blocks;
        int[][] hullPasses;
        double[][] hullSlopes;
        /**
         * truncation[layer][block] is the number of passes a block has included after that layer,
         * counting earlier layers.
         */
        int[][] truncation;
        TagTree inclusion;
        TagTree zeroPlanes;
        /**
         * Per-block Lblock from B.10.7, raised as longer segments are coded within one build.
         */
        int[] lblock;

        BandBlocks(int component, AnalysisSubband subband) {
            this.component = component;
            this.subband = subband;
            this.resolution = subband.level;
            this.position = subband.position;
            // The partition size in blocks, at least one each way.
            this.columns = subband.payload != null ? Math.max(1, subband.payload.x) : 1;
            this.rows = subband.payload != null ? Math.max(1, subband.payload.y) : 1;
            this.blocks = new IndexRange[columns * rows];
            this.hullPasses = new int[blocks.length][0];
            this.hullSlopes = new double[blocks.length][0];
        }

        void add(IndexRange block) {
            // For example, with 4 columns, row 1 and column 2 land at index 6.
            int index = block.row * columns + block.column;
            blocks[index] = block;
            findHull(index, block);
        }

        /** The truncation points on the convex hull of the block's rate-distortion curve (J.14). */
        private void findHull(int index, IndexRange block) {
            // The values in distortions act as cumulative gain: a pass must raise them to reach
            // the hull. For example, gains [10, 12, 30] at lengths [5, 10, 15] give slopes of 2
            // and 0.4 for the first two passes. Pass 3 pops both points, since 3.6 ≥ 0.4 and then
            // 2 ≥ 2, leaving the hull [3] with slope 2.
            int[] points = new int[block.passCount + 1];
            int count = 1;
            points[0] = 0;
            for (int pass = 1; pass <= block.passCount; pass++) {
                double distortion = block.distortions[pass - 1];
                if (distortion <= distortionAt(block, points[count - 1])) {
                    continue;
                }
                // Points are popped until slopes strictly decrease along the hull, which keeps it
                // convex.
                while (count > 1 && slope(block, points[count - 1], pass) >= slope(block, points[count - 2], points[count - 1])) {
                    count--;
                }
                points[count++] = pass;
            }
            // Point 0, at zero rate, is dropped. slopes[i] belongs to the segment ending at
            // passes[i].
            int[] passes = new int[count - 1];
            double[] slopes = new double[count - 1];
            for (int i = 1; i < count; i++) {
                passes[i - 1] = points[i];
                slopes[i - 1] = slope(block, points[i - 1], points[i]);
            }
            hullPasses[index] = passes;
            hullSlopes[index] = slopes;
        }

        private static double distortionAt(IndexRange block, int passes) {
            return passes == 0 ? 0 : block.distortions[passes - 1];
        }

        private static int lengthAt(IndexRange block, int passes) {
            return passes == 0 ? 0 : block.passLengths[passes - 1];
        }

        private static double slope(IndexRange block, int from, int to) {
            int rate = lengthAt(block, to) - lengthAt(block, from);
            double gain = distortionAt(block, to) - distortionAt(block, from);
            // A step with no added bytes gets MAX_VALUE, so it meets every threshold.
            return rate <= 0 ? Double.MAX_VALUE : gain / rate;
        }

        /** Each block's passes after each layer under the thresholds; fresh coding state. */
        void truncate(double[] thresholds, int layerCount) {
            // Passes carry over from layer to layer, so counts never drop. Each layer takes the
            // furthest hull pass whose slope meets its threshold.
            truncation = new int[layerCount][blocks.length];
            int[] first = new int[blocks.length];
            for (int b = 0; b < blocks.length; b++) {
                first[b] = layerCount;
                int passes = 0;
                for (int layer = 0; layer < layerCount; layer++) {
                    for (int j = 0; j < hullPasses[b].length; j++) {
                        if (hullSlopes[b][j] >= thresholds[layer] && hullPasses[b][j] > passes) {
                            passes = hullPasses[b][j];
                        }
                    }
                    // A zero threshold also takes the block's last hull pass.
                    if (thresholds[layer] == 0 && blocks[b] != null) {
                        passes = Math.max(passes, hullPasses[b].length > 0 ? hullPasses[b][hullPasses[b].length - 1] : 0);
                    }
                    truncation[layer][b] = passes;
                    // first[b] stays layerCount for a block never included, so its inclusion tag
                    // tree never reports it below any coded threshold.
                    if (passes > 0 && first[b] == layerCount) {
                        first[b] = layer;
                    }
                }
            }
            // Fresh trees are needed because setValue only lowers values and encode keeps per-node
            // state.
            inclusion = new TagTree(columns, rows);
            zeroPlanes = new TagTree(columns, rows);
            lblock = new int[blocks.length];
            for (int b = 0; b < blocks.length; b++) {
                inclusion.setValue(b, first[b]);
                zeroPlanes.setValue(b, blocks[b] != null ? blocks[b].skippedPlanes : 0);
                // Lblock starts at 3 for every block, per B.10.7.
                lblock[b] = 3;
            }
        }

        boolean contributes(int layer) {
            for (int b = 0; b < blocks.length; b++) {
                if (passesIn(b, layer) > 0) {
                    return true;
                }
            }
            return false;
        }

        private int passesBefore(int b, int layer) {
            return layer == 0 ? 0 : truncation[layer - 1][b];
        }

        private int passesIn(int b, int layer) {
            return truncation[layer][b] - passesBefore(b, layer);
        }

        /** Codes the band's blocks' part of a packet header (B.10.4 to B.10.7) and appends their bytes. */
        void codeLayer(int layer, PacketBitWriter head, java.io.ByteArrayOutputStream body) {
            for (int b = 0; b < blocks.length; b++) {
                int before = passesBefore(b, layer);
                int added = passesIn(b, layer);
                // A block not yet included codes, through the tag tree, whether its first layer is
                // at most this one. An included block spends one bit.
                if (before == 0) {
                    inclusion.encode(b, layer + 1, head);
                } else {
                    head.writeBit(added > 0 ? 1 : 0);
                }
                if (added == 0) {
                    continue;
                }
                IndexRange block = blocks[b];
                if (before == 0) {
                    // Coding against skippedPlanes + 1 sends the complete zero bit-plane count on
                    // first inclusion.
                    zeroPlanes.encode(b, block.skippedPlanes + 1, head);
                }
                writePassCount(head, added);
                int start = lengthAt(block, before);
                int length = lengthAt(block, before + added) - start;
                // floor(log2(added)). For example, 5 new passes give 2 extra length bits.
                int extraBits = 31 - Integer.numberOfLeadingZeros(added);
                // Each 1 bit raises Lblock until the length fits. With Lblock 3, one pass and
                // length 20, the bits are 1, 1, 0, after which 20 is written in 5 bits.
                while (length >= (1 << (lblock[b] + extraBits))) {
                    head.writeBit(1);
                    lblock[b]++;
                }
                head.writeBit(0);
                head.writeBits(length, lblock[b] + extraBits);
                // The new passes' bytes follow those already sent in earlier layers.
                body.write(block.data, start, length);
            }
        }

        /** The number of new coding passes (Table B.4). */
        private static void writePassCount(PacketBitWriter head, int passes) {
            // Codewords from Table B.4. For example, 4 passes give 11 then 01.
            if (passes == 1) {
                head.writeBit(0);
            } else if (passes == 2) {
                head.writeBits(2, 2);
            } else if (passes <= 5) {
                head.writeBits(3, 2);
                head.writeBits(passes - 3, 2);
            } else if (passes <= 36) {
                head.writeBits(15, 4);
                head.writeBits(passes - 6, 5);
            } else {
                head.writeBits(511, 9);
                head.writeBits(passes - 37, 7);
            }
        }
    }

    /** A tag tree (B.10.2) over a band's code-block partition. */
    private static class TagTree {
        private final int[][] values;
        private final int[][] states;
        private final boolean[][] known;
        private final int[] widths;
        private final int[] heights;

        TagTree(int width, int height) {
            int levels = 1;
            // Counts levels by halving, rounding up, until 1x1. For example, 5x3 becomes 3x2, then
            // 2x1, then 1x1: four levels.
            for (int w = width, h = height; w > 1 || h > 1; w = (w + 1) / 2, h = (h + 1) / 2) {
                levels++;
            }
            values = new int[levels][];
            states = new int[levels][];
            known = new boolean[levels][];
            widths = new int[levels];
            heights = new int[levels];
            for (int k = 0, w = width, h = height; k < levels; k++, w = (w + 1) / 2, h = (h + 1) / 2) {
                widths[k] = w;
                heights[k] = h;
                values[k] = new int[w * h];
                states[k] = new int[w * h];
                known[k] = new boolean[w * h];
                // MAX_VALUE lets setValue keep minima. Leaves never set stay at MAX_VALUE.
                java.util.Arrays.fill(values[k], Integer.MAX_VALUE);
            }
        }

        /** Sets a leaf's value; each node above keeps the least of its leaves. */
        void setValue(int leaf, int value) {
            int x = leaf % widths[0];
            int y = leaf / widths[0];
            // A parent sits at (x >> 1, y >> 1) in the next level.
            for (int k = 0; k < values.length; k++, x >>= 1, y >>= 1) {
                int index = y * widths[k] + x;
                if (value < values[k][index]) {
                    values[k][index] = value;
                }
            }
        }

        /** Codes whether the leaf's value is below the threshold, and its value if it is. */
        void encode(int leaf, int threshold, PacketBitWriter out) {
            int[] path = new int[values.length];
            int x = leaf % widths[0];
            int y = leaf / widths[0];
            for (int k = 0; k < values.length; k++, x >>= 1, y >>= 1) {
                path[k] = y * widths[k] + x;
            }
            // The walk goes from the root down. Each node starts at the larger of its own coded
            // bound and its parent's, writing 0 for each raise and 1 once when the bound reaches
            // its value. For example, a one-level tree with value 1 writes 0 at threshold 1, then
            // 1 at threshold 2.
            int low = 0;
            for (int k = values.length - 1; k >= 0; k--) {
                int node = path[k];
                if (low > states[k][node]) {
                    states[k][node] = low;
                } else {
                    low = states[k][node];
                }
                while (low < threshold) {
                    if (low >= values[k][node]) {
                        if (!known[k][node]) {
                            out.writeBit(1);
                            known[k][node] = true;
                        }
                        break;
                    }
                    out.writeBit(0);
                    low++;
                }
                states[k][node] = low;
            }
        }
    }

    /** The bits of a packet header, with a 0 bit stuffed after each 0xFF byte (B.10.1). */
    private static class PacketBitWriter {
        private final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        /**
         * Bits collect most-significant first. free counts the open slots, and last holds the last
         * byte written.
         */
        private int current;
        private int free = 8;
        private int last;

        void writeBit(int bit) {
            current = (current << 1) | (bit & 1);
            free--;
            if (free == 0) {
                flushByte();
            }
        }

        void writeBits(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                writeBit(value >>> i);
            }
        }

        private void flushByte() {
            bytes.write(current);
            last = current;
            current = 0;
            // After 0xFF, the next byte takes only 7 bits, so its top bit is a stuffed 0.
            free = last == 0xFF ? 7 : 8;
        }

        byte[] toByteArray() {
            // Pads a partial byte with zeros, unless it is only the empty stuffing byte after
            // 0xFF.
            if (free != 8 && !(free == 7 && current == 0 && last == 0xFF)) {
                current <<= free;
                flushByte();
            }
            // A header never ends in 0xFF: a zero byte is appended after it.
            if (last == 0xFF) {
                bytes.write(0);
                last = 0;
            }
            return bytes.toByteArray();
        }
    }
}
