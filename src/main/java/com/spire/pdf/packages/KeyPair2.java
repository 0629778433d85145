package com.spire.pdf.packages;

/**
 * A key pair made of a scrambling matrix, the scrambled generator matrix and
 * the permutation applied to its columns.
 */
public class KeyPair2 {

    public final ByteBuffer4 scrambler;
    public final ByteBuffer4 matrix;
    public final Permutation permutation;

    public KeyPair2(ByteBuffer4 scrambler, ByteBuffer4 matrix, Permutation permutation) {
        this.scrambler = scrambler;
        this.matrix = matrix;
        this.permutation = permutation;
    }
}
