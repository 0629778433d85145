/*
 * Builds a vector path as two parallel lists, one of points and one of per-point type bytes, and
 * hands it with its pen and brush to a canvas for drawing. Most shape-adding methods reduce to
 * flat x/y coordinate lists passed to appendCoordinateRange, which decides whether the first point
 * starts a figure (type 0) or joins the previous one with a line (type 1). Later points get the
 * caller's type: 1 for lines and polygons, 3 for Bezier and arc points. A shared newFigure flag
 * links these methods: resetFigure sets it, the first appended point clears it, and closeFigure
 * sets bit 128 on the last type byte and then resets it. Bounds are computed from the stored
 * points, and the fill mode is only kept as a field for callers.
 */
package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.ChangeTracker;
import com.spire.pdf.packages.PdfPath2;
import com.spire.pdf.packages.StringDecryptorAlt;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.Rectangle3;

public class PdfPath extends PdfFillElement {
    /**
     * Created lazily by getPointBuffer and null until the first point is added, so direct readers
     * such as getPointCount and getPointList check for null.
     */
    private List<Point4> pathPoints = null;
    /**
     * Holds one type byte per entry of pathPoints at the same index; the low bits give the point
     * kind and bit 128 marks the last point of a closed figure.
     */
    private List<Byte> pointTypes = null;
    /**
     * While true, the next appended coordinate starts a new figure with type 0 instead of being
     * joined to the current last point.
     */
    private boolean newFigure = true;
    private PdfFillMode fillMode = PdfFillMode.Winding;

    public PdfPath() {
    }

    public PdfPath(PdfBrush brush) {
        super(brush);

    }

    public PdfPath(PdfBrush brush, PdfFillMode fillMode) {
        this(brush);
        setFillMode(fillMode);
    }

    public PdfPath(PdfBrush brush, PdfFillMode fillMode, PointF[] pts, Byte[] types) {
        this(brush, fillMode, Point4.fromPointFArray(pts), types);
    }

    /**
     * appendPoints validates and stores the arrays before the fill mode is set, so mismatched
     * arrays throw before any fill mode is applied.
     */
    private PdfPath(PdfBrush brush, PdfFillMode fillMode, Point4[] pt, Byte[] types) {
        super(brush);
        appendPoints(pt, types);
        setFillMode(fillMode);
    }

    public PdfPath(PdfPen pen) {
        super(pen);

    }

    public PdfPath(PdfPen pen, PdfBrush brush, PdfFillMode fillMode) {
        super(pen, brush);
        setFillMode(fillMode);
    }

    public PdfPath(PdfPen pen, PointF[] pts, Byte[] types) {
        this(pen, Point4.fromPointFArray(pts), types);
    }

    private PdfPath(PdfPen pen, Point4[] pt, Byte[] types) {
        super(pen);
        appendPoints(pt, types);
    }

    public PdfPath(PointF[] pts, Byte[] types) {
        this(Point4.fromPointFArray(pts), types);
    }

    private PdfPath(Point4[] pt, Byte[] types) {
        appendPoints(pt, types);
    }

    /**
     * Resetting first makes the first vertex a type 0 start even when a figure is open; a triangle
     * stores types 0, 1, 1, and closeFigure turns the last into 129.
     */
    private void appendPolygon(Point4[] points) {
        int min = points.length * 2;
        List<Float> coord = new List<Float>(min);
        resetFigure();
        for (Point4 pt : points) {
            coord.add(pt.getX());
            coord.add(pt.getY());
        }
        appendCoordinates(coord, 1);
        closeFigure();
    }

    /**
     * Uses only the first four stored points, joined by three lines in PdfPath2, and converts the
     * result of getTransform into a rectangle; fewer than four points give a clone of the empty
     * rectangle.
     */
    private PdfRectangle2 computeCurveBounds() {
        PdfRectangle2 pdfRectangle2;
        if (toPointArray() == null || toPointArray().length < 4) {
            pdfRectangle2 = PdfRectangle2.emptyRect.Clone();
        } else {
            PdfPath2 pdfPath2 = new PdfPath2();
            pdfPath2.resetFirst();
            pdfPath2.addLineBetween(toPointArray()[0], toPointArray()[1]);
            pdfPath2.addLineBetween(toPointArray()[1], toPointArray()[2]);
            pdfPath2.addLineBetween(toPointArray()[2], toPointArray()[3]);
            pdfPath2.finishPath();
            pdfRectangle2 = PdfRectangle2.fromRectangle(Rectangle3.valueOf(pdfPath2.getTransform()));
        }
        return pdfRectangle2;
    }

