package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;

/**
 * How the pixel data of an image file is laid out: in strips or in tiles, each a block at an
 * offset in the file, and the decoder that reads a region of them. Implementations give each
 * member under one of the names below; each name hands on to the next, round to the first, so
 * that a call under any name reaches the one the implementation gives.
 */
public abstract class AbstractNode {

    /** The blocks of the image, in order. */
    public OffsetBlock[] getBlocks() {
        return getNodes();
    }

    public OffsetBlock[] getNodes() {
        return getChildren();
    }

    public OffsetBlock[] getChildren() {
        return getFilters();
    }

    public OffsetBlock[] getFilters() {
        return getBlocks();
    }

    /** Whether the blocks are strips (else tiles). */
    public boolean isPrimary() {
        return isTerminal();
    }

    public boolean isTerminal() {
        return isFlipped();
    }

    public boolean isFlipped() {
        return isPrimary();
    }

    /** The decoder of a region of the image, reading the blocks through the given codec. */
    public Segment3 createSegment(ArrayList decoders, RowCodec codec, int channelCount, int[] channelMap,
            int x, int y, int columns, int rows, int pad) throws IOException, CodecException {
        return createDecoder(decoders, codec, channelCount, channelMap, x, y, columns, rows, pad);
    }

    public Segment3 createDecoder(ArrayList decoders, RowCodec codec, int channelCount, int[] channelMap,
            int x, int y, int columns, int rows, int pad) throws IOException, CodecException {
        return createSegment(decoders, codec, channelCount, channelMap, x, y, columns, rows, pad);
    }
}
