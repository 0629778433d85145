package com.spire.pdf.packages;

/**
 * The parameters of a multi-layer Merkle tree signature scheme (GMSS): the number of layers and,
 * per layer, the height of its trees and the Winternitz parameter of its one-time signatures.
 */
public class TreeParams {
    private final int height;
    private final int[] levelCounts;
    private final int[] levelSizes;

    public TreeParams(int layers, int[] treeHeights, int[] winternitzParameters) {
        this.height = layers;
        this.levelCounts = treeHeights.clone();
        this.levelSizes = winternitzParameters.clone();
    }

    /** The number of layers. */
    public int getHeight() {
        return height;
    }

    /** Per layer, the height of its trees: the length of an authentication path. */
    public int[] getLevelCounts() {
        return levelCounts;
    }

    /** Per layer, the Winternitz parameter of its one-time signatures. */
    public int[] getLevelSizes() {
        return levelSizes;
    }
}
