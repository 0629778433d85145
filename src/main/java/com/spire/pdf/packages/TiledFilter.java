/*
 * Filter node that keeps a set of OffsetBlocks and a tile size. It reports itself as not flipped
 * and builds a TiledDecoder for a requested region.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;

public class TiledFilter extends AbstractNode {

    public final OffsetBlock[] filters;
    private final int tileWidth;
    private final int tileHeight;

    public TiledFilter(OffsetBlock[] filters, int tileWidth, int tileHeight) {
        this.filters = filters;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    @Override
    public OffsetBlock[] getFilters() {
        return this.filters;
    }

    @Override
    public boolean isFlipped() {
        return false;
    }

    @Override
    public Segment3 createDecoder(
            ArrayList decoders,
            RowCodec reader,
            int channelCount,
            int[] channelMap,
            int x,
            int y,
            int columns,
            int rows,
            int pad
    ) throws IOException, CodecException {
        // The decoders list is not used. The decoder gets the reader, tile size, channel settings,
        // region and padding, plus this node.
        return new TiledDecoder(
                reader,
                this.tileWidth,
                this.tileHeight,
                channelCount,
                channelMap,
                x,
                y,
                columns,
                rows,
                pad,
                this
        );
    }
}
