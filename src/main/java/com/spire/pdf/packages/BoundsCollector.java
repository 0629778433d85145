/*
 * Accumulates the bounding box of everything drawn through it. Each supported drawing call turns
 * its geometry into points, and each point widens four running min/max fields, padded by half the
 * current pen width. Path points are mapped by the document context's transform first, while text
 * box corners are mapped only by the text matrix and get no padding. getBounds reads the fields as
 * a left-top-right-bottom rectangle, so one instance keeps growing across calls. Calls such as
 * beginPath, closeFigure, endPath and drawTransformedImage are not measured and throw
 * IllegalStateException instead, and flushNode does nothing.
 */
package com.spire.pdf.packages;

@Alias
public class BoundsCollector extends ContentWriter4
{
	private static void unsupported()
	{
		// Shared by every override that cannot be measured, so reaching any of them aborts
		// collection with an unchecked exception.
		throw new java.lang.IllegalStateException(LocaleTextB.getString(""));
	}
	private SizeVector totalSize(SizeVector[] sizes)
	{
		// Each line's size is added with SizeVector.add, then the font's line gap is added to the
		// height once, not once per line. For an empty array the result is the zero size plus that
		// gap.
		SizeVector totalSize = new SizeVector(0f, 0f);

		for (int i = 0; i < sizes.length; ++i)
			totalSize = SizeVector.add(totalSize, sizes[i]);

		return new SizeVector(totalSize.getWidth(),
			totalSize.getHeight() + getContext().getDocumentContext().getFont().getLineGap());
	}

	private float halfStrokeWidth()
	{
		// A null pen counts as no stroke, so outlines get no padding. A pen of width 3 pads every
		// point by 1.5 on each side.
		CellVisitor cellVisitor = getContext().getDocumentContext().getPen();
		return cellVisitor != null ? cellVisitor.getWidth() / 2 : 0f;
	}

	/**
	 * The extremes start at opposite ends of the float range so the first point replaces them.
	 * Until a point is added, getBounds returns an inverted rectangle running from MAX_VALUE to
	 * -MAX_VALUE.
	 */
	private float minX = java.lang.Float.MAX_VALUE;

	private float minY = java.lang.Float.MAX_VALUE;

	private float maxX = -java.lang.Float.MAX_VALUE;

	private float maxY = -java.lang.Float.MAX_VALUE;

	@Alias
	public PdfRectangle2 getBounds()
	{
		return PdfRectangle2.fromLTRB(minX, minY, maxX, maxY);
	}

	private static int quadrantOf(Point4 point)
	{
		// Classifies a point relative to the box center using half-open ranges, so each axis
		// belongs to exactly one quadrant: positive x to 1, positive y to 2, negative x to 3, and
		// negative y and the center itself to 4.
		return point.getX() > 0 && point.getY() >= 0 ? 1 :
			point.getX() <= 0 && point.getY() > 0 ? 2 :
				point.getX() < 0 && point.getY() <= 0 ? 3 :
					4;
	}

	private void addRectPath(PdfRectangle2 bbox)
	{
		float halfStrokeWidth = halfStrokeWidth();

		// The corners go through addPolyline, so they are transformed. For example, a box at 0,0
		// sized 10 by 4, with a pen of width 2 and an identity transform, widens the bounds to
		// -1,-1 through 11,5.
		addPolyline(new Point4[]{
			new Point4(bbox.getX(), bbox.getY()),
			new Point4(bbox.getX() + bbox.getWidth(), bbox.getY()),
			new Point4(bbox.getX(), bbox.getY() + bbox.getHeight()),
			new Point4(bbox.getX() + bbox.getWidth(), bbox.getY() + bbox.getHeight())
		}, halfStrokeWidth);
	}

	private void expandBounds(Point4 point, float width)
	{
		// Each coordinate is pushed out by width on both sides, so point 5,5 with width 1 covers
		// 4,4 to 6,6.
		minX = java.lang.Math.min(minX, point.getX() - width);
		minY = java.lang.Math.min(minY, point.getY() - width);
		maxX = java.lang.Math.max(maxX, point.getX() + width);
		maxY = java.lang.Math.max(maxY, point.getY() + width);
	}

