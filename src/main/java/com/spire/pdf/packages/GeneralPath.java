package com.spire.pdf.packages;

/**
 * A geometric path built from straight lines and quadratic and cubic curves.
 * It can contain multiple subpaths.
 * <p>
 * Segment types stored in {@code pointTypes}: 0 move to, 1 line to,
 * 2 quadratic curve, 3 cubic curve, 4 close.
 */
public final class GeneralPath
		implements
			GraphicsCanvas,
			Cloneable
{   

	private static final int DEFAULT_CAPACITY = 10;

	private static final int DEFAULT_POINT_CAPACITY = 10;

	public static final int WIND_NON_ZERO = 1;

	public static final int WIND_EVEN_ODD = 0;

	public int windingRule;

	public byte[] pointTypes;

	public int typeCount;

	public float[] coords;

	public int pointCount;

	/** The number of coordinates each segment type takes: move, line, quad, cubic, close. */
	public static int[] EMPTY_INTS = {2, 2, 4, 6, 0};

	/**
	 * Creates an empty path with the given winding rule and room for the
	 * given number of segments.
	 * 
	 * @param windingRule
	 *            the winding rule
	 * @param initialCapacity
	 *            the initial number of segments
	 */
	public GeneralPath(int windingRule, int initialCapacity)
	{
		setWindingRule(windingRule);
		this.pointTypes = new byte[initialCapacity];
		this.coords = new float[initialCapacity * 2];
	}

	/**
	 * Creates an empty path with the {@link #WIND_NON_ZERO} winding rule.
	 */
	public GeneralPath()
	{
		this(WIND_NON_ZERO, DEFAULT_CAPACITY);
	}

	/**
	 * Creates an empty path with the given winding rule.
	 * 
	 * @param rule
	 *            the winding rule
	 */
	public GeneralPath(int rule)
	{
		this(rule, DEFAULT_CAPACITY);
	}

	/**
	 * Creates a path holding the segments and winding rule of the given shape.
	 * 
	 * @param s
	 *            the shape to copy
	 */
	public GeneralPath(GraphicsCanvas s)
	{
		this(WIND_NON_ZERO, DEFAULT_CAPACITY);
		NumericSink pi = s.getPaint(null);
		setWindingRule(pi.getWindingRule());
		this.append(pi, false);
	}

	@Override
	public boolean containsRect(double x, double y, double w, double h) {
		// 255 is a special result of classifyRect that counts as a hit here
		int rc = PathGeometry3.canvasRectCoverage(this, x, y, w, h);
		return (rc == 255 || this.isWinding(rc));
	}

	/**
	 * Returns an iterator over the segments of this path, transformed by the
	 * given matrix when it is not {@code null}.
	 */
	@Override
	public NumericSink getPaint(AffineMatrix3 at)
	{
		return new ShapePathIterator(this, this, at);
	}

	@Override
	public boolean isClipped(ClipBounds clip)
	{
		return intersectsRect(clip.getX(), clip.getY(), clip.getWidth(),
				clip.getHeight());
	}

	/**
	 * Sets the winding rule of this path.
	 *
	 * @param rule
	 *            {@link #WIND_EVEN_ODD} or {@link #WIND_NON_ZERO}
	 * @exception IllegalArgumentException
	 *                if {@code rule} is neither of them
	 */
	public void setWindingRule(int rule)
	{
		if (rule != WIND_EVEN_ODD && rule != WIND_NON_ZERO)
		{
			throw new IllegalArgumentException(Messages8
					.translate(SignatureBuilder.decodeString("")));
		}
		this.windingRule = rule;
	}

	/**
	 * Removes all segments from this path.
	 */
	public void reset()
	{
		this.typeCount = this.pointCount = 0;
	}

	/**
	 * Starts a new subpath at the given point. A move directly following
	 * another move replaces its point.
	 */
	public void moveTo(float x, float y)
	{
		if (this.typeCount > 0
				&& this.pointTypes[this.typeCount - 1] == 0)
		{
			this.coords[this.pointCount - 2] = x;
			this.coords[this.pointCount - 1] = y;
		}
		else
		{
			ensureCapacity(2, false);
			this.pointTypes[this.typeCount++] = 0;
			this.coords[this.pointCount++] = x;
			this.coords[this.pointCount++] = y;
		}
	}

	/**
	 * Returns the bounding box of all stored coordinates, control points
	 * included.
	 */
	@Override
	public FloatRectangle getClipPath()
	{
		float x1, y1, x2, y2;
		if (pointCount == 0)
		{
			x1 = y1 = x2 = y2 = 0.0f;
		}
		else
		{
			int i = pointCount - 1;
			y2 = y1 = coords[i--];
			x2 = x1 = coords[i--];
			while (i > 0)
			{
				float y = coords[i--];
				float x = coords[i--];
				if (x < x1)
				{
					x1 = x;
				}
				else if (x > x2)
				{
					x2 = x;
				}
				if (y < y1)
				{
					y1 = y;
				}
				else if (y > y2)
				{
					y2 = y;
				}
			}
		}
		return new FloatRectangle(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * Appends the segments of the given iterator. When {@code connect} is set,
	 * a leading move is turned into a line unless it repeats the current
	 * point of an open subpath.
	 */
	public void append(NumericSink s, boolean connect)
	{
		float[] coords = new float[6];
		while (!s.isClosed())
		{
			switch (s.writeFloats(coords))
			{
				case 0 :
					if (!connect || this.typeCount == 0) {
						this.moveTo(coords[0], coords[1]);
						break;
					}
					if (this.pointTypes[this.typeCount - 1] != 4
							&& this.coords[this.pointCount - 2] == coords[0]
							&& this.coords[this.pointCount - 1] == coords[1])
					{
						break;
					}
					// otherwise falls through and connects with a line
				case 1 :
					this.lineTo(coords[0], coords[1]);
					break;

				case 2 :
					this.quadTo(coords[0], coords[1], coords[2], coords[3]);
					break;

				case 3 :
					this.curveTo(coords[0], coords[1], coords[2], coords[3],
							coords[4], coords[5]);
					break;

				case 4 :
					this.closePath();
					break;

				default :
					break;
			}
			s.reset();
			connect = false;
		}
	}

	/**
	 * Returns a copy of this path, transformed by the given matrix when it is
	 * not {@code null}.
	 */
	public GraphicsCanvas copyWith(AffineMatrix3 at)
	{
		GeneralPath copy = (GeneralPath) this.clone();
		if (at != null)
		{
			copy.transformPoints(at);
		}
		return copy;
	}

	@Override
	public IntRect getTransform()
	{
		return this.getClipPath().getTransform();
	}

	public void appendPathWith(GraphicsCanvas s, boolean connect)
	{
		this.append(s.getPaint(null), connect);
	}

	@Override
	public NumericSink getPaintWithAlpha(AffineMatrix3 at, double flatness)
	{
		return new SlidingWindowReader(this.getPaint(at), flatness);
	}

	@Override
	public boolean intersectsRect(double x, double y, double w, double h)
	{
		int rc = PathGeometry3.pathRectCoverage(this.getPaint(null), x, y, w, h);
		return (rc != 255 && this.isWinding(rc));
	}

	/**
	 * Returns a copy of this path whose arrays are independent of this one.
	 */
	@Override
	public Object clone()
	{
		try
		{
			GeneralPath copy = (GeneralPath) super.clone();
			copy.pointTypes = (byte[]) this.pointTypes.clone();
			copy.coords = (float[]) this.coords.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
	}

	/**
	 * Tests the given winding count against the winding rule of this path.
	 */
	public boolean isWinding(int w)
	{
		return (this.windingRule == WIND_NON_ZERO ? PathGeometry3
				.isNotZero(w) : PathGeometry3.isOdd(w));
	}

	/**
	 * Adds a quadratic curve with control point (x1,y1) ending at (x2,y2).
	 */
	public void quadTo(float x1, float y1, float x2, float y2)
	{
		this.ensureCapacity(4, true);
		this.pointTypes[this.typeCount++] = 2;
		this.coords[this.pointCount++] = x1;
		this.coords[this.pointCount++] = y1;
		this.coords[this.pointCount++] = x2;
		this.coords[this.pointCount++] = y2;
	}

	@Override
	public boolean containsPoint(double x, double y)
	{
		return this.isWinding(PathGeometry3.canvasPointCoverage(this, x, y));
	}

	/**
	 * Returns the current end point of the path, or {@code null} if the path
	 * has no segments.
	 */
	public Point getCurrentPoint()
	{
		if (this.typeCount == 0)
		{
			return null;
		}
		int index = this.pointCount - 2;
		if (this.pointTypes[this.typeCount - 1] == 4)
		{
			for (int i = this.typeCount - 2; i > 0; i--)
			{
				int type = this.pointTypes[i];
				if (type == 0)
				{
					break;
				}
				index -= EMPTY_INTS[type];
			}
		}
		return new PointF2(this.coords[index], this.coords[index + 1]);
	}

	/*
	 * Ensure that the pointTypes array can hold at least 1 more value and that
	 * the coords array can store at least numCoords more values within it.
	 */
	public void ensureCapacity(int numCoords, boolean checkMoveTo)
	{
		int capacity;
		if (checkMoveTo && this.typeCount == 0)
		{
			throw new PathStateException(Messages8
					.translate(WriterSettings.decodeString("")));
		}
		capacity = this.pointTypes.length;
		if (this.typeCount == capacity)
		{
			byte[] old = this.pointTypes;
			this.pointTypes = new byte[this.typeCount + DEFAULT_CAPACITY];
			System.arraycopy(old, 0, this.pointTypes, 0, this.typeCount);
		}
		capacity = this.coords.length;
		if (this.pointCount + numCoords > capacity)
		{
			float[] old = this.coords;
			int incr = (numCoords > 2 * DEFAULT_CAPACITY ? numCoords
					: DEFAULT_CAPACITY * 2);
			this.coords = new float[this.pointCount + incr];
			System.arraycopy(old, 0, this.coords, 0, this.pointCount);
		}
	}

	@Override
	public boolean containsShape(Point p)
	{
		return this.containsPoint(p.getX(), p.getY());
	}

	/**
	 * Closes the current subpath unless it is already closed.
	 */
	public void closePath()
	{
		if (this.typeCount == 0
				|| this.pointTypes[this.typeCount - 1] != 4)
		{
			this.ensureCapacity(0, true);
			this.pointTypes[this.typeCount++] = 4;
		}
	}

	/**
	 * Adds a cubic curve with control points (x1,y1) and (x2,y2) ending at
	 * (x3,y3).
	 */
	public void curveTo(float x1, float y1, float x2, float y2, float x3,
			float y3)
	{
		this.ensureCapacity(6, true);
		this.pointTypes[this.typeCount++] = 3;
		this.coords[this.pointCount++] = x1;
		this.coords[this.pointCount++] = y1;
		this.coords[this.pointCount++] = x2;
		this.coords[this.pointCount++] = y2;
		this.coords[this.pointCount++] = x3;
		this.coords[this.pointCount++] = y3;
	}

	@Override
	public boolean isPathVisible(ClipBounds r)
	{
		return this.containsRect(r.getX(), r.getY(), r.getWidth(),
				r.getHeight());
	}

	/**
	 * Adds a straight line to the given point.
	 */
	public void lineTo(float x, float y)
	{
		this.ensureCapacity(2, true);
		this.pointTypes[this.typeCount++] = 1;
		this.coords[this.pointCount++] = x;
		this.coords[this.pointCount++] = y;
	}

	/**
	 * Returns the winding rule of this path.
	 */
	public int getWindingRule()
	{
		return this.windingRule;
	}

	/**
	 * Transforms all stored coordinates in place.
	 */
	public void transformPoints(AffineMatrix3 at)
	{
		at.transform(this.coords, 0, this.coords, 0, this.pointCount / 2);
	}

	/** The same as {@link #transformPoints(AffineMatrix3)}. */
	public void transform(AffineMatrix3 at)
	{
		this.transformPoints(at);
	}

	/** The same as {@link #append(NumericSink, boolean)}. */
	public void appendPath(NumericSink s, boolean connect)
	{
		this.append(s, connect);
	}

	/** The same as {@link #append(NumericSink, boolean)}. */
	public void appendIterator(NumericSink s, boolean connect)
	{
		this.append(s, connect);
	}

	/** The integer rectangle that holds the path, as {@link #getTransform()}. */
	public IntRect getBounds()
	{
		return this.getTransform();
	}

	/** The path's segments with curves flattened to lines, as {@link #getPaintWithAlpha(AffineMatrix3, double)}. */
	public NumericSink getFlatPathIterator(AffineMatrix3 at, double flatness)
	{
		return this.getPaintWithAlpha(at, flatness);
	}
}
