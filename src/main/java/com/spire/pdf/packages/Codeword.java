package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of a binary finite field GF(2^n), a codeword of the field's code:
 * the field that it belongs to and that field's degree, with the operations that
 * each representation (polynomial or normal basis) carries out on its bits.
 */
public abstract class Codeword extends Element {

    /** The field that the element belongs to. */
    protected ErrorMessages8 field;

    /** The degree of the field: the number of bits of an element. */
    protected int degree;

    /** The field that the element belongs to. */
    public ErrorMessages8 getDomain() {
        return field;
    }

    public boolean isZero() {
        return isZeroValue();
    }

    /** The sum of this element and the given one, as a new element. */
    public Element add(Element addend) {
        return addCopy(addend);
    }

    /** The product of this element and the given one, as a new element. */
    public Element multiply(Element factor) {
        return multiplyCopy(factor);
    }

    @Override
    public abstract Object clone();

    public abstract Element addCopy(Element addend);

    public abstract void addInPlace(Element summand);

    public abstract Element multiplyCopy(Element factor);

    public abstract void multiplyInPlace(Element factor);

    public abstract Element inverse();

    public abstract boolean isZeroValue();

    public abstract boolean isOne();

    public abstract boolean isOdd();

    public abstract boolean testBit(int index);

    public abstract Codeword copy();

    public abstract Codeword squareCopyFn();

    public abstract Codeword doubleCopy();

    public abstract Codeword sqrt();

    public abstract void square();

    public abstract void negateInPlace();

    public abstract void doubleInPlace();

    public abstract void halve();

    public abstract void setToPower();

    public abstract int legendreSymbol();

    public abstract byte[] toBytes();

    public abstract BigInteger toBigInteger();

    public abstract String toRadixString(int radix);

    /** The element's bits as 32-bit words, the lowest word first (bit i is x^i). */
    public int[] getValue() {
        BigInteger bits = toBigInteger();
        int[] words = new int[Math.max(1, (Math.max(degree, bits.bitLength()) + 31) >>> 5)];
        for (int i = 0; i < words.length; i++) {
            words[i] = bits.shiftRight(i << 5).intValue();
        }
        return words;
    }

    /** Sets the element to zero: in a field of characteristic 2 an element plus itself is zero. */
    public void reset() {
        addInPlace(copy());
    }
}
