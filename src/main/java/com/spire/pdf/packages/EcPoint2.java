/*
 * Point on a prime-field curve kept in Jacobian coordinates (X, Y, Z), with Z in coords[0]. twice
 * and twiceAdd hold the field formulas, square triples a point as twice().twiceAdd(this), and
 * doubleAndAdd returns 2P + Q as twice().twiceAdd(other) once the special cases are handled. Every
 * derived point keeps this point's compressed flag.
 */
package com.spire.pdf.packages;

public class EcPoint2
  extends AbstractCurvePoint
{
	public EcPoint2(ECCurve curve, FieldElement3 x, FieldElement3 y)
  {
    this(curve, x, y, false);
  }
  
  public EcPoint2(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean withCompression)
  {
    super(curve, x, y);
    // X and Y must be both null, the point at infinity, or both set, and one without the other
    // throws IllegalArgumentException.
    if ((x == null ? 1 : 0) != (y == null ? 1 : 0)) {
      throw new IllegalArgumentException(ErrorMessages.decodeString(""));
    }
    this.compressed = withCompression;
  }
  
  public EcPoint2(ECCurve curve, FieldElement3 rawXCoord, FieldElement3 rawYCoord, FieldElement3[] zs, boolean withCompression)
  {
    super(curve, rawXCoord, rawYCoord, zs);
    this.compressed = withCompression;
  }
  
  @Override
  public EcPoint3 square()
  {
    if (!isInfinity())
    {
      // When Y is zero, 2P is infinity, so 3P = P and the point is returned unchanged.
      if (!this.rawY.isZero()) {
        return twice().twiceAdd(this);
      }
      return this;
    }
    return this;
  }
  
  @Override
  public EcPoint3 negate()
  {
    if (isInfinity()) {
      return this;
    }
    // In Jacobian form -(X, Y, Z) is (X, -Y, Z), so the same coords array is passed on.
    return new EcPoint2(this.curve, this.rawX, this.rawY.negate(), this.coords, this.compressed);
  }
  
  /**
   * The point doubled, in Jacobian coordinates on a curve with a = 0 (as secp256k1):
   * M = 3 X^2, S = 4 X Y^2, X3 = M^2 - 2 S, Y3 = M (S - X3) - 8 Y^4, Z3 = 2 Y Z.
   */
  @Override
  public EcPoint3 twice()
  {
    if (isInfinity()) {
      return this;
    }
    ECCurve localECCurve = getCurve();
    
    FieldElement3 y1 = this.rawY;
    // Y = 0 means a vertical tangent, so doubling gives infinity, and the formulas below would
    // give Z3 = 0 anyway.
    if (y1.isZero()) {
      return localECCurve.getInfinity();
    }
    FieldElement3 x1 = this.rawX;
    FieldElement3 z1 = this.coords[0];
    
    FieldElement3 y1Squared = y1.square();
    FieldElement3 t = y1Squared.square();
    FieldElement3 x1Squared = x1.square();
    // 3 X^2 comes from two additions, and the lines below get 4 X Y^2 and 8 Y^4 by repeated
    // doubling rather than by multiplying by constants.
    FieldElement3 m = x1Squared.add(x1Squared).add(x1Squared);
    FieldElement3 s = y1Squared.multiply(x1);
    s = s.add(s);
    s = s.add(s);
    FieldElement3 t8 = t.add(t);
    t8 = t8.add(t8);
    t8 = t8.add(t8);
    
    FieldElement3 x3 = m.square().subtract(s).subtract(s);
    FieldElement3 y3 = s.subtract(x3).multiply(m).subtract(t8);
    FieldElement3 z3 = y1.add(y1);
    // An affine input has Z = 1, so the multiply is skipped with the same result.
    if (!z1.isOne()) {
      z3 = z3.multiply(z1);
    }
    return new EcPoint2(localECCurve, x3, y3, new FieldElement3[] { z3 }, this.compressed);
  }
  
  @Override
  public EcPoint3 normalizeCoords()
  {
    return new EcPoint2(null, getCheckedX(), getCheckedY());
  }
  
  /**
   * The sum of the two points, in Jacobian coordinates: with U1 = X1 Z2^2, U2 = X2 Z1^2,
   * S1 = Y1 Z2^3, S2 = Y2 Z1^3, H = U1 - U2, R = S1 - S2 and V = U1 H^2,
   * X3 = R^2 - 2 V + H^3, Y3 = R (V - X3) - S1 H^3, Z3 = H Z1 Z2.
   */
  @Override
  public EcPoint3 twiceAdd(EcPoint3 other)
  {
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return this;
    }
    // A point added to itself would give H = 0 and R = 0 below, so the doubling formula is used
    // directly.
    if (this == other) {
      return twice();
    }
    ECCurve localECCurve = getCurve();
    
    FieldElement3 x1 = this.rawX;
    FieldElement3 y1 = this.rawY;
    FieldElement3 x2 = other.getX();
    FieldElement3 y2 = other.getY();
    
    FieldElement3 z1 = this.coords[0];
    FieldElement3 z2 = other.getCoord(0);
    
    boolean z1IsOne = z1.isOne();
    FieldElement3 u2;
    FieldElement3 s2;
    // With Z1 = 1 the products collapse to U2 = X2 and S2 = Y2, and the same holds for Z2 below,
    // saving field multiplications.
    if (z1IsOne)
    {
      u2 = x2;
      s2 = y2;
    }
    else
    {
      FieldElement3 z1Squared = z1.square();
      u2 = z1Squared.multiply(x2);
      s2 = z1Squared.multiply(z1).multiply(y2);
    }
    boolean z2IsOne = z2.isOne();
    FieldElement3 u1;
    FieldElement3 s1;
    if (z2IsOne)
    {
      u1 = x1;
      s1 = y1;
    }
    else
    {
      FieldElement3 z2Squared = z2.square();
      u1 = z2Squared.multiply(x1);
      s1 = z2Squared.multiply(z2).multiply(y1);
    }
    FieldElement3 h = u1.subtract(u2);
    FieldElement3 r = s1.subtract(s2);
    // H = 0 means equal affine X: if R is also 0 the points are equal and get doubled, otherwise
    // they are negatives and sum to infinity.
    if (h.isZero())
    {
      if (r.isZero()) {
        return twice();
      }
      return localECCurve.getInfinity();
    }
    FieldElement3 hSquared = h.square();
    FieldElement3 hCubed = hSquared.multiply(h);
    FieldElement3 v = hSquared.multiply(u1);
    
    FieldElement3 x3 = r.square().subtract(v).subtract(v).add(hCubed);
    FieldElement3 y3 = v.subtract(x3).multiply(r).subtract(s1.multiply(hCubed));
    FieldElement3 z3 = h;
    if (!z1IsOne) {
      z3 = z3.multiply(z1);
    }
    if (!z2IsOne) {
      z3 = z3.multiply(z2);
    }
    return new EcPoint2(localECCurve, x3, y3, new FieldElement3[] { z3 }, this.compressed);
  }
  
  @Override
  public EcPoint3 doubleAndAdd(EcPoint3 other)
  {
    // The same object gives 2P + P = 3P, which square computes.
    if (this == other) {
      return square();
    }
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return twice();
    }
    // If Y is zero, 2P is infinity, so 2P + Q is just Q.
    if (this.rawY.isZero()) {
      return other;
    }
    return twice().twiceAdd(other);
  }
}
