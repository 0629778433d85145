/*
 * Renders a filled contour plot. onLayout builds a grid of transformed points, one row per child
 * tower, and treats each pair of neighbouring towers and depths as a four-point cell. Each cell is
 * split into two triangles along a diagonal picked by isFlipped. Each triangle is clipped to every
 * band between consecutive levels, and the clipped shapes are collected per band in the layers
 * map, which is emitted once all cells are done. drawTextRuns builds one legend entry per band.
 * The overall value range is computed lazily on the first call to getMinValue or getMaxValue.
 */
package com.spire.pdf.packages;

/**
 * Contour Match painter
 */
public class ContourPainter extends PageLayoutBuilder2
{
	private ContourModel model;
	private float minValue = Float.NaN;
	private float maxValue = Float.NaN;
	private CmapRangeMap layers= new CmapRangeMap();

	public ContourPainter(GraphicsNode node)
	{
		super(node);
		this.model = (ContourModel) node;
	}

	/**
	 * Picks the diagonal that splits the cell (corners 0-1-2-3 in order around the quad): flipped
	 * means the split runs from 0 to 2. With a nonzero order, the cell is flipped when its largest
	 * value sits on corner 0 or 2. With order 0, it is flipped when the smallest value sits on 0
	 * or 2, or corners 0 and 2 share a band, provided corners 1 and 3 do not share a band.
	 */
	private static boolean isFlipped(GridPoint[] cell, ContourModel model)
	{
		boolean flipped = false;
		float max = cell[0].value;
		int maxIdx = 0;
		float min = cell[0].value;
		int minIdx = 0;
		for (int i = 0; i < cell.length; i++)
		{
			if (min > cell[i].value)
			{
				min = cell[i].value;
				minIdx = i;
			}

			if (max < cell[i].value)
			{
				max = cell[i].value;
				maxIdx = i;
			}
		}
		if (model.getOrder() != 0)
		{
			flipped = maxIdx == 0 || maxIdx == 2;
		}
		else
		{
			boolean minOnDiagonal = minIdx == 0 || minIdx == 2;
			boolean contour1 = hasCrossing(cell[0].value, cell[2].value, model);
			boolean contour2 = hasCrossing(cell[1].value, cell[3].value, model);
			flipped = (minOnDiagonal || contour1) && !contour2;
		}
		return flipped;
	}

	/**
	 * Clips one triangle to the band [minValue1, minValue2] and returns null when the triangle
	 * lies wholly outside it. For example, values 1, 2, 3 against the band 3..5 give max 3 <= 3,
	 * so the result is null.
	 */
	private DrawItem buildContourPath(GridPoint[] cell,
									  float minValue1, float minValue2,
									  int level,
									  float k,
									  DrawingContext context)
	{

		float min = cell[0].value;
		float max = cell[0].value;
		for (GridPoint p : cell)
		{
			min = Math.min(min, p.value);
			max = Math.max(max, p.value);
		}

		if ((min >= minValue2) || (max <= minValue1))
		{
			return null;
		}
		else
		{

			PolygonBuilder path = new PolygonBuilder();

			// Walks each edge cur to next, wrapping from the last vertex to the first. An edge
			// with both ends in the band adds both endpoints, so shared vertices may be added
			// twice. Any other edge adds its in-band endpoint and the points where the edge
			// crosses the band bounds.
			for (int i = 0; i < cell.length; i++)
			{
				GridPoint cur = cell[i];
				GridPoint next = (i + 1 < cell.length ? cell[i + 1] : cell[0]);

				if (bothInRange(cur.value, next.value, minValue1, minValue2))
				{
					path.addPoint(new Point4(cur.x, cur.y));
					path.addPoint(new Point4(next.x, next.y));
				}
				else
				{
					if (isBetween(cur.value, minValue1, minValue2))
					{
						path.addPoint(new Point4(cur.x, cur.y));
					}
					// The edge meets the nearer bound first: on a rising edge that is minValue1,
					// on a falling edge minValue2. Adding the crossings in that order keeps the
					// polygon's points in order along the edge.
					if (cur.value < next.value)
					{
						addEdgeIntersection(minValue1, cur, next, path);
						addEdgeIntersection(minValue2, cur, next, path);
					}
					else
					{
						addEdgeIntersection(minValue2, cur, next, path);
						addEdgeIntersection(minValue1, cur, next, path);
					}
					if (isBetween(next.value, minValue1, minValue2))
					{
						path.addPoint(new Point4(next.x, next.y));
					}
				}
			}

			// No vertex or crossing lies in the band, so no shape is made.
			if (path.getCount() == 0)
			{
				return null;
			}
			else
			{
				return createContourShape(path,
						level,
						k,
						model.getLevelStyles().getAt(level),
						context);
			}
		}
	}


