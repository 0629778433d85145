/*
 * Lays out and draws a pie chart whose selected points are split off into a secondary plot beside
 * the main pie. onLayout first partitions the series values into a primary set, which ends with
 * one combined entry, and a secondary set. It then sizes both plots with computeLayout and draws
 * the primary pie with drawSegments. The secondary plot is drawn either as another pie or as a
 * stacked bar, and two connector lines are drawn last. The model cast in the constructor supplies
 * the plot type, split rule, sizes and line style that every step reads, and isIncluded may write
 * a default split value back into it.
 */
package com.spire.pdf.packages;

public class CircleSeriesRenderer extends ChartGroupRenderer
{
	private OfPieChartGroup chartModel;

	public CircleSeriesRenderer(GraphicsNode parent)
	{
		super(parent);
		// The parent must be an OfPieChartGroup; any other group type makes this cast throw
		// ClassCastException.
		this.chartModel = (OfPieChartGroup)parent;
	}

	/**
	 * Walks the slices from rotationAngle, taking each sweep from computeSliceAngles. For each
	 * slice it offsets the bounds by the point's explosion, queues a label unless the sweep is
	 * zero, and adds the slice shape; startAngle accumulates so each slice begins where the
	 * previous one ended.
	 */
	private void drawSegments(PdfObject4[] data, PdfRectangle2 bounds, double rotationAngle, PlotAreaLayout context, DataLabelLayout annotationDrawer)
	{
		// Half the bounds width is passed as both radii to the explosion offset.
		float halfWidth = bounds.getWidth() / 2.0F;
		double startAngle = rotationAngle;
		float totalValue = 0.0F;
		for (PdfObject4 rd : data)
		{
			totalValue += rd.getFloatValue();
		}
		// The loop below indexes data by the slice index, so this array must not be longer than
		// data.
		double[] slices = computeSliceAngles(startAngle, data, totalValue, bounds);

		for (int i = 0; i < slices.length; i++)
		{
			// The object number, not the position in this subset, selects the data point style, so
			// a point keeps its own formatting after partitioning.
			int globalIndex = data[i].getObjectNumber();
			AnnotationSpec labelStyle = this.getSeries().getDataPoints().getPoint(globalIndex);
			PdfPadding1 measuredAppearance = this.getExplodedOffset(startAngle, slices[i], halfWidth, halfWidth, labelStyle.getExplosion(), context);
			PdfRectangle2 labelPos = measuredAppearance.applyTo(bounds);
			if (!AngleUtils.isZero(slices[i]))
			{
				annotationDrawer.addLabel(startAngle, slices[i], labelPos, PdfRectangle2.empty(), globalIndex);
			}
			this.addElement(AppearanceKeys.createSlice(this.getChart(), globalIndex, this.getSeries(), labelPos, bounds, startAngle, slices[i]));
			startAngle += slices[i];
		}
	}

	private boolean isHorizontal()
	{
		// Type 1 makes onLayout draw the secondary plot as a pie; any other value draws it as a
		// stacked bar.
		return this.chartModel.getOfPieType() == 1;
	}

