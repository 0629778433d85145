/*
 * Elements of a prime field are held as word arrays. Each arithmetic method allocates a fresh
 * result array, lets IntArrayField fill it from this element's words and the other operand's
 * words, and wraps it in a new element, so operands are never changed. Inversion and square root
 * go through BigInteger modPow instead. Equality and hashing look only at the words.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the 192-bit prime field of IntArrayField (p = 2^192 - 2^32 - 4553), held in six
 * 32-bit words, least significant first. The arithmetic is IntArrayField's; the inverse and
 * the square root are powers of the element.
 */
public class FieldElementImpl extends FieldElement3 {

    public static final BigInteger MODULUS = NatMath.toBigInteger(IntArrayField.P);

    public final int[] words;

    public FieldElementImpl(BigInteger x) {
        // Null, negative values and anything from MODULUS upward are rejected, so an element built
        // from a BigInteger is always reduced; passing MODULUS itself throws.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("the value is not an element of the field");
        }
        this.words = IntArrayField.fromBigInteger(x);
    }

    public FieldElementImpl(int[] words) {
        // The array is stored as given, with no range check and no copy, so whoever changes that
        // array later changes this element.
        this.words = words;
    }

    private static FieldElementImpl of(FieldElement3 element) {
        // A plain cast: an operand of any other FieldElement3 class throws ClassCastException in
        // add, subtract or multiply.
        return (FieldElementImpl) element;
    }

    @Override
    public BigInteger toBigInteger() {
        return NatMath.toBigInteger(words);
    }

    @Override
    public String getFieldName() {
        return "secp192k1";
    }

    @Override
    public int getFieldSize() {
        // getEncoded derives its byte length from this, as (size + 7) / 8.
        return MODULUS.bitLength();
    }

    @Override
    public boolean isZero() {
        return IntArrays.isZero(words);
    }

    @Override
    public boolean isOne() {
        // Checks the words directly instead of building a BigInteger: word 0 must be 1 and every
        // higher word 0.
        if (words[0] != 1) {
            return false;
        }
        for (int i = 1; i < words.length; i++) {
            if (words[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean testBitZero() {
        return (words[0] & 1) == 1;
    }

    @Override
    public FieldElement3 add(FieldElement3 b) {
        int[] z = IntArrays.create();
        IntArrayField.add(words, of(b).words, z);
        return new FieldElementImpl(z);
    }

    @Override
    public FieldElement3 addOne() {
        int[] z = IntArrays.create();
        IntArrayField.addOne(words, z);
        return new FieldElementImpl(z);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b) {
        int[] z = IntArrays.create();
        IntArrayField.subtract(words, of(b).words, z);
        return new FieldElementImpl(z);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {
        int[] z = IntArrays.create();
        IntArrayField.multiply(words, of(b).words, z);
        return new FieldElementImpl(z);
    }

    @Override
    public FieldElement3 divide(FieldElement3 b) {
        return multiply(b.invert());
    }

    @Override
    public FieldElement3 negate() {
        int[] z = IntArrays.create();
        IntArrayField.negate(words, z);
        return new FieldElementImpl(z);
    }

    @Override
    public FieldElement3 square() {
        int[] z = IntArrays.create();
        IntArrayField.square(words, z);
        return new FieldElementImpl(z);
    }

    /** The inverse, x^(p-2); the inverse of zero is zero. */
    @Override
    public FieldElement3 invert() {
        // For nonzero x, x^(p-2) times x is 1 mod p, since p is prime. modPow's result is below
        // MODULUS, so the range check in the constructor passes.
        return new FieldElementImpl(toBigInteger().modPow(MODULUS.subtract(BigInteger.valueOf(2)), MODULUS));
    }

    /** A square root, x^((p+1)/4) as p = 3 (mod 4), or null when the element is not a square. */
    @Override
    public FieldElement3 sqrt() {
        BigInteger x = toBigInteger();
        BigInteger root = x.modPow(MODULUS.add(BigInteger.ONE).shiftRight(2), MODULUS);
        // Squaring the candidate is what detects a non-square, because the power gives some value
        // for every input; zero yields zero.
        return root.multiply(root).mod(MODULUS).equals(x) ? new FieldElementImpl(root) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldElementImpl && IntArrays.areEqual(words, ((FieldElementImpl) other).words);
    }

    @Override
    public int hashCode() {
        // The MODULUS hash is the same for every element, so equal word arrays still give equal
        // hashes, as equals requires.
        return MODULUS.hashCode() ^ java.util.Arrays.hashCode(words);
    }
}
