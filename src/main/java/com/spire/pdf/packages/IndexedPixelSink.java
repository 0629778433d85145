/*
 * Takes pixel blocks and stores each one in a block store, at the slot the key parameters compute
 * from the block's relative coordinates.
 */
package com.spire.pdf.packages;

public class IndexedPixelSink implements PixelSink2 {

    public final BlockStore target;
    public final KeyParams indexer;

    
    public IndexedPixelSink(BlockStore targetArray, KeyParams indexer) {
        this.target = targetArray;
        this.indexer = indexer;
    }

    @Override
    public void handleBlock(int startX, int startY, int relX, int relY, BlockInfo params) {
        // Only the relative position picks the slot: the start coordinates are unused, and the
        // third index argument is always 0.
        int idx = indexer.getIndex(relX, relY, 0);      
        target.setBlock(idx, params);
    }
}
