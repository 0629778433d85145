/*
 * Mutable float rectangle stored as x, y, width and height, with y growing downward, so the bottom
 * is y + height. Static helpers build new rectangles (union, intersection, corners, point pairs),
 * while instance methods move or resize this one in place. Clone and CloneTo copy all four fields,
 * which lets the static helpers and intersectWith work on copies. Edge tests differ: containsRect
 * is inclusive on every edge, contains excludes the right and bottom edges, and intersects is
 * strict.
 */
package com.spire.pdf.packages;

@Marker
public class FloatRect extends CloneableBase<FloatRect>
{
  public float getY()
  {
    return y;
  }
  
  public float getX()
  {
    return x;
  }
  
  public float getWidth()
  {
    return width;
  }
  
  public float getHeight()
  {
    return height;
  }
  
  /**
   * Right edge as x + width; for example, x = 10 and width = 5 give 15.
   */
  public float getRight()
  {
    return getX() + getWidth();
  }
  
  public float getBottom()
  {
    return getY() + getHeight();
  }
  
  public float getLeft()
  {
    return getX();
  }
  
  public float getTop()
  {
    return getY();
  }
  
  public Vector2 getLocation()
  {
    return new Vector2(getX(), getY());
  }
  
  public SizeF2 getSize()
  {
    return new SizeF2(getWidth(), getHeight());
  }
  
  public FloatRect()
  {
  }
  
  public FloatRect(float paramSingle1, float paramSingle2, float paramSingle3, float paramSingle4)
  {
    x = paramSingle1;
    y = paramSingle2;
    width = paramSingle3;
    height = paramSingle4;
  }
  
  public FloatRect(Vector2 paramPointF, SizeF2 paramSizeF)
  {
    x = paramPointF.getX();
    y = paramPointF.getY();
    width = paramSizeF.getWidth();
    height = paramSizeF.getHeight();
  }
  
  private float x;
  
  private float y;
  
  private float width;
  
  private float height;
  
  /**
   * Bounding box of both rectangles. A zero-size rectangle still pulls the box toward its
   * position, because only coordinates are compared.
   */
  public static FloatRect union(FloatRect a, FloatRect b)
  {
    float num1 = PdfMath.minFloat(a.getX(), b.getX());
    float num2 = PdfMath.maxFloat(a.getX() + a.getWidth(),
      b.getX() + b.getWidth());
    float num3 = PdfMath.minFloat(a.getY(), b.getY());
    float num4 = PdfMath.maxFloat(a.getY() + a.getHeight(),
      b.getY() + b.getHeight());
    return new FloatRect(num1, num3, num2 - num1, num4 - num3);
  }
  
  /**
   * Order-independent: (5,1) and (2,4) give left 2, top 1, right 5, bottom 4, so the result is
   * (2,1,3,3).
   */
  public static FloatRect fromPointPair(Vector2 pointA, Vector2 pointB)
  {
    float left = PdfMath.minFloat(pointA.getX(), pointB.getX());
    float right = PdfMath.maxFloat(pointA.getX(), pointB.getX());
    float top = PdfMath.minFloat(pointA.getY(), pointB.getY());
    float bottom = PdfMath.maxFloat(pointA.getY(), pointB.getY());
    return fromCorners(left, top, right, bottom);
  }
  
  /**
   * Moves the top edge while the bottom stays fixed: y = 10 and height = 20, then setTop(15),
   * gives y = 15 and height = 15, with the bottom still at 30.
   */
  public void setTop(float paramSingle)
  {
    float num1 = paramSingle - y;
    y = paramSingle;
    height -= num1;
  }
  
  /**
   * Moves the left edge while the right stays fixed, adjusting width by the same amount x moved.
   */
  public void setLeft(float paramSingle)
  {
    float num1 = paramSingle - x;
    x = paramSingle;
    width -= num1;
  }
  
