package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the finite field that an elliptic curve is defined over. Each kind of
 * field gives its own arithmetic; the combined operations here are built from it, and a
 * field with a faster way overrides them.
 */
public abstract class FieldElement3 {

    public abstract BigInteger toBigInteger();

    /** The name of the field; a field gives it under this name or as getTypeName. */
    public String getFieldName() {
        return getTypeName();
    }

    public abstract int getFieldSize();

    public abstract FieldElement3 add(FieldElement3 b);

    public abstract FieldElement3 addOne();

    public abstract FieldElement3 subtract(FieldElement3 b);

    public abstract FieldElement3 multiply(FieldElement3 b);

    public abstract FieldElement3 divide(FieldElement3 b);

    public abstract FieldElement3 negate();

    public abstract FieldElement3 square();

    public abstract FieldElement3 invert();

    public abstract FieldElement3 sqrt();

    /** The element in its reduced form; a field whose elements may stand unreduced overrides it. */
    public FieldElement3 normalize() {
        return this;
    }

    public BigInteger getValue() {
        return toBigInteger();
    }

    public String getTypeName() {
        return getFieldName();
    }

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public boolean isOne() {
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    public boolean isOdd() {
        return testBitZero();
    }

    public FieldElement3 twice() {
        return add(this);
    }

    /** This element divided by two; defined for fields of odd characteristic. */
    public FieldElement3 half() {
        FieldElement3 one = subtract(this).addOne();
        return divide(one.add(one));
    }

    /** Elements are kept reduced, so this is the element itself unless a field keeps them otherwise. */
    public FieldElement3 reduce() {
        return this;
    }

    public FieldElement3 squareMod() {
        return square();
    }

    public FieldElement3 squarePow(int pow) {
        FieldElement3 r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    public FieldElement3 multiplyAdd(FieldElement3 b, FieldElement3 x, FieldElement3 y) {
        return multiply(b).add(x.multiply(y));
    }

    public FieldElement3 multiplySubtract(FieldElement3 b, FieldElement3 x, FieldElement3 y) {
        return multiply(b).subtract(x.multiply(y));
    }

    public FieldElement3 multiplyPlusProduct(FieldElement3 b, FieldElement3 x, FieldElement3 y) {
        return multiply(b).add(x.multiply(y));
    }

    public FieldElement3 squarePlusProduct(FieldElement3 x, FieldElement3 y) {
        return square().add(x.multiply(y));
    }

    public FieldElement3 squareMinusProduct(FieldElement3 x, FieldElement3 y) {
        return square().subtract(x.multiply(y));
    }

    /** The element as a big-endian unsigned number of the field's byte length. */
    public byte[] getEncoded() {
        int length = (getFieldSize() + 7) / 8;
        byte[] bytes = toBigInteger().toByteArray();
        byte[] out = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, out, length - copy, copy);
        return out;
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }
}
