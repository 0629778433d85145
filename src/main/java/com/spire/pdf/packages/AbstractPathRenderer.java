/*
 * Turns drawing calls for shapes, outlines, text and images into calls on the GraphicsPathBuilder
 * held in target, picking an output primitive by the form of each shape. fill and stroke first ask
 * resolveShape for a paint resource, which is either a small ImageData3 record or an image
 * rasterised by renderShape. classifyPath then sorts the shape into kinds such as single
 * rectangle, rectilinear area, polygon or curved path, and each kind maps to addBounds, span
 * rectangles, polylines, a patch mesh or a generic path. Before each draw, syncClipState or
 * applyClipAndReset sends whatever transform and clip the target lacks, tracked by transformState
 * and pendingFlag, while several index fields remember the selected object so a repeated setFlag
 * is skipped. A draw registers an object, selects it, draws, and then calls markItemEnd on the
 * same index; transform, clip, paint, stroke, font and hints sit in fields and are read at the
 * next draw.
 */
package com.spire.pdf.packages;

import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class AbstractPathRenderer extends AbstractGraphics {
    /**
     * Segment codes returned by NumericSink.writeFloats: 0 starts a sub-path, 1 is a straight
     * edge, 2 and 3 are curves and 4 closes the sub-path; the path walks below switch on them.
     */
    private static final int SEG_LINE = 1;
    /**
     * Path kinds 5, 6 and 7 appear as bare literals in classifyPath, classifySegment, fill and
     * stroke; these constants hold the same values.
     */
    private static final int KIND_RECT = 5;
    private static final int SEG_QUAD = 2;
    private static final int KIND_POLY = 6;
    private static final int KIND_COMPLEX = 7;
    private static final int SEG_CUBIC = 3;
    private static final int SEG_CLOSE = 4;
    private static final int SEG_MOVE = 0;
    // candidate divisors tried by approximateRational
    private static final int[] RATIO_PRIMES;
    /**
     * Output for all drawing here; objects registered with it are referred to afterwards by the
     * int index that registerObject returns.
     */
    public GraphicsPathBuilder target;
    /**
     * Written by setTransform(ColorInfo) and returned by getTransform().
     */
    private ColorInfo strokeColor;
    /**
     * Colour that clearRect paints the cleared area with; set by setFillColor.
     */
    private ColorInfo fillColor;
    private ColorInfo textColor;
    /**
     * Font for drawText: its name, style and integer-truncated size build the font record, and
     * createGlyphs gives outlines when text is drawn as shapes.
     */
    private FontFace2 currentStyle;
    /**
     * Clip in user space, or null for none; drawPendingShape maps it through the matrix sent to
     * target before emitting it.
     */
    private PathShape2 currentPath;
    /**
     * User-to-device matrix, where null stands for identity; scale, preRotate, preShear,
     * preTranslate and moveTo edit it in place and create it on first use.
     */
    private AffineMatrix3 currentTransform;
    /**
     * Paint passed to resolveShape by every fill and stroke, and consulted by drawText through
     * findFontHandler.
     */
    private RenderSettings3 fontContext;
    /**
     * Stroke that buildTextInfo turns into a pen, and that stroke uses to turn a path into a
     * fillable outline when no pen is made.
     */
    private Stroke textFormat;
    /**
     * Index from setPaint's converter lookup; it is sent with markIndex after each transform or
     * clip update when it is non-negative.
     */
    private int clipIndex;
    /**
     * Hints passed to settings.createContext when a paint is rasterised, and read by
     * getTextContext.
     */
    private KeyedValueMap2 renderHints;
    /**
     * Index of the pen last selected with setFlag: a MetafilePen index from stroke, -1 once
     * resetStroke has selected MetafilePen.DEFAULT, and -2 before any selection.
     */
    private int fillPenIndex;
    /**
     * Index of the fill resource last selected with setFlag by setStrokeIndex; -2 until the first
     * selection.
     */
    private int strokePenIndex;
    /**
     * Index of the font record last selected by setFillIndex in drawText.
     */
    private int lastIndex;
    /**
     * Stays -2, so clipIndex is emitted only when it differs from this and is at least 0.
     */
    private int defaultClipIndex;
    /**
     * Records which transform target holds: 0 for identity, 1 for currentTransform, and -1 for
     * some other matrix from applyState or applyClipAndReset, which forces syncClipState to resend
     * currentTransform.
     */
    private int transformState;
    /**
     * Clip re-emission state: drawPendingShape acts when this is negative, or when it is 0 and a
     * clip exists; resetPendingFlag turns positive values into -1.
     */
    private int pendingFlag;
    /**
     * Last value sent with setLineCap; -1 forces the first send.
     */
    private int lastLineType;
    /**
     * Converters are consulted in order and the first non-null answer wins;
     * ElementConverter.INSTANCE is last in every chain the constructor builds.
     */
    private ElementConversion[] converters;
    /**
     * Paint object stored by setPaint and handed back by getPaintHandler.
     */
    private Paint2 resourceContext;

    /**
     * Index caches start at -2 rather than -1, so the first resetStroke, which skips only when its
     * cache already holds -1, does send the default pen.
     */
    public AbstractPathRenderer(GraphicsPathBuilder output, ElementConversion converter) {
        this.currentTransform = null;
        this.fontContext = null;
        this.textFormat = null;
        this.clipIndex = -1;
        this.renderHints = new KeyedValueMap2(null);
        this.fillPenIndex = -2;
        this.strokePenIndex = -2;
        this.lastIndex = -2;
        this.defaultClipIndex = -2;
        this.transformState = 0;
        this.pendingFlag = 0;
        this.lastLineType = -1;
        this.target = output;
        // A caller's converter is tried before the built-in one, which then serves as the
        // fallback.
        if (converter == null)
            this.converters = new ElementConversion[]{ElementConverter.INSTANCE};
        else
            this.converters = new ElementConversion[]{converter, ElementConverter.INSTANCE};
    }

    /**
     * Sends the matrix for one image draw, which is the given matrix combined with
     * currentTransform, then re-emits the clip under it followed by the paint index. Example: with
     * currentTransform null and a translation by (5,0), only that translation is sent and
     * transformState becomes -1, so the next shape draw through syncClipState sends
     * currentTransform again.
     */
    private void applyState(AffineMatrix3 transform) {

        if (this.currentTransform == null || this.currentTransform.isIdentity()) {
            this.target.applyFill(transform);
            this.transformState = (transform != null && !transform.isIdentity()) ? -1 : 0;
            // The clip was last sent under the old matrix, so it is marked stale and
            // drawPendingShape emits it again under the new one.
            this.resetPendingFlag();
            this.drawPendingShape(transform);
        } else if (transform == null || transform.isIdentity()) {
            this.target.applyFill(this.currentTransform);
            this.transformState = (this.currentTransform != null && !this.currentTransform.isIdentity()) ? 1 : 0;
            this.resetPendingFlag();
            this.drawPendingShape(this.currentTransform);
        } else {
            // Cloned so the combination leaves currentTransform unchanged for later draws.
            AffineMatrix3 affine = (AffineMatrix3) this.currentTransform.clone();
            affine.preConcatenate(transform);
            this.target.applyFill(affine);
            this.transformState = (affine != null && !affine.isIdentity()) ? -1 : 0;
            this.resetPendingFlag();
            this.drawPendingShape(affine);
        }

        if (this.clipIndex != this.defaultClipIndex && this.clipIndex >= 0)
            this.target.markIndex(this.clipIndex);

    }

    /**
     * Emits the clip to target under the given device matrix. Example: with pendingFlag -1 and no
     * clip, target.close() runs once and pendingFlag drops to 0, so later calls do nothing until
     * the flag is made negative again.
     */
    private void drawPendingShape(AffineMatrix3 transform) {

        boolean isTransform = transform != null && !transform.isIdentity();

        if (this.pendingFlag < 0 || this.pendingFlag == 0 && this.currentPath != null) {

            if (this.currentPath == null) {
                this.target.close();
                this.pendingFlag = 0;
            } else {

                GraphicsCanvas area;
                int kind;
                // The clip is kept in user space, so it is mapped through the matrix before it is
                // classified; an identity matrix skips the mapping.
                if (isTransform)
                    area = transform.createTransformedShape(this.currentPath);
                else
                    area = this.currentPath;

                kind = classifyPath(area);
                // Kinds 1 and 2 are rectilinear closed areas and go out as a list of integer
                // rectangles; every other kind goes out as a path.
                switch (kind) {
                    case 1:
                    case 2:
                        ShadingRef shading = buildSpanRects(area);
                        this.target.applyShading(shading);
                        break;
                    default:
                        this.setPathMode(this.currentPath);
                        this.target.clear();
                }

            }

        }

    }

    private void setFillPaint(GraphicsCanvas canvas) {
        Object fillObject = this.resolveShape(this.fontContext, canvas, null);
        if (fillObject != null) {
            int index = this.target.registerObject(fillObject);
            if (this.strokePenIndex != index) {
                this.fillPenIndex = index;
                this.target.setFlag(index);
            }
        }

    }

    private void applyTextFont(GraphicsCanvas canvas) {
        ImageData3 imageData = null;
        Object fillObject = this.resolveShape(this.fontContext, canvas, null);
        if (fillObject == null || !(fillObject instanceof ImageData3)) {
            imageData = new ImageData3(ColorInfo.DEFAULT_FILL);
        } else {
            imageData = (ImageData3) fillObject;
        }

        MetafilePen textInfo = this.buildTextInfo(this.textFormat, imageData);
        if (textInfo != null) {
            int index = this.target.registerObject(textInfo);
            this.target.markItemEnd(index);
        }
    }

    private void setFillFromPath(GraphicsCanvas canvas) {
        ImageData3 imageData = null;
        Object o = resolveShape(this.fontContext, canvas, null);
        if (o == null || !(o instanceof ImageData3)) {
            imageData = new ImageData3(ColorInfo.DEFAULT_FILL);
        } else {
            imageData = (ImageData3) o;
        }

        MetafilePen textInfo = this.buildTextInfo(this.textFormat, imageData);
        if (textInfo != null) {
            int index = this.target.registerObject(textInfo);
            if (this.fillPenIndex != index) {
                this.fillPenIndex = index;
                this.target.setFlag(index);
            }
        }

    }

    private void resetFill() {
        if (this.strokePenIndex != -1) {
            this.strokePenIndex = -1;
            this.target.setFlag(this.target.registerObject(ImageData3.DEFAULT));
        }
    }

    private void resetStroke() {
        if (this.fillPenIndex != -1) {
            this.fillPenIndex = -1;
            this.target.setFlag(this.target.registerObject(MetafilePen.DEFAULT));
        }
    }

    /**
     * Approximates |value| as num/den with both at most limit, and packs the signed result into
     * one long. The value is scaled by the largest power of two that keeps den*value within about
     * 2^62, then rounded, and shared factors of two are stripped. Example: 0.75 gives den 2^62 and
     * num 3*2^60; fifteen passes of the divide-by-16 loop leave 3/4 with no shared 2, so with
     * limit 32767 the result is 3 in the high half and 4 in the low half.
     */
    public static long approximateRational(double value, int limit) {
        int sign = 1;
        long num;
        long den;
        int primeSet;
        int numOffset;
        int denOffset;
        int prime;
        // The sign is taken out here and reapplied to the numerator only when packing, so -0.75
        // packs -3 over 4.
        if (value < 0.0D) {
            sign = -1;
            value = -value;
        }

        // Empty-bodied loop: den doubles until one more doubling would pass 2^62 - 1 or push
        // den*value past about 4.6e18, which keeps the rounded numerator inside a long.
        for (den = 1L; den <= 4611686018427387903L && (double) den * value <= 4.611686018427388E18D; den <<= 1) {
        }

        // Divides both by 16 while both have four trailing zero bits, ahead of the single-bit loop
        // below.
        for (num = Math.round((double) den * value); (num & 15L) == 0L && (den & 15L) == 0L; den >>= 4) {
            num >>= 4;
        }

        while ((num & 1L) == 0L && (den & 1L) == 0L) {
            num >>= 1;
            den >>= 1;
        }

        // Each round picks a prime from RATIO_PRIMES. Numerator and denominator are each rounded
        // down or up to a multiple of it, and of the four combinations the one whose ratio lies
        // closest to value is kept; both are then divided by that prime. Rounds repeat until both
        // fit the limit.
        while (num > (long) limit || den > (long) limit) {

            double minDist = 1.7976931348623157E308D;
            numOffset = 0;
            denOffset = 0;
            primeSet = 0;

            // Primes are scanned from the end of the array, and the strict less-than keeps the
            // first candidate found on a tie, so later primes and round-down choices win ties.
            for (int pi = RATIO_PRIMES.length - 1; pi >= 0; --pi) {
                double dist;
                prime = RATIO_PRIMES[pi];
                long nrem = num % (long) prime;
                long drem = den % (long) prime;
                // This candidate rounds both parts down; the next three round the numerator up,
                // then the denominator up, then both up, each by adding prime minus the remainder.
                dist = Math.abs(((double) num - (double) nrem) / ((double) den - (double) drem) - value);
                if (dist < minDist) {
                    minDist = dist;
                    numOffset = -((int) nrem);
                    denOffset = -((int) drem);
                    primeSet = prime;
                }

                dist = Math.abs(((double) num + (double) prime - (double) nrem) / ((double) den - (double) drem) - value);
                if (dist < minDist) {
                    minDist = dist;
                    numOffset = prime - (int) nrem;
                    denOffset = -((int) drem);
                    primeSet = prime;
                }

                dist = Math.abs(((double) num - (double) nrem) / ((double) den + (double) prime - (double) drem) - value);
                if (dist < minDist) {
                    minDist = dist;
                    numOffset = -((int) nrem);
                    denOffset = prime - (int) drem;
                    primeSet = prime;
                }

                dist = Math.abs(((double) num + (double) prime - (double) nrem) / ((double) den + (double) prime - (double) drem) - value);
                if (dist < minDist) {
                    minDist = dist;
                    numOffset = prime - (int) nrem;
                    denOffset = prime - (int) drem;
                    primeSet = prime;
                }
            }

            num = ((long) numOffset + num) / (long) primeSet;
            den = ((long) denOffset + den) / (long) primeSet;
        }

        // numerator in the high 32 bits, denominator in the low 32 bits
        return sign * num << 32 & ~0xffffffffL | (int) den;
    }

    /**
     * Sends a path to target with the fill mode its winding rule asks for: rule 1 maps to mode 2
     * and any other rule to 1. The mode is sent only when it differs from lastLineType, so a run
     * of paths with the same rule sends it once.
     */
    private void setPathMode(GraphicsCanvas canvas) {
        int e = 1;
        NumericSink wind = canvas.getPaint(null);

        if (wind.getWindingRule() == 1)
            e = 2;

        if (e != this.lastLineType) {
            this.target.setLineCap(e);
            this.lastLineType = e;
        }

        this.target.applyParams(canvas);
    }

    /**
     * Asks each converter in turn to map the paint to an ExpressionSpec; a null result means no
     * converter handles it, and resolveShape then rasterises the paint.
     */
    private ExpressionSpec findFontHandler(RenderSettings3 settings) {
        ExpressionSpec result = null;

        for (int i = 0; i < this.converters.length; i++) {
            result = this.converters[i].convertGeometry(settings);
            if (result != null)
                break;
        }

        return result;
    }

    /**
     * Splits a straight-edged path into one rounded integer polygon per close segment: moves and
     * lines each add a point, and points after the last close are dropped. Curves end in an
     * AssertionError; its callers use it only for kind 6, which classifyPath never gives for a
     * path with curves.
     */
    private Point7[][] extractPolygons(GraphicsCanvas canvas) {

        ArrayList<Point7[]> patches = new ArrayList<>();
        ArrayList<Point7> points = new ArrayList<>();
        float[] coords = new float[6];

        NumericSink wind = canvas.getPaint(null);
        // writeFloats reads the current segment's code and points, and reset moves on to the next
        // segment; every path reader here walks the same way.
        while (!wind.isClosed()) {

            switch (wind.writeFloats(coords)) {
                case SEG_MOVE:
                case SEG_LINE:
                    points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case SEG_CLOSE:
                    patches.add(points.toArray(new Point7[points.size()]));
                    points.clear();
                    break;
                default:
                    throw new AssertionError(ImageCopier.decodeString(""));
            }

            wind.reset();
        }

        return patches.toArray(new Point7[patches.size()][]);
    }

    /**
     * Marks a positive flag as stale by setting it to -1; values of 0 or below are left as they
     * are.
     */
    private void resetPendingFlag() {
        if (this.pendingFlag > 0)
            this.pendingFlag = -1;
    }

    /**
     * Prepares target for a shape drawn in user space. currentTransform is resent only when target
     * holds another matrix (-1), or holds identity while currentTransform is not identity; the
     * clip and paint index follow. Example: two fills in a row under an unchanged rotation send
     * the matrix once, because the second fill finds transformState 1 and skips applyFill.
     */
    private void syncClipState() {

        boolean isTransform = this.currentTransform != null && !this.currentTransform.isIdentity();
        if (this.transformState < 0 || this.transformState == 0 && isTransform) {
            this.target.applyFill(this.currentTransform);
            this.transformState = isTransform ? 1 : 0;
            if (this.pendingFlag > 0)
                this.pendingFlag = -1;
        }

        // Called whether or not a matrix was sent; drawPendingShape itself decides whether the
        // clip goes out.
        this.drawPendingShape(this.currentTransform);
        if (this.clipIndex != this.defaultClipIndex && this.clipIndex >= 0)
            this.target.markIndex(this.clipIndex);

    }

    /**
     * The integer rectangle that canvas.getTransform() reports, which fill and stroke pass to
     * addBounds for a single-rectangle shape.
     */
    private static IntRect getShapeBounds(GraphicsCanvas canvas) {
        return canvas.getTransform();
    }

    /**
     * Maps the stroke to pen settings through the converter chain, where the first non-null result
     * wins; a null result makes buildTextInfo return null.
     */
    private CryptoSettings findTextHandler(Stroke settings) {
        CryptoSettings result = null;

        for (int i = 0; i < this.converters.length; i++) {
            result = this.converters[i].convertPaint(settings);
            if (result != null)
                break;
        }

        return result;
    }

    private void setPenFromPath(GraphicsCanvas canvas) {
        Object strokeObject = this.resolveShape(this.fontContext, canvas, null);
        if (strokeObject != null) {
            int index = this.target.registerObject(strokeObject);
            if (this.strokePenIndex != index)
                this.target.markItemEnd(index);
        }

    }

    /**
     * Ends the default pen that resetStroke selected after a polygon is drawn; its index is
     * fetched from registerObject again rather than cached.
     */
    private void restoreDefaultPen() {
        this.target.markItemEnd(this.target.registerObject(MetafilePen.DEFAULT));
    }

    /**
     * Closes the item begun with this resource index; fill, stroke and clearRect call it after
     * each draw.
     */
    private void restoreState(int index) {
        this.target.markItemEnd(index);
    }

    /**
     * Drops any matrix on target before an image whose transform is already applied is drawn; the
     * clip is then re-emitted with no matrix.
     */
    private void clearClip() {
        if (this.transformState != 0) {
            this.target.applyFill(null);
            this.transformState = 0;
            this.resetPendingFlag();
            this.drawPendingShape((AffineMatrix3) null);
        }

        if (this.clipIndex != this.defaultClipIndex && this.clipIndex >= 0)
            this.target.markIndex(this.clipIndex);

    }

    /**
     * Splits a straight-edged path into one rounded point run per sub-path; a close repeats the
     * run's first point, so closed shapes come back as closed polylines. Example: a path
     * (0,0),(10,0),(10,5),(0,5), close yields one run of five points that ends at (0,0).
     */
    private Point7[][] toPolylines(GraphicsCanvas canvas) {
        ArrayList segments = new ArrayList();
        ArrayList current = new ArrayList();
        float[] coords = new float[6];

        NumericSink wind = canvas.getPaint(null);
        while (!wind.isClosed()) {
            switch (wind.writeFloats(coords)) {
                case SEG_MOVE:
                    // A move flushes the previous run and then falls through, adding its own point
                    // as the first point of the new run.
                    if (current.size() != 0) {
                        segments.add(current.toArray(new Point7[current.size()]));
                        current.clear();
                    }
                case SEG_LINE:
                    current.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case SEG_CLOSE:
                    current.add(((Point7) current.get(0)).clone());
                    break;
                default:
                    throw new AssertionError(ImageCopier.decodeString(""));
            }

            wind.reset();
        }

        // The last run has no following move to flush it.
        if (current.size() != 0)
            segments.add(current.toArray(new Point7[current.size()]));

        return (Point7[][]) segments.toArray(new Point7[segments.size()][]);
    }

    private void invalidateTransform() {
        if (this.transformState > 0)
            this.transformState = -1;

        if (this.pendingFlag > 0)
            this.pendingFlag = -1;

    }

    /**
     * Cuts a straight-edged area into integer rectangles on the grid formed by its distinct vertex
     * coordinates. Each band between neighbouring y values is scanned along x, the midpoint of
     * each cell is tested with containsPoint, and adjacent inside cells merge into one rectangle.
     * Example: the L shape (0,0),(10,0),(10,5),(5,5),(5,10),(0,10) gives (0,0,10,5) for band 0 to
     * 5 and (0,5,5,5) for band 5 to 10, where the cell from x 5 to 10 tests outside.
     */
    private static ShadingRef buildSpanRects(GraphicsCanvas canvas) {
        ArrayList rects = new ArrayList();
        // TreeSets sort the coordinates and remove repeats, so each grid line appears once and in
        // order.
        TreeSet xVals = new TreeSet();
        TreeSet yVals = new TreeSet();
        NumericSink wind = canvas.getPaint(null);

        while (!wind.isClosed()) {
            float[] coords = new float[6];
            switch (wind.writeFloats(coords)) {
                case SEG_MOVE:
                case SEG_LINE:
                    xVals.add(new Float(coords[0]));
                    yVals.add(new Float(coords[1]));
                    break;
                case SEG_QUAD:
                case SEG_CUBIC:
                    throw new AssertionError(ImageCopier.decodeString(""));
                // A close adds no coordinate, since the sub-path's start was already recorded by
                // its move.
                default:
                    break;
            }

            wind.reset();
        }

        Iterator xIter = xVals.iterator();
        Iterator yIter = yVals.iterator();
        ShadingRef result;
        if (xIter.hasNext() && yIter.hasNext()) {

            float prevY = (Float) yIter.next();
            while (yIter.hasNext()) {

                float curY = (Float) yIter.next();
                int minY = Math.round(prevY);
                int maxY = Math.round(curY);
                // A band whose rounded height is zero is skipped without advancing prevY, so it
                // merges into the next band instead of producing zero-height rectangles.
                if (maxY - minY == 0) {
                    continue;
                }

                xIter = xVals.iterator();
                float prevX = (Float) xIter.next();

                // For the rectilinear shapes passed here, no edge crosses the inside of a grid
                // cell, so one interior point decides the whole cell.
                float midY = ((prevY + curY) / 2f);
                float lastX = Float.NaN;
                while (xIter.hasNext()) {

                    float curX = (Float) xIter.next();
                    float intervalMidX = ((prevX + curX) / 2f);

                    boolean inside = canvas.containsPoint(intervalMidX, midY);
                    if (inside) {
                        if (Float.isNaN(lastX))
                            lastX = prevX;
                    } else if (!Float.isNaN(lastX)) {
                        int minX = Math.round(lastX);
                        int maxX = Math.round(prevX);
                        rects.add(new IntRect(minX, minY, maxX - minX, maxY - minY));
                        lastX = Float.NaN;
                    }

                    prevX = curX;
                }

                // A run still open at the end of the row closes at the last x value.
                if (!Float.isNaN(lastX)) {
                    int minX = Math.round(lastX);
                    int maxX = Math.round(prevX);
                    rects.add(new IntRect(minX, minY, maxX - minX, maxY - minY));
                }

                prevY = curY;
            }

            result = new ShadingRef((IntRect[]) rects.toArray(new IntRect[rects.size()]));
        } else {
            // A path with no points yields one zero-sized rectangle rather than an empty list.
            result = new ShadingRef(new IntRect(0, 0, 0, 0));
        }

        return result;
    }

    // Combines the kinds of all sub-paths into one kind for the whole shape.
    private static int classifyPath(GraphicsCanvas canvas) {
        // Each sub-path's kind from classifySegment is folded in, and a 7 returns at once.
        // Example: two rectangles give 1 and then 2; a rectangle followed by a triangle gives 1
        // and then 7, while a triangle followed by a rectangle gives 5 and then 6.
        int kind = 0;
        NumericSink wind = canvas.getPaint(null);

        while (!wind.isClosed()) {
            int segKind = classifySegment(wind);
            switch (segKind) {
                case 1:
                case 2:
                    // A rectilinear piece keeps its own kind when it comes first, gives 2 after
                    // other rectilinear pieces, 7 after a single open outline, and 6 after
                    // anything else.
                    if (kind == 0) {
                        kind = segKind;
                    } else if (kind == 1 || kind == 2) {
                        kind = 2;
                    } else if (kind == 3) {
                        kind = 7;
                        return kind;
                    } else {
                        kind = 6;
                    }
                    break;
                case 3:
                    // An open outline gives 3 when it comes first, 4 after other open outlines,
                    // and 7 after any closed piece.
                    if (kind == 0) {
                        kind = segKind;
                    } else if (kind == 3 || kind == 4) {
                        kind = 4;
                    } else {
                        kind = 7;
                        return kind;
                    }
                    break;
                case 5:
                    // A closed polygon with a diagonal edge gives 5 when it comes first, 6 after
                    // polygons, and 7 after anything else.
                    if (kind == 0) {
                        kind = 5;
                    } else if (kind == 5 || kind == 6) {
                        kind = 6;
                    } else {
                        kind = 7;
                        return kind;
                    }
                    break;
                case 7:
                    kind = 7;
                    return kind;
                default:
                    break;
            }
        }

        return kind;
    }

    /**
     * Rasterises the paint over the shape's device bounds and returns the pixels as an image
     * record; bounds[0] receives the rectangle used, so callers can map image pixels back to the
     * device. The paint context is disposed whenever it was created, even if reading the raster
     * fails.
     */
    private ParseContext3 renderShape(RenderSettings3 settings, AffineMatrix3 transform, GraphicsCanvas canvas, IntRect[] bounds) throws PdfException9 {

        GraphicsCanvas area = transform != null ? transform.createTransformedShape(canvas) : canvas;
        ShaderContext session = null;

        try {
            IntRect bbox = area.getTransform();
            int i;
            // Without capability 1, the box grows to the left and top by an amount derived from
            // its position. Example: x 25 with width 10 gives round(5 / 3) = 2, so x becomes 23
            // and width becomes 12.
            if (!this.target.isSupported(1)) {
                i = Math.round((float) (bbox.x % bbox.width) / (float) (bbox.x / bbox.width + 1));
                int j = Math.round((float) (bbox.y % bbox.height) / (float) (bbox.y / bbox.height + 1));
                bbox.x -= i;
                bbox.y -= j;
                bbox.width += i;
                bbox.height += j;
            }

            bounds[0] = bbox;
            session = settings.createContext(BitfieldColorModel.getDefault(), bbox,
                    canvas.getClipPath(), transform == null ? new AffineMatrix3() : transform, this.renderHints);
            ColorModel colorModel = session.getColorModel();
            KeyParams blockData = session.getRaster(bbox.x, bbox.y, bbox.width, bbox.height);

            // The raster is copied into a fresh compatible buffer before the context is disposed
            // in finally.
            BlockCallback buffer = blockData.createCompatibleRaster();
            buffer.writeTo(0, 0, blockData);
            Image image = new Image(colorModel, buffer, false, null);
            int[] extra = new int[1];
            return new ParseContext3((short) 6, (short) 0, new BmpImage2(image, false, extra));
        } finally {

            if (session != null)
                session.dispose();
        }
    }

    /**
     * Selects the font record, skipping setFlag when lastIndex shows it is already selected.
     */
    private void setFillIndex(int index) {
        if (this.lastIndex != index) {
            this.target.setFlag(index);
            this.lastIndex = index;
        }

    }

    private void restorePen(int index) {
        this.target.markItemEnd(index);
    }

    /**
     * Flattens every move and line point of the path into one rounded array; a close adds nothing,
     * unlike toPointsWithClose. fill and stroke use it for kind 5, a single closed polygon.
     */
    private Point7[] toPoints(GraphicsCanvas canvas) {
        ArrayList points = new ArrayList();
        float[] coords = new float[6];

        NumericSink wind = canvas.getPaint(null);
        while (!wind.isClosed()) {
            switch (wind.writeFloats(coords)) {
                case SEG_MOVE:
                case SEG_LINE:
                    points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case SEG_CLOSE:
                    break;
                default:
                    throw new AssertionError(MergeableValue.decodeString(""));
            }

            wind.reset();
        }

        return (Point7[]) points.toArray(new Point7[points.size()]);
    }

    /**
     * Finds the fill resource for a paint. This is an ImageData3 when a converter describes the
     * paint directly, the pattern's own image when it can be used at its size, or otherwise the
     * paint rasterised by renderShape. When matrices is given, matrices[0] is applied to the shape
     * before drawing and matrices[1] is the matrix sent to target; both stay null for ImageData3
     * results, including the ColorInfo.FALLBACK one returned when rasterising throws
     * PdfException9.
     */
    private Object resolveShape(RenderSettings3 settings, GraphicsCanvas canvas, AffineMatrix3[] matrices) {
        ExpressionSpec spec = findFontHandler(settings);
        // Only specs of kind 0 are used directly; specs of any other kind are rasterised.
        if (spec != null && spec.kind != 1 && spec.kind == 0) {

            // Any type other than 5 is copied field by field into an ImageData3, and a missing
            // extra gives index 0.
            if (spec.type != 5) {
                ImageData3 imageData = new ImageData3();
                imageData.value = spec.value;
                imageData.type = spec.type;
                imageData.index = spec.extra != null ? spec.extra.getValue() : 0;
                return imageData;
            }

            // A PdfException9 thrown in this block is swallowed, and the paint is rasterised
            // instead.
            try {

                int[] extra = new int[1];
                IntRect canvasBounds = new IntRect(0, 0, spec.source.getWidth(), spec.source.getHeight());
                // the source image is used directly only when it already has the target size
                if (spec.context.width == canvasBounds.width && spec.context.height == canvasBounds.height
                        && this.target.isSupported(1)) {
                    if (matrices != null) {
                        // matrices[1] already includes currentTransform here, so fill and stroke
                        // send it through applyClipAndReset rather than applyState.
                        matrices[1] = TransformHelper.createTransform(canvasBounds, spec.context);
                        if (this.currentTransform != null)
                            matrices[1].concatenate(this.currentTransform);

                        matrices[0] = TransformHelper.createTransform(spec.context, canvasBounds);
                    }

                    return new ParseContext3((short) 6, (short) 0,
                            new BmpImage2(spec.source, false, extra));
                }

            } catch (PdfException9 ex) {
            }
        }

        Object result;
        try {
            IntRect[] bounds = new IntRect[1];
            // Rasterised under currentTransform, after which bounds[0] holds the device box the
            // pixels cover.
            ParseContext3 mask = this.renderShape(settings, this.currentTransform, canvas, bounds);
            result = mask;
            if (matrices != null) {
                IntRect imgBounds = new IntRect(0, 0, mask.payload.image.getWidth(), mask.payload.image.getHeight());
                matrices[1] = TransformHelper.createTransform(imgBounds, bounds[0]);
                matrices[0] = TransformHelper.createTransform(bounds[0], imgBounds);
                // In this branch currentTransform joins matrices[0], while matrices[1] maps the
                // image box straight onto that device box.
                if (this.currentTransform != null)
                    matrices[0].preConcatenate(this.currentTransform);
            }
        } catch (PdfException9 ex) {
            result = new ImageData3(ColorInfo.FALLBACK);
        }

        return result;
    }

    /**
     * Sends the given matrix as is, without currentTransform, then the clip and paint index; fill
     * and stroke use it with matrices[1], which resolveShape has already combined. Setting
     * transformState to -1 makes the next syncClipState restore currentTransform.
     */
    private void applyClipAndReset(AffineMatrix3 transform) {
        this.target.applyFill(transform);
        this.transformState = (transform != null && !transform.isIdentity()) ? -1 : 0;
        this.resetPendingFlag();
        this.drawPendingShape(transform);
        if (this.clipIndex != this.defaultClipIndex && this.clipIndex >= 0)
            this.target.markIndex(this.clipIndex);

    }

    private int registerMaskIndex() {
        int index = this.target.registerObject(new NameRecord2(new FontKey2(this.currentStyle.getName(), this.currentStyle.getStyle(), (int) this.currentStyle.getSize())));
        this.setFillIndex(index);
        return index;
    }

    private static boolean computeAffineBounds(AffineMatrix3 affine, IntRect[] bounds) {
        boolean result = true;
        if (affine == null || affine.isIdentity()) {

            bounds[0] = new IntRect(0, 0, 1, 1);
            bounds[1] = new IntRect(0, 0, 1, 1);
            return result;
        }

        double m00 = affine.getScaleX();
        double m01 = affine.getScaleY();
        double m10 = affine.getScaleX();
        double m11 = affine.getShearY();

        double totalScale = Math.abs(m00) + Math.abs(m01) + Math.abs(m10) + Math.abs(m11);
        double ratioB = (Math.abs(m10) + Math.abs(m11)) / totalScale;
        result = ratioB < 0.0001D;
        if (result) {

            long fracM00 = approximateRational(m00, 32767);
            long fracM01 = approximateRational(m01, 32767);

            bounds[0] = new IntRect(0, 0, (int) (fracM00 & 4294967295L), (int) (fracM01 & 4294967295L));
            bounds[1] = new IntRect((int) Math.round(affine.getTranslateX()), (int) Math.round(affine.getTranslateY()),
                    (int) (fracM00 >> 32), (int) (fracM01 >> 32));
        }

        return result;
    }

    private void drawShapeRects(ShadingRef mask) {
        this.target.applyShading(mask);
    }

    // Reads one sub-path: 1 rectangle, 2 axis-aligned polygon, 3 open outline, 5 closed polygon, 7 curved.
    private static int classifySegment(NumericSink wind) {
        // Consumes segments up to, but not including, the next move, so the following call starts
        // at that move. A close counts as a line back to the start, and a line that does not move
        // is not counted. Example: move, three lines and close count 1 to 5 and give 1, while an
        // L-shaped hexagon counts 7 and gives 2.
        float[] coords = new float[6];

        boolean isClosed = false;
        boolean isCurve = false;
        boolean isDiagonal = false;

        int segCount = 0;
        int lastCode = SEG_MOVE;
        float startX = 0.0F;
        float startY = 0.0F;
        float lastX = 0.0F;
        float lastY = 0.0F;

        segments:
        while (!wind.isClosed()) {

            ++segCount;
            lastCode = wind.writeFloats(coords);
            switch (lastCode) {
                case SEG_MOVE:
                    // a further move starts the next sub-path, which is left for the caller
                    if (segCount > 1) {
                        break segments;
                    }

                    startX = coords[0];
                    startY = coords[1];
                    lastX = startX;
                    lastY = startY;
                    break;
                case SEG_CLOSE:
                    coords[0] = startX;
                    coords[1] = startY;
                case SEG_LINE:
                    // An edge that changes both x and y is diagonal, and one that changes neither
                    // has zero length, so its count is taken back.
                    if (lastX != coords[0] && lastY != coords[1]) {
                        isDiagonal = true;
                    } else if (lastX == coords[0] && lastY == coords[1]) {
                        --segCount;
                    }
                    lastX = coords[0];
                    lastY = coords[1];
                    break;
                case SEG_QUAD:
                    lastX = coords[2];
                    lastY = coords[3];
                    isCurve = true;
                    break;
                case SEG_CUBIC:
                    isCurve = true;
                    lastX = coords[4];
                    lastY = coords[5];
                default:
                    break;
            }

            wind.reset();
        }

        // Closed means the last segment read was a close, so lines that follow a close within the
        // same sub-path make it count as open.
        isClosed = lastCode == SEG_CLOSE;
        if (isCurve) {
            return 7;
        } else if (isDiagonal) {
            return isClosed ? 5 : 3;
        } else if (!isClosed) {
            return 3;
        } else {
            // Worked count: a rectangle written as a move, four lines ending at the start, and a
            // close reaches 6, but the zero-length close is taken back to 5, so it still gives 1.
            return segCount < 6 ? 1 : 2;
        }
    }

    /**
     * Selects a fill resource, skipping setFlag when strokePenIndex already holds that index.
     */
    private void setStrokeIndex(int index) {
        if (this.strokePenIndex != index) {
            this.strokePenIndex = index;
            this.target.setFlag(index);
        }
    }

    /**
     * Builds a pen record from the stroke's converted settings, with the resolved fill as its
     * style and 65536 ORed into the converter's flags; it returns null when no converter maps the
     * stroke.
     */
    private MetafilePen buildTextInfo(Stroke format, ImageData3 fillColor) {
        MetafilePen textInfo = null;
        CryptoSettings textSpec = findTextHandler(format);
        if (textSpec != null) {
            textInfo = new MetafilePen();
            textInfo.style = fillColor;
            textInfo.flags = textSpec.flags | 65536;
            textInfo.level = textSpec.level;
            textInfo.values = textSpec.values;
        }

        return textInfo;
    }

    /**
     * Selects a pen for stroke and skips setFlag on a repeat; it shares fillPenIndex with
     * resetStroke, so a default pen selected in between forces a resend.
     */
    private void setFillIndexOther(int index) {
        if (this.fillPenIndex != index) {
            this.fillPenIndex = index;
            this.target.setFlag(index);
        }

    }

    private void markEnd(int index) {
        this.target.markItemEnd(index);
    }

    /**
     * Like toPoints, except that a close appends a copy of the path's first point, so the closing
     * edge is part of the list handed to drawLines.
     */
    private Point7[] toPointsWithClose(GraphicsCanvas canvas) {
        ArrayList points = new ArrayList();
        float[] coords = new float[6];

        NumericSink wind = canvas.getPaint(null);
        while (!wind.isClosed()) {
            switch (wind.writeFloats(coords)) {
                case SEG_MOVE:
                case SEG_LINE:
                    points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case SEG_CLOSE:
                    points.add(((Point7) points.get(0)).clone());
                    break;
                default:
                    throw new AssertionError(MergeableValue.decodeString(""));
            }

            wind.reset();
        }

        return (Point7[]) points.toArray(new Point7[points.size()]);
    }

    /**
     * Maps the paint to a Kind through the converter chain; a null result leaves setPaint using
     * Kind.DEFAULT.
     */
    private Kind findPaintHandler(Paint2 resources) {
        Kind result = null;

        for (int i = 0; i < this.converters.length; i++) {
            result = this.converters[i].convertStyle(resources);
            if (result != null)
                break;
        }

        return result;
    }

    private void fillShape(GraphicsCanvas gpath) {
        this.setPathMode(gpath);
        this.target.clear();
    }

    @Override
    public void addRenderHints(Map keys) {
        this.renderHints.mergeFrom(new KeyedValueMap2(keys));
    }

    @Override
    public void setClipRect(int x, int y, int w, int h) {
        // Narrows an existing clip to the rectangle by intersection, or starts a clip when there
        // is none.
        PathShape2 path = new PathShape2(new IntRect(x, y, w, h));
        if (this.currentPath != null)
            this.currentPath.intersect(path);
        else
            this.currentPath = path;

    }

    @Override
    public void stroke(GraphicsCanvas gpath) {

        AffineMatrix3[] matrices = new AffineMatrix3[2];
        Object resource = this.resolveShape(this.fontContext, gpath, matrices);
        GraphicsCanvas canvas = gpath;
        // matrices[0] is non-null only when resolveShape returned an image, and it is applied to
        // the path before classification and drawing.
        if (matrices[0] != null)
            canvas = matrices[0].createTransformedShape(gpath);

        ImageData3 imageData = null;
        // A resource that is not an ImageData3 is not used as the style; an ImageData3 built from
        // ColorInfo.DEFAULT_STROKE takes its place.
        if (resource != null && resource instanceof ImageData3)
            imageData = (ImageData3) resource;
        else
            imageData = new ImageData3(ColorInfo.DEFAULT_STROKE);

        MetafilePen textInfo = null;
        if (this.target.isSupported(0))
            textInfo = this.buildTextInfo(this.textFormat, imageData);

        if (textInfo != null) {

            int resourceIndex = this.target.registerObject(textInfo);
            this.setFillIndexOther(resourceIndex);
            // Kinds 3 and 5 hold a single outline each, so one flat point list, including its
            // closing point, describes the whole path.
            int pathFormat = classifyPath(canvas);
            switch (pathFormat) {
                case 0:
                    break;
                case 3:
                case 5:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.target.drawLines(this.toPointsWithClose(canvas));
                    break;
                // Curved paths go out as a generic path followed by target.reset().
                case 7:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.setPathMode(canvas);
                    this.target.reset();
                    break;
                // Kinds 1, 2, 4 and 6 go out as one polyline per sub-path, with closed sub-paths
                // ending at their start.
                default:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.target.paintMeshPatches(this.toPolylines(canvas));
            }

            this.markEnd(resourceIndex);
        } else {
            // The outline area returned by textFormat.apply is classified anew and drawn with the
            // ImageData3 chosen above, used as a fill.
            canvas = this.textFormat.apply(canvas);
            int pm = classifyPath(canvas);
            int resourceIndex = this.target.registerObject(imageData);
            switch (pm) {
                // Kinds 0, 3 and 4 enclose no area, so nothing is drawn, although the resource is
                // still registered and ended.
                case 0:
                case 3:
                case 4:
                    break;
                case 1:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.target.addBounds(getShapeBounds(canvas), resourceIndex);
                    break;
                case 2:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.target.applyColorSpace(buildSpanRects(canvas), resourceIndex);
                    break;
                case 5:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.setStrokeIndex(resourceIndex);
                    this.resetStroke();
                    this.target.drawPolyline(this.toPoints(canvas));
                    this.restoreDefaultPen();
                    break;
                case 6:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.setStrokeIndex(resourceIndex);
                    this.resetStroke();
                    this.target.drawPatchMesh(this.extractPolygons(canvas));
                    this.restoreDefaultPen();
                    break;
                default:
                    if (matrices[1] != null)
                        this.applyClipAndReset(matrices[1]);
                    else
                        this.syncClipState();

                    this.setStrokeIndex(resourceIndex);
                    this.setPathMode(canvas);
                    this.target.flush();
            }

            this.restoreState(resourceIndex);
        }

    }

    @Override
    public AffineMatrix3 copyTransform() {
        // Returns a clone, so the caller can edit it without changing the renderer's matrix.
        return this.currentTransform != null ? (AffineMatrix3) this.currentTransform.clone() : null;
    }

    @Override
    public void setRenderHints(Map keys) {
        this.renderHints = new KeyedValueMap2(keys);
    }

    @Override
    public void scale(double sx, double sy) {
        if (this.currentTransform == null)
            this.currentTransform = AffineMatrix3.getScaleInstance(sx, sy);
        else
            this.currentTransform.scale(sx, sy);

    }

    @Override
    public boolean drawImageTransform(Sampler img, AffineMatrix3 affine, Predicate obs) {
        // Draws any Sampler as an Image under affine combined with currentTransform. An Image is
        // used as is, a LayoutElement is wrapped, and anything else is painted into a new Image
        // sized by the sampler's indexOf and lastIndexOf results. A null image draws nothing and
        // the method still returns true.
        boolean result = true;
        if (img == null)
            return result;

        Image sourceImg = null;
        if (img instanceof Image) {
            sourceImg = (Image) img;
        } else if (img instanceof LayoutElement) {
            LayoutElement element = (LayoutElement) img;
            sourceImg = new Image(element.getOwner(),
                    element.resolve(null), false, null);
        } else {

            FontMetrics tempGr = null;
            try {
                // The temporary canvas is disposed in finally, even if drawing into it throws.
                sourceImg = new Image(img.indexOf(obs), img.lastIndexOf(obs), 6);
                tempGr = sourceImg.getCanvas();

                tempGr.drawImage(img, 0, 0, obs);
            } finally {
                if (tempGr != null)
                    tempGr.dispose();
            }
        }

        if (sourceImg == null)
            return false;

        // applyState has already sent the combined matrix, so the image's pixel rectangle serves
        // as both source and destination.
        this.applyState(affine);
        IntRect canvasBounds = new IntRect(0, 0, sourceImg.getWidth(), sourceImg.getHeight());
        this.target.addClipPath(sourceImg, canvasBounds, canvasBounds);
        return result;
    }

    @Override
    public void drawGlyphs(StringLookupA glyphText, float x, float y) {
        // Glyph outlines are filled as shapes at (x, y), so they take the current paint like any
        // fill.
        GraphicsCanvas canvas = glyphText.getPathAt(x, y);
        this.fill(canvas);
    }

    @Override
    public void drawText(String string, int x, int y) {

        // Text goes to target as text only when the paint converts to a kind 0 spec whose type is
        // below 2 and not 1. In that case ti.value goes out through addPathSegment, the font
        // record is registered and selected, and the string is placed at (x, y). Any other paint
        // turns the string into glyph outlines from currentStyle, which fill then draws.
        ExpressionSpec ti = this.findFontHandler(this.fontContext);
        if (ti != null && ti.kind == 0 && ti.type < 2) {

            if (ti.type != 1) {
                this.target.addPathSegment(ti.value);
                int resourceIndex = this.target.registerObject(new NameRecord2(new FontKey2(this.currentStyle.getName(), this.currentStyle.getStyle(), (int) this.currentStyle.getSize())));
                // The font record is registered before syncClipState and selected after it, so the
                // transform and clip are in place when the font is chosen.
                this.syncClipState();
                this.setFillIndex(resourceIndex);
                this.target.addTextAt(string, new Point7(x, y), this.getTextContext());
                this.restorePen(resourceIndex);
            }
        } else {
            this.fill(this.currentStyle.createGlyphs(this.getTextContext(), string).getPathAt(x, y));
        }

    }

    @Override
    public RenderSettings3 getFontContext() {
        return this.fontContext;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setClipPath(GraphicsCanvas gpath) {
        // Replaces the clip; null removes it, and the next drawPendingShape that acts then sends
        // target.close().
        this.currentPath = gpath != null ? new PathShape2(gpath) : null;
    }

    @Override
    public void setHint(MapKey key, Object value) {
        this.renderHints.put(key, value);
    }

    @Override
    public void fillRect(int x, int y, int w, int h) {
        this.fill(new IntRect(x, y, w, h));
    }

    @Override
    public void fillCurve(int x1, int y1, int x2, int y2, int x3, int y3) {
    }

    @Override
    public void drawOval(int x, int y, int w, int h) {
        this.fill(new OvalShape(x, y, w, h));
    }

    @Override
    public void setViewRect(int x, int y, int w, int h) {
        // Replaces any clip with the rectangle, whereas setClipRect intersects with it.
        this.currentPath = new PathShape2(new IntRect(x, y, w, h));
    }

    @Override
    public void preShear(double sx, double sy) {
        if (this.currentTransform != null)
            this.currentTransform.preShear(sx, sy);
        else
            this.currentTransform = AffineMatrix3.getShearInstance(sx, sy);

    }

    @Override
    public void drawImageBase(LayoutElement img, AffineMatrix3 affine) {
        // Follows the same route as drawImageTransform does for a LayoutElement: convert it to an
        // Image, send affine combined with currentTransform, then draw the whole image.
        if (img != null) {

            Image sourceImg = null;
            if (img instanceof Image)
                sourceImg = (Image) img;
            else
                sourceImg = new Image(img.getOwner(), img.resolve(null), false, null);

            if (sourceImg == null)
                return;

            this.applyState(affine);
            IntRect canvasBounds = new IntRect(0, 0, sourceImg.getWidth(), sourceImg.getHeight());
            this.target.addClipPath(sourceImg, canvasBounds, canvasBounds);
        }

    }

    @Override
    public void flushState() {
    }

    @Override
    public void setTransform(ColorInfo color) {
        this.strokeColor = color;
    }

    @Override
    public void fill(GraphicsCanvas gpath) {

        GraphicsCanvas canvas = gpath;
        int pathFormat = classifyPath(canvas);

        AffineMatrix3[] matrices = new AffineMatrix3[2];
        // This local fillColor is the resolved paint resource, not the fillColor field that
        // clearRect uses.
        Object fillColor = this.resolveShape(this.fontContext, canvas, matrices);
        if (matrices[0] != null)
            canvas = matrices[0].createTransformedShape(gpath);

        int resourceIndex = this.target.registerObject(fillColor);
        switch (pathFormat) {
            case 0:
            case 3:
            case 4:
                break;
            case 1:
                if (matrices[1] != null) {
                    this.applyClipAndReset(matrices[1]);
                    // With an image paint, the drawing matrix's translation, rounded to integers,
                    // also goes out through setDashRange after the matrix itself.
                    this.target.setDashRange((int) Math.round(matrices[1].getTranslateX()),
                            (int) Math.round(matrices[1].getTranslateY()));
                } else {
                    this.syncClipState();
                }

                this.target.addBounds(getShapeBounds(canvas), resourceIndex);
                break;
            case 2:
                if (matrices[1] != null) {
                    this.applyClipAndReset(matrices[1]);
                    this.target.setDashRange((int) Math.round(matrices[1].getTranslateX()),
                            (int) Math.round(matrices[1].getTranslateY()));
                } else {
                    this.syncClipState();
                }

                this.target.applyColorSpace(buildSpanRects(canvas), resourceIndex);
                break;
            case 5:
                if (matrices[1] != null) {
                    this.applyClipAndReset(matrices[1]);
                    this.target.setDashRange((int) Math.round(matrices[1].getTranslateX()),
                            (int) Math.round(matrices[1].getTranslateY()));
                } else {
                    this.syncClipState();
                }

                this.setStrokeIndex(resourceIndex);
                // resetStroke leaves fillPenIndex at -1, so a later stroke re-selects its pen
                // instead of trusting the cache.
                this.resetStroke();
                this.target.drawPolyline(this.toPoints(canvas));
                this.restoreDefaultPen();
                break;
            case 6:
                if (matrices[1] != null) {
                    this.applyClipAndReset(matrices[1]);
                    this.target.setDashRange((int) Math.round(matrices[1].getTranslateX()),
                            (int) Math.round(matrices[1].getTranslateY()));
                } else {
                    this.syncClipState();
                }

                this.setStrokeIndex(resourceIndex);
                this.resetStroke();
                this.target.drawPatchMesh(this.extractPolygons(canvas));
                this.restoreDefaultPen();
                break;
            default:
                if (matrices[1] != null) {
                    this.applyClipAndReset(matrices[1]);
                    this.target.setDashRange((int) Math.round(matrices[1].getTranslateX()),
                            (int) Math.round(matrices[1].getTranslateY()));
                } else {
                    this.syncClipState();
                }

                this.setStrokeIndex(resourceIndex);
                this.setPathMode(canvas);
                this.target.flush();
        }

        // Ends the resource item for every kind, including the kinds that drew nothing.
        this.restoreState(resourceIndex);
    }

    @Override
    public KeyedValueMap2 getRenderHints() {
        return this.renderHints;
    }

    @Override
    public void drawAttributedString(AttributedCharacterIterator text, float x, float y) {
        this.drawAttributedText(text, Math.round(x), Math.round(y));
    }

    @Override
    public GraphicsCanvas getClipPath() {
        // Returns a clone, so the caller cannot alter the live clip.
        return this.currentPath != null ? (GraphicsCanvas) this.currentPath.clone() : null;
    }

    @Override
    public IntRect getBounds() {
        // Bounds of the clip in user space, or null when there is no clip.
        return this.currentPath != null ? this.currentPath.getTransform() : null;
    }

    @Override
    public void setTextFormat(Stroke format) {
        this.textFormat = format;
    }

    @Override
    public void intersectClip(GraphicsCanvas gpath) {
        // Narrows the clip or starts one; resetPendingFlag then marks any positive flag as stale.
        if (this.currentPath == null) {
            this.currentPath = new PathShape2(gpath);
        } else {
            PathShape2 path = new PathShape2(gpath);
            this.currentPath.intersect(path);
        }

        this.resetPendingFlag();
    }

    @Override
    public void drawCurve(int x1, int y1, int ctrx1, int ctry1, int ctrx2, int ctry2) {
        this.stroke(new PdfRectangle(x1, y1, ctrx1, ctry1, ctrx2, ctry2, 0));
    }

    @Override
    public void drawImageOp(Image img, ImageOp op, int x, int y) {
        if (img != null) {
            // When an op is given it filters the image first, and the result is drawn through
            // drawImageTransform.
            Sampler sourceImg = op != null ? op.apply(img, null) : img;
            AffineMatrix3 transform = new AffineMatrix3(1.0F, 0.0F, 0.0F, 1.0F, x, y);
            this.drawImageTransform(sourceImg, transform, null);
        }
    }

    @Override
    public Paint2 getPaintHandler() {
        return this.resourceContext;
    }

    @Override
    public void strokeCurve(int x1, int y1, int ctrx, int ctry, int x2, int y2) {
        this.fill(new AffineMatrix5(x1, y1, ctrx, ctry, x2, y2));
    }

    @Override
    public boolean drawImageScaled(Sampler img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Predicate iconListener) {
        // Crops the source to the rectangle spanned by the two source corners and fits it into the
        // rectangle spanned by the two destination corners. Both are normalised with min and abs,
        // so reversed corners give the same rectangle; for example, sx1 10 and sx2 2 crop from x 2
        // with width 8. Only Image samplers can be cropped, and any other sampler returns false.
        Image sourceImg = null;
        if (img instanceof Image)
            sourceImg = ((Image) img).subImage(Math.min(sx1, sx2), Math.min(sy1, sy2),
                    Math.abs(sx2 - sx1), Math.abs(sy2 - sy1));

        return sourceImg != null ? this.drawImageFit(sourceImg, Math.min(dx1, dx2), Math.min(dy1, dy2),
                Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), iconListener) : false;
    }

    @Override
    public PixelBlockSource getPixelSource() {
        return null;
    }

    @Override
    public void moveTo(int x, int y) {
        if (this.currentTransform != null)
            this.currentTransform.preTranslate(x, y);
        else
            this.currentTransform = AffineMatrix3.getTranslateInstance(x, y);

    }

    @Override
    public Stroke getTextFormat() {
        return this.textFormat;
    }

    @Override
    public boolean supportsClip(IntRect bounds, GraphicsCanvas canvas, boolean onStroke) {
        return false;
    }

    @Override
    public void strokeRect(int x, int y, int w, int h) {
        this.stroke(new Rectangle2(x, y, w, h));
    }

    @Override
    public void strokeBezier(int x1, int y1, int x2, int y2, int x3, int y3) {
        this.stroke(new AffineMatrix5(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public void drawString(String string, float x, float y) {
        this.drawText(string, Math.round(x), Math.round(y));
    }

    @Override
    public boolean drawImageTransformed(Sampler image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ColorInfo bgcolor, Predicate iconListener) {
        return this.drawImageScaled(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, iconListener);
    }

    @Override
    public void fillPolygon(int[] xpoints, int[] ypoints, int npoints) {
    }

    @Override
    public ColorInfo getFillColor() {
        return this.fillColor;
    }

    /** The colour lines and text are drawn in. */
    @Override
    public ColorInfo getTransform() {
        return this.strokeColor;
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        // A two-point open path, which stroke classifies as kind 3.
        GeneralPath path = new GeneralPath();
        path.moveTo((float) x1, (float) y1);
        path.lineTo((float) x2, (float) y2);
        this.stroke(path);
    }

    /** The canvas is done with, as dispose. */
    @Override
    public void reset() {
        this.dispose();
    }

    @Override
    public void clearRect(int x, int y, int w, int h) {
        // Paints the rectangle with the fillColor field as a single span rectangle. syncClipState
        // is not called first, so the matrix and clip last sent to target apply.
        int resourceIndex = this.target.registerObject(new ImageData3(this.fillColor));
        this.target.applyColorSpace(new ShadingRef(new IntRect(x, y, w, h)), resourceIndex);
        this.restoreState(resourceIndex);
    }

    @Override
    public void preRotate(double theta, double x, double y) {
        if (this.currentTransform == null)
            this.currentTransform = AffineMatrix3.getRotateInstance(theta, x, y);
        else
            this.currentTransform.preRotate(theta, x, y);

    }

    @Override
    public boolean drawImageAt(Sampler img, int x, int y, ColorInfo bgcolor, Predicate iconListener) {
        return this.drawImageTransform(img, AffineMatrix3.getTranslateInstance(x, y), iconListener);
    }

    @Override
    public void setFillColor(ColorInfo color) {
        this.fillColor = color;
    }

    @Override
    public TextContext getTextContext() {
        // Each flag is true only when its hint equals the ON value, so a missing hint gives false.
        Object antialias = this.renderHints.get(KeyedValueMap2.TEXT_ANTIALIAS_KEY);
        Object metrics = this.renderHints.get(KeyedValueMap2.FRACTIONAL_METRICS_KEY);
        return new TextContext(null, KeyedValueMap2.TEXT_ANTIALIAS_ON.equals(antialias),
                KeyedValueMap2.FRACTIONAL_METRICS_ON.equals(metrics));
    }

    @Override
    public void setTransform(AffineMatrix3 affine) {
        // Cloned so later in-place edits by scale, preRotate and the like do not reach the
        // caller's matrix; null means identity.
        if (affine != null)
            this.currentTransform = (AffineMatrix3) affine.clone();
        else
            this.currentTransform = null;

    }

    @Override
    public void setFontContext(RenderSettings3 settings) {
        this.fontContext = settings;
    }

    @Override
    public void strokePolygon(int[] xpoints, int[] ypoints, int npoints) {
        // The path is never closed, so classifyPath gives kind 3 for any points, and a call with
        // zero points draws nothing.
        if (npoints != 0) {
            GeneralPath path = new GeneralPath();
            path.moveTo((float) xpoints[0], (float) ypoints[0]);
            for (int i = 1; i < npoints; i++) {
                path.lineTo((float) xpoints[i], (float) ypoints[i]);
            }

            this.stroke(path);
        }
    }

    @Override
    public boolean drawImageRegion(Sampler img, int x, int y, int w, int h, ColorInfo bgcolor, Predicate iconListener) {
        AffineMatrix3 transform = AffineMatrix3.getTranslateInstance(x, y);
        // Combines the translation to (x, y) with a scale of w and h over the sampler's indexOf
        // and lastIndexOf results; for example, w 200 against 100 scales x by 2.
        transform.preConcatenate(AffineMatrix3.getScaleInstance((double) w / img.indexOf(iconListener), (double) h / img.lastIndexOf(iconListener)));
        return this.drawImageTransform(img, transform, iconListener);
    }

    @Override
    public void setFont(FontFace2 font) {
        this.currentStyle = font;
    }

    @Override
    public void drawAttributedText(AttributedCharacterIterator iterator, int x, int y) {
        // Draws each attribute run with a font built from that run's attributes and advances the
        // pen by the run's rounded string width. Example: runs measuring 10.4 and 7.6 start at x
        // and at x + 10, since each width is rounded before it is added. The font in effect before
        // the call is restored at the end.
        StringBuffer buffer = new StringBuffer();
        FontFace2 savedFont = this.getFont();
        iterator.getIndex();
        float penX = x;
        while (iterator.current() != '\uffff') {
            int runLimit = iterator.getRunLimit();
            Map<AttributedCharacterIterator.Attribute, Object> attributes = iterator.getAttributes();
            buffer.setLength(0);
            buffer.ensureCapacity(runLimit - iterator.getIndex());
            // Copying the run's characters also moves the iterator to the start of the next run.
            while (iterator.getIndex() < runLimit) {
                buffer.append(iterator.current());
                iterator.next();
            }

            String run = buffer.toString();
            this.setFont(new FontFace2(attributes));
            this.drawText(buffer.toString(), Math.round(penX), y);
            penX = Math.round(this.createFontContext().getStringBounds(run, 0, run.length(), this).getWidth()) + penX;
        }

        this.setFont(savedFont);
    }

    @Override
    public void strokeOval(int x, int y, int w, int h) {
        this.stroke(new RectangleF(x, y, w, h));
    }

    @Override
    public void strokeCubic(int x1, int y1, int ctrx, int ctry, int x2, int y2) {
        this.fill(new AffineMatrix5(x1, y1, ctrx, ctry, x2, y2));
    }

    @Override
    public void strokePolyline(int[] xpoints, int[] ypoints, int npoints) {
        // closePath adds a close segment, so the path counts as closed: kind 1 or 2 when all edges
        // are axis-aligned, and 5 when any edge is diagonal.
        if (npoints != 0) {
            GeneralPath path = new GeneralPath();
            path.moveTo((float) xpoints[0], (float) ypoints[0]);
            for (int i = 1; i < npoints; i++) {
                path.lineTo((float) xpoints[i], (float) ypoints[i]);
            }

            path.closePath();
            this.stroke(path);
        }
    }

    @Override
    public boolean drawImage(Sampler img, int x, int y, Predicate iconListener) {
        AffineMatrix3 transform = AffineMatrix3.getTranslateInstance(x, y);
        return this.drawImageTransform(img, transform, iconListener);
    }

    @Override
    public Object getHint(MapKey key) {
        return this.renderHints.get(key);
    }

    @Override
    public void setPaint(Paint2 resources) {
        // The index is looked up once here, so later transform or clip updates emit it through
        // markIndex without asking the converters again.
        this.resourceContext = resources;
        Kind instruction = this.findPaintHandler(resources);
        this.clipIndex = instruction != null ? instruction.getValue() : Kind.DEFAULT.getValue();
    }

    @Override
    public void transform(AffineMatrix3 affine) {
        // A null matrix is ignored; when no transform exists yet, the argument is cloned so later
        // in-place edits of currentTransform do not reach it.
        if (affine != null)
            if (this.currentTransform != null)
                this.currentTransform.preConcatenate(affine);
            else
                this.currentTransform = (AffineMatrix3) affine.clone();

    }

    @Override
    public FontFace2 getFont() {
        return this.currentStyle;
    }

    @Override
    public void applyTransform(ColorInfo color) {
        this.textColor = color;
    }

    @Override
    public void preRotate(double theta) {
        if (this.currentTransform == null)
            this.currentTransform = AffineMatrix3.getRotateInstance(theta);
        else
            this.currentTransform.preRotate(theta);

    }

    @Override
    public boolean drawImageFit(Sampler img, int x, int y, int w, int h, Predicate iconListener) {
        AffineMatrix3 transform = AffineMatrix3.getTranslateInstance(x, y);
        // Builds the same translate-and-scale matrix as drawImageRegion.
        transform.preConcatenate(AffineMatrix3.getScaleInstance((double) w / img.indexOf(iconListener), (double) h / img.lastIndexOf(iconListener)));
        return this.drawImageTransform(img, transform, iconListener);
    }

    @Override
    public void preTranslate(double tx, double ty) {
        if (this.currentTransform != null)
            this.currentTransform.preTranslate(tx, ty);
        else
            this.currentTransform = AffineMatrix3.getTranslateInstance(tx, ty);

    }

    @Override
    public GraphicsCanvas2 createCanvas() {
        return null;
    }

    @Override
    public FontMetrics createFontMetrics(FontFace2 fontFace) {
        return ProviderFactory2.getInstance().createHandle(fontFace);
    }

    @Override
    public void fillWith(Painter patternPaint, AffineMatrix3 affine) {
        // Renders the pattern into an image with the chosen matrix already applied, clears the
        // target's matrix through clearClip, then draws the image at its own pixel size. When
        // currentTransform is absent or identity, affine is the matrix used.
        if (patternPaint != null) {

            AffineMatrix3 transform = null;
            if (this.currentTransform != null && !this.currentTransform.isIdentity()) {
                if (affine != null && !affine.isIdentity()) {
                    transform = (AffineMatrix3) this.currentTransform.clone();
                } else {
                    transform = this.currentTransform;
                }
            } else {
                transform = affine;
            }

            LayoutElement rendered = patternPaint.render(new DrawingState(transform));
            this.clearClip();

            Image sourceImg = null;
            if (rendered instanceof Image)
                sourceImg = (Image) rendered;
            else
                sourceImg = new Image(rendered.getOwner(), rendered.resolve(null), false, null);

            if (sourceImg == null)
                return;

            IntRect canvasBounds = new IntRect(0, 0, sourceImg.getWidth(), sourceImg.getHeight());
            this.target.addClipPath(sourceImg, canvasBounds, canvasBounds);
        }

    }

    static {
        RATIO_PRIMES = new int[]{};
    }
}