  /**
   * Flips negative extents so that width and height are non-negative: x = 10 and width = -4 become
   * x = 6 and width = 4.
   */
  public void normalize()
  {
    if (width < 0.0F)
    {
      x = (x + width);
      width = (-width);
    }
    if (height < 0.0F)
    {
      y = (y + height);
      height = (-height);
    }
  }
  
  /**
   * Overlap of the two rectangles; (0,0,10,10) and (5,5,10,10) give (5,5,5,5). Touching edges give
   * a zero-size result because of the >= test. With no overlap it returns the same EMPTY object
   * that empty() returns.
   */
  public static FloatRect intersection(FloatRect A, FloatRect B)
  {
    float num1 = PdfMath.maxFloat(A.getX(), B.getX());
    float num2 = PdfMath.minFloat(A.getX() + A.getWidth(),
      B.getX() + B.getWidth());
    float num3 = PdfMath.maxFloat(A.getY(), B.getY());
    float num4 = PdfMath.minFloat(A.getY() + A.getHeight(),
      B.getY() + B.getHeight());
    if ((num2 >= num1) && (num4 >= num3)) {
      return new FloatRect(num1, num3, num2 - num1, num4 - num3);
    }
    return EMPTY;
  }
  
  public static boolean differs(FloatRect A, FloatRect B)
  {
    return !sameValues(A, B);
  }
  
  /**
   * Computes on clones and copies the four values back, so this rectangle becomes the overlap, or
   * 0,0,0,0 when there is none.
   */
  public void intersectWith(FloatRect paramRectangleF)
  {
    FloatRect localRectangleF = intersection(paramRectangleF.Clone(),
      Clone()).Clone();
    setX(localRectangleF.getX());
    setY(localRectangleF.getY());
    setWidth(localRectangleF.getWidth());
    setHeight(localRectangleF.getHeight());
  }
  
  /**
   * Keeps x and changes width: x = 10 and width = 5, then setRight(20), gives width 10.
   */
  public void setRight(float paramSingle)
  {
    width += paramSingle - getRight();
  }
  
  public void setBottom(float paramSingle)
  {
    height += paramSingle - getBottom();
  }
  
  public void offset(float paramSingle1, float paramSingle2)
  {
    setX(getX() + paramSingle1);
    setY(getY() + paramSingle2);
  }
  
  public boolean containsRect(FloatRect paramRectangleF)
  {
    return (getX() <= paramRectangleF.getX()) && (paramRectangleF.getX() + paramRectangleF.getWidth() <= getX() + getWidth()) && (getY() <= paramRectangleF.getY()) && (paramRectangleF.getY() + paramRectangleF.getHeight() <= getY() + getHeight());
  }
  
  public void setWidth(float paramSingle)
  {
    width = paramSingle;
  }
  
  public void setHeight(float paramSingle)
  {
    height = paramSingle;
  }
  
  public void setX(float paramSingle)
  {
    x = paramSingle;
  }
  
  public void setY(float paramSingle)
  {
    y = paramSingle;
  }
  
  public void setLocation(Vector2 paramPointF)
  {
    setX(paramPointF.getX());
    setY(paramPointF.getY());
  }
  
  public void setSize(SizeF2 paramSizeF)
  {
    setWidth(paramSizeF.getWidth());
    setHeight(paramSizeF.getHeight());
  }
  
  /**
   * Grows each side by the given amount: (10,10,4,4) inflated by (1,2) becomes (9,8,6,8). Negative
   * amounts shrink the rectangle.
   */
  public void inflate(float paramSingle1, float paramSingle2)
  {
    setX(getX() - paramSingle1);
    setY(getY() - paramSingle2);
    setWidth(getWidth() + 2.0F * paramSingle1);
    setHeight(getHeight() + 2.0F * paramSingle2);
  }
  
  public void inflateBy(SizeF2 paramSizeF)
  {
    inflate(paramSizeF.getWidth(), paramSizeF.getHeight());
  }
  
  public void moveBy(Vector2 pos)
  {
    offset(pos.getX(), pos.getY());
  }
  
