/*
 * Builds a chart data-table key and assembles a path through state shared in a ConfigHolder3. The
 * path methods keep the untransformed current point in config's mode. Each one moves that point,
 * passes the new coordinates through the config's formatter, and appends the transformed point or
 * curve to the config's settings items before returning it. addMove sets the current point
 * absolutely; addPoint, addLine and addCurve move it relative to where it was. addClosePath reuses
 * an earlier Point2 from the items list.
 */
package com.spire.pdf.packages;

public class ShapeFactory {
    /**
     * The key of a series in its row of a chart's data table: a square as high as the cells'
     * padding, drawn in the series' format, at the start of the row's header cell.
     */
    public static ContentGroup createBorder(GraphicsNode group, ChildNode series, BorderStyle border, DrawingContext page) {
        // The key is square, each side equal to the table's cell padding, with its corner at the
        // origin.
        float side = border.getCellPadding();
        DrawItem key = DrawItem.fromBounds(new PdfRectangle2(0.0F, 0.0F, side, side));
        NumberFormatHelper.applyCellStyleFromRange(key, series.getStyle(), page.getMetrics().getPathStyle(), series.getZOrder());
        ContentGroup result = new ContentGroup();
        result.add(key);
        return result;
    }

    public static Point2 addPoint(FunctionParams FunctionParams, double num1, double num2) {
        ConfigHolder3 config = FunctionParams.getHolder().getConfig();
        // num1 and num2 are offsets from the current point, not absolute coordinates: from (10, 5)
        // with (2, -1) the new current point is (12, 4).
        config.setMode(new DoubleRange(config.getMode().getFirst() + num1, config.getMode().getSecond() + num2));
        // transformPoint returns its results through one-element arrays, m for x and n for y.
        double[] m = new double[1];
        double[] n = new double[1];
        config.getFormatter().transformPoint(config.getMode().getFirst(), config.getMode().getSecond(), m, n);
        double x = m[0];
        double y = n[0];
        Point2 point = new Point2(x, y);
        // The stored point is in transformed coordinates while mode keeps the untransformed one,
        // so later relative moves build on untransformed values.
        config.getSettings().getItems().add(point);
        return point;
    }

    public static AffineMatrix9 addCurve(FunctionParams FunctionParams, double num1, double num2, double num3, double num4, double num5, double num6) {
        ConfigHolder3 config = FunctionParams.getHolder().getConfig();
        double mPointX = config.getMode().getFirst();
        double mPointY = config.getMode().getSecond();
        // Each control point is relative to the previous one, not to the start: from (10, 10) with
        // offsets 1 to 6 the points are (11, 12), (14, 16) and (19, 22).
        double x1 = mPointX + num1;
        double y1 = mPointY + num2;
        double x2 = x1 + num3;
        double y2 = y1 + num4;
        double x3 = x2 + num5;
        double y3 = y2 + num6;
        // The end point becomes the new current point before any transform, as in the other path
        // methods.
        config.setMode(new DoubleRange(x3, y3));
        double[] m1 = new double[1];
        double[] n1 = new double[1];
        config.getFormatter().transformPoint(x1, y1, m1, n1);
        double x1h = m1[0];
        double y1h = n1[0];
        double[] m2 = new double[1];
        double[] n2 = new double[1];
        config.getFormatter().transformPoint(x2, y2, m2, n2);
        double x2h = m2[0];
        double y2h = n2[0];
        double[] m3 = new double[1];
        double[] n3 = new double[1];
        config.getFormatter().transformPoint(x3, y3, m3, n3);
        double x3h = m3[0];
        double y3h = n3[0];
        AffineMatrix9 curve = new AffineMatrix9(x1h, y1h, x2h, y2h, x3h, y3h);
        config.getSettings().getItems().add(curve);
        return curve;

    }

    /**
     * Same steps as addPoint, but it appends a DoublePoint, which addClosePath does not match.
     */
    public static DoublePoint addLine(FunctionParams FunctionParams, double num1, double num2) {
        ConfigHolder3 config = FunctionParams.getHolder().getConfig();
        config.setMode(new DoubleRange(config.getMode().getFirst() + num1, config.getMode().getSecond() + num2));
        double[] m = new double[1];
        double[] n = new double[1];
        config.getFormatter().transformPoint(config.getMode().getFirst(), config.getMode().getSecond(), m, n);
        double x = m[0];
        double y = n[0];
        DoublePoint point = new DoublePoint(x, y);
        config.getSettings().getItems().add(point);
        return point;
    }

    public static ClipPath addClosePath(FunctionParams FunctionParams) {
        ConfigHolder3 config = FunctionParams.getHolder().getConfig();
        // Searches the items from the newest back for the latest Point2. Only addPoint appends
        // that type, so DoublePoint entries from addMove and addLine are skipped.
        int num = config.getSettings().getItems().size() - 1;
        // Stays null, and nothing is appended, when no Point2 is found, including on an empty
        // list.
        ClipPath closePath = null;
        while (num >= 0) {
            if (config.getSettings().getItems().getWrapper(num) instanceof Point2) {
                Point2 point = (Point2) config.getSettings().getItems().getWrapper(num);
                // The closing element reuses the already transformed coordinates of that point and
                // leaves the current point in mode unchanged.
                closePath = new ClipPath(point.getX(), point.getY());
                config.getSettings().getItems().add(closePath);
                break;
            } else {
                num--;
            }
        }

        return closePath;
    }

    public static DoublePoint addMove(FunctionParams FunctionParams, double num1, double num2) {
        ConfigHolder3 config = FunctionParams.getHolder().getConfig();
        // Unlike the other path methods, the arguments are absolute and replace the current point.
        DoubleRange mPoint = new DoubleRange(num1, num2);
        config.setMode(mPoint);
        double[] m = new double[1];
        double[] n = new double[1];
        config.getFormatter().transformPoint(config.getMode().getFirst(), config.getMode().getSecond(), m, n);
        double x = m[0];
        double y = n[0];
        DoublePoint point = new DoublePoint(x, y);
        config.getSettings().getItems().add(point);
        return point;
    }
}