    private void appendLine(Point4 pt1, Point4 pt2) {
        appendLineSegment(pt1.getX(),
                pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Points and types are stored exactly as given, without the figure-joining rule of
     * appendCoordinateRange, and newFigure is left unchanged.
     */
    private void appendPoints(Point4[] pt, Byte[] types) {
        if (pt == null) {
            throw new NullPointerException(StringDecryptorAlt.decodeString(""));
        }
        if (types == null) {
            throw new NullPointerException(ChangeTracker.decodeString(""));
        }
        if (pt.length != types.length) {
            throw new IllegalArgumentException(StringDecryptorAlt.decodeString(""));
        }
        getPointBuffer().addRange(pt);
        getTypeBuffer().addRange(types);
    }

    private List<Point4> getPointBuffer() {
        if (pathPoints == null) {
            pathPoints = new List<>();
        }
        return pathPoints;
    }

    /**
     * Point writes by the shape methods go through here, so the point and type lists grow
     * together.
     */
    private void addPoint(Point4 pt, int pointType) {
        getPointBuffer().add(pt);
        getTypeBuffer().add((byte) pointType);
    }

    private void appendRectangle(PdfRectangle2 rect) {
        appendRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private void appendCoordinates(List<Float> coordinates, int pointType) {
        appendCoordinateRange(coordinates, pointType, 0, coordinates.size());
    }

    private void appendBezier(Point4 startPoint, Point4 controlPoint1, Point4 controlPoint2, Point4 endPoint) {
        appendBezierCurve(startPoint.getX(), startPoint.getY(), controlPoint1.getX(), controlPoint1.getY(),
                controlPoint2.getX(), controlPoint2.getY(), endPoint.getX(), endPoint.getY());
    }

    // Coordinates come in x/y pairs; the first point starts a new figure (type 0)
    // or is joined to the previous figure with a line (type 1) if it differs from the last point.
    private void appendCoordinateRange(List<Float> coordinates, int pointType, int startIndex, int endIndex) {
        // Steps by two, so endIndex minus startIndex must be even; with an odd count the read at
        // index + 1 goes past the last coordinate.
        for (int index = startIndex; index < endIndex; index += 2) {
            Point4 point4 = new Point4(coordinates.get_Item(index).floatValue(), coordinates.get_Item(index + 1).floatValue());
            if (index != startIndex) {
                addPoint(point4, pointType);
            } else if ((getPointCount() > 0) && !newFigure) {
                if (Point4.notEquals(point4, getLastPoint())) {
                    addPoint(point4, 1);
                }
            } else {
                addPoint(point4, 0);
                newFigure = false;
            }
        }
    }

    /**
     * Returns the origin for an empty path, so callers cannot tell an empty path from one ending
     * at (0,0).
     */
    private Point4 getLastPoint() {
        Point4 point4 = Point4.origin();
        int pointCount = getPointCount();
        if ((pointCount > 0) && (pathPoints != null)) {
            point4 = pathPoints.get_Item(pointCount - 1);
        }
        return point4;
    }

    private void appendEllipseRect(PdfRectangle2 bounds) {
        appendEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    private void appendArc(PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        appendArcSegments(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    // Sets the close-subpath flag (0x80) on the point type at the given index.
    private void markClosed(int index) {
        // Only negative indexes are rejected here.
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Masking with 255 turns the signed byte into 0..255 before setting bit 128; e.g. type 3
        // becomes 131, which is stored back as a byte.
        int num = (getTypeBuffer().get_Item(index) & 255) | 128;
        getTypeBuffer().set_Item(index, (byte) num);
    }

    private void appendPie(PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        appendPieSegments(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    private Point4[] toPointArray() {
        return getPointBuffer().toArray(new Point4[0]);
    }

    private List<Byte> getTypeBuffer() {
        if (pointTypes == null) {
            pointTypes = new List<>();
        }
        return pointTypes;
    }

    /**
     * 计算点的边界矩形
     */
    private PdfRectangle2 computePointBounds() {
        // Min and max start at the first point, or at the origin when empty, so an empty path
        // gives a zero-size rectangle at (0,0); Bezier control points are included, so the box can
        // exceed the drawn curve.
        Point4[] points = toPointArray();
        Point4 minPt = points.length > 0 ? new Point4(points[0].getX(), points[0].getY()) : Point4.origin();
        Point4 maxPt = points.length > 0 ? new Point4(points[0].getX(), points[0].getY()) : Point4.origin();
        for (Point4 point4 : points) {
            minPt.setX(Math.min(point4.getX(), minPt.getX()));
            minPt.setY(Math.min(point4.getY(), minPt.getY()));
            maxPt.setX(Math.max(point4.getX(), maxPt.getX()));
            maxPt.setY(Math.max(point4.getY(), maxPt.getY()));
        }
        return new PdfRectangle2(minPt.getX(), minPt.getY(),
                maxPt.getX() - minPt.getX(), maxPt.getY() - minPt.getY());
    }

    public Byte[] toTypeArray() {
        return getTypeBuffer().toArray(new Byte[0]);
    }

    public RectF getCurveBounds() {
        return PdfRectangle2.toRectF(computeCurveBounds());
    }

    public RectF getBoundingBox() {
        return PdfRectangle2.toRectF(computePointBounds());
    }

    /**
     * computeArcBeziers gets the rectangle as corners (x,y) and (x+width,y+height); each returned
     * Float array becomes one group of type 3 points, and clearing first keeps the groups apart.
     * If a group starts where the previous one ended, that point is not stored twice.
     */
    public void appendArcSegments(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        List l = PdfCanvas.computeArcBeziers(x, y, x + width, y + height, startAngle, sweepAngle);
        List<Float> num = new List<>(8);
        for (int i = 0; i < l.size(); i++) {
            Float[] item = (Float[]) l.get_Item(i);
            num.clear();
            num.addRange(item);
            appendCoordinates(num, 3);
        }
    }

    @Override
    public void draw(PdfCanvas canvas) {
        if (canvas == null) {
            throw new NullPointerException(ChangeTracker.decodeString(""));
        }
        // The canvas receives this path's own pen and brush along with the path.
        canvas.drawPath(getPen(), getBrush(), this);
    }

    /**
     * Builds a fresh list of converted points; a path with no points gives an empty list.
     */
    public java.util.List<PointF> getPointList() {
        List<PointF> result;
        if (pathPoints == null) {
            result = new List<PointF>();
        } else {
            result = new List<PointF>();
            for (Point4 pointF : pathPoints) {

                result.addItem(Point4.toPointF(pointF));
            }
        }
        return result;
    }

    /**
     * The arc starts its own figure, then the rectangle's center is added as a type 1 point and
     * the figure is closed, so the outline runs arc, center, back to the arc start.
     */
    public void appendPieSegments(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        resetFigure();
        appendArcSegments(x, y, width, height, startAngle, sweepAngle);
        addPoint(new Point4(x + width / 2, y + height / 2), 1);
        closeFigure();
    }

    public int getPointCount() {
        return pathPoints != null ? pathPoints.size() : 0;
    }

    public PdfFillMode getFillMode() {
        return this.fillMode;
    }


    /**
     * Same min/max scan as computePointBounds, returned as a PdfRectangle2 rather than a RectF.
     */
    @Override
    public PdfRectangle2 getBounds() {
        Point4[] points = toPointArray();
        Point4 minPt = points.length > 0 ? new Point4(points[0].getX(), points[0].getY()) : Point4.origin();
        Point4 maxPt = points.length > 0 ? new Point4(points[0].getX(), points[0].getY()) : Point4.origin();
        for (Point4 point4 : points) {
            minPt.setX(Math.min(point4.getX(), minPt.getX()));
            minPt.setY(Math.min(point4.getY(), minPt.getY()));
            maxPt.setX(Math.max(point4.getX(), maxPt.getX()));
            maxPt.setY(Math.max(point4.getY(), maxPt.getY()));
        }
        return new PdfRectangle2(minPt.getX(), minPt.getY(),
                maxPt.getX() - minPt.getX(), maxPt.getY() - minPt.getY());
    }

    /**
     * The start point goes through the join rule, so a curve beginning at the current last point
     * adds only three type 3 points.
     */
    public void appendBezierCurve(float startX, float startY, float controlX1, float controlY1, float controlX2, float controlY2, float endX, float endY) {
        List<Float> arrayList = new List<Float>(8);
        arrayList.add(startX);
        arrayList.add(startY);
        arrayList.add(controlX1);
        arrayList.add(controlY1);
        arrayList.add(controlX2);
        arrayList.add(controlY2);
        arrayList.add(endX);
        arrayList.add(endY);
        appendCoordinates(arrayList, 3);
    }

    /**
     * On an empty path only the figure flag is reset.
     */
    public void closeFigure() {
        if (getPointCount() > 0) {
            markClosed(getPointCount() - 1);
        }
        resetFigure();
    }

    public void addPoints(PointF[] points, Byte[] pointtypes) {
        appendPoints(Point4.fromPointFArray(points), pointtypes);
    }

    /**
     * Returns the internal type list itself, so edits through it change this path and can make it
     * differ in length from the points.
     */
    public java.util.List<Byte> getTypeList() {
        return getTypeBuffer();
    }
    

    public PointF[] toPointFArray() {
        return Point4.toPointFArray(toPointArray());
    }

    /**
     * Marks the point before every type 0 start after index 0 as closing its figure; types 0,1,0,1
     * become 0,129,0,1. The final figure stays open.
     */
    public void normalizeClosing() {
        int size = pointTypes.size();
        for (int i = 0; i < size; i++) {
            int num2 = getTypeBuffer().get_Item(i) & 255;
            if (i != 0 && num2 == 0) {
                markClosed(i - 1);
            }
        }
    }

    public void addArc(double x, double y, double width, double height, double startAngle, double sweepAngle) {
        // The double arguments are narrowed to float before the arc is built.
        appendArcSegments((float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) sweepAngle);
    }

    public void addArc(RectF rect, float startAngle, float sweepAngle) {
        appendArc(PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public void addBezier(PointF startPoint, PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        appendBezier(Point4.fromPointF(startPoint),
                Point4.fromPointF(controlPoint1),
                Point4.fromPointF(controlPoint2),
                Point4.fromPointF(endPoint));
    }

    public void addEllipse(RectF rect) {
        appendEllipseRect(PdfRectangle2.fromRectF(rect));
    }

    public void addLine(double x1, double y1, double x2, double y2) {
        appendLineSegment((float) x1, (float) y1, (float) x2, (float) y2);
    }

    public void addLine(PointF p1, PointF p2) {
        appendLine(Point4.fromPointF(p1), Point4.fromPointF(p2));
    }

    public void addPie(RectF rect, float startAngle, float sweepAngle) {
        appendPie(PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public void addPolygon(PointF[] points) {
        appendPolygon(Point4.fromPointFArray(points));
    }

    public void addRectangle(RectF rect) {
        appendRectangle(PdfRectangle2.fromRectF(rect));
    }

    public void resetFigure() {
        newFigure = true;
    }

    /**
     * No resetFigure is done here, so successive calls whose endpoints meet chain into one
     * polyline figure.
     */
    public void appendLineSegment(float x1, float y1, float x2, float y2) {
        List<Float> list = new List<>(4);
        list.add(x1);
        list.add(y1);
        list.add(x2);
        list.add(y2);
        appendCoordinates(list, 1);
    }


    /**
     * Corners are stored in the order (x,y), (x+w,y), (x+w,y+h), (x,y+h); appendRect(10,20,30,40)
     * stores (10,20)=0, (40,20)=1, (40,60)=1, (10,60)=129.
     */
    public void appendRect(float x, float y, float width, float height) {
        List<Float> list = new List<>();
        resetFigure();
        list.add(x);
        list.add(y);
        list.add(x + width);
        list.add(y);
        list.add(x + width);
        list.add(y + height);
        list.add(x);
        list.add(y + height);
        appendCoordinates(list, 1);
        closeFigure();
    }

    /**
     * Copies the other path's points and type bytes as stored, close flags included, with no
     * joining to this path's last point.
     */
    public void appendPath(PdfPath path) {
        appendPoints(path.toPointArray(), path.toTypeArray());
    }

    public void setFillMode(PdfFillMode fillMode) {
        this.fillMode = fillMode;
    }

    /**
     * A full 0 to 360 degree sweep placed in its own closed figure.
     */
    public void appendEllipse(float x, float y, float width, float height) {
        resetFigure();
        appendArcSegments(x, y, width, height, 0, 360);
        closeFigure();
    }
    

    /**
     * Gives the origin as a PointF when the path is empty.
     */
    public PointF getLastPointF() {
        return Point4.toPointF(getLastPoint());
    }
}
