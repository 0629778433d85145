package com.spire.pdf.packages;

/**
 * The parameters of a lattice signature: the vector dimension, the modulus,
 * the weight of the short polynomials, the number of perturbation rounds, the
 * weight of the second norm, the norm bound a signature must stay within, the
 * number of attempts before signing gives up, and the digest it hashes with.
 * It also hands back this part's hidden strings, which stay hidden.
 */
public class ConstantStringA {

    public final int dimension;
    public final int bitLength;
    public final int weight;
    public final int rounds;
    public final double normWeight;
    public final double bound;
    public int maxAttempts = 100;
    public final BlockCipher digest;

    public ConstantStringA(int dimension, int bitLength, int weight, int rounds, double normWeight,
            double bound, BlockCipher digest) {
        this.dimension = dimension;
        this.bitLength = bitLength;
        this.weight = weight;
        this.rounds = rounds;
        this.normWeight = normWeight;
        this.bound = bound;
        this.digest = digest;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String reveal(String value) {
        return value;
    }
}
