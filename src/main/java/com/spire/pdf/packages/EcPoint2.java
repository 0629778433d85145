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
    return new EcPoint2(this.curve, this.rawX, this.rawY.negate(), this.coords, this.compressed);
  }
  
  @Override
  public EcPoint3 twice()
  {
    if (isInfinity()) {
      return this;
    }
    ECCurve localECCurve = getCurve();
    
    ModularElement y1 = (ModularElement)this.rawY;
    if (y1.isZero()) {
      return localECCurve.getInfinity();
    }
    ModularElement x1 = (ModularElement)this.rawX;
    ModularElement Z1 = (ModularElement)this.coords[0];
    
    int[] t1 = FieldArith.create();
    int[] t2 = FieldArith.create();
    int[] t3 = FieldArith.create();
    
    FieldOps.square(y1.values, t1);
    
    FieldOps.square(t1, t2);
    
    FieldOps.square(x1.values, t3);
    FieldOps.reduce(FieldArith.sumOf(t3, t3, t3), t3);
    FieldOps.mulInto(t1, x1.values, t1);
    
    FieldOps.reduce(BigIntMath.shiftLeft(8, t1, 2, 0), t1);
    
    int[] t4 = FieldArith.create();
    FieldOps.reduce(BigIntMath.shiftInto(8, t2, 3, 0, t4), t4);
    
    ModularElement newPoint1X = new ModularElement(t2);
    FieldOps.square(t3, newPoint1X.values);
    FieldOps.multiply(newPoint1X.values, t1, newPoint1X.values);
    
    FieldOps.multiply(newPoint1X.values, t1, newPoint1X.values);
    
    ModularElement newPoint1Y = new ModularElement(t1);
    FieldOps.multiply(t1, newPoint1X.values, newPoint1Y.values);
    FieldOps.mulInto(newPoint1Y.values, t3, newPoint1Y.values);
    FieldOps.multiply(newPoint1Y.values, t4, newPoint1Y.values);
    
    ModularElement newPoint1Z = new ModularElement(t3);
    FieldOps.negate(y1.values, newPoint1Z.values);
    if (!Z1.isOne()) {
      FieldOps.mulInto(newPoint1Z.values, Z1.values, newPoint1Z.values);
    }
    return new EcPoint2(localECCurve, newPoint1X, newPoint1Y, new FieldElement3[] { newPoint1Z }, this.compressed);
  }
  
  @Override
  public EcPoint3 normalizeCoords()
  {
    return new EcPoint2(null, getCheckedX(), getCheckedY());
  }
  
  @Override
  public EcPoint3 twiceAdd(EcPoint3 other)
  {
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return this;
    }
    if (this == other) {
      return twice();
    }
    ECCurve localECCurve = getCurve();
    
    ModularElement x1 = (ModularElement)this.rawX;
    ModularElement y1 = (ModularElement)this.rawY;
    ModularElement x2 = (ModularElement)other.getX();
    ModularElement y2 = (ModularElement)other.getY();
    
    ModularElement z1 = (ModularElement)this.coords[0];
    ModularElement z2 = (ModularElement)other.getCoord(0);
    
    int[] T0 = FieldArith.createWide();
    int[] R = FieldArith.create();
    int[] T1 = FieldArith.create();
    int[] T2 = FieldArith.create();
    
    boolean Z1IsOne = z1.isOne();
    int[] U2 = null;int[] S2 = null;
    if (Z1IsOne)
    {
      U2 = x2.values;
      S2 = y2.values;
    }
    else
    {
      FieldOps.square(z1.values, T1);
      U2 = R;
      FieldOps.mulInto(T1, x2.values, U2);
      
      FieldOps.mulInto(T1, z1.values, T1);
      FieldOps.mulInto(T1, y2.values, T1);
      S2 = T1;
    }
    boolean Z2IsOne = z2.isOne();
    int[] U1 = null;int[] S1 = null;
    if (Z2IsOne)
    {
      U1 = x1.values;
      S1 = y1.values;
    }
    else
    {
      FieldOps.square(z2.values, T2);
      U1 = T0;
      FieldOps.mulInto(T2, x1.values, U1);
      
      FieldOps.mulInto(T2, z2.values, T2);
      FieldOps.mulInto(T2, y1.values, T2);
      S1 = T2;
    }
    int[] H = FieldArith.create();
    FieldOps.multiply(U1, U2, H);
    
    FieldOps.multiply(S1, S2, R);
    if (FieldArith.isZero(H))
    {
      if (FieldArith.isZero(R)) {
        return twice();
      }
      return localECCurve.getInfinity();
    }
    FieldOps.square(H, T1);
    int[] G = FieldArith.create();
    FieldOps.mulInto(T1, H, G);
    
    FieldOps.mulInto(T1, U1, T1);
    
    FieldOps.twice(G, G);
    FieldArith.subtract(S1, G, T0);
    FieldOps.reduce(FieldArith.sumOf(T1, T1, G), G);
    
    ModularElement newPoint2X = new ModularElement(T2);
    FieldOps.square(R, newPoint2X.values);
    FieldOps.multiply(newPoint2X.values, G, newPoint2X.values);
    
    ModularElement newPoint2Y = new ModularElement(G);
    FieldOps.multiply(T1, newPoint2X.values, newPoint2Y.values);
    
    FieldOps.subtractInto(newPoint2Y.values, R, T0);
    
    FieldOps.assign(T0, newPoint2Y.values);
    
    ModularElement newPoint2Z = new ModularElement(H);
    if (!Z1IsOne) {
      FieldOps.mulInto(newPoint2Z.values, z1.values, newPoint2Z.values);
    }
    if (!Z2IsOne) {
      FieldOps.mulInto(newPoint2Z.values, z2.values, newPoint2Z.values);
    }
    return new EcPoint2(localECCurve, newPoint2X, newPoint2Y, new FieldElement3[] { newPoint2Z }, this.compressed);
  }
  
  @Override
  public EcPoint3 doubleAndAdd(EcPoint3 other)
  {
    if (this == other) {
      return square();
    }
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return twice();
    }
    if (this.rawY.isZero()) {
      return other;
    }
    return twice().twiceAdd(other);
  }
}
