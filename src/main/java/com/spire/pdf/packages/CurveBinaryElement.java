/*
 * Arithmetic in GF(2^m) on BigInteger bit vectors, one polynomial coefficient per bit. Each
 * operation builds a new element with the same m, k1, k2 and k3 through with, so the constructor's
 * range check runs on every result. Multiply and square first form a product of up to 2m - 1 bits,
 * and reduce then folds it back below m bits. Divide goes through invert. The binary operations
 * cast their operand to this class.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the binary field GF(2^m) in polynomial basis: the bits of the value are the
 * coefficients of a polynomial of degree below m, reduced modulo the field's trinomial
 * x^m + x^k1 + 1 or pentanomial x^m + x^k3 + x^k2 + x^k1 + 1. Addition is exclusive or.
 */
public class CurveBinaryElement extends FieldElement3 {

    private final int m;
    private final int k1;
    private final int k2;
    private final int k3;
    /** The reduction polynomial, x^m included. */
    private final BigInteger poly;
    private final BigInteger value;

    public CurveBinaryElement(int m, int k1, int k2, int k3, BigInteger value) {
        // Only a value of at most m bits, so of degree below m, is accepted; null or negative
        // values throw.
        if (value == null || value.signum() < 0 || value.bitLength() > m) {
            throw new IllegalArgumentException("value invalid in binary field element");
        }
        this.m = m;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        BigInteger p = BigInteger.ONE.shiftLeft(m).setBit(k1).setBit(0);
        // When k2 is zero the polynomial is the trinomial and k3 is ignored; for example m = 113,
        // k1 = 9 sets bits 113, 9 and 0.
        if (k2 != 0) {
            p = p.setBit(k2).setBit(k3);
        }
        this.poly = p;
        this.value = value;
    }

    private CurveBinaryElement with(BigInteger v) {
        return new CurveBinaryElement(m, k1, k2, k3, v);
    }

    private BigInteger reduce(BigInteger x) {
        int top;
        // Each pass xors in the polynomial shifted so its x^m bit lines up with the top bit,
        // clearing it. For example, with m = 3 and poly 1011, x = 10000 becomes 10110 xor 10000 =
        // 110.
        while ((top = x.bitLength() - 1) >= m) {
            x = x.xor(poly.shiftLeft(top - m));
        }
        return x;
    }

    private static BigInteger valueOf(FieldElement3 b) {
        return ((CurveBinaryElement) b).value;
    }

    @Override
    public BigInteger toBigInteger() {
        return value;
    }

    @Override
    public int getFieldSize() {
        return m;
    }

    @Override
    public String getFieldName() {
        return "F2m";
    }

    @Override
    public FieldElement3 add(FieldElement3 b) {
        return with(value.xor(valueOf(b)));
    }

    @Override
    public FieldElement3 addOne() {
        return with(value.flipBit(0));
    }

    /** Subtraction is addition in a field of characteristic two. */
    @Override
    public FieldElement3 subtract(FieldElement3 b) {
        return add(b);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {
        BigInteger other = valueOf(b);
        BigInteger product = BigInteger.ZERO;
        // This is carry-less shift-and-add over the other operand's bits from the top, Horner
        // style. Xor replaces addition, so no carries are kept.
        for (int i = other.bitLength() - 1; i >= 0; i--) {
            product = product.shiftLeft(1);
            if (other.testBit(i)) {
                product = product.xor(value);
            }
        }
        return with(reduce(product));
    }

    @Override
    public FieldElement3 divide(FieldElement3 b) {
        return multiply(b.invert());
    }

    /** Every element is its own negative. */
    @Override
    public FieldElement3 negate() {
        return this;
    }

    @Override
    public FieldElement3 square() {
        BigInteger spread = BigInteger.ZERO;
        // In characteristic two the cross terms of a square cancel, so bit i moves to bit 2i; for
        // example 101 becomes 10001.
        for (int i = value.bitLength() - 1; i >= 0; i--) {
            if (value.testBit(i)) {
                spread = spread.setBit(2 * i);
            }
        }
        return with(reduce(spread));
    }

    /** The inverse, by the extended Euclidean algorithm over GF(2)[x]. */
    @Override
    public FieldElement3 invert() {
        if (value.signum() == 0) {
            throw new ArithmeticException("zero has no inverse");
        }
        BigInteger u = value;
        BigInteger v = poly;
        BigInteger g1 = BigInteger.ONE;
        BigInteger g2 = BigInteger.ZERO;
        // Each step cancels the top bit of the longer of u and v by xor. The swap keeps u the
        // longer one, and g1 and g2 take the same shifts as u and v, so g1 holds the inverse once
        // u reaches one.
        while (!u.equals(BigInteger.ONE)) {
            int j = u.bitLength() - v.bitLength();
            if (j < 0) {
                BigInteger t = u;
                u = v;
                v = t;
                t = g1;
                g1 = g2;
                g2 = t;
                j = -j;
            }
            u = u.xor(v.shiftLeft(j));
            g1 = g1.xor(g2.shiftLeft(j));
        }
        return with(reduce(g1));
    }

    /** The square root: the element squared m - 1 times. */
    @Override
    public FieldElement3 sqrt() {
        // Squaring m times gives the element back in GF(2^m), so m - 1 squarings gives the element
        // whose square it is.
        return squarePow(m - 1);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CurveBinaryElement)) {
            return false;
        }
        CurveBinaryElement e = (CurveBinaryElement) other;
        // Comparing poly also covers k1, k2 and k3.
        return m == e.m && poly.equals(e.poly) && value.equals(e.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ poly.hashCode();
    }
}
