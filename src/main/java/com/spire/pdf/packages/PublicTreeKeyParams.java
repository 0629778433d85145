package com.spire.pdf.packages;

/**
 * The public key of the multi-level Merkle tree signature ({@link MerkleTreeSigner}):
 * the root of the top tree and the tree parameters.
 */
public class PublicTreeKeyParams extends AsymmetricKey {
    private final byte[] publicRoot;
    private final TreeParams treeParams;

    public PublicTreeKeyParams(byte[] publicRoot, TreeParams treeParams) {
        super(false);
        this.publicRoot = publicRoot;
        this.treeParams = treeParams;
    }

    public byte[] getPublicRoot() {
        return publicRoot;
    }

    public TreeParams getTreeParams() {
        return treeParams;
    }
}
