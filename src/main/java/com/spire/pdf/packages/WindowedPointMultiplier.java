/*
 * Computes k times p by walking the NAF digits of k. The doublings are done on a copy of p in the
 * largeWindow coordinate system. Each doubled point is imported into the smallWindow system and
 * accumulated into Q there, and the final sum is converted back to p's curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Multiplies a point by a scalar from its NAF digits, doubling in one coordinate system
 * and adding in another.
 */
public class WindowedPointMultiplier
  extends PointMultiplier
{
  public int smallWindow;
  public int largeWindow;

  public WindowedPointMultiplier()
  {
    this(2, 4);
  }

  public WindowedPointMultiplier(int smallWindowCoord, int largeWindowCoord)
  {
    this.smallWindow = smallWindowCoord;
    this.largeWindow = largeWindowCoord;
  }

  @Override
  public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k)
  {
    ECCurve c = p.getCurve();

    ECCurve smallCurve = this.coerceField(c, smallWindow);
    ECCurve largeCurve = this.coerceField(c, largeWindow);

    int[] wnaf = CurveUtil.toNafDigits(k);

    EcPoint3 Q = smallCurve.getInfinity();
    EcPoint3 p2 = largeCurve.importPoint(p);

    boolean first = true;
    for (int wi : wnaf)
    {
      // every digit after the first also doubles past its own position
      int zeroes = (wi & 0xFFFF) + (first ? 0 : 1);
      p2 = p2.twiceN(zeroes);

      EcPoint3 pi = smallCurve.importPoint(p2);

      // Each packed entry holds the zero-run length in its low 16 bits and the signed digit above
      // them. The arithmetic shift keeps the digit's sign, and a negative digit adds the negated
      // point.
      int digit = wi >> 16;
      if (digit < 0)
      {
        pi = pi.negate();
      }

      Q = Q.twiceAdd(pi);

      first = false;
    }

    return c.importPoint(Q);
  }

  public ECCurve coerceField(ECCurve c, int coord)
  {
    ECCurve coerced;
    // A curve already in the wanted system is reused. Otherwise c.isAffine(coord) must accept the
    // system, or an IllegalArgumentException is thrown, and a new curve is built with that system.
    if (c.getCoordinateSystem() != coord)
    {
      if (!c.isAffine(coord))
      {
        throw new IllegalArgumentException(ErrorTextDecoder.decodeString("")+ coord + ErrorTextDecoder2.decodeString(""));
      }
      coerced = c.createConfig().withCoordinateSystem(coord).build();
    }
    else
    {
      coerced = c;
    }
    return coerced;
  }
}
