/*
 * Wraps a mutable Point, created as a PointF2 unless one is passed in. It gives float access to
 * the coordinates, static conversions to and from PointF, IntPoint3 and Point, and offset
 * arithmetic with Dimensions and SizeVector. A null single point mostly maps to the origin. The
 * Point4(Point) constructor and toLocation share the wrapped Point with the caller instead of
 * copying it, so a setX or setY through either one shows in the other.
 */
package com.spire.pdf.packages;

import android.graphics.PointF;

@Marker
public class Point4
{
  private Point point;

  /**
   * Each element goes through toPointF, so null elements become (0, 0), and a null array throws
   * NullPointerException when length is read. i and k advance together, and only i bounds the
   * loop.
   */
  public static PointF[] toPointFArray(Point4[] points)
  {
    PointF[] pointFs = new PointF[points.length];
    int i = 0;
    for (int k = 0; i < points.length; k++)
    {
      PointF pointF = toPointF(points[k]);
      i++;
      pointFs[k] = pointF;
    }
    return pointFs;
  }

  public static Point4 fromIntPoint(IntPoint3 intPoint)
  {
    return new Point4(intPoint.getX(), intPoint.getY());
  }

  public static boolean notEquals(Point4 first, Point4 second)
  {
    return (first.getX() != second.getX()) || (first.getY() != second.getY());
  }

  public static Point4 origin()
  {
    return new Point4();
  }

  /**
   * Adds the size to the coordinates, so (10, 20) offset by width 3 and height 4 gives (13, 24).
   * plusOffset does the same.
   */
  public static Point4 offset(Point4 pt, Dimensions size)
  {
    return new Point4(pt.getX() + size.getWidth(), pt.getY() + size.getHeight());
  }

  /**
   * Null gives a new origin point, and any other value is wrapped without a copy.
   */
  public static Point4 wrap(Point location)
  {
    return location == null ? new Point4(0.0F, 0.0F) : new Point4(location);
  }

  public static boolean isSamePoint(Point4 first, Point4 second)
  {
    return (first.getX() == second.getX()) && (first.getY() == second.getY());
  }

  public static boolean areEqual(Point4 first, Point4 second)
  {
    return isSamePoint(first, second);
  }

  public static Point4 empty()
  {
    return new Point4();
  }

  public static Point4 getEmpty()
  {
    return new Point4();
  }

  public static Point4 createEmpty()
  {
    return new Point4();
  }

  public static PointF toPointF(Point4 pt)
  {
    PointF pointF;
    if (pt == null)
      pointF = new PointF(0.0F, 0.0F);
    else
      pointF = new PointF(pt.getX(), pt.getY());
    return pointF;
  }

  public static Point[] toLocationArray(Point4[] points)
  {
    PointF2[] locations = new PointF2[points.length];
    int i = 0;
    for (int k = 0; i < points.length; k++)
    {
      Point location = toLocation(points[k]);
      i++;
      ((Object[]) locations)[k] = location;
    }
    return locations;
  }

  /**
   * Subtracts the size, so (10, 20) minus (3, 4) gives (7, 16). subtractOffset and differenceOf do
   * the same with Dimensions.
   */
  public static Point4 minus(Point4 pt, SizeVector size)
  {
    return new Point4(pt.getX() - size.getWidth(), pt.getY() - size.getHeight());
  }

  public static Point4 fromPointF(PointF pointF)
  {
    return pointF == null ? new Point4(0.0F, 0.0F) : new Point4(pointF.x, pointF.y);
  }

  public static Point4[] fromPointFArray(PointF[] pointFs)
  {
    Point4[] points = new Point4[pointFs.length];
    int i = 0;
    for (int k = 0; i < pointFs.length; k++)
    {
      Point4 pt = fromPointF(pointFs[k]);
      i++;
      points[k] = pt;
    }
    return points;
  }

  public static Point4[] fromLocationArray(Point[] locations)
  {
    Point4[] points = new Point4[locations.length];
    int i = 0;
    for (int k = 0; i < locations.length; k++)
    {
      Point4 point4 = wrap(locations[k]);
      i++;
      points[k] = point4;
    }
    return points;
  }

  public static Point4 subtractOffset(Point4 pt, Dimensions size)
  {
    return new Point4(pt.getX() - size.getWidth(), pt.getY() - size.getHeight());
  }

  public static boolean sameAs(Point4 first, Point4 second)
  {
    return first.equals(second);
  }

