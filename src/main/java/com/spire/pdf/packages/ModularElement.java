package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the field of the secp256k1 curve, integers modulo 2^256 - 2^32 - 977, kept
 * as eight 32-bit words (low word first).
 */
public class ModularElement extends FieldElement3 {
    public static final BigInteger MODULUS = BigInteger.ONE.shiftLeft(256)
            .subtract(BigInteger.ONE.shiftLeft(32)).subtract(BigInteger.valueOf(977));

    public int[] values;

    public ModularElement(int[] values) {
        this.values = values;
    }

    private static ModularElement of(BigInteger x) {
        return new ModularElement(FieldArith.fromBigInteger(x.mod(MODULUS)));
    }

    @Override
    public BigInteger toBigInteger() {
        return FieldArith.toBigInteger(values);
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
        return FieldArith.isZero(values);
    }

    @Override
    public boolean isOne() {
        return FieldArith.isOne(values);
    }

    @Override
    public boolean testBitZero() {
        return FieldArith.getBit(values, 0) == 1;
    }

    @Override
    public FieldElement3 add(FieldElement3 b) {
        return of(toBigInteger().add(b.toBigInteger()));
    }

    @Override
    public FieldElement3 addOne() {
        return of(toBigInteger().add(BigInteger.ONE));
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b) {
        return of(toBigInteger().subtract(b.toBigInteger()));
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {
        return of(toBigInteger().multiply(b.toBigInteger()));
    }

    @Override
    public FieldElement3 divide(FieldElement3 b) {
        return of(toBigInteger().multiply(b.toBigInteger().modInverse(MODULUS)));
    }

    @Override
    public FieldElement3 negate() {
        return of(toBigInteger().negate());
    }

    @Override
    public FieldElement3 square() {
        return multiply(this);
    }

    @Override
    public FieldElement3 invert() {
        return of(toBigInteger().modInverse(MODULUS));
    }

    /** The square root, or null where there is none: as p is 3 modulo 4, x^((p + 1) / 4). */
    @Override
    public FieldElement3 sqrt() {
        if (isZero() || isOne()) {
            return this;
        }
        ModularElement root = of(toBigInteger().modPow(MODULUS.add(BigInteger.ONE).shiftRight(2), MODULUS));
        return root.square().equals(this) ? root : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof ModularElement && FieldArith.areEqual(values, ((ModularElement) other).values);
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ArrayUtils.hashOf(values, 0, 8);
    }
}
