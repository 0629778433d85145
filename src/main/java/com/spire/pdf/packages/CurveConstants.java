package com.spire.pdf.packages;

import java.math.BigInteger;

public class CurveConstants {
    public static final CyclicGroup PARAMS_A = new CyclicGroup(
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        true
    );
    
    public static final CyclicGroup PARAMS_B = new CyclicGroup(
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        true
    );
    
    public static final CyclicGroup PARAMS_C = new CyclicGroup(
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        true
    );

    /** The field element 1, as the projective point arithmetic takes it. */
    public static final BigInteger ONE = BigInteger.ONE;

    /** The coefficient a of the Koblitz curve over GF(2^571) (b = 1, cofactor 4): 0. */
    public static final BigInteger COEFFICIENT_A = BigInteger.ZERO;

    /** The order of the prime field whose arithmetic Curve25519Field does: its modulus. */
    public static final BigInteger ORDER = fromLimbs(Curve25519Field.MODULUS);

    // The number whose 32-bit words, least significant first, are the limbs.
    private static BigInteger fromLimbs(int[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = limbs.length - 1; i >= 0; i--) {
            value = value.shiftLeft(32).or(BigInteger.valueOf(limbs[i] & 0xFFFFFFFFL));
        }
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
