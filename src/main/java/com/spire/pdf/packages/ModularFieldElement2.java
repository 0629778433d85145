/*
 * Element of a prime field whose values are int limb arrays, with arithmetic delegated to
 * Secp384Field, NatMath and ModularArithmetic. fieldOrder from PrimeCurve bounds the BigInteger
 * constructor. Each operation creates a fresh limb array, has a routine fill it, and wraps it in a
 * new element. Division and inversion go through a modular inverse, and sqrt checks its candidate
 * and returns null when there is no root.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ModularFieldElement2 extends FieldElement3 {

    public static final BigInteger fieldOrder = PrimeCurve.order2;

    /**
     * The int[] constructor stores the caller's array without copying, so later changes to that
     * array change this element.
     */
    public int[] limbs;

    public ModularFieldElement2(BigInteger value) {
        // Accepts only values from 0 up to fieldOrder - 1; null, negative or larger values throw
        // IllegalArgumentException.
        if (value == null || value.signum() < 0 || value.compareTo(fieldOrder) >= 0) {
            throw new IllegalArgumentException(ErrorMessages.decodeString(""));
        } else {
            this.limbs = Secp384Field.fromBigInteger(value);
        }
    }

    public ModularFieldElement2(int[] limbs) {
        this.limbs = limbs;
    }

    public ModularFieldElement2() {
        this.limbs = NatMath.create();
    }

    @Override
    public BigInteger toBigInteger() {
        return NatMath.toBigInteger(this.limbs);
    }

    @Override
    public boolean isZero() {
        return NatMath.isZero(this.limbs);
    }

    @Override
    public FieldElement3 divide(FieldElement3 other) {
        int[] result = NatMath.create();
        // Inverts the divisor into result and then multiplies that by this value; the cast fails
        // for other FieldElement3 classes.
        ModularArithmetic.modInverse(Secp384Field.MODULUS, ((ModularFieldElement2)other).limbs, result);
        Secp384Field.multiplyMod(result, this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public String getFieldName() {
        return EncodeContext.decodeString("");
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the value is odd by reading bit 0 of the limbs.
        return NatMath.getBit(this.limbs, 0) == 1;
    }

    @Override
    public int getFieldSize() {
        // This is the bit length of fieldOrder, not of the current value.
        return fieldOrder.bitLength();
    }

    @Override
    public FieldElement3 twice() {
        int[] result = NatMath.create();
        // Doubling is computed as the value added to itself modulo the field.
        Secp384Field.addMods(this.limbs, this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public FieldElement3 half() {
        int[] result = NatMath.create();
        Secp384Field.halve(this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public FieldElement3 square() {
        int[] result = NatMath.create();
        Secp384Field.squareMod(this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public FieldElement3 add(FieldElement3 other) {
        int[] result = NatMath.create();
        Secp384Field.addMods(this.limbs, ((ModularFieldElement2)other).limbs, result);
        return new ModularFieldElement2(result);
    }

    // Square root by an addition chain; returns null when the value has no root.
    @Override
    public FieldElement3 sqrt() {
        ModularFieldElement2 result = this;
        int[] value = this.limbs;

        // Zero and one are their own roots, so this element is returned unchanged for them.
        if (!NatMath.isZero(value) && !NatMath.isOne(value)) {
            int[] check = NatMath.create();
            int[] root = NatMath.create();
            // The chain starts with x^2 * x = x^3. Each later pair squares k times and multiplies
            // by the previous power, turning x^(2^k-1) into x^(2^(2k)-1): x^15, x^255, and so on
            // up to x^(2^128-1).
            Secp384Field.squareMod(value, root);
            Secp384Field.multiplyMod(root, value, root);
            Secp384Field.powSquare(root, 2, check);
            Secp384Field.multiplyMod(check, root, check);
            Secp384Field.powSquare(check, 4, root);
            Secp384Field.multiplyMod(root, check, root);
            Secp384Field.powSquare(root, 8, check);
            Secp384Field.multiplyMod(check, root, check);
            Secp384Field.powSquare(check, 16, root);
            Secp384Field.multiplyMod(root, check, root);
            Secp384Field.powSquare(root, 32, check);
            Secp384Field.multiplyMod(check, root, check);
            Secp384Field.powSquare(check, 64, root);
            Secp384Field.multiplyMod(root, check, root);
            // 62 more squarings raise the result to the power (2^128-1)*2^62, which gives the
            // candidate root.
            Secp384Field.powSquare(root, 62, root);
            // Squaring the candidate and comparing the result with the input verifies it; a
            // mismatch means there is no root, so null is returned.
            Secp384Field.squareMod(root, check);
            if (NatMath.areEqual(value, check)) {
                result = new ModularFieldElement2(root);
            } else {
                result = null;
            }
        }

        return result;
    }

    @Override
    public FieldElement3 invert() {
        int[] result = NatMath.create();
        ModularArithmetic.modInverse(Secp384Field.MODULUS, this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public boolean equals(Object other) {
        boolean same;

        if (other == this) {
            same = true;
        } else if (!(other instanceof ModularFieldElement2)) {
            same = false;
        } else {
            ModularFieldElement2 element = (ModularFieldElement2)other;
            // Elements with equal limb arrays are equal, and elements of any other FieldElement3
            // class never compare equal.
            same = NatMath.areEqual(this.limbs, element.limbs);
        }

        return same;
    }

    @Override
    public int hashCode() {
        // Mixes fieldOrder's hash with ArrayUtils.hashRange over the limbs, from index 0 with
        // count 6.
        return fieldOrder.hashCode() ^ ArrayUtils.hashRange(this.limbs, 0, 6);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 other) {
        int[] result = NatMath.create();
        Secp384Field.multiplyMod(this.limbs, ((ModularFieldElement2)other).limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 other) {
        int[] result = NatMath.create();
        Secp384Field.subtractMod(this.limbs, ((ModularFieldElement2)other).limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public boolean isOne() {
        return NatMath.isOne(this.limbs);
    }

    @Override
    public FieldElement3 negate() {
        int[] result = NatMath.create();
        Secp384Field.negate(this.limbs, result);
        return new ModularFieldElement2(result);
    }

    @Override
    public FieldElement3 addOne() {
        int[] result = NatMath.create();
        // One is built as a limb array from BigInteger.ONE and added modulo the field.
        Secp384Field.addMods(this.limbs, NatMath.fromBigInteger(BigInteger.ONE), result);
        return new ModularFieldElement2(result);
    }
}
