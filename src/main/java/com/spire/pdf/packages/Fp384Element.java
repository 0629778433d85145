/*
 * Element of the prime field fixed by PrimeCurve3.PRIME, held as twelve int limbs and computed on
 * through Secp384Field and BigIntMath. Each arithmetic method writes its result into a freshly
 * created 12-limb array and wraps that in a new element. Binary operations cast their argument to
 * Fp384Element, so passing another FieldElement3 subclass throws ClassCastException. Inversion and
 * division go through ModularArithmetic.modInverse against the field modulus.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Fp384Element extends FieldElement3
{
    /**
     * Upper bound checked by the BigInteger constructor, and the source of getFieldSize and of
     * part of hashCode.
     */
    public static final BigInteger MODULUS = PrimeCurve3.PRIME;

    /**
     * Always twelve limbs; the int[] constructor stores the caller's array itself, so later
     * changes to that array show through this element.
     */
    public int[] limbs;

    public Fp384Element()
    {
        this.limbs = BigIntMath.create(12);
    }

    public Fp384Element(BigInteger x) {
        // Only 0 <= x < MODULUS is accepted, so a value must already be reduced; null also throws
        // IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException(CollectionUtils.decodeString(""));
        }

        this.limbs = Secp384Field.fromBigInteger(x);
    }

    public Fp384Element(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return BigIntMath.toBigInteger(12, this.limbs);
    }

    @Override
    public boolean isZero()
    {
        return BigIntMath.isZero(12, this.limbs);
    }

    @Override
    public FieldElement3 divide(FieldElement3 b)
    {
        int[] t = BigIntMath.create(12);
        int[] x = ((Fp384Element)b).limbs;

        // t first receives the inverse of the divisor and is then reused as the multiplication's
        // output, giving this / b in one buffer.
        ModularArithmetic.modInverse(Secp384Field.MODULUS, x, t);
        Secp384Field.multiplyMod(t, this.limbs, t);
        return new Fp384Element(t);
    }

    @Override
    public String getFieldName()
    {
        return StringDecoderC2.decodeString("");
    }

    @Override
    public boolean testBitZero()
    {
        // True when bit 0 of the stored limbs is set.
        return (BigIntMath.getBit(this.limbs, 0) == 1);
    }

    @Override
    public int getFieldSize()
    {
        // Depends only on the modulus, so every element reports the same size.
        return this.MODULUS.bitLength();
    }

    @Override
    public FieldElement3 negate()
    {
        int[] z = BigIntMath.create(12);
        Secp384Field.negate(this.limbs, z);
        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 reduce()
    {
        int[] z = BigIntMath.create(12);
        Secp384Field.reduce(this.limbs, z);
        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 square()
    {
        int[] z = BigIntMath.create(12);
        Secp384Field.squareMod(this.limbs, z);
        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 add(FieldElement3 b)
    {
        int[] z = BigIntMath.create(12);
        Secp384Field.addMods(this.limbs, ((Fp384Element)b).limbs, z);
        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 addOne()
    {
        // one holds the field element 1, built by setting only the lowest limb to 1.
        int[] one = BigIntMath.create(12);
        one[0] = 1;
        int[] z = BigIntMath.create(12);
        Secp384Field.addMods(this.limbs, one, z);
        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 sqrt()
    {
        Fp384Element x = this;

        // 0 and 1 are their own square roots, so they skip the exponent chain.
        if (isZero() || BigIntMath.isOne(12, this.limbs))
        {
            return this;
        }

        int[] x1 = x.limbs;
        int[] t1 = BigIntMath.create(12);
        int[] t2 = BigIntMath.create(12);
        int[] t3 = BigIntMath.create(12);
        int[] t4 = BigIntMath.create(12);

        /*
         * Fixed chain of squarings and multiplications; the candidate root in t1
         * is squared at the end and accepted only if it gives back this element.
         */
        Secp384Field.squareMod(x1, t1);
        Secp384Field.multiplyMod(t1, x1, t1);
        Secp384Field.powSquare(t1, 2, t2);
        Secp384Field.multiplyMod(t2, t1, t2);
        Secp384Field.squareMod(t2, t2);
        Secp384Field.multiplyMod(t2, x1, t2);
        Secp384Field.powSquare(t2, 5, t3);
        Secp384Field.multiplyMod(t3, t2, t3);
        Secp384Field.powSquare(t3, 5, t4);
        Secp384Field.multiplyMod(t4, t2, t4);
        Secp384Field.powSquare(t4, 15, t2);
        Secp384Field.multiplyMod(t2, t4, t2);
        Secp384Field.powSquare(t2, 2, t3);
        Secp384Field.multiplyMod(t1, t3, t1);
        Secp384Field.powSquare(t3, 28, t3);
        Secp384Field.multiplyMod(t2, t3, t2);
        Secp384Field.powSquare(t2, 60, t3);
        Secp384Field.multiplyMod(t3, t2, t3);
        Secp384Field.powSquare(t3, 120, t2);
        Secp384Field.multiplyMod(t2, t3, t2);
        Secp384Field.powSquare(t2, 15, t2);
        Secp384Field.multiplyMod(t2, t4, t2);
        Secp384Field.powSquare(t2, 33, t2);
        Secp384Field.multiplyMod(t2, t1, t2);
        Secp384Field.powSquare(t2, 64, t2);
        Secp384Field.multiplyMod(t2, x1, t2);
        Secp384Field.powSquare(t2, 30, t1);
        // t2 becomes the candidate root in t1 squared, which must equal the input.
        Secp384Field.squareMod(t1, t2);

        // An input with no square root fails this check and gives null rather than a wrong root.
        if (!BigIntMath.equal(12, x1, t2))
        {
            return null;
        }
        return new Fp384Element(t1);
    }

    @Override
    public FieldElement3 invert()
    {
        int[] t = BigIntMath.create(12);

        ModularArithmetic.modInverse(Secp384Field.MODULUS, this.limbs, t);
        return new Fp384Element(t);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Fp384Element))
        {
            return false;
        }

        return BigIntMath.equal(12, limbs, ((Fp384Element)other).limbs);
    }

    @Override
    public int hashCode()
    {
        // Mixes the limb hash with the modulus hash; equal limbs give equal hashes, in step with
        // equals.
        return MODULUS.hashCode() ^ ArrayUtils.hashOf(this.limbs, 0, 12);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b) {

        int[] z = BigIntMath.create(12);

        Secp384Field.multiplyMod(this.limbs, ((Fp384Element)b).limbs, z);

        return new Fp384Element(z);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b) {

        int[] z = BigIntMath.create(12);

        Secp384Field.subtractMod(this.limbs, ((Fp384Element)b).limbs, z);

        return new Fp384Element(z);
    }

    @Override
    public boolean isOne()
    {
        return BigIntMath.isOne(12, this.limbs);
    }

}
