package com.spire.pdf.packages;

/**
 * The NTRU encryption parameters that product-form polynomials are made with: the ring's
 * degree N (keySize), the numbers of ones of the three factors df1, df2 and df3 (blockLength,
 * padSize, modulus) and the modulus q (windowSize). The default set is the standard's fast set
 * for N = 439.
 */
public class ProductFormParameters {
    public static final ProductFormParameters defaultSet = new ProductFormParameters(439, 9, 8, 5, 2048);

    public final int keySize;
    public final int blockLength;
    public final int padSize;
    public final int modulus;
    public final int windowSize;

    public ProductFormParameters(int keySize, int blockLength, int padSize, int modulus, int windowSize) {
        this.keySize = keySize;
        this.blockLength = blockLength;
        this.padSize = padSize;
        this.modulus = modulus;
        this.windowSize = windowSize;
    }
}
