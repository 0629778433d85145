/*
 * Holds an integer rectangle as an origin plus a width and height, with right and bottom derived
 * as x + width and y + height. Static helpers build rectangles from points, edges or float
 * rectangles (truncating, rounding up or rounding half-even) and combine two rectangles. Instance
 * methods change the rectangle in place, so callers that must keep a value work on a Clone.
 * contains and intersects treat the right and bottom edges as exclusive. EMPTY is one shared
 * instance returned by empty() and by intersect(), so it must not be changed through its setters.
 */
package com.spire.pdf.packages;

/**
 * Stores a set of four integer numbers that represent the location and size of a
 * rectangular region.
 */
@Marker
public class Rectangle extends CloneableBase<Rectangle>
{
    /**
     * Format used by {@link #toString()}.
     */
    public static final String TO_STRING_FORMAT = "{{X={0}, Y={1}, Width={2}, Height={3}}}";
    /**
     * A Rectangle that has X, Y, Width, and Height values of zero.
     */
    public static final Rectangle EMPTY = new Rectangle();

    /**
     * Edges are computed with plain int arithmetic and no overflow checks, so coordinates near
     * Integer.MAX_VALUE wrap around.
     */
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Initializes a new instance of the Rectangle class.
     */
    public Rectangle()
    {

    }

