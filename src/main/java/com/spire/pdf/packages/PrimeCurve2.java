/*
 * Defines a prime-field elliptic curve whose modulus comes from a fixed integer array. The
 * constructor sets the coefficients a and b, the order and a cofactor of 8. Field elements are
 * PrimeFieldElement2 values built with MODULUS and points are CurvePoint2 objects. isAffine
 * returns true only for coordinate system 4, the one this curve uses.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeCurve2 extends ECCurve2
{   
	/**
	 * Computed once in the static block and shared by every instance and every field element it
	 * creates.
	 */
	public static final BigInteger MODULUS;
    /**
     * The point at infinity, a CurvePoint2 with null coordinates, created once for each curve
     * instance.
     */
    public CurvePoint2 infinity;
    
    private static final int COORDINATE_SYSTEM = 4;

    @Override
    public boolean isAffine(int n) {
        boolean b = false;
        switch (n) {
            case PrimeCurve2.COORDINATE_SYSTEM: {
                b = true;
                break;
            }
        }
        return b;
    }
    
    static {
    	MODULUS = NatMath.toBigInteger(IntArrayField.P);
    }
    
    public PrimeCurve2() {
        super(PrimeCurve2.MODULUS);
    	infinity = new CurvePoint2(this, null, null);
        String aec = "";
        // The coefficients and the order are read as unsigned big-endian magnitudes (signum 1), so
        // a set high bit never makes them negative.
        BigInteger a = new BigInteger(1, ByteCodec4.encodeStringToBytes(LiteralDecoder.decode(aec)));
        String bec = "";
        BigInteger b = new BigInteger(1, ByteCodec4.encodeStringToBytes(LiteralDecoder2.decode(bec)));
        String nhex = "";
        BigInteger n = new BigInteger(1, ByteCodec4.encodeStringToBytes(LiteralDecoder.decode(nhex)));
        super.a = this.fromBigInteger(a);
        super.b = this.fromBigInteger(b);
        super.order = n;
        // With the standard meaning of cofactor, the curve has 8 times n points in all.
        super.cofactor = BigInteger.valueOf(8L);
        super.coordinateSystem = PrimeCurve2.COORDINATE_SYSTEM;
    }
    
    public BigInteger getModulus() {
        return PrimeCurve2.MODULUS;
    }
    
    @Override
    public int getFieldSize() {
        // The field size in bits is the bit length of the modulus.
        return PrimeCurve2.MODULUS.bitLength();
    }
    
    @Override
    public CurvePoint2 getInfinity() {
        return this.infinity;
    }
    
    @Override
    public FieldElement3 fromBigInteger(final BigInteger n) {
        return new PrimeFieldElement2(PrimeCurve2.MODULUS, n);
    }
    
    @Override
    public CurvePoint2 createPointInternal(final FieldElement3 x, final FieldElement3 y, final boolean b) {
        return new CurvePoint2(this, x, y, b);
    }
    
    @Override
    public CurvePoint2 createRawPointWithZs(final FieldElement3 x, final FieldElement3 y, final FieldElement3[] array, final boolean b) {
        return new CurvePoint2(this, x, y, array, b);
    }
    
    @Override
    public ECCurve getCoordinateVariant() {
        // Builds a new instance of the same curve.
        return new PrimeCurve2();
    }
}
