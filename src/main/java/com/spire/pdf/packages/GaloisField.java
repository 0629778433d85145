package com.spire.pdf.packages;

/**
 * Arithmetic in the field of 256 elements, GF(2^8) with the reduction
 * polynomial x^8 + x^4 + x^3 + x + 1; elements are held in shorts.
 */
public final class GaloisField {
    private static final int POLYNOMIAL = 0x11B;

    private GaloisField() {
    }

    /** Addition is bitwise exclusive or. */
    public static short add(short x, short y) {
        return (short) ((x ^ y) & 0xFF);
    }

    /** The product, reduced by the field polynomial. */
    public static short multiply(short x, short y) {
        int a = x & 0xFF;
        int b = y & 0xFF;
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a <<= 1;
            if ((a & 0x100) != 0) {
                a ^= POLYNOMIAL;
            }
            b >>= 1;
        }
        return (short) product;
    }
}
