package com.spire.pdf.packages;

/**
 * The coefficient blocks of one unit that a decoder fills in, in a fixed number of slots.
 */
public class BlockHolder {
    private final Block2[] items;

    public BlockHolder(int count) {
        this.items = new Block2[count];
    }

    public Block2[] getItems() {
        return items;
    }
}