	/**
	 * Computes two start points (top, bottom) and two end points (inner, outer) and draws one line
	 * from top to inner and one from bottom to outer. Which plot each point lies on depends on
	 * arcDegrees and the plot type.
	 */
	private void drawConnectors(double arcDegrees, PdfRectangle2 originPos, PdfRectangle2 targetPos, DrawingContext renderContext)
	{
		Point4 top;
		Point4 bottom;
		Point4 inner;
		Point4 outer;
		// Below 90 degrees the lines start at the end points of an arc on the primary pie built
		// from -arcDegrees with extent 2 * arcDegrees, symmetric about angle zero.
		if (arcDegrees < 90.0)
		{
			ArcSegment r = new ArcSegment(originPos, -arcDegrees, 2.0 * arcDegrees);
			top = r.getStartPoint();
			bottom = r.getEndPoint();

			if (this.isHorizontal())
			{
				Point4[] pos1 = { null };
				Point4[] pos2 = { null };
				// For a secondary pie, the end points are where lines from the arc ends touch the
				// secondary circle tangentially.
				intersectArcs(targetPos, top, bottom, pos1, pos2);
				inner = pos1[0];
				outer = pos2[0];
			}
			else
			{
				// For a stacked bar, the lines end at the bar's left corners.
				inner = new Point4(targetPos.getLeft(), targetPos.getTop());
				outer = new Point4(targetPos.getLeft(), targetPos.getBottom());
			}
		}
		else
		{
			PdfRectangle2 upper;
			PdfRectangle2 lower;
			if (this.isHorizontal())
			{
				// For two pies, the plot with the smaller height supplies the start points at the
				// top and bottom of its vertical centre line, and the lines end tangent to the
				// other plot.
				if (originPos.getHeight() > targetPos.getHeight())
				{
					upper = targetPos;
					lower = originPos;
				}
				else
				{
					upper = originPos;
					lower = targetPos;
				}
				top = new Point4((upper.getLeft() + upper.getRight()) / 2.0F, upper.getTop());
				bottom = new Point4((upper.getLeft() + upper.getRight()) / 2.0F, upper.getBottom());
				Point4[] pos1 = { null };
				Point4[] pos2 = { null };
				intersectArcs(lower, top, bottom, pos1, pos2);
				inner = pos1[0];
				outer = pos2[0];
			}
			else
			{
				// For a bar, the lines start at the bar's left corners. They end tangent to the
				// pie when the pie is taller than the bar, otherwise at the top and bottom of the
				// pie's vertical centre line.
				top = new Point4(targetPos.getLeft(), targetPos.getTop());
				bottom = new Point4(targetPos.getLeft(), targetPos.getBottom());

				if (originPos.getHeight() > targetPos.getHeight())
				{
					Point4[] pos1 = { null };
					Point4[] pos2 = { null };
					intersectArcs(originPos, top, bottom, pos1, pos2);
					inner = pos1[0];
					outer = pos2[0];
				}
				else
				{
					inner = new Point4((originPos.getLeft() + originPos.getRight()) / 2.0F, originPos.getTop());
					outer = new Point4((originPos.getLeft() + originPos.getRight()) / 2.0F, originPos.getBottom());
				}

			}
		}

		this.drawLine(top, inner, renderContext);
		this.drawLine(bottom, outer, renderContext);
	}

	private void drawLine(Point4 p1, Point4 p2, DrawingContext rawContext)
	{
		DrawItem path = DrawItem.line(p1, p2);
		// Styles the line from the model's series-line format with the renderer's default line
		// options before adding it to the current block.
		NumberFormatHelper.applyCellStyle(path, this.chartModel.getSeriesLines(), null, rawContext.getMetrics().getLineOptions(), 0);
		rawContext.currentBlock().add(path);
	}

	/**
	 * Returns half the angle of the last slice. partitionItems puts the combined entry last, so
	 * this is half the combined slice's span, and onLayout uses it both as the starting rotation
	 * and as the connector arc angle.
	 */
	private static double computeHalfSpan(PdfObject4[] data, PdfRectangle2 plottingArea)
	{
		float totalValue = 0.0F;
		for (PdfObject4 obj : data)
		{
			totalValue += obj.getFloatValue();
		}
		double[] slices = computeSliceAngles(0.0, data, totalValue, plottingArea);
		return slices[slices.length - 1] / 2.0;
	}

