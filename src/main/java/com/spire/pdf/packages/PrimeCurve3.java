/*
 * Defines one fixed prime-field elliptic curve: the prime, coefficients a and b, and the group
 * order are read from encoded strings, and the cofactor is 1. Field elements are Fp384Element
 * instances and points are EcPoint instances tied to this curve; the point at infinity is built
 * once per curve with null coordinates.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeCurve3 extends ECCurve2 {
    public static final BigInteger PRIME = new BigInteger(1, ByteCodec4.encodeStringToBytes(ValueDecoder.decodeString("")));
    private static final int CURVE_TYPE = 2;
    public EcPoint infinityPoint;

    public PrimeCurve3() {
        super(PRIME);
        infinityPoint = new EcPoint(this, null, null);
        a = fromBigInteger(new BigInteger(1, ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString(""))));
        b = fromBigInteger(new BigInteger(1, ByteCodec4.encodeStringToBytes(ValueDecoder.decodeString(""))));
        order = new BigInteger(1, ByteCodec4.encodeStringToBytes(EncodedStrings.decodeString("")));
        cofactor = BigInteger.valueOf(1L);
        // isAffine returns true only for this coordinate system, 2, and getCoordinateVariant
        // returns a new curve with the same settings.
        coordinateSystem = CURVE_TYPE;
    }

    @Override
    public boolean isAffine(int coord) {
        switch (coord) {
            case CURVE_TYPE: return true;
            default: return false;
        }
    }

    public BigInteger getPrime() {
        return PRIME;
    }

    @Override
    public int getFieldSize() {
        // The bit length of the prime, the number of bits a field element needs.
        return PRIME.bitLength();
    }

    @Override
    public EcPoint3 getInfinity() {
        return infinityPoint;
    }

    @Override
    public FieldElement3 fromBigInteger(BigInteger x) {
        return new Fp384Element(x);
    }

    @Override
    public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression) {
        return new EcPoint(this, x, y, withCompression);
    }

    @Override
    public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression) {
        return new EcPoint(this, x, y, zs, withCompression);
    }

    @Override
    public ECCurve getCoordinateVariant() {
        return new PrimeCurve3();
    }
}
