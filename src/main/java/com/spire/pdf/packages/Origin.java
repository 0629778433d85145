package com.spire.pdf.packages;

/**
 * An integer-coordinate point type.
 *
 * <p>{@code Origin} holds integer {@code (x, y)} coordinates and provides a set of
 * value-style helpers and static factory methods for position arithmetic, rounding
 * conversions, and size calculations.</p>
 *
 * <p>The default instance is initialized to {@code (0, 0)}, which is
 * also available as the static field {@link #ZERO}.</p>
 *
 * @see Point4
 * @see Point7
 * @see IntSize
 * @see Marker
 */
@Marker
public class Origin extends CloneableBase<Origin> {
	/** A shared point initialized to {@code (0, 0)}. */
    public static Origin ZERO = new Origin();
	private Point7 coords;
	
    /**
     * Creates an {@code Origin} initialized to the point {@code (0, 0)}.
     */
    public Origin()
    {
    	coords = new Point7(0,0);
    }
    
    /**
     * Creates an {@code Origin} from a packed 32-bit integer value.
     *
     * <p>The high 16 bits are used as the <em>x</em> coordinate and the low
     * 16 bits as the <em>y</em> coordinate.</p>
     *
     * @param x Packed coordinates: {@code (x << 16) | y}.
     */
    public Origin(int x)
    {
    	coords = new Point7(x>>16, 0xffff & x);
    }
    
    /**
     * Creates an {@code Origin} from separate <em>x</em> and <em>y</em> integer values.
     *
     * @param x The <em>x</em> coordinate.
     * @param y The <em>y</em> coordinate.
     */
    public Origin(int x, int y)
    {
    	coords = new Point7(x, y);
    }
    
    /**
     * Creates an {@code Origin} from a {@link IntSize}, using its width as <em>x</em>
     * and its height as <em>y</em>.
     *
     * @param size The source size whose dimensions are used as point coordinates.
     */
    public Origin(IntSize size)
    {
    	coords = new Point7(size.getWidth(), size.getHeight());
    }
    
    /**
     * Creates an {@code Origin} that directly wraps the given {@link Point7} instance.
     *
     * <p>Because the supplied point is stored by reference, subsequent modifications
     * to {@code coords} are visible through this {@code Origin} and vice-versa.</p>
     *
     * @param coords The backing point instance.
     */
    private Origin(Point7 coords)
    {
    	this.coords = coords;
    }
    
    /**
     * Factory method that converts a {@link Point4} to an {@code Origin} by
     * rounding each coordinate with {@link PdfMath#roundHalfEven}.
     *
     * @param pt The floating-point source point.
     * @return A new {@code Origin} with rounded integer coordinates.
     */
    public static Origin fromPointRounded(Point4 pt)
    {
    	int x = (int)PdfMath.roundHalfEven(pt.getX());
    	int y = (int)PdfMath.roundHalfEven(pt.getY());
    	return new Origin(x, y);
    }
    
    /**
     * Factory method that converts a {@link Point4} to an {@code Origin} by
     * rounding each coordinate up to the nearest integer (ceiling).
     *
     * @param pt The floating-point source point.
     * @return A new {@code Origin} with ceiled integer coordinates.
     */
    public static Origin fromPointCeil(Point4 pt)
    {
    	int x = (int)Math.ceil(pt.getX());
    	int y = (int)Math.ceil(pt.getY());
    	return new Origin(x, y);
    }
    
    /**
     * Factory method that converts a {@link Point4} to an {@code Origin} by
     * truncating each coordinate toward zero.
     *
     * @param pt The floating-point source point.
     * @return A new {@code Origin} with truncated integer coordinates.
     */
    public static Origin fromPointTruncated(Point4 pt)
    {
    	int x = (int)pt.getX();
    	int y = (int)pt.getY();
    	return new Origin(x, y);
    }
    
