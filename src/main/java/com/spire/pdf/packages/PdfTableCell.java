/*
 * Abstract plot area placed inside a bounds rectangle on a page, between two axis edges. The
 * constructor orders the edges by the second node's scaled flag, and layout() and draw() each run
 * once, skipping a locked edge and calling subclass hooks in a fixed order. expandTo grows the
 * offsets so surrounding content fits, and applyMargins then reduces them to the amounts reaching
 * beyond the bounds; the drawing helpers add lines and polylines to the page's current block.
 */
package com.spire.pdf.packages;

public abstract class PdfTableCell implements PlotElement {
	public float x;
	public float y;
	public float rightMargin;
	public float bottomMargin;
	public LayoutNode leadingEdge;
	public LayoutNode trailingEdge;
	public boolean applyPadding;
	public PdfRectangle2 bounds;
	public DrawingContext page;
	public boolean reversed;
	private boolean laidOut;
	private boolean drawn;

	public PdfTableCell(LayoutNode first, LayoutNode second, DrawingContext page, PdfRectangle2 bounds,
			boolean applyPadding) {
		// The first node's index must equal the second's level, otherwise the pair is rejected
		// before any field is set.
		if (first.getIndex() != second.getLevel()) {
			throw new IllegalArgumentException(ObjectFactory.decode(""));
		} else {
			this.page = page;
			// When the second node is scaled the first becomes the leading edge and the second the
			// trailing edge; otherwise the roles are swapped.
			this.reversed = second.isScaled();
			this.leadingEdge = this.reversed ? first : second;
			this.trailingEdge = this.reversed ? second : first;
			this.bounds = bounds;
			this.applyPadding = applyPadding;
		}
	}

	/** A plot element with no axes (the plot of a pie chart): its edges stay null, and it lays out and draws itself. */
	protected PdfTableCell(DrawingContext page, PdfRectangle2 bounds, boolean applyPadding) {
		this.page = page;
		this.bounds = bounds;
		this.applyPadding = applyPadding;
	}

	private void drawEdgeSegments(Point4[] points, PageResources resources, boolean useHeader) {
		// useHeader picks whether the pen comes from the page metrics' header renderer or footer
		// renderer.
		ElementRenderer2 renderer = useHeader ? this.page.getMetrics().getHeader()
				: this.page.getMetrics().getFooter();
		DrawItem item = DrawItem.createPolyline(points, false);
		item.setPen(NumberFormatHelper.resolveCellBorder(resources, renderer, 0));
		this.page.currentBlock().add(item);
	}

	@Override
	public void prepare() {
	}

	public abstract void layoutLeadingEdge();

	@Override
	public float getX() {
		return this.x;
	}

	@Override
	public float getY() {
		return this.y;
	}

	/**
	 * Width left after the left offset and right margin, e.g. bounds width 400, x 30 and right
	 * margin 20 give 350; getHeight does the same vertically.
	 */
	public float getWidth() {
		return this.bounds.getWidth() - (this.getX() + this.getRightMargin());
	}

	public void onLayoutDone() {
	}

	@Override
	public abstract Point4 getAnchor();

	@Override
	public PdfRectangle2 getBox() {
		return new PdfRectangle2(this.x, this.y, this.getWidth(), this.getHeight());
	}

	@Override
	public void layout() {
		// The laidOut flag makes repeated calls do nothing; a locked edge keeps its existing
		// layout, and onLayout runs only after both edge steps.
		if (!this.laidOut) {
			if (!this.leadingEdge.isLocked()) {
				this.layoutLeadingEdge();
			}

			if (!this.trailingEdge.isLocked()) {
				this.layoutTrailingEdge();
			}

			this.onLayout();
			this.laidOut = true;
		}

	}

	public void drawEdge(Point4 start, Point4 end, PageResources resources, boolean useHeader) {
		this.drawEdges(new Point4[] { start, end }, resources, useHeader);
	}

	@Override
	public abstract Point4 getPoint(float xValue, float yValue);

	public float getHalfTrailingWidth() {
		return this.trailingEdge.getHeight() / 2.0F;
	}

	public abstract void drawContent(PdfObject4 value, boolean trailing);

	public abstract ContentGroup buildLeadingEdge();

