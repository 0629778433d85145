package com.spire.pdf.packages;

/**
 * The finite field GF(2^m): its elements are the ints below 2^m, read as polynomials over GF(2)
 * (bit i is the coefficient of x^i), and products are reduced by the field polynomial of degree m.
 * The field is kept and passed on as its polynomial, written as four little-endian bytes.
 */
public class CurveSpec {
    private final int polynomial;
    private final int degree;

    /** Reads the field from the little-endian bytes of its polynomial. */
    public CurveSpec(byte[] encoded) {
        int value = 0;
        for (int i = Math.min(encoded.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (encoded[i] & 0xFF);
        }
        this.polynomial = value;
        this.degree = 31 - Integer.numberOfLeadingZeros(value);
    }

    /** The field polynomial as four little-endian bytes. */
    public byte[] toBytes() {
        return new byte[] { (byte) polynomial, (byte) (polynomial >>> 8), (byte) (polynomial >>> 16),
                (byte) (polynomial >>> 24) };
    }

    /** The degree m of the field over GF(2). */
    public int getDegree() {
        return degree;
    }

    public int getDimension() {
        return degree;
    }

    /** The number of bits an element takes. */
    public int getBitLength() {
        return degree;
    }

    public boolean contains(int element) {
        return degree == 31 ? element >= 0 : element >= 0 && element < (1 << degree);
    }

    public int add(int a, int b) {
        return a ^ b;
    }

    /** The product of two elements, reduced by the field polynomial. */
    public int multiply(int a, int b) {
        int result = 0;
        int high = 1 << degree;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a & high) != 0) {
                a ^= polynomial;
            }
        }
        return result;
    }

    /** The multiplicative inverse a^(2^m - 2); zero has none and gives zero. */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        // 2^m - 2 has every bit from 1 to m-1 set
        for (int i = 1; i < degree; i++) {
            base = multiply(base, base);
            result = multiply(result, base);
        }
        return result;
    }

    public int invert(int a) {
        return inverse(a);
    }

    /** The element's coefficients as binary digits, highest first. */
    public String format(int element) {
        StringBuilder text = new StringBuilder(degree);
        for (int i = degree - 1; i >= 0; i--) {
            text.append((element >>> i & 1) != 0 ? '1' : '0');
        }
        return text.toString();
    }

    /** Fields with the same polynomial are the same field. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CurveSpec && ((CurveSpec) other).polynomial == polynomial;
    }

    @Override
    public int hashCode() {
        return polynomial;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeText(String value) {
        return value;
    }
}