	private void addBoundedLine(PdfRectangle2 bbox, Point4 from, Point4 to)
	{
		float width = halfStrokeWidth();

		// The endpoints are recorded first through addPolyline. The box and its center stay in
		// untransformed coordinates, and the midpoints added below pass through addPoint, which
		// applies the same transform.
		addPolyline(new Point4[]{ from, to }, width);

		Point4 topLeft = new Point4(bbox.getX(), bbox.getY());

		Point4 bottomRight = new Point4(
			bbox.getX() + bbox.getWidth(),
			bbox.getY() + bbox.getHeight()
		);

		Point4 center = new Point4(
			(topLeft.getX() + bottomRight.getX()) / 2,
			(topLeft.getY() + bottomRight.getY()) / 2
		);

		// The endpoints are rebased on the box center for quadrantOf. With an identity transform,
		// box 0,0 sized 10 by 10 has center 5,5, so from 8,9 becomes 3,4 in quadrant 1 and to 2,9
		// becomes -3,4 in quadrant 2, which adds only the midpoint at 5,0.
		from = new Point4(
			from.getX() - center.getX(),
			from.getY() - center.getY()
		);

		to = new Point4(
			to.getX() - center.getX(),
			to.getY() - center.getY()
		);

		int fromQuadrant = quadrantOf(from);
		int toQuadrant = quadrantOf(to);

		// Add the side midpoints of the box that the sweep between both quadrants passes.
		switch (fromQuadrant)
		{
		case 1:
			switch (toQuadrant)
			{
			case 1:
				// When both ends share a quadrant, one ordering of the ends keeps just the
				// endpoints and every other ordering adds all four side midpoints. Each
				// same-quadrant case uses its own ordering test.
				if (to.getX() < from.getX() && to.getY() < from.getY())
					break;
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				break;
			case 2:
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				break;
			case 3:
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				break;
			case 4:
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				break;
			default:
				throw new java.lang.IllegalStateException(ErrorMessages.getString(""));
			}
			break;
		case 2:
			switch (toQuadrant)
			{
			case 1:
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				break;
			case 2:
				if (to.getX() < from.getX() && to.getY() > from.getY())
					break;
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				break;
			case 3:
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				break;
			case 4:
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				break;
			default:
				throw new java.lang.IllegalStateException(LocaleTextB.getString(""));
			}
			break;
		case 3:
			switch (toQuadrant)
			{
			case 1:
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				break;
			case 2:
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				break;
			case 3:
				if (to.getX() > from.getX() && to.getY() > from.getY())
					break;
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				break;
			case 4:
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				break;
			default:
				throw new java.lang.IllegalStateException(ErrorMessages.getString(""));
			}
			break;
		case 4:
			switch (toQuadrant)
			{
			case 1:
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				break;
			case 2:
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				break;
			case 3:
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				break;
			case 4:
				if (to.getX() > from.getX() && to.getY() < from.getY())
					break;
				addPoint(new Point4(center.getX(), bottomRight.getY()), width);
				addPoint(new Point4(topLeft.getX(), center.getY()), width);
				addPoint(new Point4(center.getX(), topLeft.getY()), width);
				addPoint(new Point4(bottomRight.getX(), center.getY()), width);
				break;
			default:
				throw new java.lang.IllegalStateException(LocaleTextB.getString(""));
			}
			break;
		default:
			throw new java.lang.IllegalStateException(ErrorMessages.getString(""));
		}
	}

	private void addTextBox(Point4 topLeft, java.lang.String text,
		SizeVector[] lineLengths, int align, float fontSize,
		float leading)
	{
		// Without per-line sizes, the whole string is measured by the current state. With them,
		// their summed size from totalSize is used instead.
		SizeVector st = lineLengths == null ? getContext()
			.getState().measureText(text) : totalSize(lineLengths);

		AffineMatrix8 matrix = getContext().getDocumentContext().getTextMatrix(topLeft, st,
			align, fontSize, leading);

		// These are the text box corners in text space. They are mapped by the text matrix and
		// added with zero width, without the document transform that stroked geometry receives.
		Point4[] corners = new Point4[]{
			new Point4(0f, 0f),
			new Point4(st.getWidth(), 0f),
			new Point4(0f, st.getHeight()),
			new Point4(st.getWidth(), st.getHeight())
		};

                matrix.transformPoints(corners);
                addPoints(corners, 0f);
    }

	@Override
	@Alias
	public void appendRectangle(PdfRectangle2 bbox)
	{
		addRectPath(bbox);
	}

	@Override
	@Alias
	public void moveText(PdfRectangle2 bbox)
	{
		addRectPath(bbox);
	}

	@Override
	@Alias
	public void applyPendingState()
	{
		unsupported();
	}

	@Override
	@Alias
	public void closeFigure()
	{
		unsupported();
	}

	@Override
	public void flushNode(boolean flatness)
	{
	}

	@Override
	@Alias
	public void setCharSpacing(Point4[] coords)
	{
		addPolyline(coords, halfStrokeWidth());
	}

	/**
	 * Adds the points exactly as given, without transforming them, unlike addPolyline and
	 * addPoint.
	 */
	@Alias
	public void addPoints(Point4[] points, float width)
	{
		for (int i = 0; i < points.length; ++i)
			expandBounds(points[i], width);
	}

