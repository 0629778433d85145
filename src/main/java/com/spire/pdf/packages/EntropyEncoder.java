package com.spire.pdf.packages;

/**
 * The entropy-coding stage of the JPEG encoder, as the tile encoder drives it: one pass that
 * only counts symbols to build optimal Huffman tables, then a pass per scan that writes the
 * blocks (writeBlocks). The tile encoder's steps hand on to the Huffman writer's own.
 */
public abstract class EntropyEncoder {

    public abstract HuffmanTable3[] createTables();

    public abstract void writeBlocks(Block2[] blocks);

    public abstract void flushBits();

    public abstract void encodeBlocks(Block2[] blocks);

    public abstract void finishBlock();

    public abstract void reset();

    /** Starts the counting pass. */
    public final void beginStatistics() {
        finishBlock();
    }

    /** Counts the symbols of one unit of blocks. */
    public final void collectStatistics(Block2[] blocks) {
        encodeBlocks(blocks);
    }

    /** Builds the tables from the counted symbols. */
    public final HuffmanTable3[] buildOptimalTables() {
        return createTables();
    }

    /** Ends a scan, writing out the bits still held. */
    public final void finish() {
        flushBits();
    }
}