    /**
     * Initializes a new instance of the Rectangle class with the specified
     * location and size.
     * 
     * @param x The X-coordinate of the upper-left corner of the rectangle.
     * @param y The Y-coordinate of the upper-left corner of the rectangle.
     * @param width The width of the rectangle.
     * @param height The height of the rectangle.
     */
    public Rectangle(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(IntPoint4 location, IntSize2 size)
    {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static Rectangle union(Rectangle rect1, Rectangle rect2)
    {
        int xMin = MathHelper.minInt(rect1.getX(), rect2.getX());
        // The union spans from the smaller left and top edges to the larger right and bottom
        // edges. For example, (0,0,10,10) and (5,5,10,10) give (0,0,15,15).
        int xMax = MathHelper.maxInt(rect1.getX() + rect1.getWidth(), rect2.getX() + rect2.getWidth());
        int yMin = MathHelper.minInt(rect1.getY(), rect2.getY());
        int yMax = MathHelper.maxInt(rect1.getY() + rect1.getHeight(), rect2.getY() + rect2.getHeight());
        return new Rectangle(xMin, yMin, xMax - xMin, yMax - yMin);
    }

    public static Rectangle fromRectTruncate(FloatRect rect)
    {
        // Casting truncates toward zero, so -1.7 becomes -1. The size is truncated on its own, not
        // derived from truncated edges.
        return new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight());
    }

    /**
     * Returns the empty rectangle when the two rectangles do not overlap.
     */
    public static Rectangle intersect(Rectangle rect1, Rectangle rect2)
    {
        int xMin = MathHelper.maxInt(rect1.getX(), rect2.getX());
        int xMax = MathHelper.minInt(rect1.getX() + rect1.getWidth(), rect2.getX() + rect2.getWidth());
        int yMin = MathHelper.maxInt(rect1.getY(), rect2.getY());
        int yMax = MathHelper.minInt(rect1.getY() + rect1.getHeight(), rect2.getY() + rect2.getHeight());
        // For example, (0,0,10,10) and (5,5,10,10) give (5,5,5,5). Rectangles that only touch,
        // such as (0,0,5,5) and (5,0,5,5), pass the >= test and give a new zero-width rectangle
        // rather than EMPTY.
        return xMax >= xMin && yMax >= yMin ? new Rectangle(xMin, yMin, xMax - xMin, yMax - yMin) : EMPTY;
    }

    public static Rectangle fromRectCeil(FloatRect rect)
    {
        // Each of the four values is rounded up separately, so the size does not depend on how the
        // origin rounds.
        return new Rectangle((int)MathHelper.ceil(rect.getX()), (int)MathHelper.ceil(rect.getY()),
            (int)MathHelper.ceil(rect.getWidth()), (int)MathHelper.ceil(rect.getHeight()));
    }

    public static Rectangle fromPoints(IntPoint4 point1, IntPoint4 point2)
    {
        int minX = MathHelper.minInt(point1.getX(), point2.getX());
        int maxX = MathHelper.maxInt(point1.getX(), point2.getX());
        int minY = MathHelper.minInt(point1.getY(), point2.getY());
        int maxY = MathHelper.maxInt(point1.getY(), point2.getY());
        // The points may come in any order. Taking the min and max keeps width and height
        // non-negative: (5,2) and (1,7) give (1,2,4,5).
        return fromBounds(minX, minY, maxX, maxY);
    }

    public static Rectangle fromRectRound(FloatRect rect)
    {
        // Each of the four values goes through roundHalfEven independently.
        return new Rectangle((int)MathHelper.roundHalfEven(rect.getX()), (int)MathHelper.roundHalfEven(rect.getY()),
            (int)MathHelper.roundHalfEven(rect.getWidth()), (int)MathHelper.roundHalfEven(rect.getHeight()));
    }

    public static boolean differs(Rectangle rect1, Rectangle rect2)
    {
        return !sameBounds(rect1, rect2);
    }

    /**
     * A Rectangle that has X, Y, Width, and Height values of zero.
     */
    public static Rectangle empty()
    {
        return EMPTY;
    }

    public static Rectangle fromBounds(int left, int top, int right, int bottom)
    {
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static boolean equalTo(Rectangle rect1, Rectangle rect2)
    {
        // Compares the four fields through equals; a null rect1 throws NullPointerException.
        return rect1.equals(rect2);
    }

    public static Rectangle inflated(Rectangle rect1, int dx, int dy)
    {
        // The copy is inflated, so rect1 is left unchanged.
        Rectangle rect3 = rect1.Clone();
        rect3.inflate(dx, dy);
        return rect3;
    }

    public static boolean sameBounds(Rectangle rect1, Rectangle rect2)
    {
        return rect1.getX() == rect2.getX() && rect1.getY() == rect2.getY() && rect1.getWidth() == rect2.getWidth()
            && rect1.getHeight() == rect2.getHeight();
    }

    /**
     * Sets the x-coordinate of the left edge, keeping the right edge in place.
     * 
     * @param value
     */
    public void setLeft(int value)
    {
        // For example, x=10 and width=20 give a right edge of 30. setLeft(15) makes num 5 and
        // width 15, so the right edge stays at 30.
        int num = value - x;
        x = value;
        width -= num;
    }

    public int getHeight()
    {
        return height;
    }

    public void inflateBy(IntSize2 amount)
    {
        inflate(amount.getWidth(), amount.getHeight());
    }

    public int getX()
    {
        return x;
    }

    public void intersectWith(Rectangle rect)
    {
        // The intersection is computed on copies and then copied field by field, so EMPTY is never
        // changed. When there is no overlap, all four fields become zero.
        Rectangle rect2 = intersect(rect.Clone(), Clone()).Clone();
        setX(rect2.getX());
        setY(rect2.getY());
        setWidth(rect2.getWidth());
        setHeight(rect2.getHeight());
    }

    public int getWidth()
    {
        return width;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public void setY(int value)
    {
        y = value;
    }

    public void setBottom(int value)
    {
        // This reduces to height = value - y, which moves the bottom while the top stays fixed:
        // y=10 with setBottom(25) gives height 15.
        height = value - getBottom() + height;
    }

    public void setRight(int value)
    {
        // This reduces to width = value - x, so the left edge stays fixed.
        width = value - getRight() + width;
    }

    public void inflate(int width, int height)
    {
        // Each side moves outward by the given amount: (10,10,20,20).inflate(5,3) gives
        // (5,7,30,26). Negative amounts shrink the rectangle.
        setX(getX() - width);
        setY(getY() - height);
        setWidth(getWidth() + width * 2);
        setHeight(getHeight() + height * 2);
    }

    @Override
    public Rectangle Clone()
    {
        Rectangle rectangle = new Rectangle();
        this.CloneTo(rectangle);
        return rectangle;
    }

    public int getBottom()
    {
        return getY() + getHeight();
    }

    public boolean contains(int x, int y)
    {
        // The right and bottom edges are exclusive: (0,0,10,10) contains (9,9) but not (10,10). A
        // zero-width or zero-height rectangle contains no point.
        return getX() <= x && x < getX() + getWidth() && getY() <= y && y < getY() + getHeight();
    }

    public void setWidth(int value)
    {
        width = value;
    }

    public boolean containsRect(Rectangle rect)
    {
        // Unlike contains, the far edges compare with <=, so an inner rectangle may share this
        // one's right or bottom edge and still count as contained.
        return getX() <= rect.getX() && rect.getX() + rect.getWidth() <= getX() + getWidth() && getY() <= rect.getY()
            && rect.getY() + rect.getHeight() <= getY() + getHeight();
    }

    public int getY()
    {
        return y;
    }

    public IntSize2 getSize()
    {
        return new IntSize2(getWidth(), getHeight());
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    public int getRight()
    {
        return getX() + getWidth();
    }

    public void translate(int dx, int dy)
    {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof Rectangle)
        {
            Rectangle rectangle = (Rectangle)obj;
            Rectangle rectangle2 = rectangle.Clone();
            // Equality compares only the four fields, which matches sameBounds and the fields used
            // by hashCode.
            if (rectangle2.getX() == getX() && rectangle2.getY() == getY() && rectangle2.getWidth() == getWidth()
                && rectangle2.getHeight() == getHeight())
            {
                result = true;
            }
        }
        return result;
    }

    public void setX(int value)
    {
        x = value;
    }

    public void setLocation(IntPoint4 value)
    {
        setX(value.getX());
        setY(value.getY());
    }

    public void setSize(IntSize2 value)
    {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    public boolean intersects(Rectangle rect)
    {
        // Strict comparisons mean that rectangles which only share an edge, or that have zero
        // width or height, do not intersect.
        return rect.getX() < getX() + getWidth() && getX() < rect.getX() + rect.getWidth()
            && rect.getY() < getY() + getHeight() && getY() < rect.getY() + rect.getHeight();
    }

    @Override
    public int hashCode()
    {
        // Combines the four fields by XOR, shifting y, width and height by different amounts so
        // that equal values in different fields do not simply cancel. Equal rectangles always hash
        // alike.
        return getX() ^ (getY() << 13 | getY() >> 19) ^ (getWidth() << 26 | getWidth() >> 6)
            ^ (getHeight() << 7 | getHeight() >> 25);
    }

    public void translatePoint(IntPoint4 point)
    {
        translate(point.getX(), point.getY());
    }

    public int getTop()
    {
        return y;
    }

    @Override
    public void CloneTo(Rectangle rect)
    {
        // Copies all four fields directly; Clone, copyTo and the equality check rely on this.
        rect.height = height;
        rect.width = width;
        rect.x = x;
        rect.y = y;
    }

    public IntPoint4 getLocation()
    {
        return new IntPoint4(getX(), getY());
    }

    public boolean containsPoint(IntPoint4 point)
    {
        return contains(point.getX(), point.getY());
    }

    /**
     * Sets the y-coordinate of the top edge, keeping the bottom edge in place.
     * 
     * @param value
     */
    public void setTop(int value)
    {
        int num = value - y;
        y = value;
        // For example, y=10 and height=20 give a bottom edge of 30. setTop(12) makes num 2 and
        // height 18, so the bottom stays at 30.
        height -= num;
    }

    @Override
    public String toString()
    {
        // The current culture is passed to the formatter together with the four fields that fill
        // TO_STRING_FORMAT's placeholders.
        return StringUtils2.format(CultureInfo.getCurrentCulture(), TO_STRING_FORMAT, x, y, width, height);
    }

    /**
     * Makes width and height non-negative, moving the origin accordingly.
     */
    public void normalize()
    {
        if (width < 0)
        {
            // For example, (10,0,-4,5) becomes (6,0,4,5), which covers the same span with a
            // positive width.
            x += width;
            width = -width;
        }
        if (height < 0)
        {
            y += height;
            height = -height;
        }
    }

    public boolean isEmpty()
    {
        // Returns true only when all four fields are zero, so a zero-size rectangle at a nonzero
        // origin is not empty.
        return height == 0 && width == 0 && x == 0 && y == 0;
    }

    public int getLeft()
    {
        return x;
    }

    // Further names that callers use for the operations above.
    public static Rectangle fromRectF(RectF2 rect)
    {
        // Truncates toward zero like fromRectTruncate, but reads from a RectF2.
        return new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight());
    }

    public Rectangle copy()
    {
        return Clone();
    }

    public void copyTo(Rectangle rect)
    {
        CloneTo(rect);
    }

    public IntPoint4 getOrigin()
    {
        return getLocation();
    }

    public void offset(int dx, int dy)
    {
        translate(dx, dy);
    }
}
