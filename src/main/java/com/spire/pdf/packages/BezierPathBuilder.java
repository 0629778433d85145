/*
 * Lays out and draws a series-style path. onLayout walks each child of the wrapped node and
 * fetches that child's points from the layout element. It then either fills the area under them
 * (stroke type) or draws straight or Bezier segments, and finishes with borders, closing
 * connectors and extras. Smooth curves come from buildSmoothCurve, which solves a tridiagonal
 * system for the control points so that neighbouring cubic pieces meet with a shared tangent at
 * each knot. A Y item that isIndirect counts as absent and breaks the line in both segment
 * helpers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class BezierPathBuilder extends PageLayoutBuilder2 {
    /**
     * The same node passed to the base constructor, kept with its concrete type; the cast throws
     * ClassCastException for any other node type.
     */
    private PathConnector path;

    public BezierPathBuilder(GraphicsNode node) {
        super(node);
        path = (PathConnector) node;
    }

    /**
     * Reads property 9 and unboxes it as an Integer, so a missing or non-Integer value throws.
     */
    private int getRenderScale() {
        return (Integer) path.getProperties().getProperty(9);
    }

    /**
     * The cell table is laid out first so that dcmd can hand out per-child points. dcmd must cast
     * to ChartAxisRenderer, and also to PieSliceLayout when the path is stroke type, or a
     * ClassCastException follows. Borders, connectors and extras are added only after every child
     * is drawn.
     */
    @Override
    public void onLayout(PlotElement dcmd, DrawingContext ctx) {
        getCellTable().layout(dcmd, ctx);
        for (ChildNode cell : (Iterable<ChildNode>) path.getChildren()) {
            Point4[] p = dcmd.getPoints(cell);
            if (path.isStrokeType())
                this.renderSmoothed((PieSliceLayout) dcmd, cell, p, ctx);
            else
                this.renderSegment(cell, p, ctx);
        }
        ChartAxisRenderer lc = (ChartAxisRenderer) dcmd;
        if (this.path.isHidden())
            addTopBorder(lc, ctx);
        if (this.path.isFixed())
            addBottomBorder(lc, ctx);
        if (this.path.getTextFormat().isEnabled() && !this.path.isStrokeType())
            this.drawClosingSegments(lc, ctx);
        SeriesExtrasRenderer.render(this.path, dcmd, ctx);
    }

    /**
     * Adds one legend entry per child, whereas drawHeaderRuns may add one per data point.
     */
    @Override
    public void drawTextRuns(TableLayout log, DrawingContext ctx) {
        addPlainLabels(this.path, this.path.isLocked(), log, ctx);
    }

    @Override
    public void drawHeaderRuns(TableLayout log, DrawingContext ctx) {
        addTextLabels(this.path, this.path.isLocked(), log, ctx);
    }

    /**
     * Segments are drawn as an open path (closed is false). Smoothing applies if either the path
     * or the cell asks for it, and markers are drawn only when the path is locked.
     */
    private void renderSegment(ChildNode cell, Point4[] points, DrawingContext ctx) {
        addCurveSegments(points, false, ctx, cell, false, this.path.isSmooth() || cell.isSmooth());
        if (this.path.isLocked())
            addAnchors(points, ctx, cell);
        this.addListeners(AppearanceKeys.createAnnotations(
                this.getMapping(), cell, points));
    }

    /**
     * Joins the point at each item index of the first child to the point at the same index of the
     * last child, with a stroke width from computeGapWidth. An index is skipped if any of its four
     * coordinates is null. With fewer than two children nothing is drawn.
     */
    private void drawClosingSegments(ChartAxisRenderer lc, DrawingContext ctx) {
        if (this.path.getChildren().size() > 1) {
            ChildNode first = (ChildNode) this.path.getChildren().get(0);
            ChildNode last = (ChildNode) this.path.getChildren().get(this.path.getChildren().size() - 1);
            float size = lc.computeGapWidth(1, path.getTextFormat().getResolution(), 0);
            for (int i = 0; i < first.getItemCount(); ++i) {
                PdfObject4 x1 = first.getXAxis().getItem(i);
                PdfObject4 y1 = first.getYAxis().getItem(i);
                PdfObject4 x2 = last.getXAxis().getItem(i);
                PdfObject4 y2 = last.getYAxis().getItem(i);
                if (x1 != null && y1 != null && x2 != null && y2 != null)
                    ConnectorRenderer.drawSegment(
                            lc.getPoint(x1.getFloatValue(), y1.getFloatValue()),
                            lc.getPoint(x2.getFloatValue(), y2.getFloatValue()),
                            size, this.path.getTextFormat(), ctx);
            }
        }
    }

    /**
     * Returns P0, C0, D0, P1, ..., Pn, so k knots give 3k-2 points, and each run of four starting
     * at a multiple of 3 is one cubic piece. For knots (0,0),(1,2),(2,0) the result is
     * (0,0),(1/3,1),(2/3,2),(1,2),(4/3,2),(5/3,1),(2,0); the controls on either side of (1,2) are
     * level with it.
     */
    public static Point4[] buildSmoothCurve(Point4[] knots) {
        if (knots == null)
            throw new NullPointerException(ParamSet.decode(""));

        if (knots.length < 2)
            throw new IllegalArgumentException(
                    PointCountMessages.decode(""));

        Point4[] firstControlPoints = computeFirstControlPoints(knots);
        return interleavePoints(knots,
                firstControlPoints,
                computeSecondControlPoints(knots, firstControlPoints));
    }

    /**
     * insertBlock and exitBlock bracket all drawing for this child, and addSegments writes into
     * ctx.currentBlock() between them, so exitBlock has to stay after it. The fills and the
     * annotations both use the inverse-transformed points, unlike renderSegment, which uses the
     * points as given.
     */
    private void renderSmoothed(PieSliceLayout clipBox, ChildNode cell, Point4[] points, DrawingContext ctx) {
        MapRenderer rend = new MapRenderer(clipBox, cell, ctx, cell.getZOrder(), this.getRenderScale());
        ctx.insertBlock(0, new PdfContentNode());
        renderSegments(rend, points);
        if (this.path.isHidden()) {
            // The layout anchor is mapped into the same space as the points and serves as the
            // baseline for the extra segments.
            Point4 baseline = rend.inverseTransformPoint(clipBox.getAnchor());
            addSegments(rend.inverseTransformPoints(points), baseline, ctx, ctx.currentBlock());
        }
        ctx.exitBlock();
        this.addListeners(AppearanceKeys.createAnnotations(
                this.getMapping(), cell, rend.inverseTransformPoints(points)));
    }

    // Fills the area between each pair of neighbouring points and the baseline.
    private static void renderSegments(MapRenderer rend, Point4[] points) {
        Point4[] mapped = rend.inverseTransformPoints(points);
        Point4[] base = rend.toBaselinePoints(mapped);
        // The segment values come from the untransformed points, while the outlines use the mapped
        // ones.
        float[] values = MapRenderer.computeSegmentValues(points);
        // Each quad runs baseline i, point i, point i+1, baseline i+1, which gives a closed
        // outline; with fewer than two points nothing is filled.
        for (int i = 0; i < points.length - 1; i++) {
            Point4[] quad = {base[i], mapped[i], mapped[i + 1], base[i + 1]};
            rend.fillSegment(quad, false, i, values[i]);
        }
    }

    /**
     * Only the first child decides the mode. If it has no point entries, there is one entry per
     * child. Otherwise there is one symbol per name from collectNames, styled from the first
     * child's data point with the same index.
     */
    public static void addTextLabels(GraphicsNode pathAnnotation, boolean line, TableLayout log, DrawingContext ctx) {
        ChildNode cell = (ChildNode) pathAnnotation.getChildren().get(0);
        if (!cell.getDataPoints().hasPointEntries())
            addPlainLabels(pathAnnotation, line, log, ctx);
        else {
            String[] labels = collectNames(pathAnnotation, cell);
            for (int i = 0; i < labels.length; ++i) {
                ContentGroup label = LegendSymbolFactory.createSymbol(true, line, cell.getZOrder(),
                        cell.getDataPoints().getPoint(i) , log.getStyleResult().getSymbolWidth(),
                        log.getStyleResult().getSymbolHeight(), log.getStyleResult().getSymbolSpacing(), ctx);
                log.addElement(label, labels[i]);
            }
        }
    }

    public static void addPlainLabels(GraphicsNode pathAnnotation, boolean line, TableLayout log, DrawingContext ctx) {
        for (ChildNode cell : (Iterable<ChildNode>) pathAnnotation.getChildren()) {
            ContentGroup label = LegendSymbolFactory.createSymbol(true, line, cell.getZOrder(),
                    cell.getStyle() , log.getStyleResult().getSymbolWidth(),
                    log.getStyleResult().getSymbolHeight(), log.getStyleResult().getSymbolSpacing(), ctx);
            log.addElement(label, cell.getText());
        }
    }

    /*
     * Draws a marker at each point.
     */
    public static void addAnchors(Point4[] p, DrawingContext ctx, ChildNode cell) {
        for (int i = 0; i < p.length; i++) {
            Point4 loc = p[i];
            // The marker comes from the data point with the same index, so the cell needs at least
            // p.length data points.
            FontSizing size = cell.getDataPoints().getPoint(i).getMarker();
            MarkerRenderer.drawMarker(loc, size , cell.getZOrder(), ctx);
        }
    }

    public static void addCurveSegments(
            Point4[] p, boolean markers, DrawingContext ctx, ChildNode cell, boolean closed, boolean smooth) {
        ContentGroup operations = createOperations(p, markers, ctx, cell, closed, smooth);
        ctx.currentBlock().add(operations);
    }

    /**
     * When closed is true, one DrawItem covers the whole path; otherwise each segment gets its own
     * DrawItem so it can carry its data point's style.
     */
    private static ContentGroup createOperations(Point4[] p, boolean markers,
                                                 DrawingContext ctx, ChildNode cell, boolean closed, boolean smooth) {
        return closed ? createCurveOperation(p, markers, ctx, cell, smooth) :
                buildCurveOperations(p, ctx, cell, smooth);
    }

    private static ContentGroup buildCurveOperations(Point4[] points,
                                                     DrawingContext ctx, ChildNode cell, boolean smooth) {
        ContentGroup operations = new ContentGroup();
        if (smooth || cell.isSmooth())
            addBezierSegments(cell, points, operations, ctx);
        else
            addPolylineSegments(cell, points, operations, ctx);
        return operations;
    }

    /**
     * k records whether the previous item was present. After an absent item, the next present
     * point only becomes the new start. Trace items [v, absent, v, v] with points [a, b, c]: item
     * 0 draws a zero-length line a-a, item 1 clears k, item 2 draws nothing and moves start to b,
     * and item 3 draws b-c styled from data point 3. points must hold one entry per present item.
     */
    private static void addPolylineSegments(ChildNode cell, Point4[] points, ContentGroup operations, DrawingContext ctx) {
        if (points.length == 0) return;
        Point4 start = points[0];
        ArrayList extremes = new ArrayList();
        boolean k = true;
        for (int i = 0; i < cell.getItemCount(); ++i) {
            PdfObject4 extreme = cell.getYAxis().getItem(i);
            msArrayList.add(extremes, extreme);
        }
        // points holds only the present values, so it has its own index
        int p = 0;
        for (int i = 0; i < extremes.size(); ++i) {
            if (((PdfObject4) extremes.get(i)).isIndirect()) {
                k = false;
            } else {
                if (k) {
                    DrawItem b2 = DrawItem.createLine(start, points[p]);
                    operations.add(b2);
                    NumberFormatHelper.applyCellStyleFromRange(b2, cell.getDataPoints().getPoint(i), ctx.getMetrics().getSegmentStyle(), cell.getZOrder());
                }
                start = points[p++];
                k = true;
            }
        }
    }

    /**
     * Builds one DrawItem for all points, styled from the cell style. The last argument, which is
     * the smooth flag when reached through createOperations, selects a polyline only when it is
     * false and the cell is not smooth; otherwise it selects one Bezier path from
     * buildSmoothCurve.
     */
    private static ContentGroup createCurveOperation(Point4[] p, boolean markers, DrawingContext ctx, ChildNode cell, boolean closed) {
        ContentGroup operations = new ContentGroup();
        DrawItem b = new DrawItem();
        b.add(!closed && !cell.isSmooth() ?
                NodeFactory2.createPolyline(p, false) :
                NodeFactory2.createBezier(buildSmoothCurve(p)));
        NumberFormatHelper.applyCellStyleFromRange(b, cell.getStyle(), ctx.getMetrics().getPathStyle(), cell.getZOrder());
        operations.add(b);
        return operations;
    }

    /**
     * Builds the whole smooth curve first, then emits one cubic per pair of neighbouring present
     * points. invisibleSegments stores, for each absent item, how many present items precede it.
     * Piece cp/3 joins present points cp/3 and cp/3+1, and it is skipped when cp/3+1 is stored.
     * For items [v, absent, v], position 1 is stored and the only piece is dropped.
     */
    private static void addBezierSegments(ChildNode cell, Point4[] p, ContentGroup operations, DrawingContext ctx) {
        Point4[] sp = buildSmoothCurve(p);
        ArrayList segments = new ArrayList();
        ArrayList invisibleSegments = new ArrayList();
        int posIdx = 0;
        for (PdfObject4 val : (Iterable<PdfObject4>) cell.getYAxis().getItems()) {
            if (val.isIndirect())
                msArrayList.add(invisibleSegments, posIdx);
            else
                ++posIdx;
        }
        int posNodes = 0;
        // With k knots the curve has 3k-2 entries, so the loop visits k-1 pieces at cp = 0, 3, 6
        // and so on.
        for (int cp = 0; cp < sp.length - 3; cp = cp + 3) {
            boolean invisible = false;
            for (Iterator itr = invisibleSegments.iterator(); itr.hasNext(); ) {
                int pos = (Integer) itr.next();
                if (cp / 3 + 1 == pos) {
                    invisible = true;
                }
            }
            if (invisible) continue;
            DrawItem b2 = new DrawItem();
            // posNodes counts drawn pieces and is raised before use, so the first drawn piece
            // takes data point 1, and skipped pieces don't advance it.
            ++posNodes;
            operations.add(b2);
            Point4[] splinePoints = new Point4[4];
            splinePoints[0] = sp[cp + 0];
            splinePoints[1] = sp[cp + 1];
            splinePoints[2] = sp[cp + 2];
            splinePoints[3] = sp[cp + 3];
            b2.add(NodeFactory2.createBezier(splinePoints));
            NumberFormatHelper.applyCellStyleFromRange(b2, cell.getDataPoints().getPoint(posNodes), ctx.getMetrics().getSegmentStyle(), cell.getZOrder());
        }
    }

    /**
     * Builds the right-hand side of the system for n = length-1 pieces: row 0 is P0+2P1, inner
     * rows are 4Pj+2Pj+1, and row n-1 is (8Pn-1+Pn)/2. It is reached only when n is at least 2;
     * for knots (0,0),(1,2),(2,0) the rows are (2,4) and (5,8).
     */
    private static Point4[] computeControlTargets(Point4[] dataPoints) {
        int n = dataPoints.length - 1;
        Point4 A[] = new Point4[n];

        for (int i = 1, j = 1; i < n - 1; i++, j++) {
            float tx = (dataPoints[j].getX() * 4 + dataPoints[j + 1].getX() * 2);
            float ty = (dataPoints[j].getY() * 4 + dataPoints[j + 1].getY() * 2);
            A[j] = new Point4(tx, ty);
        }
        float t0x = dataPoints[0].getX() + 2 * dataPoints[1].getX();
        float t0y = dataPoints[0].getY() + 2 * dataPoints[1].getY();
        A[0] = new Point4(t0x, t0y);

        float tnx = (8 * dataPoints[n - 1].getX() + dataPoints[n].getX()) / 2;
        float tny = (8 * dataPoints[n - 1].getY() + dataPoints[n].getY()) / 2;
        A[n - 1] = new Point4(tnx, tny);

        return (A);
    }

    /**
     * Compute first control points on Bezier
     * curves by solving a tridiagonal system
     * for each coordinate.
     */
    private static Point4[] computeFirstControlPoints(Point4[] dataPoints) {
        Point4 firstControlPoints[] = null;
        int i, j, n = dataPoints.length - 1;
        if (n == 1) { // Special case: Bezier curve should be a straight line.
            // With P0=(0,0) and P1=(3,3) this gives (1,1), and computeSecondControlPoints adds
            // (2,2), so the controls sit at the thirds of the chord.
            firstControlPoints = new Point4[1];
            // 3P1 = 2P0 + P3
            float px = (2 * dataPoints[0].getX() + dataPoints[1].getX()) / 3;
            float py = (2 * dataPoints[0].getY() + dataPoints[1].getY()) / 3;
            firstControlPoints[0] = new Point4(px, py);
        } else { // Calculate control points
            // X and Y are solved independently with the same matrix; for the three-knot example
            // this gives C0=(1/3,1) and C1=(4/3,2).
            firstControlPoints = new Point4[n];
            Point4[] A = computeControlTargets(dataPoints);
            // Solve the tridiagonal for each dimension
            float[] X = new float[A.length];
            float[] Y = new float[A.length];
            for (i = 0, j = 0; j < A.length; i++, j++) {
                X[i] = A[j].getX();
                Y[i] = A[j].getY();
            }
            float[] x = solveCurveCoefficients(X);
            float[] y = solveCurveCoefficients(Y);
            for (i = 0, j = 0; i < n; i++, j++) {
                firstControlPoints[i] = new Point4(x[j], y[j]);
            }
        }
        return firstControlPoints;
    }   // computeFirstControlPoints

    /**
     * The matrix has 1 on both off-diagonals, and its diagonal is 2 in the first row, 4 in inner
     * rows and 3.5 in the last. tmp keeps each row's elimination factor for the backward pass. For
     * r = [2, 5]: x0 = 1, b = 3, x1 = 4/3, then x0 = 1 - 0.5*4/3 = 1/3.
     */
    private static float[] solveCurveCoefficients(float[] r) {
        // Solves the tridiagonal system with the Thomas algorithm
        int n = r.length;
        float[] x = new float[n]; // Solution vector
        float tmp[] = new float[n]; // Temp workspace
        float b = 2.0f;
        x[0] = r[0] / b;
        for (int i = 1, j = 1; i < n; i++, j++) {
            tmp[i] = 1 / b;
            float a = (i < n - 1) ? 4.0f : 3.5f;
            b = a - tmp[i];
            x[i] = (r[i] - x[j - 1]) / b;
        }
        for (int i = 1; i < n; i++)
            x[n - i - 1] -= tmp[n - i] * x[n - i]; // Backsubstitution
        return x;
    }

    /**
     * Compute second control points on Bezier
     */
    private static Point4[] computeSecondControlPoints(Point4[] P, Point4[] cp0) {
        // For inner pieces, Di = 2Pi+1 - Ci+1 mirrors the next first control through the shared
        // knot, which keeps the direction continuous; the last control is the midpoint of Pn and
        // Cn-1. In the example this gives D0=(2/3,2) and D1=(5/3,1).
        int n = cp0.length;
        Point4[] secondControlPoints = new Point4[n];
        if (n == 1) {
            secondControlPoints[0] = new Point4(2 * cp0[0].getX() - P[0].getX(),
                    2 * cp0[0].getY() - P[0].getY());
        } else {
            for (int i = 0; i < n; i++) {
                if (i < n - 1) {
                    secondControlPoints[i] = new Point4(2 * P[i + 1].getX() - cp0[i + 1].getX(),
                            2 * P[i + 1].getY() - cp0[i + 1].getY());
                } else {
                    secondControlPoints[i] = new Point4((P[n].getX() + cp0[n - 1].getX()) / 2,
                            (P[n].getY() + cp0[n - 1].getY()) / 2);
                }
            }
        }
        return secondControlPoints;
    }

    /**
     * Merges knots and control points into the sequence
     * P0, C0, D0, P1, C1, D1, ..., Pn.
     */
    private static Point4[] interleavePoints(Point4[] knots, Point4[] firstControls, Point4[] secondControls) {
        // The last knot has no controls after it, which the pos + 1 check enforces; two knots give
        // P0, C0, D0, P1.
        Point4[] result = new Point4[knots.length * 3 - 2];
        for (int i = 0; i < knots.length; i++) {
            int pos = i * 3;
            result[pos] = knots[i];
            if (pos + 1 < result.length) {
                result[pos + 1] = firstControls[i];
                result[pos + 2] = secondControls[i];
            }
        }
        return result;
    }
}