    /**
     * Factory method that converts a {@link Point4} to an {@code Origin}.
     * Delegates to {@link Point4#toRoundedIntPoint()}.
     *
     * @param pt The floating-point source point.
     * @return The {@code Origin} returned by the source point.
     */
    public static Origin fromPoint(Point4 pt)
    {
    	return fromIntPoint(pt.toRoundedIntPoint());
    }
    
    /**
     * Compares this {@code Origin} with another for coordinate equality.
     *
     * @param p The other {@code Origin} to compare against (may contain a different
     *          but equal {@link Point7} reference).
     * @return {@code true} if both the x and y coordinates are equal.
     */
    private boolean equalsPoint(Origin p)
    {
    	return p.getX() == getX() && p.getY() == getY();
    }
    
    /**
     * Adds a {@link IntSize} to an {@code Origin}, returning a new {@code Origin}
     * whose coordinates are shifted by the size's dimensions.
     *
     * @param a The left operand.
     * @param b The size to add (width added to x, height added to y).
     * @return A new {@code Origin} representing the sum.
     */
    public static Origin plus(Origin a, IntSize b)
    {
    	return new Origin(a.getX() + b.getWidth(), a.getY() + b.getHeight());
    }
    
    /**
     * Converts a {@link Point4} to an {@code Origin}.
     * Delegates to {@link Point4#toIntPoint()}.
     *
     * @param pt The floating-point source point.
     * @return The {@code Origin} returned by the source point.
     */
    public static Origin toIntPoint(Point4 pt)
    {
    	return fromIntPoint(pt.toIntPoint());
    }

    /** The {@code Origin} at the coordinates of a point of whole units. */
    private static Origin fromIntPoint(IntPoint3 pt)
    {
    	return new Origin(pt.getX(), pt.getY());
    }
    
    /**
     * Converts an {@code Origin} to a {@link Point4} with {@code float} coordinates.
     *
     * @param a The source {@code Origin}.
     * @return A new {@code Point4} with the same coordinate values.
     */
    public static Point4 toFloatPoint(Origin a)
    {
    	return new Point4(a.getX(), a.getY());
    }
    
    /**
     * Tests two {@code Origin} instances for coordinate equality using
     * simple integer comparison.
     *
     * @param a The first operand.
     * @param b The second operand.
     * @return {@code true} if both {@code a.x == b.x} and {@code a.y == b.y}.
     * @see #objectsEqual(Origin, Origin)
     */
    public static boolean coordsEqual(Origin a, Origin b)
    {
    	return a.getX() == b.getX() && a.getY() == b.getY();
    }
    
    /**
     * Returns a new {@code Origin} initialized to {@code (0, 0)}.
     *
     * @return A new {@code Origin} at {@code (0, 0)}.
     */
    public static Origin zero()
    {
    	return new Origin();
    }
    
    /**
     * Subtracts a {@link IntSize} from an {@code Origin}, returning a new
     * {@code Origin} whose coordinates are shifted negatively by the size dimensions.
     *
     * @param a The left operand.
     * @param b The size to subtract.
     * @return A new {@code Origin} representing {@code a - b}.
     */
    public static Origin minus(Origin a, IntSize b)
    {
    	return new Origin(a.getX() - b.getWidth(), a.getY() - b.getHeight());
    }
    
    /**
     * Tests two {@code Origin} instances for coordinate inequality.
     *
     * @param a The first operand.
     * @param b The second operand.
     * @return {@code true} if at least one of the x or y coordinates differ.
     */
    public static boolean notEqual(Origin a, Origin b)
    {
    	return a.getX() != b.getX() || a.getY() != b.getY();
    }
    
    /**
     * Extracts the backing {@link Point7} from an {@code Origin}.
     *
     * @param a The source {@code Origin}; may be {@code null}.
     * @return The underlying {@code Point7}, or {@code null} if {@code a} is {@code null}.
     */
    public static Point7 coordsOf(Origin a)
    {
    	return a == null ? null : a.coords;
    }
    
