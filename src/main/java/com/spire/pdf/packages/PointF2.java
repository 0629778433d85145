/*
 * Point that stores float coordinates. The double getters widen them, while setLocation narrows
 * its doubles to float, so values beyond float precision are rounded.
 */
package com.spire.pdf.packages;

public class PointF2
  extends Point
{
  public float x;
  public float y;
  
  public PointF2() {}
  
  public PointF2(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
  
  @Override
  public double getX()
  {
    return this.x;
  }
  
  /**
   * For example, 0.1 stored here reads back from getX as 0.10000000149011612.
   */
  @Override
  public void setLocation(double x, double y)
  {
    this.x = ((float)x);
    this.y = ((float)y);
  }
  
  @Override
  public double getY()
  {
    return this.y;
  }
  
  @Override
  public String toString()
  {
    return getClass().getName() + StringRevealer.decode("") + this.x + PdfStreamReader.decode("") + this.y + "]";
  }
  
  public void setPosition(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
}