  public static FloatRect fromRect(Rectangle r)
  {
    return new FloatRect(r.getX(), r.getY(), r.getWidth(),
      r.getHeight());
  }
  
  public static boolean equalsRect(FloatRect left, FloatRect right)
  {
    return left.equals(right);
  }
  
  /**
   * Converts edges to size form: (2,3,8,9) becomes (2,3,6,6).
   */
  public static FloatRect fromCorners(float left, float top, float right, float bottom)
  {
    return new FloatRect(left, top, right - left, bottom - top);
  }
  
  /**
   * True when width is not positive, including NaN, or when height is zero or below.
   */
  public boolean isEmpty()
  {
    return !(getWidth() > 0.0F) || (getHeight() <= 0.0F);
  }
  
  private static final FloatRect EMPTY = new FloatRect();
  
  public static FloatRect empty()
  {
    return EMPTY;
  }
  
  public static boolean sameValues(FloatRect left, FloatRect right)
  {
    return (left.getX() == right.getX()) && (left.getY() == right.getY()) && (left.getWidth() == right.getWidth()) && (left.getHeight() == right.getHeight());
  }
  
  public boolean containsPoint(Vector2 paramPointF)
  {
    return contains(paramPointF.getX(), paramPointF.getY());
  }
  
  /**
   * Left and top are inclusive, right and bottom exclusive: in (0,0,10,10), (0,0) is inside but
   * (10,5) is not.
   */
  public boolean contains(float paramSingle1, float paramSingle2)
  {
    return (getX() <= paramSingle1) && (paramSingle1 < getX() + getWidth()) && (getY() <= paramSingle2) && (paramSingle2 < getY() + getHeight());
  }
  
  /**
   * Strict comparisons, so rectangles that only share an edge do not intersect.
   */
  public boolean intersects(FloatRect rb)
  {
    return (rb.getX() < getX() + getWidth()) && (getX() < rb.getX() + rb.getWidth()) && (rb.getY() < getY() + getHeight()) && (getY() < rb.getY() + rb.getHeight());
  }
  
  public static FloatRect inflated(FloatRect a, float x, float y)
  {
    FloatRect result = a.Clone();
    result.inflate(x, y);
    return result;
  }
  
  @Override
  public void CloneTo(FloatRect proto)
  {
    proto.height = height;
    proto.width = width;
    proto.x = x;
    proto.y = y;
  }
  
  @Override
  public FloatRect Clone()
  {
    FloatRect result = new FloatRect();
    CloneTo(result);
    return result;
  }
  
  @Override
  public Object clone()
  {
    return Clone();
  }
  
  @Override
  public String toString()
  {
    return StringUtils2.format(CultureInfo.getSystemUICulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", x, y, width, height);
  }
  
  /**
   * Compares the four floats with ==, so a rectangle holding NaN never equals anything, itself
   * included.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    boolean Result = false;
    
    if ((paramObject instanceof FloatRect))
    {
      FloatRect rectangleF = ((FloatRect)paramObject).Clone();
      
      Result = (rectangleF.getX() == getX()) && (rectangleF.getY() == getY()) && (rectangleF.getWidth() == getWidth()) && (rectangleF.getHeight() == getHeight());
    }
    return Result;
  }
  
  /**
   * Truncates each float to long before rotating its bits within 32 bits, so (1.2,0,0,0) and
   * (1.7,0,0,0) both hash to 1; values that are equal still hash alike.
   */
  @Override
  public int hashCode()
  {
    long num1 = (long) getX();
    num1 ^= ((long) getY() << 13 & 0xFFFFFFFFL | (long) getY() >> 19);
    num1 ^= ((long) getWidth() << 26 & 0xFFFFFFFFL | (long) getWidth() >> 6);
    num1 ^= ((long) getHeight() << 7 & 0xFFFFFFFFL | (long) getHeight() >> 25);
    return (int)num1;
  }
}
