/*
 * Fixed curve whose field modulus PRIME and order are read from constant strings, with a from
 * BigConstants.CURVE_A, b = 5 and cofactor 1. Field elements are ModularFieldElement, and points
 * are EcPoint2 bound to this curve. The coordinate system is set to 2, the only value isAffine
 * accepts.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class FieldCurve extends ECCurve2 {

    public FieldCurve() {
        super(PRIME);

        this.a = fromBigInteger(BigConstants.CURVE_A);
        this.b = fromBigInteger(BigInteger.valueOf(5L));
        this.order = new BigInteger(1, ByteCodec4.encodeStringToBytes(CurveOrderHex.decodeString("")));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    public static final BigInteger PRIME = new BigInteger(1, ByteCodec4
            .encodeStringToBytes(GlyphBox.xorDecode("")));
    private static final int COORD_AFFINE = 2;


    /**
     * The point at infinity has null coordinates and is the same object for every getInfinity call
     * on this instance.
     */
    public EcPoint2 infinity = new EcPoint2(this, null, null);

    @Override
    public boolean isAffine(int coord) {
        switch (coord) {
            case COORD_AFFINE:
                return true;
            default:
                return false;
        }
    }

    public BigInteger getCharacteristic() {
        return FieldCurve.PRIME;
    }

    @Override
    public int getFieldSize() {
        return FieldCurve.PRIME.bitLength();
    }

    @Override
    public EcPoint3 getInfinity() {
        return this.infinity;
    }

    @Override
    public FieldElement3 fromBigInteger(BigInteger x) {
        return new ModularFieldElement(x);
    }

    @Override
    public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression) {
        return new EcPoint2(this, x, y, withCompression);
    }

    @Override
    public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression) {
        return new EcPoint2(this, x, y, zs, withCompression);
    }

    @Override
    public ECCurve getCoordinateVariant() {
        // Each call returns a fresh curve with the default settings set in the constructor.
        return new FieldCurve();
    }
}