	public void drawLine(Point4 start, Point4 end, PageResources resources) {
		DrawItem item = DrawItem.createLine(start, end);
		item.setPen(NumberFormatHelper.resolveCellBorder(resources, this.page.getMetrics().getLineRenderer(), 0));
		this.page.currentBlock().add(item);
	}

	@Override
	public abstract int getType();

	public void onLayout() {
	}

	@Override
	public void expandTo(float left, float right, float top, float bottom) {
		// Each value only grows, so several callers can each ask for room and the largest request
		// wins.
		this.x = Math.max(this.x, left);
		this.rightMargin = Math.max(this.rightMargin, right);
		this.y = Math.max(this.y, top);
		this.bottomMargin = Math.max(this.bottomMargin, bottom);
		if (this.applyPadding) {
			if (this.rightMargin == 0.0F) {
				this.rightMargin -= this.x;
			}

			if (this.bottomMargin == 0.0F) {
				this.bottomMargin -= this.y;
			}
		}

	}

	public void onDraw() {
	}

	public void drawEdges(Point4[] points, PageResources resources, boolean useHeader) {
		this.drawEdgeSegments(points, resources, useHeader);
	}

	@Override
	public PdfRectangle2 getBounds() {
		return this.bounds;
	}

	public abstract void measure();

	@Override
	public float getBottomMargin() {
		return this.bottomMargin;
	}

	@Override
	public Point4[] getPoints(ChildNode shape) {
		// Points whose x or y value is null or indirect are skipped, so the result can be shorter
		// than the shape's item count.
		PointList points = new PointList(shape.getItemCount());

		for (int i = 0; i < shape.getItemCount(); ++i) {
			PdfObject4 xValue = shape.getXAxis().getItem(i);
			PdfObject4 yValue = shape.getYAxis().getItem(i);
			if (xValue != null && yValue != null && !xValue.isIndirect() && !yValue.isIndirect()) {
				points.add(this.getPoint(xValue.getFloatValue(), yValue.getFloatValue()));
			}
		}

		return points.toArray();
	}

	public abstract ContentGroup buildTrailingEdge();

	public abstract void layoutTrailingEdge();

	public void applyMargins() {
		float none = 0.0F;
		this.measure();
		if (this.applyPadding) {
			// Keeps only the part of each offset beyond the bounds, clamped at 0: bounds x 50 with
			// x 70 gives 20, with x 40 gives 0; the margins are compared with the page space to
			// the right of and below the bounds.
			this.x = this.x > this.bounds.getX() ? this.x - this.bounds.getX() : 0.0F;
			this.y = this.y > this.bounds.getY() ? this.y - this.bounds.getY() : 0.0F;
			this.rightMargin = this.rightMargin > this.page.getPageSize().getWidth() - this.bounds.getRight()
					? this.rightMargin - (this.page.getPageSize().getWidth() - this.bounds.getRight())
					: 0.0F;
			this.bottomMargin = this.bottomMargin > this.page.getPageSize().getHeight() - this.bounds.getBottom()
					? this.bottomMargin - (this.page.getPageSize().getHeight() - this.bounds.getBottom())
					: none;
		}

	}

	public float getHalfLeadingWidth() {
		return this.leadingEdge.getHeight() / 2.0F;
	}

	public void drawIfVisible(PdfObject4 value, boolean trailing) {
		LayoutNode edge = trailing ? this.trailingEdge : this.leadingEdge;
		// trailing selects which edge's type is checked; values with an empty name or an indirect
		// reference produce no drawing.
		if (!edge.isTypeThree() && ByteCodec3.isNonEmpty(value.getName()) && !value.isIndirect()) {
			this.drawContent(value, trailing);
		}

	}

	@Override
	public void draw() {
		// Guarded by a flag like layout so drawing happens once; onLayoutDone then onDraw run
		// after the edge content groups are built, and the returned groups are not kept.
		if (!this.drawn) {
			if (!this.leadingEdge.isLocked()) {
				this.buildLeadingEdge();
			}

			if (!this.trailingEdge.isLocked()) {
				this.buildTrailingEdge();
			}

			this.onLayoutDone();
			this.onDraw();
			this.drawn = true;
		}

	}

	public float getHeight() {
		return this.bounds.getHeight() - (this.getY() + this.getBottomMargin());
	}

	@Override
	public float getRightMargin() {
		return this.rightMargin;
	}
}
