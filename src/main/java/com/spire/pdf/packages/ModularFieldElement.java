/*
 * An element of a prime field with modulus FieldCurve.PRIME, stored as an int limb array. Each
 * arithmetic method allocates a fresh limb array from BigWordUtil and lets ModularFieldOps or
 * ModularArithmetic write the result into it. It then wraps that array in a new element. Operands
 * are cast to ModularFieldElement, so elements of another field class throw ClassCastException.
 * sqrt runs a fixed square-and-multiply chain and checks its candidate by squaring it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ModularFieldElement extends FieldElement3 {
    public static final BigInteger MODULUS = FieldCurve.PRIME;
    private static final int[] SQRT_CONSTANT = new int[] {};

    public int[] limbs;

    public ModularFieldElement() {
        this.limbs = BigWordUtil.newLimbs();
    }

    public ModularFieldElement(BigInteger x) {
        // Only values with 0 <= x < MODULUS are accepted; null, negative or too-large values
        // throw.
        if ((x == null) || (x.signum() < 0) || (x.compareTo(MODULUS) >= 0)) {
            throw new IllegalArgumentException(PdfDocumentReader2.decodeString(""));
        }
        this.limbs = ModularFieldOps.fromBigInteger(x);
    }

    public ModularFieldElement(int[] x) {
        // Keeps the caller's array itself, not a copy, so later changes to that array change this
        // element.
        this.limbs = x;
    }

    @Override
    public boolean equals(Object obj) {
        boolean retValue = true;
        if (obj == this) {
            retValue = true;
        } else if ((obj instanceof ModularFieldElement)) {
            ModularFieldElement mfe = (ModularFieldElement) obj;
            retValue = BigWordUtil.equalLimbs(this.limbs, mfe.limbs);
        } else {
            retValue = false;
        }
        return retValue;
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ArrayUtils.hashRange(this.limbs, 0, 7);
    }

    @Override
    public boolean isOne() {
        return BigWordUtil.isOne(this.limbs);
    }

    @Override
    public boolean isOdd() {
        // Parity is read from bit 0 of the limbs.
        return BigWordUtil.getBit(this.limbs, 0) == 1;
    }

    @Override
    public boolean isZero() {
        return BigWordUtil.isZero(this.limbs);
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement3 add(FieldElement3 b) {
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.add(this.limbs, ((ModularFieldElement) b).limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 addOne() {
        // The value one is built as a limb array with only limb 0 set, then added like any other
        // operand.
        int[] one = BigWordUtil.newLimbs();
        one[0] = 1;
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.add(this.limbs, one, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b) {
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.subtract(this.limbs, ((ModularFieldElement) b).limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.multiply(this.limbs, ((ModularFieldElement) b).limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 divide(FieldElement3 b) {
        int[] z = BigWordUtil.newLimbs();
        // Division is multiplication by the inverse. b's limbs are inverted into z, then z times
        // this is written back into z, so that array is both read and written.
        ModularArithmetic.modInverse(ModularFieldOps.MODULUS, ((ModularFieldElement) b).limbs, z);
        ModularFieldOps.multiply(z, this.limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 negate() {
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.negate(this.limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 square() {
        int[] z = BigWordUtil.newLimbs();
        ModularFieldOps.square(this.limbs, z);
        return new ModularFieldElement(z);
    }

    @Override
    public FieldElement3 invert() {
        int[] z = BigWordUtil.newLimbs();
        ModularArithmetic.modInverse(ModularFieldOps.MODULUS, this.limbs, z);
        return new ModularFieldElement(z);
    }

    /**
     * Square root computed by a fixed addition chain; returns null when the
     * value has no square root in the field.
     */
    @Override
    public FieldElement3 sqrt() {
        ModularFieldElement fe = this;
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned as they are, without running
        // the chain.
        if ((BigWordUtil.isZero(x)) || (BigWordUtil.isOne(x))) {
            return fe;
        }
        int[] x1 = BigWordUtil.newLimbs();
        // Tracing exponents: x1 ends as x^7, from x^2 times x, squared, then times x.
        ModularFieldOps.square(x, x1);
        ModularFieldOps.multiply(x1, x, x1);
        ModularFieldOps.square(x1, x1);
        ModularFieldOps.multiply(x1, x, x1);

        int[] u = BigWordUtil.newLimbs();
        // u = (x^7)^2 times x = x^15.
        ModularFieldOps.square(x1, u);
        ModularFieldOps.multiply(u, x, u);

        int[] k1 = BigWordUtil.newLimbs();
        // k1 = (x^15)^(2^4) times x^15 = x^255, which is eight one-bits.
        ModularFieldOps.squareRepeated(u, 4, k1);
        ModularFieldOps.multiply(k1, u, k1);
        int[] k2 = BigWordUtil.newLimbs();
        // k2 = (x^255)^(2^3) times x^7 = x^2047, which is eleven one-bits.
        ModularFieldOps.squareRepeated(k1, 3, k2);
        ModularFieldOps.multiply(k2, x1, k2);
        // From here each squareRepeated by n shifts the exponent left by n bits, and the following
        // multiply fills them. k2 grows to 19 one-bits, then k1 to 23, u to 42, k3 to 84, u to 107
        // and k1 to 191.
        ModularFieldOps.squareRepeated(k2, 8, k2);
        ModularFieldOps.multiply(k2, k1, k2);
        ModularFieldOps.squareRepeated(k2, 4, k1);
        ModularFieldOps.multiply(k1, u, k1);
        ModularFieldOps.squareRepeated(k1, 19, u);
        ModularFieldOps.multiply(u, k2, u);
        int[] k3 = BigWordUtil.newLimbs();
        ModularFieldOps.squareRepeated(u, 42, k3);
        ModularFieldOps.multiply(k3, u, k3);
        ModularFieldOps.squareRepeated(k3, 23, u);
        ModularFieldOps.multiply(u, k1, u);
        ModularFieldOps.squareRepeated(u, 84, k1);
        ModularFieldOps.multiply(k1, k3, k1);
        // The tail shifts by 20, 3, 2 and 4 bits, adding a short run after each shift. One last
        // square then doubles the exponent.
        ModularFieldOps.squareRepeated(k1, 20, k1);
        ModularFieldOps.multiply(k1, k2, k1);
        ModularFieldOps.squareRepeated(k1, 3, k1);
        ModularFieldOps.multiply(k1, x, k1);
        ModularFieldOps.squareRepeated(k1, 2, k1);
        ModularFieldOps.multiply(k1, x, k1);
        ModularFieldOps.squareRepeated(k1, 4, k1);
        ModularFieldOps.multiply(k1, x1, k1);
        ModularFieldOps.square(k1, k1);
        // k3 is reused as scratch for the candidate's square; if it matches x, k1 is the root.
        ModularFieldOps.square(k1, k3);
        ModularFieldElement mfe;
        if (BigWordUtil.equalLimbs(x, k3)) {
            mfe = new ModularFieldElement(k1);
        } else {
            // Otherwise the candidate is multiplied by SQRT_CONSTANT and tested again. A second
            // mismatch means x has no root, and null is returned.
            ModularFieldOps.multiply(k1, SQRT_CONSTANT, k1);
            ModularFieldOps.square(k1, k3);
            if (BigWordUtil.equalLimbs(x, k3)) {
                mfe = new ModularFieldElement(k1);
            } else {
                mfe = null;
            }
        }
        return mfe;
    }

    @Override
    public String getFieldName() {
        return FieldNames.decodeString("");
    }

    @Override
    public BigInteger toBigInteger() {
        return BigWordUtil.toBigInteger(this.limbs);
    }

    @Override
    public FieldElement3 normalize() {
        int[] z = BigWordUtil.newLimbs();
        // The reduced form goes into a fresh array, which is wrapped as a new element.
        ModularFieldOps.normalize(this.limbs, z);
        return new ModularFieldElement(z);
    }
}