	/**
	 * 要素の値がある場合に、点vを補完を行います。
	 *
	 * @return 補完された値
	 */

	private static float interpolateEdge(float fromV, float toV, float z)
	{
		// Places fromV at x 0 and toV at x 1, so the result is the fraction t along the edge at
		// which value z is reached. For example, fromV 2, toV 6 and z 3 give t = (3 - 2) / 4 =
		// 0.25.
		return interpolateValue(new Point4(0, fromV), new Point4(1, toV), z);
	}

	private float getMinValue()
	{
		// NaN marks a range not yet computed; computeRange fills both bounds at once.
		if (Float.isNaN(minValue))
		{
			computeRange();
		}
		return minValue;
	}

	private DrawItem createContourShape(PolygonBuilder path,
										int level, float k, PageResources style, DrawingContext context)
	{
		// Applies the style of the given level. A simple fill drops the symbol; otherwise the
		// symbol is scaled by k, which drawCell passes as the triangle's label angle.
		DrawItem shape = DrawItem.fromPath(path.toPath(), true);
		NumberFormatHelper.applyCellStyle(shape, style, null, context.getMetrics().getOptions(), level);
		if (model.isSimpleFill())
		{
			NumberFormatHelper.applyFillStyle(shape);
			shape.setSymbol(null);
		}
		else
		{
			shape.setSymbol(MapRenderer.scaleSymbol(shape.getSymbol(), k));
			NumberFormatHelper.applyFillStyle(shape);
		}
		shape.getAttributes().setLineJoin(1);
		return shape;
	}

	/**
	 * 傾き角度をラベルするために使用されます。
	 *
	 * @return 傾き角度
	 */

	private float[] computeLabelAngles(GridPoint[] cell, boolean flipped)
	{
		final float ANGLE_FACTOR = 40;
		final float DEFAULT_ANGLE = 60;

		// dY is one depth step as a fraction of the maximum depth, and dX0 and dX1 are the
		// differences along the cell's two sides as fractions of the total value range. Because dY
		// is positive, sin(atan2(dY, dX)) lies in (0, 1], so each angle falls between 20 and 100.
		// For example, dY 0.25 and dX0 0.25 give sin 0.707, so 60 + 28.3 = 88.3 when fx > 0. The
		// first result, driven by cx and dX1, goes to the first triangle.
		float dY = 1.0f / model.getMaxDepth();
		float dX0 = (cell[0].value - cell[3].value) / (getMaxValue() - getMinValue());
		float dX1 = (cell[1].value - cell[2].value) / (getMaxValue() - getMinValue());
		float avg = flipped ? (cell[0].value + cell[2].value) / 2 : (cell[1].value + cell[3].value) / 2;
		float fx = (flipped ? cell[1].value - avg : cell[0].value - avg);
		float cx = flipped ? avg - cell[3].value : avg - cell[2].value;
		float vx;
		float vy1;
		if (fx > 0)
		{
			vx = (float) (Math.sin(Math.atan2(dY, dX0)));
		}
		else
		{
			vx = -(float) (Math.sin(Math.atan2(dY, dX0)));
		}
		if (cx > 0)
		{
			vy1 = (float) (Math.sin(Math.atan2(dY, dX1)));
		}
		else
		{
			vy1 = -(float) (Math.sin(Math.atan2(dY, dX1)));
		}
		vy1 *= ANGLE_FACTOR;
		vx *= ANGLE_FACTOR;
		return new float[]{DEFAULT_ANGLE + vy1, DEFAULT_ANGLE + vx};
	}


	private ContourLayer getLayer(int depth)
	{
		// Creates the layer for a band key on first use and reuses it for every later cell.
		if (layers.get(depth) == null)
		{
			layers.set(depth, new ContourLayer(null));
		}
		return (ContourLayer) layers.get(depth);
	}

	private static void addEdgeIntersection(float z
			, GridPoint cur, GridPoint next, PolygonBuilder path)
	{
		// The range test is inclusive. For example, cur at (0,0) with value 2, next at (10,0) with
		// value 6, and z 3 give t 0.25 and the point (2.5, 0).
		if (isBetween(z, cur.value, next.value))
		{
			float t = interpolateEdge(cur.value, next.value, z);
			path.addPoint(new Point4(cur.x + t
					* (next.x - cur.x), cur.y + t * (next.y - cur.y)));
		}
	}