	/**
	 * Sizes the primary pie and the secondary plot and returns their bounds through the
	 * one-element arrays. The secondary size and the gap are percentages of the pie size. Example:
	 * diameterLeft 100, second plot size 75 and gap 100 give a thickness of 75 and a width of 100
	 * + 200 + 150 = 450 for a pie. With a bounds width of 300 the scale is about 0.667, so the
	 * width becomes 300, the thickness 50 and the diameter about 66.7.
	 */
	private void computeLayout(PlotAreaLayout targetRoot, PdfRectangle2[] boundsLeft, PdfRectangle2[] boundsRight)
	{
		float diameterLeft = this.getPieDiameter(targetRoot.getPlotBounds());
		float barThickness = this.chartModel.getSecondPlotSize() / 100.0F * diameterLeft;
		float vGap = this.chartModel.getGapWidth() / 100.0F * diameterLeft;
		if (!this.isHorizontal())
		{
			barThickness /= 2.0F;
		}
		float layoutWidth = vGap + (diameterLeft * 2.0F + barThickness * 2.0F);
		float mScaleFactor = targetRoot.getBounds().getWidth() / layoutWidth;
		if (!this.isHorizontal())
		{
			// For a bar the scale is further capped so that 4 * barThickness fits the bounds
			// height.
			mScaleFactor = Math.min(mScaleFactor, targetRoot.getBounds().getHeight() / (4.0F * barThickness));
		}
		// shrink everything to fit the available width
		if (mScaleFactor < 1.0F)
		{
			// vGap is not rescaled on its own; it only counts through layoutWidth, which is scaled
			// as a whole.
			layoutWidth *= mScaleFactor;
			barThickness *= mScaleFactor;
			diameterLeft *= mScaleFactor;
		}
		Point4 offsetPos = targetRoot.getCenter();
		float hImageWidth = this.isHorizontal() ? barThickness : 2.0F * barThickness;
		// Both plots share the plot area's centre y. The primary's centre sits diameterLeft in
		// from the left edge of the centred layout, and the secondary's sits hImageWidth in from
		// its right edge.
		Point4 pos1 = new Point4((targetRoot.getBounds().getWidth() - layoutWidth) / 2.0F + diameterLeft, offsetPos.getY());
		Point4 pos2 = new Point4((layoutWidth + targetRoot.getBounds().getWidth()) / 2.0F - hImageWidth, offsetPos.getY());
		boundsLeft[0] = this.boundsAt(pos1, diameterLeft, diameterLeft);
		boundsRight[0] = this.boundsAt(pos2, hImageWidth, barThickness);
	}

	/**
	 * Decides whether the item at paramValue goes to the secondary plot. Split type 1 checks the
	 * custom list of object numbers, type 2 a percentage of the total below the split value, type
	 * 4 a raw value below it, and any other type selects the last N items, N being the split
	 * value. Example for type 2: a value of 5 out of a total of 200 is 2.5 percent, so it is
	 * included when the split value is 3.
	 */
	private boolean isIncluded(PdfObject4[] items, int paramValue, float totalSum)
	{
		boolean mLabels;
		switch (this.chartModel.getSplitType())
		{
		case 1:

			if (ByteCodec3.containsInt(this.chartModel.getCustomSplitPoints(), items[paramValue].getObjectNumber()))
			{
				mLabels = true;
			}
			else
			{
				mLabels = false;
			}
			break;
		case 2:

			if (items[paramValue].getFloatValue() / totalSum * 100.0F < this.chartModel.getSplitValue())
			{
				mLabels = true;
			}
			else
			{
				mLabels = false;
			}

			break;
		case 4:

			if (items[paramValue].getFloatValue() < this.chartModel.getSplitValue())
			{
				mLabels = true;
			}
			else
			{
				mLabels = false;
			}

			break;
		default:

			if (Double.isNaN(this.chartModel.getSplitValue()))
			{
				// Writing the default back means later calls and the model itself see 2.
				this.chartModel.setSplitValue(2.0);
			}
			// With 5 items and a split value of 2, indices 3 and 4 are included.
			if (paramValue >= items.length - (int)this.chartModel.getSplitValue())
			{
				mLabels = true;
			}
			else
			{
				mLabels = false;
			}

		}
		return mLabels;
	}

	private static float sumValues(PdfObject4[] data)
	{
		float totalValue = 0.0F;
		for (PdfObject4 obj : data)
		{
			totalValue += obj.getFloatValue();
		}
		return totalValue;
	}