    /**
     * Subtracts a {@link IntSize} from an {@code Origin}, returning a new
     * {@code Origin} whose coordinates are shifted negatively by the size dimensions.
     *
     * @param a The origin to subtract from.
     * @param b The size to subtract.
     * @return A new {@code Origin} representing {@code a - b}.
     */
    public static Origin subtractSize(Origin a, IntSize b)
    {
    	return new Origin(a.getX() - b.getWidth(), a.getY() - b.getHeight());
    }
    
    /**
     * Converts an array of {@link Point4} floating-point points to an array of
     * integer-coordinate {@code Origin} points using {@link Point4#toIntPoint()}.
     *
     * @param pts The source float-point array; may be {@code null}.
     * @return A new array of {@code Origin} points, or {@code null} if {@code pts}
     *         is {@code null}.  Returns an empty array if {@code pts} is empty.
     */
    public static Origin[] toIntPoints(Point4[] pts)
    {
		Origin[] result;
		if (pts == null)
		{
			result = null;
		}
		else if (pts.length == 0)
		{
			result = new Origin[] { };
		}
		else
		{
			result = new Origin[pts.length];
			for (int i = 0; i < pts.length; i++)
			{
				result[i] = fromIntPoint(pts[i].toIntPoint());
			}
		}
		return result;
    }
    
    /**
     * Translates an {@code Origin} by an offset expressed as a {@link IntSize},
     * returning a new {@code Origin}.
     *
     * @param a The source origin.
     * @param b The offset to apply (width to x, height to y).
     * @return A new {@code Origin} translated by {@code b}.
     */
    public static Origin offset(Origin a, IntSize b)
    {
    	return new Origin(a.getX() + b.getWidth(), a.getY() + b.getHeight());
    }
    
    /**
     * Converts an {@code Origin} to a {@link IntSize}, using the x coordinate as
     * width and the y coordinate as height.
     *
     * @param a The source {@code Origin}.
     * @return A new {@code IntSize} with width = {@code a.getX()} and height = {@code a.getY()}.
     */
    public static IntSize toSize(Origin a)
    {
    	return new IntSize(a.getX(), a.getY());
    }
    
    /**
     * Wraps a {@link Point7} in a new {@code Origin} instance.
     *
     * <p>If the supplied {@code point} is {@code null}, an {@code Origin}
     * at {@code (0, 0)} is returned.  Otherwise the given point becomes the
     * backing instance of the new {@code Origin}.</p>
     *
     * @param point The point to wrap; may be {@code null}.
     * @return A new {@code Origin} wrapping the given point, or {@code new Origin(0,0)} if {@code point} is {@code null}.
     */
    public static Origin fromCoords(Point7 point)
    {
    	return point == null ? new Origin(0, 0) : new Origin(point);
    }

    /**
     * Tests two {@code Origin} instances for value equality.
     *
     * @param a The first operand.
     * @param b The second operand.
     * @return {@code true} if {@code a.equals(b)} is {@code true}.
     * @see #coordsEqual(Origin, Origin)
     */
    public static boolean objectsEqual(Origin a, Origin b)
    {
    	return a.equals(b);
    }
    
    /**
     * Converts a {@link Point7} (integer point) to a {@link Point4} (float point).
     *
     * @param pt The integer source point.
     * @return A new {@code Point4} with {@code float} coordinates.
     */
    public static Point4 coordsToFloatPoint(Point7 pt)
    {
    	return new Point4(pt.x, pt.y);
    }
    
    /**
     * Returns the <em>x</em> component of this point.
     *
     * @return The horizontal coordinate.
     */
    public int getX() {
		return coords.x;
	}
    
    /**
     * Sets the <em>y</em> component of this point.
     *
     * @param y The new vertical coordinate.
     */
    public void setY(int y)
    {
        coords.y = y;
    }
    