	private float getMaxValue()
	{
		if (Float.isNaN(maxValue))
		{
			computeRange();
		}
		return maxValue;
	}

	private static boolean isBetween(float v, float fromV, float toV)
	{
		// Inclusive range test that works whichever bound is larger.
		return (v >= fromV && v <= toV) || (v >= toV && v <= fromV);
	}

	private static boolean hasCrossing(float cur, float next, ContourModel model)
	{
		// True when both values lie within one band between consecutive levels. The
		// non-short-circuit OR still checks every band.
		boolean moved = false;
		for (int i = 0; i < model.getLevels().length - 1; ++i)
		{
			float fromV = model.getLevels()[i].getValue();
			float toV = model.getLevels()[i + 1].getValue();
			moved = moved | bothInRange(cur, next, fromV, toV);
		}
		return moved;
	}

	private static boolean bothInRange(float cur, float next, float fromV, float toV)
	{
		return isBetween(cur, fromV, toV) && isBetween(next, fromV, toV);
	}


	private void drawCell(int i, ContourModel model, GridPoint[] pts,
						  DrawingContext context)
	{
		boolean flipped = isFlipped(pts, model);

		// With order 0, styles are reversed: with 5 levels (4 bands), band 0 uses depth 3. Layers
		// stay keyed by the band index i1.
		boolean flip = model.getOrder() == 0;
		Feb0Cells:
		;
		// Flipped cells split into triangles (0,1,2) and (0,3,2) along the 0-2 diagonal; other
		// cells split into (1,2,3) and (1,0,3) along the 1-3 diagonal.
		GridPoint[] cell1 = (flipped ? new GridPoint[]{pts[0], pts[1], pts[2]} : new GridPoint[]{pts[1], pts[2], pts[3]});
		GridPoint[] cell2 = (flipped ? new GridPoint[]{pts[0], pts[3], pts[2]} : new GridPoint[]{pts[1], pts[0], pts[3]});
		float[] labelAngles = computeLabelAngles(pts, flipped);
		for (int i1 = 0; i1 < model.getLevels().length - 1; i1++)
		{
			float minValue = model.getLevels()[i1].getValue();
			float maxValue = model.getLevels()[i1 + 1].getValue();
			int depth = i1;
			if (flip)
			{
				depth = model.getLevels().length - (i1 + 2);
			}
			DrawItem[] items = new DrawItem[2];
			items[0] = buildContourPath(cell1,
					minValue, maxValue,
					depth, labelAngles[0],
					context);
			items[1] = buildContourPath(cell2,
					minValue, maxValue,
					depth, labelAngles[1],
					context);
			addLayerPaths(flipped, i1, i, items);
		}
	}

	private GridPoint[][] buildGrid(ContourModel model)
	{
		AffineMatrix8 transform = new AffineMatrix8();
		// When the border direction is 0, the transform starts shifted by the offset times (tower
		// count - 1) and steps back by one offset per tower; otherwise it starts unshifted and
		// steps forward. For example, with 3 towers and offsets (2,1), direction 0 gives shifts
		// (4,-2), (2,-1), (0,0), and the other direction gives (0,0), (2,-1), (4,-2).
		if (model.getLayout().getBorder().getDirection() == 0)
		{
			int tower = this.model.getChildren().size() - 1;
			transform.translate(model.getOffsetX() * tower, -model.getOffsetY() * tower);
		}

		// onLayout reads every column up to getMaxDepth, so each tower is expected to supply that
		// many points.
		GridPoint[][] grid = new GridPoint[this.model.getChildren().size()][this.model.getMaxDepth()];
		for (int t = 0; t < this.model.getChildren().size(); t++)
		{
			ChildNode tower = (ChildNode) this.model.getChildren().get(t);
			Point4[] pts = model.getPoints(tower);
			transform.transformPoints(pts);
			for (int i = 0; i < pts.length; i++)
			{
				grid[t][i] = new GridPoint(this,
						pts[i], tower.getYAxis().getItem(i).getFloatValue());
			}
			if (model.getLayout().getBorder().getDirection() == 0)
				transform.translate(-model.getOffsetX(), model.getOffsetY());
			else transform.translate(model.getOffsetX(), -model.getOffsetY());
		}
		return grid;
	}

	/**
	 * 点pの値Vを補完します (in「=cur」＆out「=next」)
	 *
	 * @return 補完された値V
	 */

