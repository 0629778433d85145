/*
 * Holds three BigInteger coordinates and a Digest3, with equality and hashing defined over the
 * coordinates only.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ProjectivePoint implements CipherParameters2
{

  private BigInteger coordinateX;
  private BigInteger coordinateY;
  private BigInteger coordinateZ;
  private Digest3 curve;

  public ProjectivePoint(BigInteger x, BigInteger y, BigInteger z, Digest3 curve)
  {
    this.coordinateX = x;
    this.coordinateY = y;
    this.coordinateZ = z;
    this.curve = curve;
  }

  public Digest3 getCurve()
  {
    // Resets the Digest3 on every call and returns the same object each time, so a later call
    // resets it under any caller still using it.
    curve.reset();
    return curve;
  }

  @Override
  public boolean equals(Object obj)
  {
    boolean result = false;
    if (obj instanceof ProjectivePoint)
    {
      ProjectivePoint arg = (ProjectivePoint) obj;
      // Only the coordinates are compared, not the curve, and as raw values, so (2, 4, 2) and (1,
      // 2, 1) are unequal; a null coordinate in the argument throws NullPointerException.
      if (arg.getCoordinateX().equals(coordinateX) &&
          arg.getCoordinateY().equals(coordinateY) &&
          arg.getCoordinateZ().equals(coordinateZ))
        result = true;
    }
    return result;

  }


  @Override
  public int hashCode()
  {
    // Uses the same three coordinates as equals, so equal points get equal hash codes.
    return getCoordinateX().hashCode() ^ getCoordinateY().hashCode() ^ getCoordinateZ().hashCode();
  }


  public BigInteger getCoordinateX()
  {
    return coordinateX;
  }

  public BigInteger getCoordinateY()
  {
    return coordinateY;
  }

  public BigInteger getCoordinateZ()
  {
    return coordinateZ;
  }
}
