package com.spire.pdf.packages;

/**
 * The private key of the layered multivariate signature: the inverse of the
 * first affine map (matrix and vector), the inverse of the second, the
 * variable counts of the layers and the layers' polynomials. A signature of
 * a message first takes away the pre vector and applies the pre matrix, then
 * solves the layers, then takes away the post vector and applies the post
 * matrix.
 */
public class KeyParamsA extends BaseTable2 {

    private final short[][] preMatrix;
    private final short[] preVector;
    private final short[][] postMatrix;
    private final short[] postVector;
    private final int[] indices;
    private final ShortTensorKey[] layers;

    public KeyParamsA(short[][] preMatrix, short[] preVector, short[][] postMatrix, short[] postVector,
                      int[] indices, ShortTensorKey[] layers) {
        super(true, indices[indices.length - 1] - indices[0]);
        this.preMatrix = preMatrix;
        this.preVector = preVector;
        this.postMatrix = postMatrix;
        this.postVector = postVector;
        this.indices = indices;
        this.layers = layers;
    }

    public short[][] getSMatrix() {
        return preMatrix;
    }

    public short[][] getPreMatrix() {
        return preMatrix;
    }

    public short[] getPermutation() {
        return preVector;
    }

    public short[] getPreVector() {
        return preVector;
    }

    public short[][] getTMatrix() {
        return postMatrix;
    }

    public short[][] getPostMatrix() {
        return postMatrix;
    }

    public short[] getVector() {
        return postVector;
    }

    public short[] getPostVector() {
        return postVector;
    }

    /** The number of variables up to and including each layer. */
    public int[] getIndices() {
        return indices;
    }

    public ShortTensorKey[] getComponents() {
        return layers;
    }

    public ShortTensorKey[] getLayers() {
        return layers;
    }
}
