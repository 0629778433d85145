package com.spire.pdf.packages;

/**
 * The device that a metafile player draws into: it keeps the player's graphics
 * state (current point, saved states, object table) and takes each drawing record
 * as a call. Subclasses either build the drawn content or only measure its bounds.
 */
public abstract class ContentWriter4
{
	private final ParserInput input;

	private final boolean create;

	private GraphicsStateManager context;

	protected ContentWriter4(ParserInput input, boolean create)
	{
		this.input = input;
		this.create = create;
		this.context = new GraphicsStateManager(input, this, create);
	}

	/** Starts drawing from a fresh graphics state. */
	public void begin()
	{
		context = new GraphicsStateManager(input, this, create);
	}

	public GraphicsStateManager getContext()
	{
		return context;
	}

	public GraphicsStateManager getCanvas()
	{
		return context;
	}

	/** Polygons, each closed, stroked and filled. */
	public abstract void setDashPattern(Point4[][] polygons);

	/** Lines, each open and stroked. */
	public abstract void drawContours(Point4[][] polylines);

	/** A closed polygon, stroked and filled. */
	public abstract void showText(Point4[] points);

	/** An open polyline, stroked. */
	public abstract void setCharSpacing(Point4[] points);

	public abstract void drawPolygon(Point4[] points);

	/** A line from the current point to the given one. */
	public abstract void applyPosition(Point4 point);

	/** A rectangle filled with the brush only. */
	public abstract void appendRectangle(PdfRectangle2 rect);

	/** A rectangle, stroked and filled. */
	public abstract void applyMatrix(PdfRectangle2 rect);

	/** The ellipse in the box, stroked and filled. */
	public abstract void moveText(PdfRectangle2 box);

	/** A rectangle filled with the background colour. */
	public abstract void clipPath(PdfRectangle2 rect);

	/** A rectangle with corners rounded by an ellipse of the given size. */
	public abstract void addLine(PdfRectangle2 rect, SizeVector corner);

	/** The chord of the ellipse in the box between two radial points. */
	public abstract void curveTo(PdfRectangle2 box, Point4 start, Point4 end);

	/** The pie of the ellipse in the box between two radial points. */
	public abstract void quadCurveTo(PdfRectangle2 box, Point4 start, Point4 end);

	/** The arc of the ellipse in the box between two radial points. */
	public abstract void setTextPositionRaw(PdfRectangle2 box, Point4 start, Point4 end);

	/** A region's rectangles, framed with the pen and filled with the brush. */
	public abstract void setPattern(PdfPathList region, CellVisitor pen, GStateData brush);

	public abstract void setColorPoint(Point4 point, Color3 color);

	public abstract void drawText(Point4 origin, String text, SizeVector[] advances, int options,
		float fontSize, float renderMode);

	public abstract void drawImage(PdfRectangle2 dest, PdfRectangle2 source, byte[] imageData);

	public abstract void drawTransformedImage(PdfRectangle2 dest, PdfRectangle2 source,
		AffineMatrix8 matrix, byte[] imageData);

	public abstract void setClipMode(int mode);

	public abstract void setFillMode(int mode);

	public abstract void beginPath();

	public abstract void endPath();

	public abstract void closeFigure();

	/** Ends the current figure of the path, closing it when asked. */
	public abstract void flushNode(boolean closePath);

	public abstract void prepareFill();

	/** Strokes and fills the path. */
	public abstract void applyPendingState();

	/** Strokes the path. */
	public abstract void applyTextState();

	/** Fills the path. */
	public abstract void applyGraphicsState();
}
