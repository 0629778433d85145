/*
 * Width and height pair tagged with BoundsConstants.FLOAT_SIZE, fixed in the constructor because
 * the class has no setters, and the one-argument form gives a square, so 5 becomes 5 by 5.
 */
package com.spire.pdf.packages;

public class FloatSize extends ValueBase
{
  private float width;
  private float height;
  
  public FloatSize(float size)
  {
    this(size, size);
  }
  
  public FloatSize(float w, float h)
  {
    super(BoundsConstants.FLOAT_SIZE);
    this.width = w;
    this.height = h;
  }
  
  public float getWidth()
  {
    return this.width;
  }
  
  public float getHeight()
  {
    return this.height;
  }
  
  @Override
  public String toString()
  {
    return StringUtils2.format(SizedFont.format, AbstractDeflater.unscramble(""), getWidth(), getHeight());
  }
  
}
