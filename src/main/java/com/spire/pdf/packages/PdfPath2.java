/*
 * Keeps a vector path as a ClipTrackingCanvas builder, held as the DelegatingCanvas delegate, and
 * builds, reshapes, measures and hit-tests it through that builder. Shape methods add lines,
 * rectangles, polygons, Bézier runs, cardinal splines, arcs, pies and laid-out text glyphs. The
 * firstSegment flag, read and cleared by takeFirstFlag, decides whether the next shape joins the
 * current figure, and methods that close a figure, such as addRectangle and closePath, set it
 * back. Point and type arrays are read out and written back through setPathPoints and setPoints,
 * which rebuild the builder from scratch. Stroking and brush filling install a new builder holding
 * the flattened, widened or remapped outline.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Path made of figures, kept in a ClipTrackingCanvas delegate.

public final class PdfPath2
    extends DelegatingCanvas
    implements DeepCloneable
{
    /**
     * Fill mode kept beside the builder's fill rule. The constructor stores any int here, setMode
     * accepts only 0 or 1, strokePath sets 1, and deepClone copies it; getMode reports this field.
     */
    private int mode;
    /**
     * True while the next line, curve, arc or appended path must begin a new figure instead of
     * joining the current one. takeFirstFlag reads and clears it, and the figure-closing methods
     * set it again.
     */
    private boolean firstSegment;


    // private methods

    // Appends cardinal spline segments; indices holds x/y pairs with one extra point at each end.
    private void addCurveSegments(float[] indices, boolean addFirst, float tension)
    {
        // Each control point sits at its curve point, offset by tension/3 times the vector between
        // that point's two neighbours. Example: tension 0.5 gives a scale of about 0.1667, so
        // neighbours (0,0) and (6,0) move the control point 1 unit along x.
        float scale = tension / 3.0f;
        // When joining the current figure, a connecting line is added only if the first real point
        // differs from the current point, which avoids a zero-length segment. Otherwise a moveTo
        // opens a new figure at that point.
        if (addFirst)
        {
            if (indices[2] != getCurrentPoint().getX() || indices[3] != getCurrentPoint().getY())
                getBuilder().lineTo(indices[2], indices[3]);
        }
        else
            getBuilder().moveTo(indices[2], indices[3]);

        // The outgoing tangent of the first real point runs from the neighbour before it (indices
        // 0,1) to the point after it (indices 4,5).
        float x = indices[4] - indices[0];
        float y = indices[5] - indices[1];
        float x2 = indices[2] + scale * x;
        float y2 = indices[3] + scale * y;
        // The loop draws indices.length/2 - 3 Béziers, and p advances in step with i. Each curve
        // ends at point p+2. Its incoming control point is that endpoint minus scale times the
        // tangent from p to p+4. The same tangent, added instead of subtracted, gives the next
        // curve's outgoing control, so the joins are smooth.
        for (int i = 2, p = 2, n = indices.length - 4; i < n; i += 2)
        {
            x = indices[p + 4] - indices[p];
            y = indices[p + 5] - indices[p + 1];
            float x3 = indices[p + 2] - scale * x;
            float y3 = indices[p + 3] - scale * y;
            getBuilder().curveTo(x2, y2, x3, y3, indices[p + 2], indices[p + 3]);
            x2 = indices[p + 2] + scale * x;
            y2 = indices[p + 3] + scale * y;
            p += 2;
        }
    }

    /**
     * For each collinear triple of consecutive points, drops one point whose type byte has both
     * the 0x80 and 0x20 bits set. The middle point is tried first, then the first, then the last;
     * triples with no such point are kept. The result is written back through setPathPoints. Paths
     * of fewer than three points are left as they are.
     */
    private void removeRedundantPoints()
    {
        Point4[] points = getPoints();
        if (points.length < 3)
            return;

        byte[] tl = getPointTypes();
        List en = new LinkedList<>();
        List en1 = new LinkedList<>();
        for (Point4 point : points) {
            en.add(point);
        }
        for (byte b : tl) {
            // Masking with 0xff stores each type as an unsigned Integer from 0 to 255, so the bit
            // tests below see 0x80 as a positive flag instead of a negative byte.
            en1.add(b & 0xff);
        }
        int index = 2;
        for (int i = 2; i < en.size(); i++, index++)
        {
            if (areCollinear((Point4) en.get(index), (Point4) en.get(index - 1), (Point4) en.get(index - 2)))
            {
                if (((Integer) en1.get(index - 1)).intValue() != 0 && (((Integer) en1.get(index - 1)).intValue() & 0x80) != 0 && (((Integer) en1.get(index - 1)).intValue() & 0x20) != 0)
                {
                    en.remove(index - 1);
                    en1.remove(index - 1);
                }
                else if (((Integer) en1.get(index - 2)).intValue() != 0 && (((Integer) en1.get(index - 2)).intValue() & 0x80) != 0 && (((Integer) en1.get(index - 2)).intValue() & 0x20) != 0)
                {
                    en.remove(index - 2);
                    en1.remove(index - 2);
                }
                else if (((Integer) en1.get(index)).intValue() != 0 && (((Integer) en1.get(index)).intValue() & 0x80) != 0 && (((Integer) en1.get(index)).intValue() & 0x20) != 0)
                {
                    en.remove(index);
                    en1.remove(index);
                }
            }
        }
        // The surviving points and types are copied back into arrays of equal length, because
        // setPathPoints rejects arrays of different lengths.
        Point4[] ps = new Point4[en.size()];
        byte[] typ = new byte[en1.size()];
        for (int i = 0; i < en1.size(); i++)
        {
            ps[i] = (Point4) en.get(i);
            typ[i] = ((Integer) en1.get(i)).byteValue();
        }
        setPathPoints(ps, typ);
    }


    // public methods

    public PdfPath2()
    {
        // Uses mode 0 for the fill rule.
        this(0);
    }

    /**
     * The builder's fill rule is set only for modes 0 and 1. Any other value is still stored in
     * the mode field, and getMode then returns it.
     */
    public PdfPath2(int mode)
    {
        this(new ClipTrackingCanvas());
        if (mode == 0 || mode == 1)
            getBuilder().setFillRule(ClipTrackingCanvas.toFillRule(mode));

        this.mode = mode;
    }

    /**
     * Every other constructor chains here, so each path starts with mode 0 and firstSegment true
     * before its own setup runs.
     */
    private PdfPath2(ClipTrackingCanvas p)
    {
        super(p);
        mode = 0;
        firstSegment = true;
    }

    /**
     * Wraps an existing GeneralPath as the builder's source, so wrap can adopt it without
     * rebuilding the figures point by point.
     */
    private PdfPath2(GeneralPath path)
    {
        this(new ClipTrackingCanvas(path));
    }

    public PdfPath2(Point4[] points, byte[] pointTypes)
    {
        this(points, pointTypes, 0);
    }

    /**
     * The int is converted with ClipTrackingCanvas.toFillRule into the builder's fill rule.
     * setPathPoints then validates the arrays and rebuilds the figures; the mode field is left at
     * 0 here.
     */
    public PdfPath2(Point4[] points, byte[] pointTypes, int path)
    {
        this(new ClipTrackingCanvas());
        getBuilder().setFillRule(ClipTrackingCanvas.toFillRule(path));
        setPathPoints(points, pointTypes);
    }

    public PdfPath2(IntPoint3[] points, byte[] pointTypes)
    {
        this(points, pointTypes, 0);
    }

    /**
     * Integer points are wrapped as ValueUnion values, so they follow the same setPoints rules as
     * float points.
     */
    public PdfPath2(IntPoint3[] points, byte[] pointTypes, int path)
    {
        this(new ClipTrackingCanvas());
        getBuilder().setFillRule(ClipTrackingCanvas.toFillRule(path));
        setPoints(ValueUnion.wrapIntPoints(points), pointTypes);
    }

    /**
     * Null maps to null. A GeneralPath goes through the GeneralPath constructor; any other canvas
     * is passed to the ClipTrackingCanvas constructor. unwrap returns the builder's canvas in the
     * other direction.
     */
    public static PdfPath2 wrap(GraphicsCanvas canvas)
    {
        if (canvas == null)
            return null;

        if (canvas instanceof GeneralPath)
            return new PdfPath2((GeneralPath)canvas);
        else
            return new PdfPath2(new ClipTrackingCanvas(canvas));
    }

    /**
     * Returns the canvas held by the builder; null in gives null out.
     */
    public static GraphicsCanvas unwrap(PdfPath2 r)
    {
        if (r == null)
            return null;
        else
            return r.getBuilder().getCanvas();
    }

    /**
     * Tests whether the point lies on the outline drawn by a pen 0.5 narrower than the given pen.
     * The caller's canvas is used with its state saved, or else a scratch 1×1 bitmap canvas.
     * Smoothing mode 2 is set and the path is drawn with the narrower pen; the coordinates are
     * rounded, so (10.4, 3.6) is tested as (10, 4). State and smoothing are restored only on the
     * caller's canvas. A null path or pen throws NullValueException.
     */
    private static boolean hitTestFill(PdfPath2 path, float num, float num1, StrokePen pen, PdfCanvas2 g)
    {
        boolean flag;
        if (path != null && pen != null)
        {
            GraphicsState4 g1 = null;
            Object obj = null;
            int num2 = 0;
            if (g != null)
            {
                g1 = g.save();
                num2 = g.getSmoothingMode();
                obj = g;
            } else
            {
                obj = PdfCanvas2.of(new PdfBitmap4(1, 1));
                num2 = 2;
            }
            ((PdfCanvas2) (obj)).setSmoothingMode(2);
            StrokePen pen1 = new StrokePen(pen.getPath(), pen.getWidth() - 0.5F);
            ((PdfCanvas2) (obj)).drawPath(pen1, path);
            flag = pen1.createStrokedShape(CanvasAdapter.toShape(path.getBuilder())).contains(Math.round(num), Math.round(num1));
            if (g != null)
            {
                g.restore(g1);
                ((PdfCanvas2) (obj)).setSmoothingMode(num2);
            }
        } else
        {
            throw new NullValueException();
        }
        return flag;
    }

    /**
     * Read-and-clear: the first call after a figure start returns true and later calls return
     * false. Callers pass !takeFirstFlag() as the connect argument, so the first shape after a
     * start is not merged.
     */
    private boolean takeFirstFlag()
    {
        boolean flag = firstSegment;
        firstSegment = false;
        return flag;
    }

    /**
     * Maps a circle angle to the ellipse's parametric angle. acos(1/sqrt(1+tan²·ratio)) equals
     * atan(|tan|·sqrt(ratio)), which lies in 0..90. Callers pass ratio as (width/height)².
     * Example: ratio 4 and angle 45 give tan 1 and acos(1/√5) ≈ 63.43°.
     */
    public static double ellipseAngle(double ratio, double angle)
    {
        double tan = Math.tan(Math.toRadians(angle));
        double result = Math.toDegrees(Math.acos(1D / Math.sqrt(1.0D + tan * tan * ratio)));
        // Folds the 0..90 result into the quadrant of the input: quadrant 1 gives 180-r, quadrant
        // 2 gives 180+r, quadrant 3 gives 360-r. Example: angle 135 with ratio 4 gives r ≈ 63.43
        // and a result of 116.57.
        switch (Math.abs((int) angle) / 90 & 3)
        {
            case 1:
                result = 180D - result;
                break;

            case 2:
                result = result + 180D;
                break;

            case 3:
                result = 360D - result;
                break;
        }
        // Restores the sign and adds back the whole turns that the quadrant fold dropped. Example:
        // 405 with ratio 4 falls in quadrant 0, so the result is 63.43 + 360 = 423.43. For -45 the
        // result is -63.43.
        return ((angle < 0.0D) ? -result : result) + (int) angle / 360 * 360;
    }

    /**
     * Callers pass the text as font, the family as fontSize, the size as fontStyle, and the origin
     * as format and rectRounder. The glyph outlines are appended to this path through drawGlyphs.
     */
    private void drawTextLine(String font, FontFamily fontSize, float fontStyle, int brush, int color, float format, float rectRounder, float width, float height, StrokeStyle strokeStyle)
    {
        if (font == null)
            throw new NullValueException(Messages3.getString(""));
        if (fontSize == null)
            throw new ArgumentException(ResourceStrings.getString(""));

        // Every match of a regular expression loaded from Messages3 is removed from the text
        // before layout.
        font = font.replaceAll(Messages3.getString(""), "");
        FontCache f = null;
        float style = 0.0f;
        // A size of zero or less becomes 0.0001, so the fallback lookup still gets a positive
        // size.
        if (fontStyle <= 0.0F)
            style = 0.0001F;
        else
            style = fontStyle;

        FontCache base = FontFamily.findFallback(new FontCache(fontSize, style, brush, color), font);
        // For positive sizes a second font is built at 128 times the size; size 12 gives 1536.
        // Non-positive sizes get none.
        if (fontStyle <= 0.0F)
            f = null;
        else
            f = new FontCache(base.getProvider(), 128 * fontStyle, brush, color);

        // Sizes from above 0 up to below 80 are laid out at 128× scale in a scratch path, with
        // width and height scaled to match. That path is shrunk by 1/128, moved to the origin, and
        // appended. Other sizes are laid out directly with the fallback font.
        if (f != null && fontStyle < 80F)
        {
            PdfPath2 drawGlyphs2 = new PdfPath2();
            drawGlyphs2.drawGlyphs(null, f, font, 0.0F, 0.0F, (float)width * 128, (float)height * 128, strokeStyle);
            drawGlyphs2.transform(new AffineMatrix(1.0F / 128F, 0.0F, 0.0F, 1.0F / 128F, format, rectRounder));
            drawGlyphs(drawGlyphs2, base, font, format, rectRounder, width, height, strokeStyle);
        }
        else
        {
            drawGlyphs(null, base, font, format, rectRounder, width, height, strokeStyle);
        }
    }

    /**
     * Coincident consecutive points count as collinear only when all three points are equal.
     * Otherwise, three points with a shared x or a shared y are collinear, and any other triple is
     * compared by the slopes of its two segments within 0.01. Example: (0,0), (1,1), (2,2.005)
     * have slopes 1 and 1.005, so the result is true.
     */
    private static boolean areCollinear(Point4 pc, Point4 pc1, Point4 pc2)
    {
        boolean rc;
        float num = pc1.getY() - pc.getY();
        float num1 = pc1.getX() - pc.getX();
        float num2 = pc2.getY() - pc1.getY();
        float num3 = pc2.getX() - pc1.getX();
        if (num1 != 0.0F || num != 0.0F)
        {
            if (num3 != 0.0F || num2 != 0.0F)
            {
                if (pc.getX() == pc1.getX() && pc.getX() == pc2.getX() || pc.getY() == pc1.getY() && pc.getY() == pc2.getY())
                    rc = true;
                else
                    rc = Math.abs(num / num1 - num2 / num3) < 0.01F;
            } else
            {
                return pc.equals(pc2) && pc1.equals(pc2);
            }
        } else
        {
            return pc.equals(pc2) && pc1.equals(pc2);
        }
        return rc;
    }

    /**
     * Works like hitTestFill, but uses the pen's own stroked outline without narrowing it or
     * drawing first. After an outline hit, the canvas's isVisible must also accept the unrounded
     * point.
     */
    private static boolean hitTestStroke(PdfPath2 path, float num, float num1,
                                        StrokePen pen, PdfCanvas2 g)
    {
        boolean flag;
        if (path != null && pen != null)
        {
            GraphicsState4 g1 = null;
            Object obj = null;
            int num2 = 0;
            if (g != null)
            {
                g1 = g.save();
                num2 = g.getSmoothingMode();
                obj = g;
            } else
            {
                obj = PdfCanvas2.of(new PdfBitmap4(1, 1));
                num2 = 2;
            }
            ((PdfCanvas2) (obj)).setSmoothingMode(2);
            flag = pen.createStrokedShape(CanvasAdapter.toShape(path.getBuilder())).contains(Math.round(num), Math.round(num1));
            if (flag)
                flag = ((PdfCanvas2) (obj)).isVisible(num, num1);
            if (g != null)
            {
                g.restore(g1);
                ((PdfCanvas2) (obj)).setSmoothingMode(num2);
            }
        } else
        {
            throw new NullValueException();
        }
        return flag;
    }

    /**
     * Builds a fresh builder holding only the shape and installs it as the delegate, so the
     * figures held before the call are not kept.
     */
    private void appendShape(GraphicsCanvas shape)
    {
        ClipTrackingCanvas p = new ClipTrackingCanvas();
        p.append(shape, false);
        setDelegate(p);
    }

    /**
     * getNumberValue is read as x and getAsNumber as y, the same convention setPoints uses. The
     * buffer holds the last point, then all points, then the first two. Example with three points:
     * p2, p0, p1, p2, p0, p1. That yields curves p0→p1, p1→p2 and p2→p0, a closed loop that
     * finishPath then closes.
     */
    private void addSpline(ValueUnion points[], float tension)
    {
        if (points == null)
            throw new NullValueException(Messages3.getString(""));
        if (points.length < 3)
            throw new ArgumentException(ResourceStrings.getString(""));
        float indices[] = new float[(points.length + 3) * 2];
        indices[indices.length - 1] = points[1].getAsNumber().floatValue();
        indices[indices.length - 2] = points[1].getNumberValue().floatValue();
        indices[indices.length - 3] = points[0].getAsNumber().floatValue();
        indices[indices.length - 4] = points[0].getNumberValue().floatValue();
        int index = indices.length - 4;
        for (int i = points.length - 1; i >= 0; i--)
        {
            indices[--index] = points[i].getAsNumber().floatValue();
            indices[--index] = points[i].getNumberValue().floatValue();
        }

        indices[--index] = points[points.length - 1].getAsNumber().floatValue();
        indices[--index] = points[points.length - 1].getNumberValue().floatValue();
        addCurveSegments(indices, false, tension);
        finishPath();
    }



    /**
     * Works on a deep clone, so the source path is untouched. With a matrix, the clone is moved
     * into device space so the ft flatness applies there, flattened if open, moved back with the
     * inverse, and widened by the pen. The widened outline is then carried back to device space.
     * Without a matrix, only the flatten and widen steps run.
     */
    private static PdfPath2 transformedCopy(PdfPath2 path, StrokePen pen, AffineMatrix mat,
                                           float ft)
    {
        PdfPath2 n = (PdfPath2)path.deepClone();
        PdfPath2 n1 = new PdfPath2();
        if (mat != null)
        {
            n.transform(mat);
            n.strokeWith(null, ft);
            AffineMatrix tmpmat1 = mat.copy();
            tmpmat1.invert();
            n.transform(tmpmat1);
            n1.setDelegate(CanvasAdapter.toPathBuilder(pen.createWidenedShape(CanvasAdapter.toShape(n.getBuilder()))));
            n1.transform(mat);
        }
        else
        {
            n.strokeWith(null, ft);
            n1.setDelegate(CanvasAdapter.toPathBuilder(pen.createWidenedShape(CanvasAdapter.toShape(n.getBuilder()))));
        }
        return n1;
    }



    /**
     * Open paths are flattened under the matrix. Closed paths are transformed only when the matrix
     * is present and not the identity.
     */
    private void transformAndFill(AffineMatrix mat, float ft)
    {
        if (isOpen())
            strokeWith(mat, ft);
        else
        if (mat != null && !mat.getBuilder().isIdentity())
            transform(mat);
    }

    /**
     * Replaces the path with a flattened copy of the given builder; the matrix, when present, is
     * applied during flattening.
     */
    private void appendBrushed(ClipTrackingCanvas path, AffineMatrix mat, float ft)
    {
        appendShape((GraphicsCanvas) path.createFlattened(mat != null ? mat.getBuilder() : null, ft));
    }

    /**
     * Lays out the text within w×h and adds each laid-out line's glyph shape as a figure of its
     * own. at2 is the coordinate index where the new glyphs begin: 10 existing points give index
     * 20. The line offset is then applied only from that index on, so earlier figures stay where
     * they are.
     */
    private void drawGlyphs(PdfPath2 ctmpath, FontCache f, String text, float dx, float dy, float w, float h, StrokeStyle strokeStyle)
    {
        TextLineBreaker2 comp = new TextLineBreaker2(null, text, f, new TextContext(null, true, true), strokeStyle, w, h);
        int lastPoint = getBuilder().getNumPoints();
        int at2 = lastPoint * 2;
        if (at2 > 0)
        {
            getBuilder().reserve(lastPoint);
        }
        if (ctmpath == null)
        {
            byte mode = 0;
            // Simulated fonts with a zero italic angle take their outline from getOutline with the
            // font; all others use the line's plain glyph path.
            if (f.isSimulated() && f.getBaseFont().getItalicAngle() == 0.0F)
                mode = 1;
            for (PrimaryDecoder cmp = comp.nextLine(); cmp != null; cmp = comp.nextLine())
            {
                GraphicsCanvas g;
                if (mode == 1)
                    g = cmp.getOutline(dx, dy, f);
                else
                    g = cmp.getPath(dx, dy);
                getBuilder().addShape(g, false);
            }
        }
        else
        {
            // With a prepared path, that path is appended instead, and the layout's lines are not
            // consumed; only the line offset is still applied.
            appendPath(ctmpath, false);
        }
        endSubpath();
        AffineMatrix3 at = comp.getLineOffset();
        if (at != null)
        {
            getBuilder().transformCoords(at, at2, getBuilder().getNumCoords() - at2);
        }
    }

    /**
     * Rebuilds the builder from the arrays. The low three bits of each type pick the segment: 0 is
     * a move, 1 a line, and 3 one point of a cubic that needs three consecutive type-3 points.
     * Bits 0x80 and 4 each close the figure, and 0x20 ends the subpath. Example: {0,1,1,0x81}
     * gives a move, three lines and a close. Other kinds add no segment, but their flags still
     * apply.
     */
    private void setPoints(ValueUnion points[], byte bytes[])
    {
        if (points == null)
            throw new NullValueException(Messages3.getString(""));
        if (bytes == null)
            throw new NullValueException(ResourceStrings.getString(""));
        if (points.length != bytes.length)
            throw new ArgumentException(Messages3.getString(""));
        getBuilder().clear();
        // A first point that is not a move has its type set to 0 in the caller's own array, so
        // every rebuilt path starts with a moveTo.
        if (bytes.length > 0 && (bytes[0] & 0xff & 7) != 0)
            bytes[0] = 0;
        for (int i = 0; i < points.length; i++)
        {
            switch (bytes[i] & 0xff & 7)
            {
            case 0:
                getBuilder().moveTo(points[i].getNumberValue().floatValue(), points[i].getAsNumber().floatValue());
                break;

            case 1:
                getBuilder().lineTo(points[i].getNumberValue().floatValue(), points[i].getAsNumber().floatValue());
                break;

            case 3:
                // i advances past the two extra control points, so the flag tests below read the
                // type of the cubic's last point.
                if (i + 2 < points.length && (bytes[i + 1] & 0xff & 7) == 3 && (bytes[i + 2] & 0xff & 7) == 3)
                {
                    float x = points[i].getNumberValue().floatValue();
                    float y = points[i++].getAsNumber().floatValue();
                    float x1 = points[i].getNumberValue().floatValue();
                    float y1 = points[i++].getAsNumber().floatValue();
                    float x2 = points[i].getNumberValue().floatValue();
                    float y2 = points[i].getAsNumber().floatValue();
                    getBuilder().curveTo(x, y, x1, y1, x2, y2);
                } else
                {
                    // An incomplete cubic empties the whole path and stops. The empty arrays pass
                    // validation and simply clear the builder.
                    setPathPoints(new Point4[0], new byte[0]);
                    return;
                }
                break;

            default:
                break;
            }
            if ((bytes[i] & 0xff & 0x80) != 0)
                getBuilder().closeFigure();
            if ((bytes[i] & 0xff & 4) != 0)
                getBuilder().closeFigure();
            if (i == points.length - 1 && points.length == bytes.length - 1)
            {
                if ((bytes[i + 1] & 0xff & 0x80) != 0)
                    getBuilder().closeFigure();
                if ((bytes[i + 1] & 0xff & 4) != 0)
                    getBuilder().closeFigure();
            }
            if ((bytes[i] & 0xff & 0x20) != 0)
                endSubpath();
        }

    }

    /**
     * Adds the pen's start and end markers around the path and replaces the path with the widened
     * result. A null pen throws; an empty path is left alone; a single point throws
     * MemoryExhaustedError. Cap getters that throw are treated as having no marker.
     */
    private void drawPatternPath(StrokePen pen, AffineMatrix mat, float ft)
    {
        if (pen == null)
            throw new NullValueException(Messages3.getString(""));
        if (getPointCount() == 0)
            return;
        if (getPointCount() <= 1)
            throw new MemoryExhaustedError(ResourceStrings.getString(""));
        PdfPath2 finalGp = new PdfPath2();
        MarkerPair[] splitpm = new MarkerPair[2];
        try
        {
            splitpm[0] = pen.getStartCap();
        }
        catch (Exception ignored) { }
        try
        {
            splitpm[1] = pen.getEndCap();
        }
        catch (Exception ignored) { }
        AffineMatrix[] splitmats = new AffineMatrix[] { new AffineMatrix(), new AffineMatrix() };
        // Computes in splitmats the placement transform of each marker along the current outline.
        MarkerPair.computeTransforms(pen, CanvasAdapter.toShape(getBuilder()), splitpm[0], splitpm[1], splitmats);
        if (pen.getDashPattern() != null)
            ;
        // Markers are placed only on an open last figure of at least two points. The start marker
        // goes before the path, and the end marker after it.
        if (!getBuilder().isLastFigureClosed() && getBuilder().getPointCount() >= 2)
        {
            PdfPath2 path = null;
            int i = 0;
            for (int index = 0; i < 2; i++)
            {
                if (splitpm[index] != null)
                {
                    if (splitpm[index].strokedPath != null)
                        path = splitpm[index].strokedPath;
                    else if (splitpm[index].filledPath != null)
                        path = splitpm[index].filledPath;
                    if (index == 0)
                    {
                        path.transform(splitmats[0]);
                        finalGp.appendPath(path, false);
                        finalGp.appendPath(this, false);
                    } else
                    {
                        path.transform(splitmats[1]);
                        if (finalGp.getPointCount() <= 0)
                            finalGp.appendPath(this, false);
                        finalGp.appendPath(path, false);
                    }
                }
                // index follows i, so the loop visits the start marker and then the end marker.
                index = i + 1;
            }

        }
        // With no marker added, the path alone is used, appended with connect true.
        if (finalGp.getPointCount() <= 0)
            finalGp.appendPath(this, true);
        // Same device-space flattening and widening as transformedCopy, but the widened outline
        // becomes this path's delegate, and the matrix is applied to it afterwards.
        if (mat != null)
        {
            finalGp.transform(mat);
            finalGp.strokeWith(null, ft);
            AffineMatrix tmpmat = mat.copy();
            tmpmat.invert();
            finalGp.transform(tmpmat);
            setDelegate(CanvasAdapter.toPathBuilder(pen.createWidenedShape(CanvasAdapter.toShape(finalGp.getBuilder()))));
            transform(mat);
        }
        else
        {
            finalGp.strokeWith(null, ft);
            setDelegate(CanvasAdapter.toPathBuilder(pen.createWidenedShape(CanvasAdapter.toShape(finalGp.getBuilder()))));
        }
    }
    
    /**
     * The bounds come back through a holder; when the builder reports failure, ArgumentException
     * is thrown.
     */
    private RectF2 computeBounds(AffineMatrix mat, StrokePen pen)
    {
        ValueHolder5 rect = new ValueHolder5(new RectF2());
        if (!getBuilder().tryGetBounds(rect, mat, pen))
            throw new ArgumentException();
        RectF2 rect1 = (RectF2) rect.value;
        return rect1;
    }

    /**
     * Replaces the path with the flattened GeneralPath; the matrix, when present, is applied
     * during flattening.
     */
    private void appendLineShape(GeneralPath genpath, AffineMatrix mat, float ft)
    {
        AffineMatrix3 mat1 = mat != null ? mat.getBuilder() : null;
        appendShape((GraphicsCanvas) CanvasAdapter.toPathBuilder(genpath).createFlattened(mat1, ft));
    }


    /**
     * Adds an open cardinal spline over end segments, starting at input[start]; start+end must
     * stay below the input length. The buffer holds end+1 points plus one neighbour on each side.
     * With no point beyond the range or before input[0], the edge point is repeated as its own
     * neighbour. Example: four points with start 0 and end 3 give p0,p0,p1,p2,p3,p3 and 3 curves.
     */
    public void addSplinePoints(Point4[] input, int start, int end, float tension)
    {
        if (input == null )
            throw new NullValueException(Messages3.getString(""));
        if (input.length < 2)
            throw new ArgumentException(ResourceStrings.getString(""));
        if (end <= 0)
            throw new ArgumentException(Messages3.getString(""));
        if (start < 0)
            throw new ArgumentException(ResourceStrings.getString(""));
        if (start + end >= input.length)
            throw new ArgumentException(Messages3.getString(""));
        float indices[] = new float[(end + 1) * 2 + 4];
        int start2 = end + 1 + start;
        int end2 = indices.length;
        if (start2 == input.length)
        {
            indices[--end2] = input[--start2].getY();
            indices[--end2] = input[start2].getX();
        } 
        for (; end2 > 0 && start2 >= 0; start2--)
        {
            indices[--end2] = input[start2].getY();
            indices[--end2] = input[start2].getX();
        }
        if (end2 > 0)
        {
            indices[1] = input[0].getY();
            indices[0] = input[0].getX();
        }
        // The spline joins the current figure unless a figure start is pending or the last figure
        // is closed.
        addCurveSegments(indices, !takeFirstFlag() && !getBuilder().isLastFigureClosed(), tension);
    }

    public RectF2 getBoundsWithTransform(AffineMatrix mat)
    {
        // No pen is passed, so the bounds are those of the geometry alone.
        return getBoundsOrClipped(mat, null);
    }

    /** The bounds of the path as the matrix places it. */
    public RectF2 getBounds(Matrix5 matrix)
    {
        // The first six matrix elements are passed, in order, as the six affine entries.
        float[] e = matrix.getElements();
        return getBoundsWithTransform(new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]));
    }

    /**
     * An empty path throws ArgumentException; otherwise the verbs array of a freshly built
     * PathData is returned.
     */
    public byte[] getPointTypes()
    {
        if (getPathData().getVerbs().length < 1)
            throw new ArgumentException(ResourceStrings.getString(""));
        else
            return getPathData().getVerbs();
    }

    public void lineToInts(int toX, int toY, int fromX, int fromY)
    {
        // The four coordinates are passed to addLine in the order received.
        addLine(toX, toY, fromX, fromY);
    }

    /** Makes the path the outline its stroke with the pen would fill (a metafile's widen-path). */
    public void setRectangle(Pen pen)
    {
        fill(pen, null);
    }

    public void fill(StrokePen pen, AffineMatrix mat)
    {
        // strokePath flattens with a tolerance of 2/3 here, coarser than the 0.25 used by
        // strokeNow and strokeDefault.
        float flatness = 0.66666667F;
        strokePath(pen, mat, flatness);
    }

    /**
     * Counts the iterator's steps until it reports closed; a null iterator gives 0.
     */
    public int countSegments()
    {
        int count = 0;
        NumericSink obj = getPathIterator(null);
        if (obj != null)
            while (!obj.isClosed())
            {
                obj.reset();
                count++;
            }
        return count;
    }

    public boolean containsPointIn(Point4 point, StrokePen pen, PdfCanvas2 canvas)
    {
        // Goes through hitTestAt, so the point is tested against the pen's narrowed stroke, not
        // the fill.
        boolean rctmp = hitTestAt(point.getX(), point.getY(), pen, canvas);
        return rctmp;
    }

    public boolean isOpen()
    {
        return getBuilder().isOpen();
    }

    /**
     * Always starts a new figure with moveTo and closes it. An explicit closing point equal to the
     * first is skipped when there are more than three points. Example: a square given as five
     * points with the last equal to the first adds four points plus the close.
     */
    public void addPolygon(Point4[] polypnts)
    {
        if (polypnts == null)
            throw new NullValueException(Messages3.getString(""));
        if (polypnts.length < 3)
            throw new ArgumentException(ResourceStrings.getString(""));
        getBuilder().moveTo(polypnts[0].getX(), polypnts[0].getY());
        for (int i = 1; i < polypnts.length; i++)
        {
            if (polypnts.length > 3 && i == polypnts.length - 1 && polypnts[i].equals(polypnts[0]))
                continue;
            getBuilder().lineTo(polypnts[i].getX(), polypnts[i].getY());
        }

        getBuilder().closeFigure();
        // The figure is closed, so the next shape must start a new one.
        firstSegment = true;
    }

    /** Lets go of the path's figures and points; the path is not used after this. */
    public void dispose()
    {
        clear();
    }

    /**
     * Empties the builder but leaves mode and firstSegment as they were.
     */
    public void clear()
    {
        getBuilder().clear();
    }

    public void drawTextAt(String text, FontFamily fs, int st, float style, IntPoint3 pt, StrokeStyle strokeStyle)
    {
        // Positive infinity is passed for width and height, unlike drawTextInBounds, which passes
        // the box size.
        drawTextLine(text, fs, style, st, 2, pt.getX(), pt.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, strokeStyle);
    }

    public void fillWith(StrokePen pen)
    {
        // Same as fill with no matrix, so the flatness is 2/3.
        fill(pen, null);
    }

    /**
     * The integer rectangle goes through addArcInts, which widens the values to float.
     */
    public void addEllipseBounds(Rectangle3 bounds, float start, float sweep)
    {
        addArcInts(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), start, sweep);
    }

    /**
     * A sweep above 360 adds the shape built from the whole rectangle instead of an arc. Otherwise
     * both ends are mapped with ellipseAngle using (width/height)², and the arc is built with
     * negated angles. Example: 200×100 with start 0 and sweep 90 gives es2 4, from 0 and to 90, so
     * the arc runs from 0 through -90. The arc joins the current figure unless a figure start is
     * pending.
     */
    public void addArcSegment(float minX, float minY, float width, float height, float start, float sweep)
    {
        GraphicsCanvas shape = null;
        if (sweep > 360F)
        {
            shape = new RectangleF(minX, minY, width, height);
        } else
        {
            double aspct = width / height;
            double es2 = aspct * aspct;
            double from = ellipseAngle(es2, start);
            double to = ellipseAngle(es2, start + sweep);
            double span = to - from;
            shape = new PdfRectangle(minX, minY, width, height, (float) -from, (float) -span, 0);
        }
        getBuilder().addShape(shape, !takeFirstFlag());
    }

    public void drawTextAtPoint(String text, FontFamily font, int brush, float size, Point4 location, StrokeStyle strokeStyle)
    {
        // The location is passed as the layout origin with an infinite width and height.
        drawTextLine(text, font, size, brush, 2, location.getX(), location.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, strokeStyle);
    }

    public RectF2 getBoundingBox()
    {
        // Neither a matrix nor a pen is passed.
        return getBoundsOrClipped(null, null);
    }

    /**
     * Takes 3k+1 points. The first four go through addQuad, which connects according to
     * firstSegment, and each later group of three adds a curveTo from the last endpoint. Example:
     * seven points give addQuad(p0..p3) and then curveTo(p4,p5,p6).
     */
    public void addBezierPoints(Point4[] input)
    {
        if (input == null)
            throw new NullValueException(Messages3.getString(""));
        if (input.length < 4 || input.length % 3 != 1)
        {
            throw new ArgumentException(ResourceStrings.getString(""));
        } else
        {
            addQuad(input[0].getX(), input[0].getY(), input[1].getX(), input[1].getY(), input[2].getX(), input[2].getY(), input[3].getX(), input[3].getY());
            int start = 4;
            while (start < input.length) 
            {
                getBuilder().curveTo(input[start].getX(), input[start].getY(), input[start + 1].getX(), input[start + 1].getY(), input[start + 2].getX(), input[start + 2].getY());
                start += 3;
            }
            return;
        }
    }

    public void drawTextInBounds(String text, FontFamily fs, int st, float style, RectF2 bound, StrokeStyle strokeStyle)
    {
        drawTextLine(text, fs, style, st, 2, bound.getX(), bound.getY(), bound.getWidth(), bound.getHeight(), strokeStyle);
    }

    /**
     * Replaces the path with its stroked outline under the pen and sets mode 1. A null pen throws,
     * an empty path returns, and a single point throws MemoryExhaustedError. Markers are used only
     * when isSinglePath holds and there are at least two points; pm[0] is the start marker and
     * pm[1] the end marker.
     */
    public void strokePath(StrokePen pen, AffineMatrix mat, float ft)
    {
        if (pen == null)
            throw new NullValueException(Messages3.getString(""));
        if (getPointCount() == 0)
            return;
        if (getPointCount() <= 1)
            throw new MemoryExhaustedError(ResourceStrings.getString(""));
        boolean hasMarker = isSinglePath() && getBuilder().getPointCount() >= 2;
        MarkerPair[] pm = hasMarker ? pen.getCaps() : new MarkerPair[2];
        boolean hasProcessMarker = pm[0] != null || pm[1] != null;

        // Works on a clone that is cut back by the cap offset at each end holding a marker, so the
        // markers cover the trimmed ends.
        PdfPath2 intermediate = (PdfPath2) deepClone();
        if (pm[0] != null)
        {
            intermediate = MarkerPair.trimPath(intermediate, pen.getCapOffset(), pm[0], true)[1];
        }
        if (pm[1] != null)
        {
            intermediate = MarkerPair.trimPath(intermediate, pen.getCapOffset(), pm[1], false)[1];
        }

        // Each figure is widened on its own by transformedCopy, then closed. For a figure that was
        // open, the last point's 0x80 flag is cleared in the array returned by getPointTypes. A
        // figure that throws in this step is left out of basePath.
        PdfPath2[] comps = intermediate.splitSubpaths(false);

        PdfPath2 basePath = new PdfPath2();
        for ( PdfPath2 p : comps )
        {
            PdfPath2 g2 = transformedCopy(p, pen, mat, ft);
            g2.closePath();
            try
            {
                if (!p.getBuilder().isLastFigureClosed())
                {
                    g2.getPointTypes()[g2.getPointCount() - 1] &= ~0x80;
                }
                basePath.appendPath(g2, false);
            }
            catch (Exception ignored) { }
        }

        // Markers are widened with a copy of the pen that has dash style 0 and caps 0, so they are
        // not dashed or capped.
        StrokePen newpen = (StrokePen)pen.deepClone();
        newpen.setDashStyle(0);
        newpen.setLineCaps(0, 0, newpen.getDashCap());
        PdfPath2 path = new PdfPath2();
        AffineMatrix[] augmats = new AffineMatrix[] { new AffineMatrix(), new AffineMatrix() };
        if (hasProcessMarker)
        {
            // Marker transforms are computed from the untrimmed builder of this path, not from the
            // trimmed clone.
            MarkerPair.computeTransforms(newpen, CanvasAdapter.toShape(getBuilder()), pm[0], pm[1], augmats);
        }
        if (hasProcessMarker)
        {
            for (int markeridx = 0; markeridx < 2; markeridx++)
            {
                PdfPath2 gpmarker = null;
                if (pm[markeridx] == null)
                    continue;
                if (pm[markeridx].strokedPath != null)
                {
                    gpmarker = pm[markeridx].strokedPath;
                }
                else
                {
                    if (pm[markeridx].filledPath == null)
                    {
                        continue;
                    }
                    gpmarker = pm[markeridx].filledPath;
                }
                // Stroked markers are transformed and widened; filled markers are only
                // transformed. The start marker goes before the stroked body, and the end marker
                // after it.
                if (markeridx == 0)
                {
                    if (pm[markeridx].strokedPath != null)
                    {
                        gpmarker.transform(augmats[0]);
                        gpmarker = transformedCopy(gpmarker, newpen, mat, ft);
                    }
                    else
                    {
                        augmats[0].scale(1.0F, 1.0F);
                        gpmarker.transform(augmats[0]);
                    }
                    path.appendPath(gpmarker, false);
                    path.appendPath(basePath, false);
                }
                else
                {
                    if (pm[markeridx].strokedPath != null)
                    {
                        gpmarker.transform(augmats[1]);
                        gpmarker = transformedCopy(gpmarker, newpen, mat, ft);
                    }
                    else if (gpmarker != null)
                    {
                        augmats[1].scale(1.0F, 1.0F);
                        gpmarker.transform(augmats[1]);
                    }
                    if (path.getPointCount() <= 0)
                        path.appendPath(basePath, false);
                    if (gpmarker != null)
                        path.appendPath(gpmarker, false);
                }
            }
        }
        // With no marker appended, the stroked body is used on its own.
        if (path.getPointCount() <= 0)
            path.appendPath(basePath, true);
        setDelegate(path.getBuilder());
        setMode(1);
    }

    public void addSmoothCurve(Point4[] input, float tension)
    {
        if (input == null )
            throw new NullValueException(ResourceStrings.getString(""));
        // Open spline through all points, with length-1 segments.
        addSplinePoints(input, 0, input.length - 1, tension);
    }

    public PathData getPathData()
    {
        // Builds a new PathData on each call, and getPointCount, getPoints and getPointTypes each
        // call it.
        return new PathData(getBuilder());
    }

    /**
     * Builds a pie. The arc ends come from ellipseAngle as in addArcSegment, and the arc is built
     * in a scratch path. Its final point is rotated to the front, the second type becomes a line
     * (1), and the last type becomes -125, the byte 0x83: cubic (3) plus the 0x80 close flag.
     */
    public void addEllipseSegment(float xpos, float ypos, float width, float height, float start, float sweep)
    {
        double aspct = width / height;
        double as2 = aspct * aspct;
        double from = ellipseAngle(as2, start);
        double to = ellipseAngle(as2, start + sweep);
        double span = to - from;
        PdfRectangle shape = new PdfRectangle(xpos, ypos, width, height, (float) -from, (float) -span, 2);
        PdfPath2 path = new PdfPath2();

        path.getBuilder().addShape(shape, false);
        Point4[] points = path.getPoints();
        byte[] types = path.getPointTypes();
        Point4 last = points[points.length - 1];
        for (int i = types.length - 1; i >= 1; i--)
            points[i] = points[i - 1];

        points[0] = last;
        types[1] = 1;
        types[types.length - 1] = -125;
        // For a full turn starting at 0, the first, second and last points get the vertical
        // centre, truncated to int. Example: ypos 10 and height 25 give 22.
        if (start == 0.0F && sweep % 360.0F == 0.0F)
        {
            points[0].setY((int) (ypos + height / 2.0F));
            points[1].setY(points[0].getY());
            points[points.length - 1].setY(points[0].getY());
        }
        // The pie is added as a figure of its own, and the next shape starts a new figure.
        getBuilder().addShape(new PdfPath2(points, types).getBuilder(), false);
		firstSegment = true;
    }

    /**
     * takeFirstFlag runs first and so always clears the flag. A new figure starts if a figure
     * start was pending or the last figure is closed. Otherwise the first point joins by a line
     * only when it differs from the current point.
     */
    public void addLinePoints(IntPoint3[] pts)
    {
        if (pts == null )
            throw new NullValueException(Messages3.getString(""));
        if (pts.length == 0)
            throw new ArgumentException(ResourceStrings.getString(""));
        if (takeFirstFlag() || getBuilder().isLastFigureClosed())
        {
            getBuilder().moveTo(pts[0].getX(), pts[0].getY());
        } else
        {
            if (pts[0].getX() != getCurrentPoint().getX() || pts[0].getY() != getCurrentPoint().getY())
                getBuilder().lineTo(pts[0].getX(), pts[0].getY());
        }
        for (int i = 1; i < pts.length; i++)
        {
            getBuilder().lineTo(pts[i].getX(), pts[i].getY());
        }

    }

    /**
     * The outline a glyph is filled with: the path's data, or null while the path holds no point
     * (a glyph without an outline, which is drawn with a system font instead).
     */
    public PathData getImageMask()
    {
        return getPointCount() == 0 ? null : getPathData();
    }

    public int getPointCount()
    {
        // Counts the points of a newly built PathData, so an empty path gives 0 instead of
        // throwing as getPoints does.
        return getPathData().getPoints().length;
    }

    /**
     * Only when isOpen reports true is the path replaced by a flattened copy, with the matrix
     * applied during flattening and ft as the tolerance. Otherwise nothing changes.
     */
    public void strokeWith(AffineMatrix mat, float ft)
    {
        AffineMatrix3 mat1 = null;
        if (mat != null)
            mat1 = mat.getBuilder();
        if (isOpen())
        {
            GraphicsCanvas p = (GraphicsCanvas)getBuilder().createFlattened(mat1, ft);
            appendShape(p);
        }
    }

    public void drawTextInRect(String text, FontFamily fs, int st, float style, Rectangle3 rect, StrokeStyle strokeStyle)
    {
        drawTextLine(text, fs, style, st, 2, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), strokeStyle);
    }

    public boolean containsXY(float x, float y)
    {
        return containsPoint(x, y, null);
    }

    /**
     * Every branch returns the value of the mode field: when the builder's fill mode differs, the
     * field is returned, and otherwise the two are equal.
     */
    public int getMode()
    {
        int newMode = getBuilder().getFillMode();
        if (newMode != mode)
            return mode;
        else if (newMode == 0)
            return 0;
        else
            return newMode != 1 ? newMode : 1;
    }

    public void addRectBounds(Rectangle3 rect)
    {
        // Goes through addRectangle, so a width or height of zero or less adds nothing.
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Coordinates are rounded with Math.round, so (2.5, -0.5) is tested as (3, 0). The canvas
     * argument is not used.
     */
    public boolean containsPoint(float x, float y, PdfCanvas2 g)
    {
        return getBuilder().contains(Math.round(x), Math.round(y));
    }

    public boolean hitTestPoint(IntPoint3 pt, StrokePen pen, PdfCanvas2 g)
    {
        return hitTestPointInts(pt.getX(), pt.getY(), pen, g);
    }

    public boolean isHit(Point4 pt, StrokePen pen)
    {
        return hitTestAt(pt.getX(), pt.getY(), pen, null);
    }

    public void strokeDefault(AffineMatrix mat)
    {
        // Flattens with a tolerance of 0.25.
        strokeWith(mat, 0.25F);
    }

    /**
     * The four points form one QuadPoints shape, which joins the current figure unless a figure
     * start is pending.
     */
    public void addQuad(float x1, float y1, float cpx, float cpy, float cpx2, float cpy2, float x2, float y2)
    {
        QuadPoints shape = new QuadPoints(x1, y1, cpx, cpy, cpx2, cpy2, x2, y2);
        getBuilder().addShape(shape, !takeFirstFlag());
    }

    public void fillArea(Point4[] points, RectF2 bounds, AffineMatrix matrix, int brush)
    {
        // A clone of the bounds is passed on, with flatness 0.25.
        fillWithBrush(points, bounds.Clone(), matrix, brush, 0.25F);
    }

    /**
     * Closes the current figure only when the path has verbs; the next shape always starts a new
     * figure.
     */
    public void finishPath()
    {
        if (new PathData(getBuilder()).getVerbs().length > 0)
            getBuilder().closeFigure();
		firstSegment = true;
    }

    public boolean hitTestInts(int x, int y, StrokePen pen)
    {
        return hitTestPointInts(x, y, pen, null);
    }

    public void addLineBetween(Point4 pt1, Point4 pt2)
    {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public boolean hitTestFloats(float x, float y, StrokePen pen)
    {
        return hitTestAt(x, y, pen, null);
    }

    /**
     * Same steps as addPolygon for integer points, including closing the figure.
     */
    public void addPolyline(IntPoint3[] polypnts)
    {
        if (polypnts == null )
            throw new NullValueException(Messages3.getString(""));
        if (polypnts.length < 3)
            throw new ArgumentException(ResourceStrings.getString(""));
        getBuilder().moveTo(polypnts[0].getX(), polypnts[0].getY());
        for (int i = 1; i < polypnts.length; i++)
        {
            if (polypnts.length > 3 && i == polypnts.length - 1 && polypnts[i].equals(polypnts[0]))
                continue;
            getBuilder().lineTo(polypnts[i].getX(), polypnts[i].getY());
        }

        getBuilder().closeFigure();
        firstSegment = true;
    }

    public void addArcInts(int xpos, int ypos, int awidth, int aheight, float start, float sweep)
    {
        addArcSegment(xpos, ypos, awidth, aheight, start, sweep);
    }

    /**
     * Integer version of addSplinePoints, with the same buffer layout and end duplication.
     */
    public void addSplineRange(IntPoint3[] pts, int offset, int numberOfSegments, float tension)
    {
        if (pts == null )
            throw new NullValueException(ResourceStrings.getString(""));
        if (pts.length < 2)
            throw new ArgumentException(Messages3.getString(""));
        if (numberOfSegments <= 0)
            throw new ArgumentException(ResourceStrings.getString(""));
        if (offset < 0)
            throw new ArgumentException(Messages3.getString(""));
        if (offset + numberOfSegments >= pts.length)
            throw new ArgumentException(ResourceStrings.getString(""));
        float indices[] = new float[(numberOfSegments + 1) * 2 + 4];
        int start = numberOfSegments + 1 + offset;
        int end = indices.length;
        if (start == pts.length)
        {
            indices[--end] = pts[--start].getY();
            indices[--end] = pts[start].getX();
        } 
        for (; end > 0 && start >= 0; start--)
        {
            indices[--end] = pts[start].getY();
            indices[--end] = pts[start].getX();
        }
        if (end > 0)
        {
            indices[1] = pts[0].getY();
            indices[0] = pts[0].getX();
        }
        // The spline joins the current figure unless a figure start is pending or the last figure
        // is closed.
        addCurveSegments(indices, !takeFirstFlag() && !getBuilder().isLastFigureClosed(), tension);
    }

    public void addSmoothCurveDefault(Point4[] input)
    {
        // Tension 0.5 gives a control-point scale of 1/6.
        float DEFAULT_CURVE_TENSION = 0.5f;
        addSmoothCurve(input, DEFAULT_CURVE_TENSION);
    }

    public boolean hitTestWithRpc(IntPoint3 pt, StrokePen pen)
    {
        return hitTestPointInts(pt.getX(), pt.getY(), pen, null);
    }

    public boolean containsPointPen(IntPoint3 pt, PdfCanvas2 g)
    {
        return containsPointRaw(pt.getX(), pt.getY(), g);
    }

    /**
     * A null pen throws before hitTestFill is reached.
     */
    public boolean hitTestAt(float x, float y, StrokePen pen, PdfCanvas2 g)
    {
        if (pen == null)
            throw new NullValueException(ResourceStrings.getString(""));
        else
            return hitTestFill(this, x, y, pen, g);
    }

    public void addSplineDefault(IntPoint3[] input)
    {
        // Closed spline through all points.
        float DEFAULT_CURVE_TENSION = 0.5f;
        addSplineWithTension(input, DEFAULT_CURVE_TENSION);
    }
    
    public void addLinePath(Point4[] mps)
    {
        if (mps == null )
            throw new NullValueException(Messages3.getString(""));
        if (mps.length == 0)
            throw new ArgumentException(ResourceStrings.getString(""));
        // Same joining rule as addLinePoints.
        if (takeFirstFlag() || getBuilder().isLastFigureClosed())
        {
            getBuilder().moveTo(mps[0].getX(), mps[0].getY());
        } else
        {
            if (mps[0].getX() != getCurrentPoint().getX() || mps[0].getY() != getCurrentPoint().getY())
                getBuilder().lineTo(mps[0].getX(), mps[0].getY());
        }
        for (int i = 1; i < mps.length; i++)
        {
            getBuilder().lineTo(mps[i].getX(), mps[i].getY());
        }

    }

    public boolean containsNode(Point4 point, PdfCanvas2 g)
    {
        return containsPoint(point.getX(), point.getY(), g);
    }

    /**
     * An empty path throws ArgumentException instead of returning an empty array.
     */
    public Point4[] getPoints()
    {
        if (getPointCount() < 1)
            throw new ArgumentException(Messages3.getString(""));
        else
            return getPathData().getPoints();
    }

    public boolean containsInts(int x, int y)
    {
        return containsPointRaw(x, y, null);
    }

    /**
     * Remaps the path into the area given by shpPoints within boundry, then flattens it. Early
     * exits: an empty path returns; a brush other than 0 or 1, or a single-point path, clears the
     * path; a negative width or height returns unchanged; a zero-sized area clears the points;
     * fewer than three shape points clear the figures and apply the matrix.
     */
    public void fillWithBrush(Point4[] shpPoints, RectF2 boundry, AffineMatrix mat, int brush, float flatness)
    {
        if (shpPoints == null)
            throw new NullValueException(Messages3.getString(""));
        if (shpPoints.length < 1)
            throw new ArgumentException(ResourceStrings.getString(""));
        int cnt = getPointCount();
        if (cnt == 0)
            return;
        if (brush != 0 && brush != 1 || cnt == 1)
        {
            clear();
            return;
        }
        if (boundry.getWidth() < 0.0F || boundry.getHeight() < 0.0F)
            return;
        if (boundry.isZero())
        {
            getBuilder().clearPoints();
            return;
        }
        if (shpPoints.length < 3)
        {
            getBuilder().clearFigures();
            if (mat != null)
                transform(mat);
            return;
        }
        // The first three points are replaced by the four corners built by
        // GeometryUtil.completeParallelogram, which orderCorners then puts in order. The two edge
        // lengths and edge angles feed the brush-0 mapping.
        if (shpPoints.length >= 3)
            shpPoints = GeometryUtil.completeParallelogram(shpPoints[0], shpPoints[1], shpPoints[2]);
        Point4[] pnts = GeometryUtil.orderCorners(shpPoints[0], shpPoints[1], shpPoints[2], shpPoints[3]);
        double sign = GeometryUtil.distance(pnts[0], pnts[1]);
        double sign1 = GeometryUtil.distance(pnts[1], pnts[2]);
        double graphicSignum = GeometryUtil.angle(pnts[0], pnts[1]);
        double imageSignum = GeometryUtil.angle(pnts[0], pnts[3]);
        // A zero width or height in the clip rectangle becomes 1, so the scale divisions below do
        // not divide by zero.
        RectF2 bounds = new RectF2((float)getDelegate().getClipPath().getX(), (float)getDelegate().getClipPath().getY(),
            (float)getDelegate().getClipPath().getWidth() == 0.0F ? 1.0F : (float)getDelegate().getClipPath().getWidth(), 
            (float)getDelegate().getClipPath().getHeight() == 0.0F ? 1.0F : (float)getDelegate().getClipPath().getHeight()).Clone();
        // The clip rectangle is scaled and moved onto boundry. Example: clip (0,0,10,20) and
        // boundry (5,5,100,100) give dsx 0.1 and dsy 0.2; scaling by 10 and 5 gives (0,0,100,100),
        // and the shift of +5,+5 gives (5,5,100,100).
        PdfPath2 gripath = new PdfPath2();
        gripath.addRectBox(bounds);
        AffineMatrix at = new AffineMatrix();
        double dsx = bounds.getWidth() / boundry.getWidth();
        double dsy = bounds.getHeight() / boundry.getHeight();
        at.scale((float) (1D / dsx), (float) (1D / dsy));
        gripath.transform(at);
        at = new AffineMatrix();
        at.translate(-(float) (bounds.getX() * 1.0F / dsx), -(float) (bounds.getY() * 1.0F / dsy));
        at.translate(-(-boundry.getX() * 1.0F), -(-boundry.getY() * 1.0F));
        gripath.transform(at);

        Point4[] plist = getPoints();
        // Brush 0 moves each point with PointOffsetCalculator from the scaled box to the
        // quadrilateral, then flattens under the matrix. A flatness outside 0..1 becomes 0.5.
        if (brush == 0)
        {
            for( int i = 0, j = plist.length;i<j;i++ )
            {
                plist[i] = PointOffsetCalculator.computeAdjustedPoint(gripath.getBoundingBox(), pnts[0], sign, sign1, graphicSignum, imageSignum, plist[i]) ;
            }
            setPathPoints(plist, getPointTypes());
            if (flatness < 0.0F || flatness > 1.0F)
                flatness = 0.5F;
            strokeWith(mat, flatness);
        }
        else
        {
            plist = getPoints();
            // Brush 1 maps the scaled box's corners onto the four ordered corners with
            // PointTransformer. The matrix is applied as a transform, and flattening then uses an
            // identity matrix.
            PointTransformer tsf = new PointTransformer(gripath.getBoundingBox().getLeft(), gripath.getBoundingBox().getTop(), gripath.getBoundingBox().getRight(), gripath.getBoundingBox().getBottom(), new float[] {
                pnts[0].getX(), pnts[0].getY(), pnts[1].getX(), pnts[1].getY(), pnts[2].getX(), pnts[2].getY(), pnts[3].getX(), pnts[3].getY()
            });
            for( int i = 0,j = plist.length;i<j;i++ )
            {
                plist[i] = tsf.transform(plist[i]);
            }
            setPathPoints(plist, getPointTypes());
            if (mat != null)
                transform(mat);
            if (flatness < 0.0F || flatness > 1.0F)
                flatness = 0.5F;
            AffineMatrix mat1 = new AffineMatrix();
            strokeWith(mat1, flatness);
        }
    }

    /** Closes every open figure of the path: the last point of each figure gets the close flag. */
    public void closeAllFigures()
    {
        if (getPointCount() < 1)
        {
            return;
        }
        Point4[] points = getPoints();
        byte[] types = getPointTypes();
        for (int i = 1; i < types.length; i++)
        {
            // A point ends its figure when it is the last point or the next point is a move. Only
            // non-move points are flagged. Example: {0,1,1,0,1} flags the points at positions 2
            // and 4. Starting at 1 leaves the very first point unflagged.
            boolean lastOfFigure = i == types.length - 1 || (types[i + 1] & 0x07) == 0;
            if (lastOfFigure && (types[i] & 0x07) != 0)
            {
                types[i] |= (byte) 0x80;
            }
        }
        setPathPoints(points, types);
        firstSegment = true;
    }

    public void closePath()
    {
        if (getPointCount() < 1)
        {
            return;
        } else
        {
            // If the builder's closePath leaves the last figure open, closeFigure closes it
            // explicitly.
            ClipTrackingCanvas p = getBuilder();
            p.closePath();
            if (!p.isLastFigureClosed())
            {
                p.closeFigure();
            }
			firstSegment = true;
            return;
        }
    }
    
    /** Adds an ellipse inside the bounds, as a figure of its own. */
    public void addEllipse(float x, float y, float width, float height)
    {
        getBuilder().addShape(new RectangleF(x, y, width, height), false);
    }

    public void addEllipseRect(RectF2 bounds)
    {
        addEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** Adds the pie slice of the ellipse inside the rectangle, from start through sweep degrees. */
    public void addPie(Rectangle rect, float start, float sweep)
    {
        addEllipseSegment(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), start, sweep);
    }

    public void addEllipseSegmentInBounds(Rectangle3 rect, float start, float sweep)
    {
        addEllipseSegment(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), start, sweep);
    }

    public void addCurve(IntPoint3 pt1, IntPoint3 cpl, IntPoint3 cpr, IntPoint3 pt2)
    {
        // The four integer points go through addQuadInts in the order given.
        addQuadInts(pt1.getX(), pt1.getY(), cpl.getX(), cpl.getY(), cpr.getX(), cpr.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Looks only at paths whose last figure is closed. Within each figure ended by a 0x80 point
     * and holding at least three points, returns true at the first consecutive triple that
     * GeometryUtil.isCollinear rejects at tolerance 0.499. Example: a closed triangle gives true,
     * and a closed figure of points on one line gives false.
     */
    public boolean hasSelfIntersection()
    {
        boolean rc = false;
        if (getBuilder().isLastFigureClosed())
        {
            byte[] ptypes = getPointTypes();
            Point4[] ppnts = getPoints();
            int st = 0;
            for (int index = 0; index < ptypes.length; index++)
            {
                if ((ptypes[index] & 0x80) != 0)
                {
                    if (index - st >= 2)
                    {
                        // check every three consecutive points of the closed figure
                        for (int i = st; i + 2 <= index; i++)
                        {
                            if (!GeometryUtil.isCollinear(ppnts[i], ppnts[i + 1], ppnts[i + 2], 0.499F))
                                return true;
                        }
                    }
                    st = index + 1;
                }
            }
        }
        return rc;
    }

    public void setMode(int mode)
    {
        // Values other than 0 and 1 throw IllegalModeException before anything changes. Otherwise
        // the field and the builder's fill rule are updated together.
        if (mode < 0 || mode > 1)
            throw new IllegalModeException("");
        this.mode = mode;
        getBuilder().setFillRule(ClipTrackingCanvas.toFillRule(mode));
    }

    public void setPathPoints(Point4[] points, byte[] pointTypes)
    {
        // The points are wrapped as ValueUnion values, so setPoints' validation and its first-type
        // rule apply.
        setPoints(ValueUnion.wrapPoints(points), pointTypes);
    }
    
   
    public void addSplineSimple(Point4[] input)
    {
        float DEFAULT_CURVE_TENSION = 0.5f;
        // Closed spline with tension 0.5.
        addSplineNodes(input, DEFAULT_CURVE_TENSION);
    }

    public void resetFirst()
    {
        firstSegment = true;
    }

    /** Whether the next segment begins a new figure: a subpath was begun and has no segment yet. */
    public boolean isFirstSegment()
    {
        return firstSegment;
    }

    @Override
    public Object deepClone()
    {
        // The builder is deep-cloned, and mode and firstSegment are copied, so the clone connects
        // its next segment the same way.
        PdfPath2 p = new PdfPath2((ClipTrackingCanvas)getBuilder().deepClone());
        p.mode = mode;
		p.firstSegment = firstSegment;
        return p;
    }

    /**
     * Returns false for an empty path and true when the last figure is closed. Otherwise returns
     * true when any point type carries the 0x80 flag.
     */
    public boolean hasCurveSegment()
    {
        if (getPointCount() == 0)
            return false;
        if (getBuilder().isLastFigureClosed())
            return true;
        byte pt[] = getPointTypes();
        int index = 0;
        for (int i = 0; i < pt.length; i++)
        {
            if ((pt[index] & 0x80) != 0)
                return true;
            index++;
        }

        return false;
    }
    
    public void addLine(float x1, float y1, float x2, float y2)
    {
        // The two endpoints form one shape, which joins the current figure unless a figure start
        // is pending.
        BoundingBox shape = new BoundingBox(x1, y1, x2, y2);
        getBuilder().addShape(shape, !takeFirstFlag());
    }

    public void appendPath(PdfPath2 gp, boolean connect)
    {
        if (gp == null)
            throw new NullValueException(Messages3.getString(""));
        // The two paths merge only when connect is true, no figure start is pending, and neither
        // last figure is closed. The flag is cleared whatever the result. Example: two open
        // polylines with connect true are joined.
        boolean merge = false;
        if (!takeFirstFlag() && !getBuilder().isLastFigureClosed() && !gp.getBuilder().isLastFigureClosed())
            merge = connect;
        getBuilder().addShape(gp.getBuilder(), merge);
    }

    public void addSplineWithTension(IntPoint3[] input, float tension)
    {
        if (input == null)
            throw new NullValueException(Messages3.getString(""));
        if (input.length < 3)
            throw new ArgumentException(ResourceStrings.getString(""));
        // Integer version of addSplineNodes: last point, all points, then the first two, giving a
        // closed loop.
        float indices[] = new float[(input.length + 3) * 2];
        indices[indices.length - 1] = input[1].getY();
        indices[indices.length - 2] = input[1].getX();
        indices[indices.length - 3] = input[0].getY();
        indices[indices.length - 4] = input[0].getX();
        int index = indices.length - 4;
        for (int i = input.length - 1; i >= 0; i--)
        {
            indices[--index] = input[i].getY();
            indices[--index] = input[i].getX();
        }

        indices[--index] = input[input.length - 1].getY();
        indices[--index] = input[input.length - 1].getX();
        addCurveSegments(indices, false, tension);
        finishPath();
    }
    
    public void addQuadInts(int cpx, int cpy, int cpx2, int cpy2, int x1, int y1, int x2, int y2)
    {
        // Arguments are passed to addQuad in the same positions.
        addQuad(cpx, cpy, cpx2, cpy2, x1, y1, x2, y2);
    }

    /**
     * Computes the real bounds only when the builder's clip has a larger x and y than DEFAULT_CLIP
     * and a smaller width and height. Otherwise it returns a clone of the default clip rectangle.
     */
    public RectF2 getBoundsOrClipped(AffineMatrix mat, StrokePen pen)
    {
        RectF2 clipRect1 = new RectF2(ClipShape.DEFAULT_CLIP.getTransform());
        RectF2 clipRect2 = new RectF2(getBuilder().getClipPath());
        if (!(clipRect2.getX() <= clipRect1.getX()) && !(clipRect2.getY() <= clipRect1.getY()) && !(clipRect2.getWidth() >= clipRect1.getWidth()) && !(clipRect2.getHeight() >= clipRect1.getHeight()))
        {
                return computeBounds(mat, pen);
        } else
        {
            return clipRect1.Clone();
        }
    }

    public void addRects(Rectangle3 rects[])
    {
        if (rects == null )
            throw new NullValueException(Messages3.getString(""));
        if (rects.length == 0)
            throw new ArgumentException(ResourceStrings.getString(""));
		for (Rectangle3 rect : rects) {
            // Each rectangle goes through addRectangle, so those with a width or height of zero or
            // less are skipped.
            addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }

    }

    public void addRectangle(float minX, float minY, float width, float height)
    {
        // A width or height of zero or less adds nothing and leaves firstSegment as it was.
        if (width <= 0.0F || height <= 0.0F)
            return;
        // The corners run from (minX, minY) along x first, and then the figure is closed.
        getBuilder().moveTo(minX, minY);
        getBuilder().lineTo(minX + width, minY);
        getBuilder().lineTo(minX + width, minY + height);
        getBuilder().lineTo(minX, minY + height);
        getBuilder().closeFigure();
        firstSegment = true;
    }
    
    public void fillAreaSimple(Point4[] poly, RectF2 bound)
    {
        float DEFAULT_FILL_FLATNESS = 0.25F;
        // Brush 0, no matrix and flatness 0.25.
        fillWithBrush(poly, bound.Clone(), null, 0, DEFAULT_FILL_FLATNESS);
    }

    public void flush()
    {
        getBuilder().flush();
    }

    public void addRectBox(RectF2 bounds)
    {
        addRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public ClipTrackingCanvas getBuilder()
    {
        // The cast assumes the installed delegate is a ClipTrackingCanvas; every builder call in
        // this class goes through it.
        return (ClipTrackingCanvas)getDelegate();
    }

    // True unless the last figure is closed and every figure start follows a closing point.
    public boolean isSinglePath()
    {
        // strokePath uses this to decide whether cap markers apply. Example: {0,1,0x81,0,1,0x81}
        // gives false, and {0,1,0,1,0x81} gives true.
        if (!getBuilder().isLastFigureClosed())
            return true;
        byte pt[] = getPointTypes();
        int startindex = 1;
        for (int endindex = 1; endindex < pt.length; endindex++)
        {
            if (pt[startindex] == 0 && (pt[startindex - 1] & 0x80) == 0)
                return true;
            startindex++;
        }

        return false;
    }

    public boolean containsPointSimple(IntPoint3 pt)
    {
        return containsPointRaw(pt.getX(), pt.getY(), null);
    }

    public void addQuadPoints(Point4 cp1, Point4 pt1, Point4 pt2, Point4 cp2)
    {
        // The four points are passed to addQuad in the order given.
        addQuad(cp1.getX(), cp1.getY(), pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), cp2.getX(), cp2.getY());
    }

    /** Moves every point of the path by the matrix. */
    public void transform(Matrix5 matrix)
    {
        getBuilder().transform(matrix.toAffine());
    }

    public void rewind()
    {
        getBuilder().rewind();
    }

    public void strokeNow()
    {
        // Flattens with a tolerance of 0.25 and no matrix.
        float DEFAULT_STROKE_FLATNESS = 0.25F;
        strokeWith(null, DEFAULT_STROKE_FLATNESS);
    }

    public void fillWithShape(Point4[] in, RectF2 bounds, AffineMatrix mat)
    {
        float DEFAULT_FILL_FLATNESS = 0.25F;
        // Brush 0 with the given matrix and flatness 0.25.
        fillWithBrush(in, bounds.Clone(), mat, 0, DEFAULT_FILL_FLATNESS);
    }

    public void addSplineFloat(IntPoint3[] input)
    {
        float DEFAULT_CURVE_TENSION = 0.5f;
        // Open spline through all points with tension 0.5.
        addSplineLoop(input, DEFAULT_CURVE_TENSION);
    }

    /**
     * Open spline over all length-1 segments, through addSplineRange.
     */
    public void addSplineLoop(IntPoint3[] input, float tension)
    {
        if (input == null)
            throw new NullValueException(Messages3.getString(""));
        else
            addSplineRange(input, 0, input.length - 1, tension);
    }

    public void addRectCoords(int xpos, int ypos, int awidth, int aheight)
    {
        // Integer rectangle added as a figure of its own through addRectFloat, without
        // addRectangle's size check.
        addRectFloat(xpos, ypos, awidth, aheight);
    }

    public boolean hitTestPointInts(int x, int y, StrokePen pen, PdfCanvas2 g)
    {
        // The integers are widened to float for hitTestAt.
        return hitTestAt(x, y, pen, g);
    }

    public void addLineBetweenPoints(IntPoint3 pt1, IntPoint3 pt2)
    {
        lineToInts(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void endSubpath()
    {
        getBuilder().endSubpath();
    }

    public void addRectsFromBounds(RectF2 rects[])
    {
        if (rects == null )
            throw new NullValueException(Messages3.getString(""));
        if (rects.length == 0)
            throw new ArgumentException(ResourceStrings.getString(""));
		for (RectF2 rect : rects) {
            addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }

    }

    /**
     * Returns one path per figure, splitting at points whose type is exactly 0. Fewer than two
     * points, or a single figure start, return one clone. Example: {0,1,0x81,0,1} gives figures of
     * three and two points. The pieces get fill rule 0 from the constructor, and do_copy true
     * throws UnsupportedOperation.
     */
    public PdfPath2[] splitSubpaths(boolean do_copy)
    {
        if (getBuilder().getPointCount() < 2)
        {
            PdfPath2 rc[] = new PdfPath2[1];
            rc[0] = (PdfPath2)deepClone();
            return rc;
        }
        byte pt[] = getPointTypes();
        int mp[] = new int[pt.length];
        int mi = 0;
        int index = 0;
        for (int i = 0; i < pt.length; i++)
        {
            if (pt[index] == 0)
                mp[mi++] = index;
            index++;
        }

        if (mi == 1)
        {
            PdfPath2 rc[] = new PdfPath2[1];
            rc[0] = (PdfPath2)deepClone();
            return rc;
        }
        Point4 mpnts[] = getPoints();
        

        List list = new ArrayList();
        for (int ind = 0; ind < mi; ind++)
        {
            int nsize = ind != mi - 1 ? mp[ind + 1] : pt.length;
            nsize -= mp[ind];
            byte npt[] = new byte[nsize];
            Point4 npnts[] = new Point4[nsize];
            for (int nindex = 0; nindex < nsize; nindex++)
            {
                // Each point is copied, so the pieces do not share point objects with this path.
                npnts[nindex] = mpnts[mp[ind] + nindex].copy();
                npt[nindex] = pt[mp[ind] + nindex];
            }

            PdfPath2 gp = new PdfPath2(npnts, npt);
            if (do_copy)
            {
                throw new UnsupportedOperation();
            } else
            {
                list.add(gp);
            }
        }
        PdfPath2 rc[] = (PdfPath2[]) list.toArray(new PdfPath2[list.size()]);
        return rc;
    }

    public boolean containsNodeSimple(Point4 point)
    {
        return containsPoint(point.getX(), point.getY(), null);
    }

    public void addSplineNodes(Point4[] input, float tension)
    {
        if (input == null)
            throw new NullValueException(Messages3.getString(""));
        if (input.length < 3)
            throw new ArgumentException(ResourceStrings.getString(""));
        // Same closed-loop buffer as addSpline: last point, all points, then the first two,
        // followed by finishPath.
        float indices[] = new float[(input.length + 3) * 2];
        indices[indices.length - 1] = input[1].getY();
        indices[indices.length - 2] = input[1].getX();
        indices[indices.length - 3] = input[0].getY();
        indices[indices.length - 4] = input[0].getX();
        int index = indices.length - 4;
        for (int i = input.length - 1; i >= 0; i--)
        {
            indices[--index] = input[i].getY();
            indices[--index] = input[i].getX();
        }

        indices[--index] = input[input.length - 1].getY();
        indices[--index] = input[input.length - 1].getX();
        addCurveSegments(indices, false, tension);
        finishPath();
    }
    
    public void addRectFloat(float xpos, float ypos, float awidth, float aheight)
    {
        // Added as a figure of its own with no check on size, unlike addRectangle.
        FloatRectangle shape = new FloatRectangle(xpos, ypos, awidth, aheight);
        getBuilder().addShape(shape, false);
		firstSegment = true;
    }

    public Point4 getCurrentPoint()
    {
        return getBuilder().getCurrentPoint();
    }

    public void transform(AffineMatrix mat)
    {
        // A null matrix throws NullValueException.
        if (mat == null)
            throw new NullValueException(ResourceStrings.getString(""));
        else
            getBuilder().transform(mat.getBuilder());
    }

    public void addRectFromBounds(RectF2 rect)
    {
        addRectFloat(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addEllipseSegmentInts(int xpos, int ypos, int awidth, int aheight, float start, float sweep)
    {
        addEllipseSegment(xpos, ypos, awidth, aheight, start, sweep);
    }

    public void addArcInBounds(RectF2 bounds, float start, float sweep)
    {
        addArcSegment(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), start, sweep);
    }

    public void addBezierSimple(IntPoint3[] pts)
    {
        if (pts == null)
            throw new NullValueException(Messages3.getString(""));
        // Integer version of addBezierPoints: 3k+1 points, the first four through addQuadInts and
        // then one curveTo per group of three.
        if (pts.length < 4 || pts.length % 3 != 1)
        {
            throw new ArgumentException(ResourceStrings.getString(""));
        } else
        {
            addQuadInts(pts[0].getX(), pts[0].getY(), pts[1].getX(), pts[1].getY(), pts[2].getX(), pts[2].getY(), pts[3].getX(), pts[3].getY());
            for (int start = 4; start < pts.length; start += 3)
                getBuilder().curveTo(pts[start].getX(), pts[start].getY(), pts[start + 1].getX(), pts[start + 1].getY(), pts[start + 2].getX(), pts[start + 2].getY());
            return;
        }
    }

    public void addRectFromTransform(Rectangle3 rect)
    {
        // Goes through addRectCoords and addRectFloat, so a rectangle of zero size is still added.
        addRectCoords(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
    
    public boolean containsPointRaw(int x, int y, PdfCanvas2 g)
    {
        // The canvas argument is dropped, and the test rounds the coordinates as containsPoint
        // does.
        return containsPoint(x, y, null);
    }
}