  /**
   * Unlike the other array converters, a null input returns null instead of throwing, and an empty
   * input returns a new empty array.
   */
  public static Point4[] fromIntPointArray(IntPoint3[] intPoints)
  {
    if (intPoints == null)
      return null;
    if (intPoints.length == 0)
      return new Point4[0];
    Point4[] points = new Point4[intPoints.length];
    for (int i = 0; i < intPoints.length; i++)
      points[i] = fromIntPoint(intPoints[i]);
    return points;
  }

  public static Point4 differenceOf(Point4 pt, Dimensions size)
  {
    return new Point4(pt.getX() - size.getWidth(), pt.getY() - size.getHeight());
  }

  public static Point4 plusOffset(Point4 pt, Dimensions size)
  {
    return new Point4(pt.getX() + size.getWidth(), pt.getY() + size.getHeight());
  }

  /**
   * Returns the wrapped Point itself, so changes made to it show in this Point4. A null input
   * gives null.
   */
  public static Point toLocation(Point4 pt)
  {
    return pt == null ? null : pt.point;
  }

  public static Point4 plusVector(Point4 pt, SizeVector size)
  {
    return new Point4(pt.getX() + size.getWidth(), pt.getY() + size.getHeight());
  }

  public Point4(Point location)
  {
    this.point = location;
  }

  public Point4()
  {
    this.point = new PointF2(0.0F, 0.0F);
  }

  public Point4(float x, float y)
  {
    this.point = new PointF2(x, y);
  }

  public float getX()
  {
    return (float)this.point.getX();
  }

  public float getY()
  {
    return (float)this.point.getY();
  }

  /**
   * Keeps the current x by passing it back, because setLocation takes both coordinates at once.
   */
  public void setY(float y)
  {
    this.point.setLocation(this.point.getX(), y);
  }

  public void setX(float x)
  {
    this.point.setLocation(x, this.point.getY());
  }

  public void copyTo(Point4 target)
  {
    target.setX(getX());
    target.setY(getY());
  }

  /**
   * The result gets its own PointF2 before both coordinates are copied in, so the copy shares no
   * state with this point. clone returns this copy.
   */
  public Point4 copy()
  {
    Point4 result = new Point4();
    copyTo(result);
    return result;
  }

  @Override
  public Object clone()
  {
    return copy();
  }

  private boolean equalsPoint(Point4 other)
  {
    return (other.getX() == getX()) && (other.getY() == getY());
  }

  /**
   * The casts truncate toward zero, so (2.7, -2.7) gives (2, -2).
   */
  public IntPoint3 toIntPoint()
  {
    return new IntPoint3((int)getX(), (int)getY());
  }

  /**
   * Math.round rounds halves upward, so (2.5, -2.5) gives (3, -2).
   */
  public IntPoint3 toRoundedIntPoint()
  {
    return new IntPoint3(Math.round(getX()), Math.round(getY()));
  }

  /**
   * Only another Point4 with equal x and y counts as equal. Null and every other type give false.
   */
  @Override
  public boolean equals(Object obj)
  {
    assert (obj != null);
    boolean result = false;
    if (ObjectUtils.referenceEquals(null, obj))
      result = false;
    else if (ObjectUtils.referenceEquals(this, obj))
      result = true;
    else if ((obj instanceof Point4))
      result = equalsPoint((Point4)obj);
    return result;
  }

  @Override
  public int hashCode()
  {
    // XOR of the truncated coordinates, so (3.9, 5.2) gives 3 ^ 5 = 6. Equal points truncate the
    // same way, so they hash the same.
    return (int)getX() ^ (int)getY();
  }

  @Override
  public String toString()
  {
    // Both coordinates are formatted with the system UI culture, so the text can differ between
    // machines.
    return StringUtils2.format("", FloatUtils.formatFloatPlain(getX(), CultureInfo.getSystemUICulture()), FloatUtils.formatFloatPlain(getY(), CultureInfo.getSystemUICulture()));
  }

  /**
   * True only when both coordinates are zero, and isEmpty gives the same answer.
   */
  @Constraint(enabled=false)
  public boolean isZero()
  {
    return (getX() == 0.0D) && (getY() == 0.0D);
  }

  public boolean isEmpty()
  {
    return isZero();
  }

  public float getLeft()
  {
    return getX();
  }

  public float getTop()
  {
    return getY();
  }
}
