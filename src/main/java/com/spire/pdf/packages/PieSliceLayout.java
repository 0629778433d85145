package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Lays out the depth offsets, side faces and labels of a 3D chart.
 */
public  class PieSliceLayout extends ChartAxisRenderer
	{
		/**
		 * Offset transform for the depth of the chart.
		 */
		private AffineMatrix8 offsetTransform;
		/**
		 * Guards cachedLabelWidth. The width is computed on the first getMaxLabelWidth call and is
		 * never reset in this class.
		 */
		private boolean labelWidthCached;
		public float offsetX;
		private float cachedLabelWidth;
		public float offsetY;

		/**
		 * Constructor.
		 */
		public PieSliceLayout(Chart chart, GraphicsNode angle, DrawingContext primary, PdfRectangle2 draw, boolean isTop)
		{
			super(chart, angle, primary, draw, isTop);

			if (!this.getChartContext().isVisible())
			{
			}

			this.updateBounds();
		}

		/**
		 * The offset transform of all points on the chart for the full depth.
		 */
		private AffineMatrix8 getOffsetTransform()
		{
			// The transform is built from the offsets current at first use. computeOffsets clears
			// the cached value so that it is rebuilt from the new offsets.
			if (this.offsetTransform == null)
			{
				this.offsetTransform = new AffineMatrix8();
				this.offsetTransform.translate(this.offsetX *  this.getSliceCount(), -this.offsetY * this.getSliceCount());
			}
			return this.offsetTransform;
		}

		/**
		 * Offset transform scaled down by the given percentage.
		 */
		public AffineMatrix8 getScaledOffsetTransform(int percent)
		{
			// percent / 100 is integer division, so the divisor is 1 for 0..99 and 2 for 100..199.
			// For example, percent 150 with offsetX 10 gives x = 5.
			float x = this.offsetX / (percent / 100 + 1);
			float y = this.offsetY / (percent / 100 + 1);
			AffineMatrix8 transform = new AffineMatrix8();
			transform.translate(x, -y);
			return transform;
		}

		/**
		 * Offset transform for the point at the given index, shifted by the given percentage.
		 */
		public AffineMatrix8 getPointOffsetTransform(int index, int percent)
		{
			// For example, percent 150, offsetX 10 and index 2 give 10 / 2 * 0.75 + 10 * 2 =
			// 23.75.
			float x = this.offsetX / (percent / 100 + 1) * (percent / 200.0f) + this.offsetX * index;
			float y = this.offsetY / (percent / 100 + 1) * (percent / 200.0f) + this.offsetY * index;
			AffineMatrix8 transform = new AffineMatrix8();
			transform.translate(x, -y);
			return transform;
		}

		/**
		 * Indicates whether the angle value is less than 180.
		 */
		private boolean isLeftSide()
		{
			// A rotation below 180 puts labels on the left extent and anchors them at the
			// rightmost mid point in onLayoutDone.
			return (this.getAngle() < 180);
		}

		/**
		 * The horizontal offset amount for the pie chart.
		 */
		public float getOffsetX()
		{
			return this.offsetX;
		}

		/**
		 * The vertical offset for the pie chart.
		 */
		public float getOffsetY()
		{
			return this.offsetY;
		}

		/**
		 * The 3D settings of the chart.
		 */
		public ImageSettings getChartContext()
		{
			return this.chart.getChartContext();
		}

		/**
		 * The rotation from the 3D settings.
		 */
		public int getAngle()
		{
			return this.getChartContext().getRotation();
		}

		/**
		 * The tilt from the 3D settings.
		 */
		public int getSeriesIndex()
		{
			// The tilt doubles as the label switch: a negative value disables labels in hasLabels
			// and onLayoutDone.
			return this.getChartContext().getTilt();
		}

		/**
		 * If true, labels are placed at the point, else between two points.
		 */
		public boolean isCentered()
		{
			return false;
		}

		/**
		 * Total number of slices / points.
		 */
		public int getSliceCount()
		{
			// With no current series a single slice is assumed, so the depth products elsewhere
			// are not forced to zero.
			return this.getCurrentSlice() == null ?
				1 : this.axis.getChildren().size();
		}

		/**
		 * Indicates whether there are any labels in the current series.
		 */
		private boolean hasLabels()
		{
			// Labels need a non-negative tilt and a current series that is neither type three nor
			// locked.
			return this.getSeriesIndex() >= 0
				&& !(this.getCurrentSlice() == null
				|| this.getCurrentSlice().isTypeThree()
				|| this.getCurrentSlice().isLocked());
		}

		/**
		 * The current series to render.
		 */
		public LayoutNode getCurrentSlice()
		{
			// The series key is dataset value 2 cast to Integer, so any other type there throws
			// ClassCastException.
			return this.chart.getSeriesMap().getNode((Integer)this.axis.getProperties()
						.getValue(2));
		}

		/**
		 * The maximum number of labels to draw before the chart skips a label.
		 */
		private int labelStep()
		{
			// The result is used as a modulus in onLayoutDone, so it must be at least 1.
			return NumberFormatHelper.computeRepeatCount(this.offsetY,
				this.getCurrentSlice().getExtent(), this.page);
		}

		/**
		 * Updates the radius for the current slice.
		 */
		public void updateRadius()
		{
			float farLine = this.reversed ? this.getWidth() : this.getHeight();
			// For example, a length of 400 over 8 values gives 50 before proportional scaling. The
			// scaled value becomes the radius.
			float spanner = farLine / this.axis.getMaxDepth();
			spanner = NumberFormatHelper.computeProportionalValue(
				this.axis,
				spanner,
				this.getChartContext().getWidth());

			this.computeOffsets(spanner);
		}

		/**
		 * The maximum vertical offset per slice.
		 */
		private float arcLimit()
		{
			// For example, height 200 with 5 slices allows 30 per slice, so the full vertical
			// depth stays within three quarters of the height.
			return this.getHeight() * 3.0f / 4.0f / this.getSliceCount();
		}

		/**
		 * The maximum space that should be allocated for the right of the pie chart's
		 * plot area.
		 */
		private float maxRightExtent()
		{
			// When the depth runs right, only half the trailing width is reserved on the right.
			// Otherwise the whole horizontal depth is reserved there.
			return (this.offsetX > 0 ? this.getHalfTrailingWidth()
				: Math.abs(this.offsetX * this.getSliceCount()));
		}

		/**
		 * The maximum space that should be allocated for the left of the pie chart's
		 * plot area.
		 */
		private float maxLeftExtent()
		{
			return (this.offsetX < 0 ? this.getHalfTrailingWidth()
				: Math.abs(this.offsetX * this.getSliceCount()));
		}

		/**
		 * The maximum space that should be allocated in the bottom of the pie
		 * chart's plot area.
		 */
		private float bottomExtent()
		{
			return this.offsetY > 0 ? this.getHalfLeadingWidth()
				: Math.abs(this.offsetY * this.getSliceCount());
		}

		/**
		 * The maximum space that should be allocated in the top of the pie
		 * chart's plot area.
		 */
		private float maxTopExtent()
		{
			return (this.offsetY < 0 ? this.getHalfLeadingWidth() :
	   Math.abs(this.offsetY * this.getSliceCount()));
		}

		/**
		 * The maximum width of the axis labels along the longest axis.
		 */
		private float getMaxLabelWidth()
		{
			// Label rendering is costly and runs from several layout passes, so the width is
			// measured once.
			if (!this.labelWidthCached)
			{
				this.cachedLabelWidth = this.computeMaxLabelWidth();
				this.labelWidthCached = true;
			}
			return this.cachedLabelWidth;
		}

		/**
		 * The maximum width of the axis labels along the longest axis.
		 */
		private float computeMaxLabelWidth()
		{
			float newMax = 0;

			Iterator e = this.axis.getChildren().iterator();
			while (e.hasNext())
			{
				ChildNode Label = (ChildNode) e.next();
				RenderedContent docContent = this.createLabel(Label);

				float maxWidth = docContent.getBounds().getWidth();
				newMax = Math.max(newMax, maxWidth);
			}

			return newMax;
		}    

		/**
		 * Creates the rendered label for the specified label.
		 */
		private RenderedContent createLabel(ChildNode label)
		{
			RenderedContent docContent = RenderedContent.create(NumberFormatHelper.createTextDocument(label.getText()),
				this.getCurrentSlice().getExtent(),
				this.getCurrentSlice().getMargin(),
				this.page.getMetrics().getFont().getAttributes(),
				this.page.getMetrics().getFont().getStyles(),
				this.page.computeScale(), this.page,
				this.page.getMetrics().getDefaultFormat(), false);

			return docContent;
		}

		/**
		 * Creates an updated set of offset values for the pie slices.
		 */
		@Override
		public void updateOffsets()
		{
			// The order matters. applyOffsetShift removes the label width and depth using the old
			// offsets, updateRadius computes new offsets, and ensureMinimumGap adds both back
			// using the new ones.
			super.updateOffsets();
			this.applyOffsetShift();
			this.updateRadius();
			this.ensureMinimumGap();
			this.extendBottom();
		}

		/**
		 * Applies extra space at the top or bottom of the chart based on the
		 * vertical offset.
		 */
		private void extendBottom()
		{
			if (this.offsetY > 0)
			{
				// Positive offsetY grows the top. Otherwise the bottom grows by |offsetY| times
				// the slice count, because subtracting a negative adds.
				this.y += this.offsetY * this.getSliceCount();
			}
			else
			{
				this.bottomMargin -= this.offsetY * this.getSliceCount();
			}
		}

		/**
		 * Removes the label width and the offset from the side extents.
		 */
		private void applyOffsetShift()
		{
			// This must stay the exact inverse of ensureMinimumGap for the same offsets and label
			// width. Otherwise the extents drift on every updateOffsets.
			float maxLabelWidth = 0;
			if (this.hasLabels())
			{
				maxLabelWidth = this.getMaxLabelWidth();
			}

			if (this.isLeftSide())
			{
				this.x -= maxLabelWidth;
			}
			else
			{
				this.rightMargin -= maxLabelWidth;
			}

			if (this.offsetX > 0)
			{
				this.x -= this.offsetX * this.getSliceCount();
			}
			else
			{
				// offsetX is not positive here, so adding shrinks the right extent by the full
				// horizontal depth.
				this.rightMargin += this.offsetX * this.getSliceCount();
			}
		}

		/**
		 * Minimum space for label                                             
		 */
		private void ensureMinimumGap()
		{
			float maxLabelWidth = 0;
			if (this.hasLabels())
			{
				maxLabelWidth = this.getMaxLabelWidth();
			}
			if (this.isLeftSide())
			{
				this.x += maxLabelWidth;
			}
			else this.rightMargin += maxLabelWidth;

			if (this.offsetX > 0)
			{
				this.x +=   this.offsetX * this.getSliceCount();
			}
			else
			{
				this.rightMargin -= this.offsetX * this.getSliceCount();
			}
		}

		/**
		 * Recalculates the extents for each of the sides.
		 */
		private void updateBounds()
		{
			// Each extent is only ever raised to the reserve required by the current offsets,
			// never lowered.
			this.rightMargin = Math.max(this.rightMargin, this.maxRightExtent());
			this.x = Math.max(this.x, this.maxLeftExtent());
			this.y = Math.max(this.y, this.maxTopExtent());
			this.bottomMargin = Math.max(this.bottomMargin, this.bottomExtent());
		}

		/**
		 * Draws the top, left and bottom faces of the chart's depth.
		 */
		@Override
		public void drawSideFaces()
		{
			Point4 startStart = this.toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getMinValue());
			Point4 endStart = this.toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getMinValue());
			Point4 startEnd = this.toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getMaxValue());
			Point4 endEnd = this.toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getMaxValue());
			// The shifted corners form the back plane. The top face lies entirely on it, while the
			// left face joins the front start edge to its shifted copy.
			Point4 shiftedStartStart = this.getOffsetTransform().transformPoint(startStart);
			Point4 shiftedEndStart = this.getOffsetTransform().transformPoint(endStart);
			Point4 shiftedStartEnd = this.getOffsetTransform().transformPoint(startEnd);
			Point4 shiftedEndEnd = this.getOffsetTransform().transformPoint(endEnd);

			if (this.getTopBorder() != null)
			{
				DrawItem face = this.createAndFillShape(shiftedStartStart, shiftedEndStart, shiftedEndEnd, shiftedStartEnd,
					this.getTopBorder().getResources(), this.getTopBorder().getLabels(), true);
				// Each face gets a different shade (100, 50, 75) so the faces stay
				// distinguishable.
				face.setFill(ShadeHelper.shade(face.getFill(), 100.0f));
			}

			if (this.getLeftBorder() != null)
			{
				DrawItem face = this.createAndFillShape(startStart, startEnd, shiftedStartEnd, shiftedStartStart,
					this.getLeftBorder().getResources(), this.getLeftBorder().getLabels(), true);
				face.setFill(ShadeHelper.shade(face.getFill(), 50.0f));
			}

			Point4 edgeStart;
			// The bottom face is built from the crossing line: across x where y crosses it when
			// horizontal, otherwise across y where x crosses it.
			if (this.reversed)
			{
				edgeStart = this.toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getAnchorValue());
			}
			else
			{
				edgeStart = this.toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMinValue());
			}

			Point4 edgeEnd;
			if (this.reversed)
			{
				edgeEnd = this.toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getAnchorValue());
			}
			else
			{
				edgeEnd = this.toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMaxValue());
			}

			Point4 shiftedEdgeStart = this.getOffsetTransform().transformPoint(edgeStart);
			Point4 shiftedEdgeEnd = this.getOffsetTransform().transformPoint(edgeEnd);

			if (this.getBottomBorder() != null)
			{
				DrawItem face = this.createAndFillShape(edgeStart, edgeEnd, shiftedEdgeEnd, shiftedEdgeStart,
					this.getBottomBorder().getResources(), this.getBottomBorder().getLabels(), true);
				face.setFill(ShadeHelper.shade(face.getFill(), 75.0f));
			}
		}

		/**
		 * Generates the border objects for a slice.
		 */
		@Override
		public PdfContentNode buildLeadingEdge()
		{
			PdfContentNode contentNode = super.buildLeadingEdge();

			if (this.getSeriesIndex() < 0 && this.leadingEdge.getMode() == 0)
			{
				contentNode.normalize();
			}

			if (this.leadingEdge.getMode() == 3)
			{
				contentNode.setExtraData(new AffineMatrix8());
				contentNode.getMatrix().multiplyInPlace(this.getOffsetTransform());
			}

			return contentNode;
		}

		/**
		 * Generates the border objects for a slice.
		 */
		@Override
		public PdfContentNode buildTrailingEdge()
		{
			PdfContentNode contentNode = super.buildTrailingEdge();

			// The trailing edge moves to the back plane only when the trailingEdge mode matches the side:
			// mode 1 for rotation 180 or more, mode 2 below 180.
			if ((this.getAngle() >= 180 && this.trailingEdge.getMode() == 1)
				|| (this.getAngle() < 180  && this.trailingEdge.getMode() == 2))  
			{
				contentNode.setExtraData(new AffineMatrix8());
				contentNode.getMatrix().multiplyInPlace(this.getOffsetTransform());
			}

			return contentNode;
		}

		/**
		 * Computes the offsets based on the rotations and tilts.
		 * @param radius  The radius of the pie chart.
		 */
		public void computeOffsets(float radius)
		{
			// For example, rotation 30, tilt 30 and radius 20 give offsets of 10 and 10.
			this.offsetX = (float) Math.sin(	AngleUtils.toRadians(this.getAngle())) * radius;
			this.offsetY = (float) Math.sin( AngleUtils.toRadians(this.getSeriesIndex()))	* radius;

			if  (Math.abs(this.arcLimit()) <  Math.abs(this.offsetY))
			{
				// Both offsets scale by the same factor, which keeps the depth direction. For
				// example, an arcLimit of 6 against offsetY 10 gives 0.6, so both offsets become
				// 6.
				float deltaY = this.arcLimit() /  Math.abs(this.offsetY);
				this.offsetY *= deltaY;
				this.offsetX *= deltaY;
			}
			this.offsetTransform = null;
		}

		/**
		 * Recomputes the radius and the label gap after the base layout.
		 */
		@Override
		public void refreshLayout()
		{
			super.refreshLayout();
			this.updateRadius();
			this.ensureMinimumGap();
		}

		/**
		 * Draws the stepped depth lines of the current series, then the base layout.
		 */
		@Override
		public void onLayout()
		{
			if (this.getCurrentSlice() == null || this.getCurrentSlice().isLocked())
			{
				return;
			}

			// A NaN ratio defaults to 1 and a NaN weight to half the ratio. The footer steps by
			// the weight and the header by the ratio.
			double footerExt = Double.isNaN(this.getCurrentSlice().getRatio())
				? 1 : this.getCurrentSlice().getRatio();

			double headerExt = Double.isNaN(this.getCurrentSlice().getWeightValue()) ? footerExt / 2
				: this.getCurrentSlice().getWeightValue();
			
			if (this.getCurrentSlice().getFooter() != null)
			{
				this.drawStepped(this.getCurrentSlice().getFooter(), headerExt, false);
			}

			if (this.getCurrentSlice().getHeader() != null)
			{
				this.drawStepped(this.getCurrentSlice().getHeader(), footerExt, true);
			}

			super.onLayout();

		}

		/**
		 * Draws the center lines repeatedly, each step shifted along the depth.
		 */
		private void drawStepped(PageResources positive, double max, boolean isPositive)
		{
			if (positive == null)
			{
				return;
			}

			AffineMatrix8 twirl = new AffineMatrix8();
			// Each step moves the lines back by max slices of depth.
			twirl.translate(this.offsetX * (float) max, -this.offsetY * (float) max);

			Point4 sigma =  this.toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getAnchorValue());
			Point4 phi =  this.toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getAnchorValue());
			Point4 delta = this.toPoint(this.leadingEdge.getState().getAnchorValue(),this.trailingEdge.getState().getMinValue());
			Point4 delta2 = this.toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMaxValue());

			// Truncated; for example, 5 slices with a step of 2 give 2, so the loop draws 3 sets
			// of lines.
			int spokes = (int)(this.getSliceCount() / max);

			for (int i = 0; i <= spokes; ++i)
			{
				this.drawEdge(sigma, phi, positive, isPositive);
				this.drawEdge(delta, delta2, positive, isPositive);
				sigma = twirl.transformPoint(sigma);
				phi = twirl.transformPoint(phi);
				delta = twirl.transformPoint(delta);
				delta2 = twirl.transformPoint(delta2);
			}
		}

		/**
		 * The bounds of the chart including the depth offset.
		 */
		@Override
		public PdfRectangle2 getBox()
		{
			// A negative offsetX moves the origin left by the full depth, and a positive offsetY
			// moves it up. For example, offsetX -4 with 10 slices lowers x by 40 and widens the
			// box by 40.
			float cachedExtX = this.x;
			if (this.offsetX < 0)
			{
				cachedExtX += (this.offsetX * this.getSliceCount());
			}

			float cachedExtY = this.y;
			if (this.offsetY > 0) cachedExtY -= (this.offsetY * this.getSliceCount());
					
			float width = this.getWidth() + Math.abs(this.offsetX) * this.getSliceCount();
			float height = this.getHeight() + Math.abs(this.offsetY) * this.getSliceCount();
			return new PdfRectangle2(cachedExtX, cachedExtY,width, height);
		}

		/**
		 * Creates a filled shape from four corner points and adds it to the drawing context.
		 * @return The created shape.
		 */
		private DrawItem createAndFillShape(Point4 pos, Point4 dir2, Point4 neg, Point4 dir, PageResources resources, Labels2 nameTable, boolean primary)
		{
			
			// The four points are joined in the given order, so callers must pass them around the
			// perimeter.
			DrawItem parent = DrawItem.fromPoints(new Point4[] { pos, dir2, neg, dir }, true);
			
			if (primary)
			{				
				NumberFormatHelper.applyCellStyle(parent, resources, nameTable, this.page.getMetrics().getPrimaryStyle(), 0);
			}
			else
			{
				NumberFormatHelper.applyCellStyle(parent, resources, nameTable, this.page.getMetrics().getSecondaryStyle(), 0);
			}

			this.page.currentBlock().add(parent);

			return parent;
		}

		/**
		 * The left border of the chart.
		 */
		private TableSettings getLeftBorder()
		{
			return this.chart.getLeftBorder();
		}

		/**
		 * The top border of the chart.
		 */
		private  TableSettings getTopBorder()
		{
			return this.chart.getTopBorder();
		}

		/**
		 * The bottom border of the chart.
		 */
		private  TableSettings getBottomBorder()
		{
			return this.chart.getBottomBorder();
		}

		/**
		 * Draw the axis grid lines if there are any.
		 */
		@Override
		public void drawGridLines(LayoutNode surface, Point4 start, Point4 end, boolean primary, boolean boundsChecked)
		{
			// boundsChecked selects the outer objects with the header resources, otherwise the
			// inner objects with the footer resources.
			PdfObject4[] labels = boundsChecked ? surface.getState().getOuterObjects()
				: surface.getState().getInnerObjects();

			PageResources positive = boundsChecked ? surface.getHeader()
				: surface.getFooter();

			int seqEnd = labels.length;
			for (int seqCounter = 0; seqCounter < seqEnd; ++seqCounter)
			{
				PdfObject4 obj = labels[seqCounter];
				// The same value feeds both coordinates. primary then keeps only its x, and
				// otherwise only its y.
				Point4 temp = toPoint(obj.getFloatValue(), obj.getFloatValue());

				Point4 doubleStart = primary ? new Point4(temp.getX(), start.getY())
					: new Point4(start.getX(), temp.getY());

				Point4 doubleEnd = primary ? new Point4(temp.getX(),	end.getY())
					: new Point4(end.getX(), temp.getY());

				Point4 rotatedDoubleStart = this.getOffsetTransform().transformPoint(doubleStart);
				Point4 rotatedDoubleEnd = this.getOffsetTransform().transformPoint(doubleEnd);

				// On a scaled surface with rotation above 180, the line runs along the back plane
				// and then returns to the front end. Otherwise it goes from the front start to the
				// back and along it.
				if (surface.isScaled() && this.getAngle() > 180)
				{
					this.drawEdges(new Point4[] { rotatedDoubleStart, rotatedDoubleEnd, doubleEnd},
						positive, boundsChecked);
				}
				else
				{
					this.drawEdges(new Point4[] { doubleStart, rotatedDoubleStart, rotatedDoubleEnd}, 
						positive, boundsChecked);
				}
			}
		}

		/**
		 * After the positions are laid out, we can draw the labels to the screen.
		 */
		 @Override
		 public void onLayoutDone()
		 {           

			if (this.getSeriesIndex() < 0 || this.getCurrentSlice() == null 
				|| this.getCurrentSlice().isLocked())
			{
				return;
			}

			Point4 zeta = toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getAnchorValue());
			Point4 omega = toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getAnchorValue());
			// sigma is the leftmost and phi the rightmost end of the mid line, whatever order
			// toPoint returns them in.
			Point4 sigma = zeta.getX() < omega.getX() ? zeta : omega;
			Point4 phi = zeta.getX() > omega.getX() ? zeta : omega;
			Point4 theta = this.isLeftSide() ? phi : sigma;

			AffineMatrix8 twirl = new AffineMatrix8();
			twirl.translate(this.offsetX, -this.offsetY);
			
			int slices = this.getSliceCount();
			 
			int step = this.labelStep();
			// Visits slices + 1 boundaries, covering both the front and back planes. delta always
			// equals i.
			for (int delta = 0, i = 0; i <= slices; ++i, ++delta)
			{
				// spanX 2 draws no tick. Mode 0 extends both ways by the base height, and modes 1
				// and 3 extend one way, depending on the side. Any other value draws a zero-length
				// line.
				if(getCurrentSlice().getSpanX() != 2)
				{
					float x1 = theta.getX(), x2 = theta.getX();
					switch (getCurrentSlice().getSpanX())
					{						
						case 0: x1 += this.trailingEdge.getBaseHeight(); x2 -= this.trailingEdge.getBaseHeight();
						break;
						case 1: x1 -= isLeftSide() ? this.trailingEdge.getBaseHeight() : -this.trailingEdge.getBaseHeight(); 
						break;
						case 3: x1 -= isLeftSide() ? -this.trailingEdge.getBaseHeight() :  this.trailingEdge.getBaseHeight(); 
						break;
					}
					drawLine(new Point4(x1, theta.getY()), new Point4(x2, theta.getY()), trailingEdge.getMargin());
				}
				
				Point4 eta = twirl.transformPoint(theta);

				// Only every step-th boundary gets a label. placeLabel drops any index at or past
				// the label count.
				if (delta % step == 0)
				{
					// order mode 0 places the labels in reverse order
					this.placeLabel(
						this.getCurrentSlice().getBorder().getOrderMode() == 0 ?
							this.axis.getChildren().size()
								- (delta + 1) : delta, theta, eta);
				}

				theta = eta;
			}
		}

		/**
		 * Places the series label if there is any.
		 */
		private void placeLabel(int index, Point4 one, Point4 two)
		{
			if (!this.hasLabels() || index < 0 || index >= axis.getChildren().size())
			{
				return;
			}

			ChildNode Label = (ChildNode) this.axis.getChildren().get(index);
			RenderedContent docContent = this.createLabel(Label);

			// Pull the label away from the edge of the plotarea
			float offset = this.isLeftSide() ? this.getCurrentSlice().getTotalHeight()
				: (-(docContent.getBounds().getWidth() + this.getCurrentSlice().getTotalHeight()));

			Point4 dirVect;

			if (this.isCentered())
			{
				dirVect = new Point4(one.getX() + offset, one.getY());
			}
			else
			{
				// Non-centered labels sit halfway between two consecutive depth boundaries.
				dirVect = new Point4(offset + (one.getX() + two.getX()) / 2,
					(one.getY() + two.getY()) / 2);
			}

			// Subtracting half the height centers the label vertically on the anchor.
			docContent.getShape().getMatrix().translate(dirVect.getX(), dirVect.getY() - docContent.getBounds().getHeight()/ 2);
			this.page.currentBlock().add(docContent.getShape());
		}
	}
