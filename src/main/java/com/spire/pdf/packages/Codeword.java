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
}