	private static float interpolateValue(Point4 in, Point4 out, float z)
	{
		// Returns the x at which the line through in and out reaches y = z. A vertical line (dx
		// zero) returns in.x, and a flat line (dy zero) returns NaN.
		float dx = out.getX() - in.getX();
		float dy = out.getY() - in.getY();
		float slope = 0;
		if (AngleUtils.isZero(dx))
		{
			return in.getX();
		}
		else
		{
			slope = dy / dx;
		}
		if (AngleUtils.isZero(dy))
			return Float.NaN;

		return (z - in.getY()) / slope + in.getX();
	}

	private void addLayerPaths(boolean flipped, int i1, int tower, DrawItem[] items)
	{
		// Fragments go into the layer for band i1: in items order when flipped, reversed
		// otherwise.
		ContourLayer layer = getLayer(i1);
		layer.setTower(tower);
		for (int i = 0; i < items.length; i++)
		{
			int fragIdx = (flipped ? i : items.length - (i + 1));
			DrawItem frag = items[fragIdx];
			layer.add(frag);
		}
	}

	/**
	 * Recomputes the value range, across every tower.
	 */
	private void computeRange()
	{
		for (ChildNode t : (Iterable<ChildNode>) model.getChildren())
		{
			for (int i = 0; i < t.getDepth(); i++)
			{
				float value = t.getYAxis().getItem(i).getFloatValue();
				// The first value seen seeds each NaN bound; later values widen it.
				maxValue = Float.isNaN(maxValue) ? value :
						Math.max(maxValue, value);
				minValue = Float.isNaN(minValue) ? value :
						Math.min(minValue, value);
			}
		}
	}

	@Override
	public void drawTextRuns(TableLayout layout, DrawingContext dc)
	{
		// The legend block is a styled copy of the template. Points from every tower are gathered
		// into its state so that its levels can be read.
		LayoutNode block = model.getLegendTemplate().copy();
		block.setStyle(model.getStyle().resolve(model,
				new PdfRectangle2(Point4.origin(), dc.getPageSize()), dc, true));
		block.setDocument(dc);
		block.setLeaf(true);
		block.setComplexStrokeEnabled(model.getType() == 13);

		for (ChildNode t : (Iterable<ChildNode>) model.getChildren())
		{
			block.getState().addPointsFrom(t.getYAxis(),
					t.getCategories(), t.getDepth());
		}
		for (int i1 = 0; i1 < block.getState().getLevels().length - 1; i1++)
		{
			float minValue = block.getState().getLevels()[i1].getFloatValue();
			float maxValue = block.getState().getLevels()[i1 + 1].getFloatValue();

			int depth = i1;
			// Reverses the style index when the block's border direction is 0, in the same way
			// drawCell reverses depth for order 0.
			if (block.getBorder().getDirection() == 0)
			{
				depth = block.getState().getLevels().length - (i1 + 2);
			}
			PageResources s = model.getLevelStyles().getAt(depth);
			DrawItem item = DrawItem.fromRect(layout.getStyleResult().getShape());
			NumberFormatHelper.applyCellStyle(item, s, null, dc.getMetrics().getOptions(), depth);
			if (model.isSimpleFill())
			{
				NumberFormatHelper.applyFillStyle(item);
				item.setSymbol(null);
			}
			String label = StringUtils2.format(LiteralDecoder.decode(""), minValue, maxValue);
			layout.addElement(item, label);
		}
	}

	@Override
	public void onLayout(PlotElement opt, DrawingContext dc)
	{

		ContourModel model = (ContourModel) opt;
		GridPoint[][] grid = buildGrid(model);
		for (int t1 = 0; t1 < this.model.getChildren().size() - 1; t1++)
		{
			// The corners run around the quad: (t1,c), (t1+1,c), (t1+1,c+1), (t1,c+1). i and c
			// advance together.
			for (int i = 0, c = 0; i < this.model.getMaxDepth() - 1; i++)
			{
				GridPoint[] pts = new GridPoint[]{
						grid[t1][c], grid[t1 + 1][c],
						grid[t1 + 1][c + 1], grid[t1][c + 1]
				};
				drawCell(t1, model, pts, dc);
				c++;
			}
		}
		for (int i = 0; i < layers.getCount(); i++)
		{
			// Layers are emitted in reverse for order 0, and empty layers are skipped.
			int idx = (model.getOrder() == 0 ? layers.getCount() - (i + 1) : i);
			ContourLayer shapeSet = (ContourLayer) layers.getValueAt(idx);
			if (shapeSet.getItems().getCount() > 0)
				dc.currentBlock().add(shapeSet.getItems());
		}
	}

	@Override
	public void drawHeaderRuns(TableLayout layout, DrawingContext dc)
	{
		// Header runs reuse the legend entries built by drawTextRuns.
		drawTextRuns(layout, dc);
	}

}
