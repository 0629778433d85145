/*
 * Holds six float values that can be set as affine matrix entries or read and written as a rounded
 * rectangle through the inherited accessors. The rectangle accessors map, in order, x, y, width,
 * height, arc width and arc height onto scaleX, shearY, shearX, scaleY, translateX and translateY.
 * As a result, copyFrom, setRoundRect and setMatrix all fill the same six fields, and a value set
 * through one view is read back through the other.
 */
package com.spire.pdf.packages;

public class AffineMatrix5 extends RoundedRectangleShape
{
  public float scaleX;
  public float shearY;
  public float shearX;
  public float scaleY;
  public float translateX;
  public float translateY;

  public AffineMatrix5()
  {
  }

  public AffineMatrix5(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY)
  {
    setMatrix(scaleX, shearY, shearX, scaleY, translateX, translateY);
  }

  @Override
  public boolean isEmpty()
  {
    // Checks the two fields read as width and height, so a shearX or scaleY of zero or below
    // counts as empty whatever the other four values are.
    return (this.shearX <= 0.0F) || (this.scaleY <= 0.0F);
  }

  @Override
  public double getX()
  {
    return this.scaleX;
  }

  @Override
  public double getY()
  {
    return this.shearY;
  }

  @Override
  public double getWidth()
  {
    return this.shearX;
  }

  @Override
  public double getHeight()
  {
    return this.scaleY;
  }

  @Override
  public double getArcWidth()
  {
    return this.translateX;
  }

  @Override
  public double getArcHeight()
  {
    return this.translateY;
  }

  @Override
  public void copyFrom(RoundedRectangleShape other) {
    // Each double from the other shape is narrowed to float, so values beyond float precision are
    // rounded.
    this.scaleX = ((float)other.getX());
    this.shearY = ((float)other.getY());
    this.shearX = ((float)other.getWidth());
    this.scaleY = ((float)other.getHeight());
    this.translateX = ((float)other.getArcWidth());
    this.translateY = ((float)other.getArcHeight());
  }

  @Override
  public ClipBounds getClipPath()
  {
    // Only the first four fields form the clip rectangle; the arc values held in translateX and
    // translateY are dropped.
    return new FloatRectangle(this.scaleX, this.shearY, this.shearX, this.scaleY);
  }

  @Override
  public void setRoundRect(double x, double y, double width, double height, double arcWidth, double arcHeight)
  {
    this.scaleX = ((float)x);
    this.shearY = ((float)y);
    this.shearX = ((float)width);
    this.scaleY = ((float)height);
    this.translateX = ((float)arcWidth);
    this.translateY = ((float)arcHeight);
  }

  public void setMatrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) { this.scaleX = scaleX;
    this.shearY = shearY;
    this.shearX = shearX;
    this.scaleY = scaleY;
    this.translateX = translateX;
    this.translateY = translateY;
  }
}