    /**
     * Converts this {@code Origin} to a {@link Point4} with float coordinates.
     *
     * <p>Delegates to {@link Point4#fromIntPoint(Origin)}.</p>
     *
     * @return A new {@code Point4} equivalent to this point.
     */
    public Point4 toPointF()
    {
    	return Point4.fromIntPoint(new IntPoint3(getX(), getY()));
    }
    
    /**
     * Returns a clone of this {@code Origin} via {@link #CloneTo(Origin)}.
     *
     * @return A new {@code Origin} with the same x and y values.
     */
    @Override
    public Origin Clone() {
		Origin pt = new Origin();
		this.CloneTo(pt);
		return pt;
	}
    
    /**
     * Translates this point by the coordinates of the specified {@code Origin},
     * updating this instance's <em>x</em> and <em>y</em> values in-place.
     *
     * @param trans The translation delta expressed as an {@code Origin}.
     *              Uses {@code trans.getX()} and {@code trans.getY()} as offsets.
     */
    public void translateBy(Origin trans)
    {
        translate(trans.getX(), trans.getY());
    }
    
    /**
     * Returns the <em>y</em> component of this point.
     *
     * @return The vertical coordinate.
     */
    public int getY()
    {
    	return coords.y;
    }

    /**
     * Returns a clone of this {@code Origin}.  Delegates to {@link #Clone()}.
     *
     * @return A new {@code Origin} copy.
     */
    @Override
    public Object clone() {
		return this.Clone();
	}
    
    /**
     * Translates this point in-place by the given integer deltas.
     *
     * @param dx Offset added to the <em>x</em> coordinate.
     * @param dy Offset added to the <em>y</em> coordinate.
     */
    public void translate(int dx, int dy)
    {
        coords.x += dx;
        coords.y += dy;
    }
    
    /**
     * Tests this {@code Origin} for equality with another object using
     * reference equality, including special handling for {@code null}
     * operands and delegation to {@link #equalsPoint(Origin)} for
     * coordinate comparison.
     *
     * @param obj The object to compare against (must not be {@code null}).
     * @return {@code true} if {@code obj} is the same instance as this,
     *         or if it is an {@code Origin} with equal coordinates.
     */
    @Override
    public boolean equals(Object obj)
    {
    	assert obj != null;
    	boolean b = obj == null;
        if (b) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof Origin) {
            return equalsPoint((Origin)obj);
        } else {
            return false;
        }
	}

    /**
     * Sets the <em>x</em> component of this point.
     *
     * @param x The new horizontal coordinate.
     */
	public void setX(int x)
    {
        coords.x = x;
    }
    
    /**
     * Returns a hash code combining the x and y coordinates using XOR.
     * The result is {@code getX() ^ getY()}.
     *
     * @return The hash code for this {@code Origin}.
     */
    @Override
    public int hashCode()
    {
        return getX() ^ getY();
    }
    
    /**
     * Copies the x and y coordinates from this {@code Origin} into the supplied
     * target {@code Origin}.
     *
     * @param pt The target {@code Origin} to copy values into.  Must not be {@code null}.
     */
    @Override
    public void CloneTo(Origin pt)
    {
        pt.setX(getX());
        pt.setY(getY());
    }

    /**
     * Returns a string representation of this point, with both coordinates
     * formatted using the invariant culture.
     *
     * @return The formatted string.
     */
    @Override
    public String toString()
    {
    	return StringUtils2.format(ValueStore.decodeString(""),
    			IntegerHelper.formatIntWithLocale(getX(), CultureInfo.getCachedInvariant()),
    			IntegerHelper.formatIntWithLocale(getY(), CultureInfo.getCachedInvariant()));
    }
    
    /**
     * Returns {@code true} if this point is at the origin {@code (0, 0)}.
     *
     * @return {@code true} if both x and y coordinates are zero.
     */
    @PropertyOption(visible = false)
    public boolean isZero()
    {
        return getX() == 0 && getY() == 0;
    }
}
