/*
 * Each arithmetic method allocates a fresh 17-word array and hands it, with the operands' words,
 * to a P521Field or ModularArithmetic routine. It then wraps that array as a new element. The
 * binary operations cast the other operand to P521FieldElement, so passing an element of another
 * field type throws ClassCastException. sqrt relies on the modulus being 3 modulo 4. equals and
 * hashCode both read the 17 words, so they stay consistent.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the field of the P-521 curve, integers modulo 2^521 - 1, kept as seventeen
 * 32-bit words (low word first) and worked on through {@link P521Field}.
 */
public class P521FieldElement extends FieldElement3 {
    /**
     * Its bit length, 521, is what getFieldSize returns, and its hash is mixed into hashCode.
     */
    public static final BigInteger MODULUS = BigInteger.ONE.shiftLeft(521).subtract(BigInteger.ONE);

    /**
     * Seventeen 32-bit words give 544 bits, room for any 521-bit value. The constructor stores the
     * array as given, without copying, so changing that array later changes this element.
     */
    public int[] limbs;

    public P521FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger() {
        return BigIntMath.toBigInteger(17, limbs);
    }

    @Override
    public String getFieldName() {
        return "Fp";
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public boolean isZero() {
        return BigIntMath.isZero(17, limbs);
    }

    @Override
    public boolean isOne() {
        return BigIntMath.isOne(17, limbs);
    }

    /**
     * True when the lowest bit of the low word is set, that is, for an odd stored value.
     */
    @Override
    public boolean testBitZero() {
        return BigIntMath.getBit(limbs, 0) == 1;
    }

    @Override
    public FieldElement3 add(FieldElement3 b) {
        int[] z = BigIntMath.create(17);
        P521Field.modAdd(limbs, ((P521FieldElement) b).limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 addOne() {
        // The value 1 in the same 17-word, low-word-first form, so addOne goes through the same
        // modAdd as add.
        int[] one = BigIntMath.create(17);
        one[0] = 1;
        int[] z = BigIntMath.create(17);
        P521Field.modAdd(limbs, one, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b) {
        int[] z = BigIntMath.create(17);
        P521Field.modSubtract(limbs, ((P521FieldElement) b).limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {
        int[] z = BigIntMath.create(17);
        P521Field.modMultiply(limbs, ((P521FieldElement) b).limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 divide(FieldElement3 b) {
        int[] z = BigIntMath.create(17);
        // Computes the inverse of the divisor into z, then multiplies in place, with z passed as
        // both an input and the output of modMultiply.
        ModularArithmetic.modInverse(P521Field.PRIME, ((P521FieldElement) b).limbs, z);
        P521Field.modMultiply(z, limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 negate() {
        int[] z = BigIntMath.create(17);
        P521Field.negate(limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 square() {
        int[] z = BigIntMath.create(17);
        P521Field.modSquare(limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement3 invert() {
        int[] z = BigIntMath.create(17);
        ModularArithmetic.modInverse(P521Field.PRIME, limbs, z);
        return new P521FieldElement(z);
    }

    /**
     * The square root, or null where there is none. As the modulus is 3 modulo 4, the root
     * candidate is this element to the power (p + 1) / 4 = 2^519, found by squaring 519 times.
     */
    @Override
    public FieldElement3 sqrt() {
        // Zero and one are their own square roots, so the 519 squarings are skipped for them.
        if (isZero() || isOne()) {
            return this;
        }
        int[] root = BigIntMath.create(17);
        // Since p + 1 = 2^521, (p + 1) / 4 = 2^519, so squaring 519 times raises this element to
        // that power.
        P521Field.modSquareN(limbs, 519, root);
        int[] check = BigIntMath.create(17);
        P521Field.modSquare(root, check);
        // Squaring the candidate gives back this element only when the element is a square.
        // Otherwise the result is null.
        return BigIntMath.equal(17, limbs, check) ? new P521FieldElement(root) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equality compares all 17 words one by one. An object of any other class never compares
        // equal.
        return other instanceof P521FieldElement && BigIntMath.equal(17, limbs, ((P521FieldElement) other).limbs);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same 17 words that equals compares, so equal elements hash
        // alike.
        return MODULUS.hashCode() ^ ArrayUtils.hashOf(limbs, 0, 17);
    }
}
