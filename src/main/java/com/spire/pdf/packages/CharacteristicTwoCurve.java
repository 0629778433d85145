/*
 * Defines an elliptic curve whose coefficients a and b, group order and cofactor of one are set in
 * the constructor from decoded strings converted to bytes and read as unsigned integers. Field
 * elements are built as P521FieldElement values through P521Field. Points are ECPoint2 instances
 * bound to this curve, and the point at infinity is created once per curve object.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CharacteristicTwoCurve extends ECCurve2
{
  public static final BigInteger ORDER = new BigInteger(1, StringUtils4.toBytes(Polynomial.decode("")));
  private static final int BINARY_FIELD = 2;
  public ECPoint2 infinity;

  public CharacteristicTwoCurve() {
    super(ORDER);

    // The point at infinity has null coordinates and is created before a and b, so getInfinity
    // returns the same object for the life of this curve.
    this.infinity = new ECPoint2(this, null, null);
    this.a = fromBigInteger(new BigInteger(1, StringUtils4.toBytes(CurveConstants.decode(""))));

    this.b = fromBigInteger(new BigInteger(1, StringUtils4.toBytes(Polynomial.decode(""))));

    this.order = new BigInteger(1, StringUtils4.toBytes(CurveConstants.decode("")));

    this.cofactor = BigInteger.valueOf(1L);

    // Coordinate system 2 is the only value that isAffine accepts, so points of this curve use
    // affine coordinates.
    this.coordinateSystem = 2;
  }

  @Override
  public boolean isAffine(int system)
  {
    boolean flag;
    switch (system) {
    case 2:
      flag = true; break;
    default:
      flag = false;
    }
    return flag;
  }

  public BigInteger getOrder3() {
    return ORDER;
  }

  @Override
  public int getFieldSize()
  {
    // The field size is the bit length of ORDER, the value also passed to the superclass
    // constructor.
    return ORDER.bitLength();
  }

  @Override
  public EcPoint3 getInfinity()
  {
    return this.infinity;
  }

  @Override
  public FieldElement3 fromBigInteger(BigInteger value)
  {
    return new P521FieldElement(P521Field.fromBigInteger(value));
  }

  @Override
  public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression)
  {
    return new ECPoint2(this, x, y, withCompression);
  }

  @Override
  public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression)
  {
    return new ECPoint2(this, x, y, zs, withCompression);
  }

  @Override
  public ECCurve getCoordinateVariant()
  {
    // Each call returns a new, independent curve with the same constants rather than this
    // instance.
    return new CharacteristicTwoCurve();
  }
}