	/**
	 * Finds the points on the circle spanning dataCache's width where tangents from p1 and p2
	 * touch it. The tangent length is sqrt(dist^2 - r^2), for example 4 for a centre distance of 5
	 * and a radius of 3. Each point must lie outside the circle so both intersection arrays hold
	 * two points, and the length is computed from p1 only and reused for p2.
	 */
	private static void intersectArcs(PdfRectangle2 dataCache, Point4 p1, Point4 p2, Point4[] q1, Point4[] q2)
	{
		Point4 center = new Point4((dataCache.getLeft() + dataCache.getRight()) / 2.0F, (dataCache.getTop() + dataCache.getBottom()) / 2.0F);
		double distToTangencyPoint = Math.sqrt(Math.pow(Math.sqrt(Math.pow(p1.getX() - center.getX(), 2.0) + Math.pow(p1.getY() - center.getY(), 2.0)),
				2.0) - Math.pow(dataCache.getWidth() / 2.0F, 2.0));
		Point4[] res1 = circleIntersections(p1, distToTangencyPoint, center, dataCache.getWidth() / 2.0F);
		Point4[] res2 = circleIntersections(p2, distToTangencyPoint, center, dataCache.getWidth() / 2.0F);

		// p1 keeps the result with the smaller y and p2 the one with the larger y, so the two
		// lines do not cross.
		q1[0] = res1[0].getY() < res1[1].getY() ? res1[0] : res1[1];
		q2[0] = res2[0].getY() > res2[1].getY() ? res2[0] : res2[1];
	}

	/**
	 * Draws one rectangle per value across the full width of plotBounds. Each rectangle starts
	 * where the previous one ended, beginning at plotBounds.getTop(), and its height is
	 * proportional to its value. Example: a height of 90 with values 1 and 2 gives heights 30 and
	 * 60.
	 */
	private void drawStackedBars(PdfObject4[] data, PdfRectangle2 plotBounds, DrawingContext renderer)
	{
		float totalValue = 0.0F;

		for (PdfObject4 entry : data)
		{
			totalValue += entry.getFloatValue();
		}

		float[] heights = new float[data.length];
		float scalingFactor = plotBounds.getHeight() / totalValue;
		for (int idx = 0; idx < heights.length; ++idx)
		{
			heights[idx] = data[idx].getFloatValue() * scalingFactor;
		}

		float xPos = plotBounds.getTop();

		for (int idx = 0; idx < heights.length; ++idx)
		{
			int paramIndex = data[idx].getObjectNumber();
			AnnotationSpec style = this.getSeries().getDataPoints().getPoint(paramIndex);
			DrawItem fillRect = DrawItem.rectangle(PdfRectangle2.fromLTRB(plotBounds.getLeft(), xPos + heights[idx], plotBounds.getRight(), xPos));
			// Each rectangle takes its fill from its own data point's style, looked up by object
			// number.
			NumberFormatHelper.applyCellStyleFromRange(fillRect, style, renderer.getMetrics().getFillOptions(), paramIndex);
			renderer.currentBlock().add(fillRect);
			xPos += heights[idx];
		}
	}

	/**
	 * Splits the values into the primary set (out0) and the secondary set (out1). Included items
	 * go to out1 in order, and the rest go to out0 in order followed by one extra slot holding the
	 * secondary sum. Example: values 10, 20, 30, 5, 5 under the last-two rule give out0 = 10, 20,
	 * 30, 10 and out1 = 5, 5.
	 */
	private void partitionItems(PdfObject4[] srcObjects, PdfObject4[][] out0, PdfObject4[][] out1)
	{
		float totalSum = sumValues(srcObjects);

		int idx, variantCount = 0;

		for (idx = 0; idx < srcObjects.length; idx++)
		{
			if (isIncluded(srcObjects, idx, totalSum))
			{
				++variantCount;
			}
		}

		// When nothing is included, the primary keeps every item with no combined slot, and the
		// secondary gets a single zero-valued placeholder so it is never empty.
		if (variantCount == 0)
		{
			out0[0] = new PdfObject4[srcObjects.length];
			out1[0] = new PdfObject4[1];
		}
		else
		{
			out0[0] = new PdfObject4[srcObjects.length - variantCount + 1];
			out1[0] = new PdfObject4[variantCount];
		}

		for (idx = 0, variantCount = 0; idx < srcObjects.length; idx++)
		{
			if (isIncluded(srcObjects, idx, totalSum))
			{
				out1[0][variantCount++] = srcObjects[idx];
			}
			else
			{
				// idx - variantCount counts the excluded items seen so far, so excluded items fill
				// out0 contiguously from index 0.
				out0[0][idx - variantCount] = srcObjects[idx];
			}
		}

		// the split-off items are represented by one combined entry in the primary plot
		if (variantCount == 0)
		{
			out1[0][0] = new FormattedNumber(srcObjects.length, 0.0, null);
		}
		else
		{
			out0[0][out0[0].length - 1] = new FormattedNumber(srcObjects.length, sumValues(out1[0]), null);
		}
	}