	@Override
	@Alias
	public void prepareFill()
	{
		unsupported();
	}

	@Override
	@Alias
	public void applyPosition(Point4 point)
	{
		float w = halfStrokeWidth();
		// Measures the segment from the context's current point to the new point, padded by half
		// the pen width.
		addPolyline(new Point4[]{ getContext().getCurrentPoint(), point }, w);
	}

	@Override
	@Alias
	public void applyGraphicsState()
	{
		unsupported();
	}

	@Override
	@Alias
	public void endPath()
	{
		unsupported();
	}

	@Override
	@Alias
	public void setClipMode(int path)
	{
		unsupported();
	}

	@Override
	@Alias
	public void setFillMode(int path)
	{
		unsupported();
	}

	@Override
	@Alias
	public void applyMatrix(PdfRectangle2 bbox)
	{
		addRectPath(bbox);
	}

	@Override
	@Alias
	public void beginPath()
	{
		unsupported();
	}

	@Alias
	public void addPolyline(Point4[] points, float width)
	{
		// Points are mapped by the document context's transform before measuring, the same
		// transform that addPoint uses.
		getContext().getDocumentContext().getTransform().transformPoints(points);

		for (int i = 0; i < points.length; ++i)
			expandBounds(points[i], width);
	}

	@Override
	@Alias
	public void drawPolygon(Point4[] coords)
	{
		addPolyline(coords, halfStrokeWidth());
	}

	@Override
	@Alias
	public void drawContours(Point4[][] contours)
	{
		addPolylines(contours, halfStrokeWidth());
	}

	@Alias
	public void addPolylines(Point4[][] contours, float width)
	{
		for (int i = 0; i < contours.length; ++i)
			addPolyline(contours[i], width);
	}

	@Override
	@Alias
	public void setDashPattern(Point4[][] contours)
	{
		addPolylines(contours, halfStrokeWidth());
	}

	@Override
	@Alias
	public void applyTextState()
	{
		unsupported();
	}

	@Override
	@Alias
	public void showText(Point4[] coords)
	{
		addPolyline(coords, halfStrokeWidth());
	}

	@Alias
	public void addPoint(Point4 point, float width)
	{
		Point4[] points = new Point4[]{ point };
		getContext().getDocumentContext().getTransform().transformPoints(points);
		expandBounds(points[0], width);
	}

	@Override
	@Alias
	public void drawImage(PdfRectangle2 dest, final PdfRectangle2 dstRPdf,
		byte[] imageData)
	{
		// Only the second rectangle contributes to the bounds; dest and the image bytes are not
		// read.
		addRectPath(dstRPdf);
	}

	@Override
	@Alias
	public void drawTransformedImage(PdfRectangle2 dest,
		final PdfRectangle2 dstRPdf, AffineMatrix8 matrix,
			byte[] imageData)
	{
		unsupported();
	}

	@Override
	@Alias
	public void addLine(PdfRectangle2 bbox,
		SizeVector cellSpacing)
	{
		addRectPath(bbox);
	}

	@Override
	@Alias
	public void setPattern(PdfPathList path, CellVisitor pen,
		GStateData fillColor)
	{
		// The path's own bounds are measured as a rectangle, padded by the context's pen rather
		// than the pen passed in.
		addRectPath(path.getBounds());
	}

	@Override
	@Alias
	public void drawText(Point4 topLeft, java.lang.String text,
		SizeVector[] lineLengths, int align, float fontSize,
		float leading)
	{
		addTextBox(topLeft, text, lineLengths, align, fontSize, leading);
	}

	@Override
	@Alias
	public void setColorPoint(Point4 point, Color3 color)
	{
		// The color is ignored; only the position counts.
		addPoint(point, halfStrokeWidth());
	}

	@Override
	@Alias
	public void setTextPositionRaw(PdfRectangle2 bbox, Point4 from, Point4 to)
	{
		// setTextPositionRaw, quadCurveTo and curveTo all measure the two endpoints plus the box
		// midpoints that addBoundedLine chooses.
		addBoundedLine(bbox, from, to);
	}

	@Override
	@Alias
	public void clipPath(PdfRectangle2 bbox)
	{
		addRectPath(bbox);
	}

	@Override
	@Alias
	public void quadCurveTo(PdfRectangle2 bbox, Point4 from, Point4 to)
	{
		addBoundedLine(bbox, from, to);
	}

	@Override
	@Alias
	public void curveTo(PdfRectangle2 bbox, Point4 from, Point4 to)
	{
		addBoundedLine(bbox, from, to);
	}

	@Alias
	public BoundsCollector(ParserInput processors,
		boolean growOnly)
	{
		// Both arguments go straight to ContentWriter4; this class reads neither of them itself.
		super(processors, growOnly);
	}
}
