/*
 * Element of the prime field defined by MODULUS, stored as eight 32-bit limbs. Each arithmetic
 * method allocates a fresh limb array and has Secp256r1Field or ModularArithmetic write the result
 * into it. It then wraps that array in a new instance, so results never share the operand's array.
 * Binary operations cast the other operand to PrimeFieldElement3, so passing another FieldElement3
 * subtype throws ClassCastException. The int[] constructor keeps the caller's array without
 * copying, so later changes to that array change the element.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeFieldElement3 extends FieldElement3
{ 
    // 共享的素数字段模数常量
    public static final BigInteger MODULUS = Secp256r1Curve.PRIME;

     // 用 8 个 32 位整型表示 256 位的值
    
    public int[] limbs;

    /**
     创建零值。
    */
    public PrimeFieldElement3()
    {
        limbs = FieldArith.create();
    }

    /**
     由大整数创建域元素。
     @param x 范围在 0..MODULUS-1 内的值。
    */
    public PrimeFieldElement3(BigInteger x)
    {
        // Null, negative values and values of MODULUS or more are all rejected, so stored limbs
        // always hold a reduced value.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
            throw new IllegalArgumentException(ArgumentMessages.decodeText(""));
        this.limbs = Secp256r1Field.fromBigInteger(x);
    }

    /**
     直接使用给定的数组创建元素，不做验证或复制。

     @param x 8 个整型组成的数组。
    */
    public PrimeFieldElement3(int[] x)
    {
        this.limbs = x;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return FieldArith.toBigInteger(limbs);
    }

    @Override
    public String getTypeName()
    {
        return DecodeException2.decodeText("");
    }

    @Override
    public int getFieldSize()
    {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement3 add(FieldElement3 b)
    {
        int[] z = FieldArith.create();
        // The cast throws ClassCastException if b is a different FieldElement3 subtype.
        Secp256r1Field.add(limbs, ((PrimeFieldElement3)b).limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 addOne()
    {
        int[] z = FieldArith.create();
        Secp256r1Field.addOne(limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 subtract(FieldElement3 b)
    {
        int[] z = FieldArith.create();
        Secp256r1Field.subtract(limbs, ((PrimeFieldElement3)b).limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 multiply(FieldElement3 b)
    {
        int[] z = FieldArith.create();
        Secp256r1Field.multiply(limbs, ((PrimeFieldElement3)b).limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 divide(FieldElement3 b)
    {
        int[] z = FieldArith.create();
        // The inverse of b goes into z first, and the multiply then reuses z as both input and
        // output, giving this times the inverse of b.
        ModularArithmetic.modInverse(Secp256r1Field.P, ((PrimeFieldElement3)b).limbs, z);
        Secp256r1Field.multiply(z, this.limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 negate()
    {
        int[] z = FieldArith.create();
        Secp256r1Field.negate(limbs, z);

        return new PrimeFieldElement3(z);

    }

    @Override
    public FieldElement3 square()
    {
        int[] z = FieldArith.create();
        Secp256r1Field.square(limbs, z);
        return new PrimeFieldElement3(z);
    }

    @Override
    public FieldElement3 invert()
    {
        int[] z = FieldArith.create();
        ModularArithmetic.modInverse(Secp256r1Field.P, limbs, z);
        return new PrimeFieldElement3(z);
    }

    /**
     * 使用加法链计算平方根；零和一返回自身，不存在平方根时返回 null。
     */
    @Override
    public FieldElement3 sqrt()
    {
        // Zero and one are their own square roots, so the same instance is returned without
        // computing anything.
        if (FieldArith.isZero(limbs) || FieldArith.isOne(limbs))
            return this;

        // raise to (p+1)/4 using addition chain
        int[] x1 = limbs;
        int[] t1 = FieldArith.create();
        int[] t2 = FieldArith.create();

        // Each squareN shifts the exponent built so far left by N bits, and each multiply fills
        // the freed low bits; the trailing comments show the exponent of x reached after each
        // step.
        Secp256r1Field.square(x1, t1);
        Secp256r1Field.multiply(t1, x1, t1);    // 2^2 - 1
        Secp256r1Field.squareN(t1, 2, t2);
        Secp256r1Field.multiply(t2, t1, t2);    // 2^4 - 1
        Secp256r1Field.squareN(t2, 4, t1);
        Secp256r1Field.multiply(t1, t2, t1);    // 2^8 - 1
        Secp256r1Field.squareN(t1, 8, t2);
        Secp256r1Field.multiply(t2, t1, t2);    // 2^16 - 1
        Secp256r1Field.squareN(t2, 16, t1);
        Secp256r1Field.multiply(t1, t2, t1);    // 2^32 - 1
        Secp256r1Field.squareN(t1, 32, t1);
        Secp256r1Field.multiply(t1, x1, t1);    // 2^64 - 2^32 + 1
        Secp256r1Field.squareN(t1, 96, t1);
        Secp256r1Field.multiply(t1, x1, t1);    // 2^160 - 2^128 + 2^96 + 1
        Secp256r1Field.squareN(t1, 94, t1);     // 2^254 - 2^222 + 2^190 + 2^94
        // Squaring the candidate checks it: if t1 squared equals x, t1 is returned as the root;
        // otherwise x has no square root and null is returned.
        Secp256r1Field.square(t1, t2);

        return FieldArith.areEqual(x1, t2) ? new PrimeFieldElement3(t1) : null;
    }

    /**
     * 检查该域元素是否为零。
     * @return 如果此域元素为零则返回 true。
     */
    @Override
    public boolean isZero()
    {
        return FieldArith.isZero(limbs);
    }

    @Override
    public boolean equals(Object other)
    {
        // The same instance is equal without comparing limbs.
        if (other == this)
            return true;

        if (!(other instanceof PrimeFieldElement3))
            return false;

        PrimeFieldElement3 that = (PrimeFieldElement3)other;

        // Equality compares limb contents, so two instances built from equal arrays are equal.
        return FieldArith.areEqual(this.limbs, that.limbs);
    }


    @Override
    public int hashCode()
    {
        // The hash covers all eight limbs, so it agrees with equals; the MODULUS hash term is the
        // same for every instance.
        return MODULUS.hashCode() ^ ArrayUtils.rangeHash(limbs, 0, 8);
    }

    @Override
    public boolean isOne()
    {
        return FieldArith.isOne(limbs);
    }

    @Override
    public boolean isOdd()
    {
        // Oddness is bit 0 of the reduced value, the lowest bit of the least significant limb.
        return FieldArith.getBit(limbs, 0) == 1;
    }
}
