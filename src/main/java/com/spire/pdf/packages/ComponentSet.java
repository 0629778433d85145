/*
 * Groups a DrawItem, a RectF2 and a ColorValue that are set once in the constructor and have no
 * setters, so the references never change after construction.
 */
package com.spire.pdf.packages;

public class ComponentSet
{
  private DrawItem primary;
  private RectF2 secondary;
  private ColorValue tertiary;

  public ComponentSet(DrawItem drawItem, RectF2 rectF, ColorValue colorValue)
  {
    primary = drawItem;
    secondary = rectF;
    tertiary = colorValue;
  }

  public RectF2 getSecondary()
  {
    return secondary;
  }

  public ColorValue getTertiary()
  {
    return tertiary;
  }

  @Experimental
  public DrawItem getPrimary()
  {
    return primary;
  }
}
