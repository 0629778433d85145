/*
 * Plain mutable holder for four int RSA settings, with no checks on their values.
 */
package com.spire.pdf.packages;

public final class RsaParams {
    public int keyLength;
    public int padding;
    public int exponent;
    public int modulus;
}
