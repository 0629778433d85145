/*
 * An elliptic curve over a prime field whose parameters are all built from decoded byte strings. a
 * and b become prime field elements, and the order and a cofactor of 1 are set directly. It
 * supports only coordinate system 2, and it creates ECPoint3 points, including an infinity point
 * with null coordinates.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeCurve extends ECCurve2 {
    private static final int primeFieldType = 2;

    /**
     * The bytes are read with signum 1, so a leading high bit never makes the value negative. This
     * value goes to the base constructor and sets the field size.
     */
    public static final BigInteger order2 = new BigInteger(1, ByteCodec4.encodeStringToBytes(NetworkInterfaces.unscramble("")));


    public ECPoint3 infinity = new ECPoint3(this, null, null);


    public PrimeCurve() {
        super(order2);
        // a and b go through fromBigInteger, so both become PrimeFieldElement values.
        this.a = this.fromBigInteger(new BigInteger(1, ByteCodec4.encodeStringToBytes(ValueHolder6.decodeString(""))));
        this.b = this.fromBigInteger(new BigInteger(1, ByteCodec4.encodeStringToBytes(NetworkInterfaces.unscramble(""))));
        this.order = new BigInteger(1, ByteCodec4.encodeStringToBytes(ValueHolder6.decodeString("")));
        this.cofactor = BigInteger.valueOf(1);

        // This is the only system that isAffine accepts, so the curve agrees with what it reports.
        this.coordinateSystem = 2;
    }

    @Override
    public boolean isAffine(int affine) {
        // Any coordinate system other than 2 reports false.
        boolean supported;
        switch (affine) {
            case 2:
                supported = true;
                break;
            default:
                supported = false;
        }

        return supported;
    }

    public BigInteger getOrder2() {
        return order2;
    }

    @Override
    public int getFieldSize() {
        // The field size is the bit length of order2. For example, a value of 255 bits gives 255.
        return order2.bitLength();
    }

    @Override
    public EcPoint3 getInfinity() {
        return this.infinity;
    }

    @Override
    public FieldElement3 fromBigInteger(BigInteger value) {
        return new PrimeFieldElement(value);
    }

    @Override
    public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression) {
        return new ECPoint3(this, x, y, withCompression);
    }

    @Override
    public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression) {
        return new ECPoint3(this, x, y, zs, withCompression);
    }

    @Override
    public ECCurve getCoordinateVariant() {
        // Returns a fresh curve with the same fixed parameters rather than this instance.
        return new PrimeCurve();
    }
}
