package com.spire.pdf.packages;

/**
 * The private key of the multi-level Merkle tree signature ({@link MerkleTreeSigner}):
 * for each tree level the index of the next leaf and the number of leaves, the seed,
 * the authentication path of the current leaf and the signed root of the tree below.
 * A key signs once: after use it is marked exhausted.
 */
public class PrivateTreeKeyParams extends AsymmetricKey {
    private final TreeParams treeParams;
    private final int[] indices;
    private final int[] maxIndices;
    private final byte[][] seeds;
    private final byte[][][] authTrees;
    private final byte[][] authPaths;
    private boolean exhausted;

    public PrivateTreeKeyParams(TreeParams treeParams, int[] indices, int[] maxIndices, byte[][] seeds,
            byte[][][] authTrees, byte[][] authPaths) {
        super(true);
        this.treeParams = treeParams;
        this.indices = indices;
        this.maxIndices = maxIndices;
        this.seeds = seeds;
        this.authTrees = authTrees;
        this.authPaths = authPaths;
    }

    public TreeParams getTreeParams() {
        return treeParams;
    }

    /** The index of the next leaf on the given level. */
    public int getIndex(int level) {
        return indices[level];
    }

    /** The number of leaves on the given level. */
    public int getMaxIndex(int level) {
        return maxIndices[level];
    }

    public int[] getIndices() {
        return indices;
    }

    public byte[][] getSeeds() {
        return seeds;
    }

    public byte[][][] getAuthTrees() {
        return authTrees;
    }

    /** The signed root of the tree below the given level. */
    public byte[] getAuthPath(int level) {
        return authPaths[level];
    }

    public boolean isExhausted() {
        return exhausted;
    }

    /** Marks the key used: it signs no more. */
    public void clear() {
        exhausted = true;
    }
}