	/**
	 * The order matters: the rotation comes from the partitioned primary data, and the connectors
	 * need both final bounds.
	 */
	@Override
	public void onLayout(PlotElement pre, DrawingContext rawContext)
	{
		PdfObject4[] chartData = this.getSeriesValues();

		PdfObject4[][] left = { null };
		PdfObject4[][] right = { null };

		partitionItems(chartData, left, right);

		PdfObject4[] leftData = left[0];
		PdfObject4[] rightData = right[0];

		PlotAreaLayout context = (PlotAreaLayout)pre;
		PdfRectangle2[] leftBounds = { null };
		PdfRectangle2[] rightBounds = { null };

		this.computeLayout(context, leftBounds, rightBounds);
		PdfRectangle2 leftArea = leftBounds[0];
		PdfRectangle2 rightArea = rightBounds[0];
		DataLabelLayout annotationGenerator = new DataLabelLayout(this.getSeries(), rawContext);
		// The same half-span sets the primary pie's starting angle and, at the end, the connector
		// arc.
		double rotationAngle = computeHalfSpan(leftData, leftArea);

		this.drawSegments(leftData, leftArea, rotationAngle, context, annotationGenerator);

		if (this.isHorizontal())
		{
			// A secondary pie reuses the primary's rotation angle.
			this.drawSegments(rightData, rightArea, rotationAngle, context, annotationGenerator);
		}
		else
		{
			this.drawStackedBars(rightData, rightArea, rawContext);
		}

		this.drawConnectors(rotationAngle, leftArea, rightArea, rawContext);
	}

	// Returns the intersection points of two circles, or an empty array if they do not intersect
	private static Point4[] circleIntersections(Point4 center1, double radius1, Point4 center2, double radius2)
	{
		Point4[] result;
		double dy = center2.getY() - center1.getY();
		double offY = center2.getX() - center1.getX();
		double d = Math.sqrt(offY * offY + dy * dy);
		// Circles too far apart, or one inside the other, give no points; touching circles give
		// the same point twice.
		if (d > radius1 + radius2)
		{
			result = new Point4[] {};
		}
		else if (d < Math.abs(radius1 - radius2))
		{
			result = new Point4[] {};
		}
		else
		{
			// a is the distance from center1 to the chord midpoint along the line joining the
			// centres, and h is the half chord length. The two results lie at that midpoint plus
			// and minus a perpendicular of length h. Example: centres 5 apart with radii 4 and 3
			// give a = 3.2 and h = 2.4.
			double a = (radius1 * radius1 - radius2 * radius2 + d * d) / (2.0 * d);
			double x2 = center1.getX() + offY * a / d;
			double y2 = center1.getY() + dy * a / d;
			double h = Math.sqrt(radius1 * radius1 - a * a);
			double rx = -dy * (h / d);
			double ry = offY * (h / d);
			result = new Point4[] { new Point4((float)(x2 + rx), (float)(y2 + ry)), new Point4((float)(x2 - rx), (float)(y2 - ry)) };
		}
		return result;
	}
}
