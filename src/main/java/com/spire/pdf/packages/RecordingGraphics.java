/*
 * Turns PdfCanvas2 drawing calls into records appended to an EnhancedMetafile. Most draw calls
 * follow one bracket: record the pen or brush object, pushState (records the current stateDepth,
 * then raises it), record the geometry, then popState. Fill calls wrap that bracket in a second
 * one that sets and resets a blend mode taken from the brush's colour space. Float, point and
 * rectangle overloads funnel into int-based workers, truncating coordinates with casts. The
 * current transform lives in an AffineMatrix3 that changes in the same step as each translate or
 * scale record. The clip is a list of rectangles that the setClip modes edit and then record in
 * full, together with a new state level.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class RecordingGraphics extends PdfCanvas2 {

    private FontCache font;
    /**
     * Compositing mode as last set by setCompositingMode; its range check lets only 0 and 1
     * through.
     */
    private int renderMode = 0;
    private StrokePen target;
    private Brush2 shape;
    /**
     * Current transform. translateTransform, scaleTransform and resetTransform change it in the
     * same step as they record the matching translate or scale record, and getTransform converts
     * it to a Matrix5.
     */
    private AffineMatrix3 path = new AffineMatrix3();
    /**
     * Page unit returned by getPageUnit and used as the target unit when image rectangles are
     * converted; it starts at 2, and setPageUnit refuses 0.
     */
    private int resolution = 2;
    /**
     * Rectangles whose union forms the current clip. It starts as the full recorder surface, is
     * replaced or edited by the setClip family, and is read by isVisible, getClip and the two
     * bounds getters.
     */
    private List<Rectangle3> clipRegions = new List<Rectangle3>();
    /**
     * Nesting counter for recorded state levels. pushState records the value, then raises it;
     * popState lowers it, then records it, so a matched pair records the same number twice.
     */
    private int stateDepth = 0;
    /**
     * Depth at which the latest clip change was recorded, -1 until the first one; each clip change
     * copies stateDepth here just before pushing a level.
     */
    private int clipMark = -1;
    /**
     * Colour info last stored by the private setBlendMode(ColorInfo); resetBlendMode puts it back
     * to ColorInfo.DEFAULT.
     */
    private ColorInfo blendMode = ColorInfo.DEFAULT;
    /**
     * Sink for all records written by this class; its width and height also size the starting
     * clip, resetClip and the rectangle that clear fills.
     */
    private EnhancedMetafile recorder;

    /**
     * Creates a new RecordingGraphics that records operations into the given visitor.
     *
     * @param recorder the EnhancedMetafile to record paint operations into
     */
    public RecordingGraphics(EnhancedMetafile recorder) {
        this.recorder = recorder;
        // Seeds the clip with one rectangle covering the whole recorder surface, so isVisible and
        // getClipBounds have a region to read before any clip call.
        this.clipRegions.add(new Rectangle3(0, 0, recorder.getWidth(), recorder.getHeight()));
    }

    /**
     * The font record is written before pushState, so it sits outside the bracket that holds the
     * colour, the optional alignment flags and the text. The colour comes from resolveColor, and
     * the text is tagged with a UTF-16LE charset and placed at the location truncated to ints,
     * e.g. (12.9, 3.2) becomes (12, 3).
     */
    @Override
    public void drawString(String text, FontCache font, Brush2 brush, Point4 location, StrokeStyle alignment) {
        NameRecord2 font1 = new NameRecord2(font.getFont());
        ContentStreamObject2 elem = new ContentStreamObject2(font1);
        recorder.record(elem);
        pushState();
        ArrayEntry span = new ArrayEntry(PdfColor.keyOf(resolveColor(brush)));
        recorder.record(span);
        if (alignment != null) {
            FlagsObject spanBlock = new FlagsObject(alignment);
            recorder.record(spanBlock);
        }
        NameTableEntry spanText = new NameTableEntry(
                text, CodePageEncoding.toJavaCharset(CodePageEncoding.utf16LE()),
                new Point7((int) location.getX(), (int) location.getY()));
        TextOp textSpan = new TextOp(spanText);
        recorder.record(textSpan);
        popState();
    }

    @Override
    public void setClip(PdfRectangle2 bounds) {
        setClip(new Rectangle3((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight()));
    }

    @Override
    public void fillEllipse(Brush2 brush, PdfRectangle2 bounds) {
        fillEllipse(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Uses the default tension 0.5 and goes through the Point4 overload, which checks for null
     * first.
     */
    @Override
    public void drawCurve(StrokePen target, Point4[] rctPoint) {
        drawCurve(target, rctPoint, 0.5f);
    }

    @Override
    public float getDpiX() {
        return recorder.readDpiX();
    }

    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] points, int type) {
        fillClosedCurve(brush, points, type, 0.5f);
    }

    @Override
    public void drawCanvas(PdfCanvas2 canvas) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawImage(Image2 image, float x, float y) {
        drawImage(image, (int) x, (int) y);
    }

    @Override
    public void outlinePath(StrokePen target, PdfPath2 path) {
    }

    @Override
    public void multiplyTransform(Matrix5 matrix) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawImage(Image2 image, float x, float y, float width, float height) {
        drawImage(image, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public SizeVector measureString(String text, FontCache f, SizeVector context, StrokeStyle align) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public int getCompositingMode() {
        return renderMode;
    }

    /**
     * Built from the tracked AffineMatrix3, so the result reflects all translates and scales
     * applied since construction or the last resetTransform.
     */
    @Override
    public Matrix5 getTransform() {
        return Matrix5.fromMatrix(path);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 r) {
        drawImage(image, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public void drawPie(StrokePen target, PdfRectangle2 r, float startAngle, float arcAngle) {
        drawPie(target, r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, arcAngle);
    }

    /**
     * Pies and filled pies go through recordArcFloat, which writes a PieRecord from float
     * geometry; drawArc goes through recordArc and writes an ArcRecord instead.
     */
    @Override
    public void drawPie(StrokePen target, float x, float y, float width, float height, float startAngle, float arcAngle) {
        recordArcFloat(new StrokePenRecord(target), x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public void fillPie(Brush2 brush, Rectangle3 r, float startAngle, float arcAngle) {
        fillPie(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, arcAngle);
    }

    @Override
    public void setRenderingOrigin(IntPoint3 pt) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void setPixelOffsetMode(int capStyle) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] glyphs, Rectangle3 bounds, int renderMode, PatternRef extGState, DeferredOperation pattern, int index) {
        throw new NotImplementedException();
    }

    /**
     * Same record sequence as the point overload, except the text record carries the bounds
     * truncated to an IntRect instead of a point; a null alignment leaves out the flags record.
     */
    @Override
    public void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 bounds, StrokeStyle alignment) {
        NameRecord2 font2 = new NameRecord2(font.getFont());
        ContentStreamObject2 elem = new ContentStreamObject2(font2);
        recorder.record(elem);
        pushState();
        ArrayEntry span = new ArrayEntry(PdfColor.keyOf(resolveColor(brush)));
        recorder.record(span);
        if (alignment != null) {
            FlagsObject spanBlock = new FlagsObject(alignment);
            recorder.record(spanBlock);
        }
        NameTableEntry spanText = new NameTableEntry(
                text, CodePageEncoding.toJavaCharset(CodePageEncoding.utf16LE()),
                new IntRect((int) bounds.getX(), (int) bounds.getY(),
                        (int) bounds.getWidth(), (int) bounds.getHeight()));
        TextOp textSpan = new TextOp(spanText);
        recorder.record(textSpan);
        popState();
    }

    @Override
    public void setTextContrast(int spaceWidth) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    /**
     * Rejects a null cursor before touching its delegate, then records the delegate image unscaled
     * into a clone of imageRect.
     */
    @Override
    public void drawCursor(SpatialCursor delegatedBitmap, Rectangle3 imageRect) {
        if (delegatedBitmap == null)
            throw new NullValueException(CurveMessages.decodeString(""));
        drawImageUnscaled(delegatedBitmap.getDelegate(), imageRect.Clone());
    }

    /**
     * Rejects a null array before reading its length, then spans the whole array; five points give
     * the index range 0 to 4.
     */
    @Override
    public void drawCurve(StrokePen target, IntPoint3[] pt, float tension) {
        if (pt == null)
            throw new NullValueException(ResourceLoader2.unscramble(""));
        drawCurve(target, pt, 0, pt.length - 1, tension);
    }

    @Override
    public void transformPoints(int a, int b, IntPoint3[] pattern) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    /**
     * Truncates the float bounds before applying the clip mode, so (1.7, 2.2, 10.9, 5.5) becomes
     * (1, 2, 10, 5).
     */
    @Override
    public void setClip(PdfRectangle2 bounds, int clipType) {
        setClip(new Rectangle3((int) bounds.getX(), (int)bounds.getY(),
                (int) bounds.getWidth(), (int) bounds.getHeight()), clipType);
    }

    /**
     * Wraps the pen in a StrokePenRecord and hands the path to recordPath, which records nothing
     * at all when the path cannot be flattened.
     */
    @Override
    public void drawPath(StrokePen target, PdfPath2 path) {
        recordPath(new StrokePenRecord(target), path);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 area, float x, float y, float rotation, float skew, int renderMode, PatternRef extGState, DeferredOperation pattern) {
        throw new NotImplementedException();
    }

    /**
     * Only 0 is rejected; any other value, negative ones included, becomes the unit that the image
     * calls convert into.
     */
    @Override
    public void setPageUnit(int rendererResolution) {
        if (rendererResolution == 0)
            throw new ArgumentException(ResourceLoader2.unscramble(""), "");
        resolution = rendererResolution;
    }

    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] splinePoints, int clip) {
        fillClosedCurve(brush, splinePoints, clip, 0.5f);
    }

    @Override
    public void drawImage(Image2 image, Point4[] path, PdfRectangle2 bounds, int renderMode, PatternRef extGState) {
        throw new NotImplementedException();
    }

    /**
     * Each Bezier overload builds a throwaway PdfPath2 and strokes it through drawPath, so Beziers
     * reach the recorder as flattened polygons.
     */
    @Override
    public void drawBezier(StrokePen target, Point4 n1, Point4 c2Node1, Point4 c2Node2, Point4 nEnd) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addQuadPoints(n1, c2Node1, c2Node2, nEnd);
        drawPath(target, gPath);
    }


    @Override
    public boolean isVisible(float x, float y) {
        return isVisible((int) x, (int) y);
    }

    /**
     * Undoes translation first and scaling second, recording each step before applying it to path.
     * With a translation of (10, 20) and scales 2 and 4, it records a translate of (-10, -20),
     * then a scale of 0.5 and 0.25. The translation is cast to int both in the record and in the
     * matrix update.
     */
    @Override
    public void resetTransform() {
        recorder.record(new FontDescriptorBlock((int) -this.path.getTranslateX(), (int) -this.path.getTranslateY()));
        this.path.preTranslate((int)-this.path.getTranslateX(), (int)-this.path.getTranslateY());
        recorder.record(new ScaledBox((1f / (float) this.path.getScaleX()), (1f / (float) this.path.getScaleY())));
        this.path.scale((1f / (float) this.path.getScaleX()), (1f / (float) this.path.getScaleY()));
    }

    @Override
    public IntPoint3 getRenderingOrigin() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Goes through recordRect, which writes an EllipseRecord with these bounds inside one state
     * level after the pen.
     */
    @Override
    public void drawEllipse(StrokePen target, int x, int y, int width, int height) {
        recordRect(new StrokePenRecord(target), x, y, width, height);
    }

    @Override
    public void multiplyTransform(Matrix5 value, int matrixOrder) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawImage(Image2 image, int xOffset, int yOffset, Rectangle3 rectangle, int renderResolution) {
        drawImage(image, xOffset, yOffset, PdfRectangle2.fromRectangle(rectangle), renderResolution);
    }

    @Override
    public void addMetafileComment(byte[] data) {
    }

    @Override
    public float getPageScale() {
        return 0;
    }

    /**
     * Unlike drawCursor, this goes through drawImage, so the delegate takes the scaling image path
     * with imageRect as its first rectangle.
     */
    @Override
    public void drawCursorStretched(SpatialCursor delegatedBitmap, Rectangle3 imageRect) {
        if (delegatedBitmap == null)
            throw new NullValueException(CurveMessages.decodeString(""));
        drawImage(delegatedBitmap.getDelegate(), imageRect.Clone());
    }

    @Override
    public void fillRectangle(Brush2 brush, Rectangle3 bounds) {
        fillRectangle(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public int getPixelOffsetMode() {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    /**
     * A single segment is a two-point array, which is exactly the minimum recordLines accepts.
     */
    @Override
    public void drawLine(StrokePen target, int x1, int y1, int x2, int y2) {
        Point7[] points = {new Point7(x1, y1), new Point7(x2, y2)};
        recordLines(new StrokePenRecord(target), points);
    }

    @Override
    public void setInterpolationMode(int value) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    /**
     * Casts each value toward zero, so (2.9, 3.1, 10.6, 4.99) becomes (2, 3, 10, 4).
     */
    @Override
    public void fillRectangle(Brush2 brush, float x, float y, float width, float height) {
        fillRectangle(brush, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 bounds, int renderMode, int callerCount, int rightToLeft, int clipStencilOld, int clipStencilNew, PatternRef extGState, DeferredOperation pattern) {
        throw new NotImplementedException();
    }

    /**
     * Passes a null alignment, which the main overload answers by leaving out the flags record.
     */
    @Override
    public void drawString(String text, FontCache f, Brush2 brush, float x, float y) {
        drawString(text, f, brush,x, y, null);
    }

    /**
     * Widens the four ints to floats and reuses the float overload, which maps imageRect and the
     * four values to the first and second rectangles of the resolution-aware drawImage.
     */
    @Override
    public void drawImage(Image2 image, Rectangle3 imageRect, int clipStencilOld, int clipStencilNew, int direction_bit, int clipStencilRef, int renderMode) {
        drawImage(image, imageRect, (float) clipStencilOld, (float) clipStencilNew, (float) direction_bit, (float) clipStencilRef, renderMode);
    }

    /**
     * Mode 1 of setClip(Rectangle3, int).
     */
    @Override
    public void intersectClip(Rectangle3 bounds) {
        setClip(bounds, 1);
    }

    /**
     * The type argument becomes the PdfPath2 fill mode, and the spline is filled through fillPath,
     * so it is flattened and recorded as a filled polygon.
     */
    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] points, int type, float tension) {
        PdfPath2 path = new PdfPath2(type);
        path.addSplineWithTension(points, tension);
        fillPath(brush, path);
    }

    @Override
    public void drawRectangle(StrokePen pen, PdfRectangle2 bounds) {
        drawRectangle(pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Mode 4 of setClip, which cuts bounds out of each clip region through subtractRect.
     */
    @Override
    public void excludeClip(Rectangle3 bounds) {
        setClip(bounds, 4);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 imageRect, float a, float b, float c, float d, int clip, PatternRef extGState) {
        throw new NotImplementedException();
    }

    @Override
    public int getPageUnit() {
        return resolution;
    }

    @Override
    public boolean isVisible(float left, float top, float width, float height) {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageUnscaled(Image2 encodedBitmap, Rectangle3 imageRect) {
        drawImageUnscaled(encodedBitmap, imageRect.getX(), imageRect.getY(), imageRect.getWidth(), imageRect.getHeight());
    }

    @Override
    public void setClip(ClipShape clip) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void drawImage(Image2 image, PdfRectangle2 r) {
        drawImage(image, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public void drawImage(Image2 image, Point4 location) {
        drawImage(image, location.getX(), location.getY());
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] pt) {
        throw new NotImplementedException();
    }

    /**
     * Builds the closed spline in a path carrying pathFillMode, then strokes it through drawPath
     * like any other path.
     */
    @Override
    public void drawClosedCurve(StrokePen target, Point4[] rctPoint, float tension, int pathFillMode) {
        PdfPath2 path = new PdfPath2(pathFillMode);
        path.addSplineNodes(rctPoint, tension);
        drawPath(target, path);
    }

    /**
     * Truncates the points and records them as a filled polyline without a fill-mode record; the
     * windMode overload adds one.
     */
    @Override
    public void fillPolygon(Brush2 brush, Point4[] rctPoint) {
        recordPolylineWithState(ImageObject2.fromPdfObject(brush), toIntPoints(rctPoint));
    }

    @Override
    public boolean isVisible(int x, int y, int width, int height) {
        return isVisible((float) x, (float) y, (float) width, (float) height);
    }

    /**
     * Converts the destination into the page unit when needed, rounds it, clamps it to the image's
     * own size and flips it vertically. It then records a PaletteRecord pairing that destination
     * with the truncated source rectangle. Worked example with a 100×80 image, matching units and
     * destRect (10, 20, 200, 30): 10 + 200 exceeds 100, so the width becomes 90; 20 + 30 fits in
     * 80; the flipped Y is 80 - 50 = 30; the recorded destination is (10, 30, 90, 30).
     */
    @Override
    public void drawImage(Image2 image, PdfRectangle2 sourceRect, PdfRectangle2 destRect, int renderResolution) {
        // Scale destRect if the image is rendered at a different resolution
        if (renderResolution != getPageUnit()) {
            destRect = new PdfRectangle2(
                    UnitConverter.convertUnit(renderResolution, getPageUnit(), destRect.getX()),
                    UnitConverter.convertUnit(renderResolution, getPageUnit(), destRect.getY()),
                    UnitConverter.convertUnit(renderResolution, getPageUnit(), destRect.getWidth()),
                    UnitConverter.convertUnit(renderResolution, getPageUnit(), destRect.getHeight())
            );
        }

        // Math.round rather than a cast, so 2.5 becomes 3 and 2.4 becomes 2 here, while the source
        // rectangle further down is truncated.
        int adjustedDestX = Math.round(destRect.getX());
        int adjustedDestY = Math.round(destRect.getY());
        int adjustedDestWidth = Math.round(destRect.getWidth());
        int adjustedDestHeight = Math.round(destRect.getHeight());

        // Clamp the destination rect to the image bounds
        if (adjustedDestX + adjustedDestWidth > image.getWidth()) {
            adjustedDestWidth = image.getWidth() - adjustedDestX;
        }
        if (adjustedDestY + adjustedDestHeight > image.getHeight()) {
            adjustedDestHeight = image.getHeight() - adjustedDestY;
        }

        // Y is now measured from the image's bottom edge: it is the gap between the rectangle's
        // lower edge and the image height.
        int adjustedDestYNew = image.getHeight() - (adjustedDestY + adjustedDestHeight);
        BmpImage2 bitmap = new BmpImage2((Image) image.getSource().getImage(), true, null);
        PaletteRecord bitmapRecord = new PaletteRecord(bitmap, new IntRect(adjustedDestX, adjustedDestYNew, adjustedDestWidth, adjustedDestHeight),
                new IntRect((int) sourceRect.getX(), (int) sourceRect.getY(), (int) sourceRect.getWidth(), (int) sourceRect.getHeight()));
        recorder.record(bitmapRecord);
    }

    @Override
    public SizeVector measureString(String text, FontCache f, SizeVector context, StrokeStyle align, int[] wordStart, int[] wordWidth) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Filled ellipses go through the WithState helpers, which put the brush record and the
     * blend-mode bracket around the same EllipseRecord that drawEllipse writes.
     */
    @Override
    public void fillEllipse(Brush2 brush, int x, int y, int width, int height) {
        recordRectWithState(ImageObject2.fromPdfObject(brush), x, y, width, height);
    }

    @Override
    public void fillRectangles(Brush2 brush, Rectangle3[] rects) {
        recordRectsWithState(ImageObject2.fromPdfObject(brush), toRectArray(rects));
    }

    /**
     * Builds a new ClipShape and passes each clip region to setRectFrame in list order; how
     * repeated frames combine is up to ClipShape.
     */
    @Override
    public ClipShape getClip() {
        ClipShape clipShape = new ClipShape();
        for (Rectangle3 rect : this.clipRegions) {
            clipShape.setRectFrame(rect);
        }
        return clipShape;
    }

    /**
     * Records a fill-mode value before the filled polyline: windMode 0 records 1, windMode 1
     * records 2, and any other value records nothing.
     */
    @Override
    public void fillPolygon(Brush2 brush, Point4[] rctPoint, int windMode) {
        recordPolylineWithMode(ImageObject2.fromPdfObject(brush), toIntPoints(rctPoint), windMode);
    }

    @Override
    public void drawImage(Image2 image, Point4[] pathCoords, PdfRectangle2 bounds, int renderMode, PatternRef extGState, DeferredOperation pattern) {
        throw new NotImplementedException();
    }

    /**
     * Draws at the image origin. The target starts at (0, 0) with the size of bounds, clamped to
     * the image and flipped as in the main drawImage, while bounds itself is recorded as the
     * second rectangle. With a 50×40 image and bounds (5, 5, 60, 30), the width clamps to 50, the
     * height stays 30, the flipped Y is 40 - 30 = 10, and the target is (0, 10, 50, 30).
     */
    @Override
    public void drawImageUnscaledAndClipped(Image2 image, Rectangle3 bounds) {
        int targetX = 0;
        int targetY = 0;
        int targetWidth = bounds.getWidth();
        int targetHeight = bounds.getHeight();

        if (targetX + targetWidth > image.getWidth())
        {
            targetWidth = image.getWidth() - targetX;
        }
        if (targetY + targetHeight > image.getHeight())
        {
            targetHeight = image.getHeight() - targetY;
        }
        // targetY is still 0 here, so the flipped value is just the image height minus
        // targetHeight.
        targetY = image.getHeight() - (targetY + targetHeight);

        BmpImage2 imageToDraw = new BmpImage2((Image) image.getSource().getImage(), true, null);
        PaletteRecord record =  new PaletteRecord(imageToDraw, new IntRect(targetX, targetY, targetWidth, targetHeight),
                new IntRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
        recorder.record(record);
    }

    @Override
    public void drawRectangle(StrokePen target, float x, float y, float width, float height) {
        drawRectangle(target, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void intersectClip(ClipShape shape) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));

    }

    /**
     * Visible when any single clip region contains the point. Regions are tested in list order and
     * the first hit returns; an empty list answers false.
     */
    @Override
    public boolean isVisible(int x, int y) {
        for (Rectangle3 rect:this.clipRegions) {
            if (rect.containsPoint(x, y))
                return true;
        }
        return false;
    }

    /**
     * Only mode 1 is refused. For any other mode the scale is recorded first and then multiplied
     * into path, so the recording and the tracked matrix stay in step.
     */
    @Override
    public void scaleTransform(float x, float y, int mode) {
        if (mode == 1) {
            throw new NotImplementedException();
        }
        recorder.record(new ScaledBox(x, y));
        path.scale(x, y);
    }

    @Override
    public SizeVector measureString(String text, FontCache f, int callerCount, StrokeStyle align) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Unions all clip regions into one bounding rectangle, seeded with the first entry, so the
     * list must hold at least one region.
     */
    @Override
    public PdfRectangle2 getClipBounds() {
        PdfRectangle2 bounds = PdfRectangle2.fromRectangle(this.clipRegions.get_Item(0));
        for (int i = 1; i < this.clipRegions.size(); i++) {
            bounds = PdfRectangle2.unionRect(bounds, PdfRectangle2.fromRectangle(this.clipRegions.get_Item(i)));
        }
        return bounds;
    }

    /**
     * Uses fill mode 0 and the four-argument overload with tension 0.5.
     */
    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] pt) {
        fillClosedCurve(brush, pt, 0);
    }


    @Override
    public void drawLines(StrokePen target, Point4[] pt) {
        recordLines(new StrokePenRecord(target), toIntPoints(pt));
    }

    @Override
    public float getDpiY() {
        return recorder.readDpiY();
    }

    @Override
    public void drawClosedCurve(StrokePen target, IntPoint3[] pt) {
        drawClosedCurve(target, pt, 0.5f, 0);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] splinePoints, int clip, float anchorTensionFactor) {
        PdfPath2 path = new PdfPath2(clip);
        path.addSplineNodes(splinePoints, anchorTensionFactor);
        fillPath(brush, path);
    }

    @Override
    public boolean isClipEmpty() {
        return false;
    }

    @Override
    public void drawLine(StrokePen target, float x1, float y1, float x2, float y2) {
        drawLine(target, (int) x1, (int) y1, (int) x2, (int) y2);
    }

    /**
     * Passes (x, y, width, height) as the first rectangle and the full image size as the second,
     * both at the current page unit, so the main drawImage does no unit conversion. With a 100×80
     * image the second rectangle is (0, 0, 100, 80).
     */
    @Override
    public void drawImage(Image2 image, int x, int y, int width, int height) {
        drawImage(image, new Rectangle3(x, y, width, height),
                new Rectangle3(0, 0, image.getWidth(), image.getHeight()), this.getPageUnit());
    }

    @Override
    public SizeVector measureString(String s, FontCache f) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Only mode 1 is refused. Otherwise x and y are cast to int both in the record and in the
     * matrix update, so (3.8, -1.2) is recorded and applied as (3, -1).
     */
    @Override
    public void translateTransform(float x, float y, int matrixOrder) {
        if (matrixOrder == 1) {
            throw new NotImplementedException();
        }
        recorder.record(new FontDescriptorBlock((int) x, (int) y));
        this.path.preTranslate((int) x, (int) y);
    }

    @Override
    public void translateClip(int angleInRadian, int mode) {
        throw new NotImplementedException();
    }

    @Override
    public GraphicsState4 save() {
        return null;
    }

    @Override
    public void restore(GraphicsState4 g) {

    }

    @Override
    public int getSmoothingMode() {
        return 0;
    }

    @Override
    public void drawImage(Image2 delegatedBitmap, Rectangle3 imageRect, float p1, float p2, float p3, float p4, int p5, PatternRef extGState, DeferredOperation pattern, LongWrapper pBytes) {
        throw new NotImplementedException();
    }

    @Override
    public void fillEllipse(Brush2 brush, float x, float y, float width, float height) {
        fillEllipse(brush, (int) x, (int) y, (int) width, (int) height);
    }

    /**
     * The brush becomes an ImageObject2, and its toStream() supplies the pen record that the path
     * is drawn with inside the blend-mode bracket.
     */
    @Override
    public void fillPath(Brush2 brush, PdfPath2 path) {
        recordPathWithState(ImageObject2.fromPdfObject(brush), path);
    }

    @Override
    public void drawImage(Image2 image, Point4[] rPath) {
        throw new NotImplementedException();
    }

    @Override
    public int getCompositingQuality() {
        return 0;
    }

    /**
     * Swaps in a new list holding only bounds, then records it the same way as the moded overload:
     * the region list as IntRects, clipMark set to the current depth, a pushed level, and a
     * VersionedBlock naming that depth. Each clip change therefore leaves stateDepth one higher
     * than before the call.
     */
    @Override
    public void setClip(Rectangle3 bounds) {
        this.clipRegions = new List<Rectangle3>();
        this.clipRegions.add(bounds);
        recorder.record(new PayloadEntry(new ShadingRef(toRectArray(this.clipRegions.toArray(new Rectangle3[0])))));
        this.clipMark = this.stateDepth;
        pushState();
        VersionedBlock clipRec = new VersionedBlock(this.clipMark);
        recorder.record(clipRec);
    }

    @Override
    public void drawString(String s, FontCache f, Brush2 shape, Point4 location) {
        drawString(s, f, shape, location, null);

    }

    @Override
    public void drawPie(StrokePen target, Rectangle3 r, float startAngle, float arcAngle) {
        drawPie(target, r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, arcAngle);
    }

    @Override
    public GraphicsContainer2 beginContainer() {
        return null;
    }

    @Override
    public boolean isVisible(IntPoint3 pt) {
        return isVisible(pt.getX(), pt.getY());
    }

    @Override
    public void dispose() {}

    @Override
    public void drawRectangle(StrokePen target, Rectangle3 bounds) {
        drawRectangle(target, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public void rotateTransform(float width, int height) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Covers the recorder surface with a solid-colour brush. For a 100×50 surface the rectangle is
     * (-1, -1, 101, 51), spanning -1 to 100 on X and -1 to 50 on Y, and it is recorded like any
     * filled rectangle, blend bracket included.
     */
    @Override
    public void clear(PdfColor color) {
        Brush2 brush = new GuardedValue(color);
        fillRectangle(brush, -1, -1, recorder.getWidth() + 1, recorder.getHeight() + 1);
    }

    /** The recorder decodes no images itself, so it keeps no decoder. */
    @Override
    public void setDecoderWrapper(DecodingWrapper wrapper) {
    }

    /** A recording has no device canvas to hand out. */
    @Override
    public FontMetrics getCanvas() {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public GraphicsCanvas acquireCanvas(GraphicsCanvas canvas) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public DecodingWrapper getDecoderWrapper() {
        return null;
    }

    /**
     * A single rectangle goes through the same array path as fillRectangles, so it gets the full
     * brush and blend bracket.
     */
    @Override
    public void fillRectangle(Brush2 brush, int x, int y, int width, int height) {
        recordRectsWithState(ImageObject2.fromPdfObject(brush), new IntRect[] { new IntRect(x, y, width, height) });
    }

    @Override
    public void drawRectangles(StrokePen target, PdfRectangle2[] rcts) {
        recordRects(new StrokePenRecord(target), this.toRects(rcts));
    }

    @Override
    public GraphicsContainer2 beginContainer(Rectangle3 r1, Rectangle3 r2, int angle) {
        return null;
    }

    @Override
    public void drawEllipse(StrokePen target, PdfRectangle2 r) {
        drawEllipse(target, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Restores the clip to the full recorder surface and records it exactly like a clip change, so
     * it also pushes a new state level and moves clipMark to the current depth.
     */
    @Override
    public void resetClip() {
        this.clipRegions = new List<Rectangle3>();
        this.clipRegions.add(new Rectangle3(0, 0, recorder.getWidth(), recorder.getHeight()));
        ShadingRef ref = new ShadingRef(toRectArray(this.clipRegions.toArray(new Rectangle3[0])));
        recorder.record(new PayloadEntry(ref));
        this.clipMark = this.stateDepth;
        pushState();
        VersionedBlock clipRec = new VersionedBlock(this.clipMark);
        recorder.record(clipRec);
    }

    @Override
    public void setTransform(Matrix5 glyphMatrix) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void fillRectangles(Brush2 brush, PdfRectangle2[] rRect) {
        recordRectsWithState(ImageObject2.fromPdfObject(brush), this.toRects(rRect));
    }

    /**
     * Forwards with mode 0, which the three-argument overload accepts and records.
     */
    @Override
    public void scaleTransform(float x, float y) {
      scaleTransform(x, y, 0);
    }

    @Override
    public void drawImage(Image2 image, Matrix5 m) {
        throw new UnsupportedFeatureException();
    }

    /**
     * Records the pen, then one bracketed ArcRecord holding the integer bounds and the two end
     * points from computeArcPoints, the greater angle first.
     */
    private void recordArc(StrokePenRecord target, int x, int y, int width, int height, int rctStartAngle, int rctSweepAngle) {
        this.recorder.record(target);
        pushState();
        IntRect arcRect = new IntRect(x, y, width, height);
        Point7[] arcPoints = computeArcPoints(x, y, width, height, rctStartAngle, rctSweepAngle);

        ArcRecord paintable = new ArcRecord(arcRect, arcPoints[0], arcPoints[1]);
        this.recorder.record(paintable);
        popState();
    }

    /**
     * Same shape as recordArc but writes a PieRecord. The end points come from the unrounded float
     * geometry while the bounds are truncated, so a width of 10.9 gives a 10-wide box but a centre
     * offset of 5.45.
     */
    private void recordArcFloat(StrokePenRecord target, float x, float y, float width, float height, float rctStartAngle, float rctSweepAngle) {
        this.recorder.record(target);
        pushState();
        IntRect arcRect = new IntRect((int) x, (int) y, (int) width, (int) height);
        Point7[] arcPoints = computeArcPoints(x, y, width, height, rctStartAngle, rctSweepAngle);

        PieRecord paintable = new PieRecord();
        paintable.bounds = arcRect;
        paintable.startPoint = arcPoints[0];
        paintable.endPoint = arcPoints[1];
        this.recorder.record(paintable);
        popState();
    }

    /**
     * Records the pen once, then one RectOp per rectangle inside a single state level; an empty
     * array still records the pen and an empty bracket.
     */
    private void recordRects(StrokePenRecord target, IntRect[] rcts) {
        this.recorder.record(target);
        pushState();
        int i = 0;
        while (i < rcts.length) {
            this.recorder.record(new RectOp(rcts[i++]));
        }
        popState();
    }

    /**
     * Truncates each Point4 toward zero, e.g. (2.9, -0.6) becomes (2, 0).
     */
    private Point7[] toIntPoints(Point4[] ointPoints) {
        Point7[] intPoints = new Point7[ointPoints.length];
        int i = 0;
        while (i < ointPoints.length) {
            // The index is bumped inside the second read. Java evaluates operands left to right,
            // so X and Y both come from element i before it advances.
            intPoints[i] = new Point7((int) ointPoints[i].getX(), (int) ointPoints[i++].getY());
        }
        return intPoints;
    }

    /**
     * Closes the bracket opened by setBlendMode with a ShortOperand of 1 and puts the field back
     * to ColorInfo.DEFAULT. It does this even when setBlendMode recorded nothing because the
     * colour space was null.
     */
    private void resetBlendMode() {
        recorder.record(new ShortOperand((short) 1));
        this.blendMode = ColorInfo.DEFAULT;
    }

    /**
     * Converts x, y, width and height one by one from sourceRes to targetRes with UnitConverter,
     * building a new rectangle from the results.
     */
    private PdfRectangle2 scaleRect(PdfRectangle2 sourceRect, int sourceRes, int targetRes) {
        return new PdfRectangle2(
                UnitConverter.convertUnit(sourceRes, targetRes, sourceRect.getX()),
                UnitConverter.convertUnit(sourceRes, targetRes, sourceRect.getY()),
                UnitConverter.convertUnit(sourceRes, targetRes, sourceRect.getWidth()),
                UnitConverter.convertUnit(sourceRes, targetRes, sourceRect.getHeight()));
    }

    /**
     * Returns a new list covering each rectangle in rcts with r cut away; rcts is only read. For
     * each rectangle a clone is passed through excludeRect with r, and the part of the original
     * around that clone is split into up to eight pieces. Pieces are added only when no kept piece
     * already contains them, so overlapping inputs do not pile up duplicates.
     */
    private List<Rectangle3> subtractRect(Rectangle3 r, List<Rectangle3> rcts) {
        List<Rectangle3> newRcts = new List<Rectangle3>();

        for (Rectangle3 rct : rcts) {
            Rectangle3 newRct = rct.Clone();
            newRct.excludeRect(r);

            // When the clone comes out empty, the original rectangle is kept whole.
            if (!newRct.isEmpty()) {
                // The eight cells of the 3×3 grid that newRct's edges cut rct into, row by row,
                // leaving out the centre cell that newRct fills. For rct at (0, 0) sized 10×10 and
                // newRct at (2, 2) sized 4×4, with right and bottom at 6, they are (0,0,2,2),
                // (2,0,4,2), (6,0,4,2), (0,2,2,4), (6,2,4,4), (0,6,2,4), (2,6,4,4) and (6,6,4,4).
                Rectangle3[] splitRcts = new Rectangle3[8];
                splitRcts[0] = new Rectangle3(rct.getLeft(), rct.getTop(), newRct.getLeft() - rct.getLeft(), newRct.getTop() - rct.getTop());
                splitRcts[1] = new Rectangle3(newRct.getLeft(), rct.getTop(), newRct.getWidth(), newRct.getTop() - rct.getTop());
                splitRcts[2] = new Rectangle3(newRct.getRight(), rct.getTop(), rct.getRight() - newRct.getRight(), newRct.getTop() - rct.getTop());
                splitRcts[3] = new Rectangle3(rct.getLeft(), newRct.getTop(), newRct.getLeft() - rct.getLeft(), newRct.getHeight());
                splitRcts[4] = new Rectangle3(newRct.getRight(), newRct.getTop(), rct.getRight() - newRct.getRight(), newRct.getHeight());
                splitRcts[5] = new Rectangle3(rct.getLeft(), newRct.getBottom(), newRct.getLeft() - rct.getLeft(), rct.getBottom() - newRct.getBottom());
                splitRcts[6] = new Rectangle3(newRct.getLeft(), newRct.getBottom(), newRct.getWidth(), rct.getBottom() - newRct.getBottom());
                splitRcts[7] = new Rectangle3(newRct.getRight(), newRct.getBottom(), rct.getRight() - newRct.getRight(), rct.getBottom() - newRct.getBottom());

                int i = 0;
                while (i < splitRcts.length) {
                    // Cells with zero or negative width or height, as when newRct touches an edge
                    // of rct, are dropped.
                    if (splitRcts[i].getWidth() > 0 && splitRcts[i].getHeight() > 0)
                        addIfNotContained(newRcts, splitRcts[i]);
                    i++;
                }
            } else
                addIfNotContained(newRcts, rct);

        }
        return newRcts;
    }

    /**
     * Fill bracket around an ellipse: brush record, pushed level, optional blend mode, the
     * pen-bracketed EllipseRecord, blend reset, popped level, then restoreBlendMode, which records
     * and pushes once more. Starting at depth 3, the levels recorded are 3 and 4 on the pushes, 4
     * and 3 on the pops, then 3 again, leaving depth 4.
     */
    private void recordRectWithState(ImageObject2 image, int rctX, int x, int width, int height) {
        recorder.record(image);
        pushState();
        setBlendMode(image.getColorSpace());
        recordRect(image.toStream(), rctX, x, width, height);
        resetBlendMode();
        popState();
        restoreBlendMode();
    }

    /**
     * A null colour space records nothing and leaves the field alone. Otherwise a ShortOperand of
     * 2 comes before the StreamWriterFilter carrying the mode, and the mode is stored.
     */
    private void setBlendMode(ColorInfo newMode) {
        if (newMode != null) {
            recorder.record(new ShortOperand((short) 2));
            recorder.record(new StreamWriterFilter(newMode));
            blendMode = newMode;
        }
    }

    /**
     * Pre-decrement: the record carries the depth after lowering it, which matches the value the
     * paired pushState recorded.
     */
    private void popState() {
        this.recorder.record(new TrailerRecord(--this.stateDepth));
    }

    private IntRect[] toRects(PdfRectangle2[] pdfRcts) {
        IntRect[] rcts = new IntRect[pdfRcts.length];
        int i = 0;
        while (i < pdfRcts.length) {
            rcts[i] = new IntRect((int) pdfRcts[i].getX(), (int) pdfRcts[i++].getY());
        }
        return rcts;
    }

    /**
     * Records the pen, then one state level holding all points as a single TaggedContent;
     * flattened paths use the same record form.
     */
    private void recordPolyline(StrokePenRecord target, Point7[] points) {
        this.recorder.record(target);
        pushState();
        this.recorder.record(new TaggedContent(points));
        popState();
    }

    /**
     * Writes an EllipseRecord, not a RectOp, inside one state level after the pen; drawEllipse and
     * the filled-ellipse path both end here.
     */
    private void recordRect(StrokePenRecord target, int x, int y, int width, int height) {
        this.recorder.record(target);
        pushState();
        EllipseRecord ellipse = new EllipseRecord();
        ellipse.bounds = new IntRect(x, y, width, height);
        this.recorder.record(ellipse);
        popState();
    }

    /**
     * Same fill bracket as recordRectWithState, but the inner call writes one RectOp per
     * rectangle.
     */
    private void recordRectsWithState(ImageObject2 image, IntRect[] rcts) {
        this.recorder.record(image);
        pushState();
        setBlendMode(image.getColorSpace());
        recordRects(image.toStream(), rcts);
        resetBlendMode();
        popState();
        restoreBlendMode();
    }

    /**
     * Records an ImageObject2 built from the current blendMode and pushes a level without popping
     * one. In each call that follows resetBlendMode, blendMode is ColorInfo.DEFAULT at this point.
     */
    private void restoreBlendMode() {
        this.recorder.record(new ImageObject2(new ImageData3(blendMode)));
        pushState();
    }

    /**
     * GuardedValue brushes give their value and ImageSymbol brushes their primary colour. Any
     * other brush type, and null, since instanceof fails for it, falls back to
     * PdfColor.namedColor35().
     */
    private PdfColor resolveColor(Brush2 brush) {

        PdfColor color = PdfColor.namedColor35();

        if (brush instanceof GuardedValue) {
            GuardedValue scb = (GuardedValue) brush;
            color = scb.getValue();
        }
        else if (brush instanceof ImageSymbol) {
            ImageSymbol stb = (ImageSymbol) brush;
            color = stb.getPrimaryColor();
        }
        return color;
    }

    /**
     * Converts through Rectangle3.toIntRect, keeping the length and order; the index is bumped
     * inside the read.
     */
    private IntRect[] toRectArray(Rectangle3[] rcts) {
        IntRect[] a = new IntRect[rcts.length];
        int i = 0;
        while (i < rcts.length) {
            a[i] = Rectangle3.toIntRect(rcts[i++]);
        }
        return a;
    }

    /**
     * Linear scan: r is added only when no rectangle already in the list contains it. The first of
     * two nested pieces to arrive decides, and a larger piece arriving after a smaller one it
     * covers does not remove the smaller one.
     */
    private static void addIfNotContained(List<Rectangle3> newRcts, Rectangle3 r) {
        boolean found = false;

        for (Rectangle3 rct:newRcts) {
            if (rct.containsRect(r))
            {
                found = true;
                break;
            }
        }
        if (!found)
            newRcts.addItem(r);

    }

    // Returns the two end points of the arc, the one at the greater angle first.
    private Point7[] computeArcPoints(float x, float y, float width, float height, float rctStartAngle, float rctSweepAngle) {
        // Centre of the bounding box: with x 0, width 100, y 0 and height 50, the centre is (50,
        // 25).
        float startPointX = x + width / 2.0f;
        double startPointY = height / 2.0f + y;
        // Half the shorter side, 25 in the example, so on a non-square box the points lie on a
        // circle inside the box rather than on its ellipse.
        double radius = Math.min(width / 2.0f, height / 2.0f);
        float endAngle;
        float startAngle = rctStartAngle;

        // A negative sweep is turned around so startAngle holds the smaller angle: start 90 with
        // sweep -90 becomes start 0 and end 90, the same as start 0 with sweep 90.
        if (rctSweepAngle < 0) {
            endAngle = startAngle;
            startAngle += rctSweepAngle;
        } else
            endAngle = startAngle + rctSweepAngle;

        // Degrees are converted to radians and each coordinate is truncated after adding the
        // centre. In the example, end 90 gives (50, 50) and start 0 gives (75, 25).
        Point7[] unitPoints = { new Point7((int)( startPointX + Math.cos(endAngle * Math.PI / 180) * radius),
                (int)(Math.sin(endAngle * Math.PI / 180) * radius + startPointY)),
                new Point7((int)(startPointX + Math.cos(startAngle * Math.PI / 180) * radius),
                        (int)(startPointY + radius * Math.sin(startAngle * Math.PI / 180))) };

        return unitPoints;
    }

    /**
     * Same fill bracket as the other WithState helpers, with a pen-bracketed TaggedContent of the
     * points in the middle.
     */
    private void recordPolylineWithState(ImageObject2 image, Point7[] points) {
        this.recorder.record(image);
        pushState();
        setBlendMode(image.getColorSpace());
        recordPolyline(image.toStream(), points);
        resetBlendMode();
        popState();
        restoreBlendMode();
    }

    /**
     * Post-increment: records the depth before raising it.
     */
    private void pushState() {
        this.recorder.record(new TagSwitchOperation(this.stateDepth++));
    }

    /**
     * Needs at least two points and throws ArgumentException otherwise, before anything is
     * recorded. The first point becomes a ConstantOperand and each later point a MiterLimitOp, so
     * three points yield one ConstantOperand and two MiterLimitOps inside one state level.
     */
    private void recordLines(StrokePenRecord target, Point7[] pts) {
        if (pts.length < 2)
            throw new ArgumentException(ResourceLoader2.unscramble(""));
        this.recorder.record(target);
        pushState();
        this.recorder.record(new ConstantOperand(pts[0].x, pts[0].y));
        int i = 1;
        while (i < pts.length) {
            this.recorder.record(new MiterLimitOp(pts[i].x, pts[i].y));
            i++;
        }
        popState();

    }

    /**
     * Flattens a deep clone with a null matrix and a tolerance of 25.0. When flatten returns
     * false, nothing is recorded, not even the pen.
     */
    private void recordPath(StrokePenRecord target, PdfPath2 path) {
        PdfPath2 pathCopy = (PdfPath2) path.deepClone();
        // Only paths whose data can be flattened are recorded, as a polygon of their points
        PathData flattened = pathCopy.getPathData();
        if (flattened.flatten(null, 25.0F)) {
            this.recorder.record(target);
            pushState();
            Point4[] pathPoints = flattened.getPoints();
            Point7[] points = new Point7[pathPoints.length];
            int i = 0;
            while (i < pathPoints.length) {
                // Flattened points are truncated toward zero, as in the other point conversions
                // here.
                points[i] = new Point7((int) pathPoints[i].getX(), (int) pathPoints[i].getY());
                i++;
            }
            this.recorder.record(new TaggedContent(points));
            popState();
        }
    }


    /**
     * Converts through IntPoint3.coordsOf, one Point7 per input in the same order, with the index
     * bumped inside the read.
     */
    private Point7[] toPoints(IntPoint3[] pts) {
        Point7[] intPts = new Point7[pts.length];
        int i = 0;

        while (i < pts.length) {
            intPts[i] = IntPoint3.coordsOf(pts[i++]);
        }

        return intPts;
    }

    /**
     * Fill bracket for paths; the inner recordPath receives p and clones it again before
     * flattening.
     */
    private void recordPathWithState(ImageObject2 image, PdfPath2 p) {
        PdfPath2 pCopy = (PdfPath2) p.deepClone();
        pCopy.finishPath();
        this.recorder.record(image);
        pushState();
        setBlendMode(image.getColorSpace());
        recordPath(image.toStream(), p);
        resetBlendMode();
        popState();
        restoreBlendMode();
    }

    /**
     * Writes the fill-mode value before the fill bracket, then calls restoreBlendMode again after
     * the bracket's own restore. This path therefore records two restore records and leaves
     * stateDepth two levels higher than before the call.
     */
    private void recordPolylineWithMode(ImageObject2 image, Point7[] points, int windMode) {
        if (windMode == 0)
            recorder.record(new ShortValueRecord((short) 1));
        else if (windMode == 1)
            recorder.record(new ShortValueRecord((short) 2));

        recordPolylineWithState(image, points);
        restoreBlendMode();
    }

    /**
     * Fill bracket around a PieRecord, reached from fillPie, with the brush's toStream() as the
     * pen record.
     */
    private void recordArcWithState(ImageObject2 image, float x, float y, float width, float height, float rctStartAngle, float rctSweepAngle) {
        this.recorder.record(image);
        pushState();
        setBlendMode(image.getColorSpace());
        recordArcFloat(image.toStream(), x, y, width, height, rctStartAngle, rctSweepAngle);
        resetBlendMode();
        popState();
        restoreBlendMode();
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Point4 location, PdfRectangle2 bounds, int fillType, DeferredOperation2 paint) {

    }

    @Override
    public void setFlatness(float flatnessValue) {

    }

    @Override
    public void drawImage(Image2 image, Point4[] rPath, PdfRectangle2 bounds, int renderMode) {
        throw new NotImplementedException();
    }

    @Override
    public void transformPoints(int a, int b, Point4[] pattern) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Widens to floats so filled pies share the float path and its untruncated centre and radius.
     */
    @Override
    public void fillPie(Brush2 brush, int x, int y, int width, int height, int rctStartAngle, int rctSweepAngle) {
        fillPie(brush, (float) x, (float) y, (float) width, (float) height, (float) rctStartAngle, (float) rctSweepAngle);
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, IntPoint3 location, Rectangle3 bounds, int fillType, DeferredOperation2 paint) {

    }

    /**
     * Adds only the points from startIndex to endIndex to the spline, then strokes it as a
     * flattened path.
     */
    @Override
    public void drawCurve(StrokePen target, IntPoint3[] pt, int startIndex, int endIndex, float tension) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addSplineRange(pt, startIndex, endIndex, tension);
        drawPath(target, gPath);
    }

    @Override
    public boolean isVisible(PdfRectangle2 r) {
        return isVisible(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public void translateClip(float x, float y) {
       throw new NotImplementedException();
    }

    /**
     * Goes through recordArcWithState, so a filled pie gets the brush record and blend bracket
     * around the PieRecord.
     */
    @Override
    public void fillPie(Brush2 brush, float x, float y, float width, float height, float rctStartAngle, float rctSweepAngle) {
        recordArcWithState(ImageObject2.fromPdfObject(brush), x, y, width, height, rctStartAngle, rctSweepAngle);
    }

    @Override
    public void drawCurve(StrokePen target, Point4[] rctPoint, int startIndex, int endIndex) {
       drawCurve(target, rctPoint, startIndex, endIndex, 0.5f);
    }

    @Override
    public void endContainer(GraphicsContainer2 pattern) {

    }

    @Override
    public void drawImage(Image2 image, Rectangle3 imageRect, int p1, int p2, int p3, int p4, int p5, PatternRef extGState, DeferredOperation pattern, LongWrapper pBytes) {
        throw new NotImplementedException();
    }

    @Override
    public boolean tryFlush() throws NonInvertibleException {
        return false;
    }

    @Override
    public PdfColor transformColor(PdfColor colorUpdated) {
        throw new NotImplementedException();
    }

    @Override
    public SizeVector measureStringExact(String text, FontCache f, int callerCount, StrokeStyle align) {
        return null;
    }

    @Override
    public void setPageScale(float limit) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void fillPolygon(Brush2 brush, IntPoint3[] pathCoords, int windMode) {
       recordPolylineWithMode(ImageObject2.fromPdfObject(brush), toPoints(pathCoords), windMode);
    }

    @Override
    public void translateTransform(float x, float y) {
        translateTransform(x, y, 0);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] glyphs, Rectangle3 bounds, int renderMode, PatternRef extGState) {
        throw new NotImplementedException();
    }

    @Override
    public void fillRegion(Brush2 figure, ClipShape clipPath) {

    }

    @Override
    public void releaseCanvas(GraphicsCanvas canvas) {

    }

    @Override
    public int getPatternCount() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void setSmoothingMode(int phase) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void fillEllipse(Brush2 brush, Rectangle3 bounds) {
        fillEllipse(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public GraphicsCanvas getOutline() {
        throw new NotImplementedException();
    }

    /**
     * Converts imageRect's size from renderResolution into this.resolution and places it at (x,
     * y). That rectangle goes in as the first rectangle and the unconverted imageRect as the
     * second, with renderResolution kept, so the main drawImage may convert again.
     */
    @Override
    public void drawImage(Image2 image, float x, float y, PdfRectangle2 imageRect, int renderResolution) {
        PdfRectangle2 scaledRect = scaleRect(imageRect, renderResolution, this.resolution);
        drawImage(image, new PdfRectangle2(x, y, scaledRect.getWidth(), scaledRect.getHeight()),
                imageRect, renderResolution);
    }

    /**
     * Packs x and y into a Point4 for the point overload, which truncates them.
     */
    @Override
    public void drawString(String text, FontCache font, Brush2 brush, float x, float y, StrokeStyle alignment) {
        drawString(text, font, brush, new Point4(x, y), alignment);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] pt, Rectangle3 bounds, int renderMode) {
        throw new NotImplementedException();
    }

    @Override
    public void drawEllipse(StrokePen target, Rectangle3 bounds) {
        drawEllipse(target, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public void drawLine(StrokePen target, Point4 p1, Point4 p2) {
        drawLine(target, p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    @Override
    public boolean isVisible(Point4 pt) {
        return this.isVisible(pt.getX(), pt.getY());
    }

    @Override
    public void drawBeziers(StrokePen target, Point4[] pt) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addBezierPoints(pt);
        drawPath(target, gPath);
    }

    @Override
    public void fillPolygon(Brush2 brush, IntPoint3[] pt) {
        recordPolylineWithState(ImageObject2.fromPdfObject(brush), this.toPoints(pt));
    }

    @Override
    public void drawArc(StrokePen target, Rectangle3 r, float startAngle, float arcAngle) {
        drawArc(target, r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, arcAngle);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] pt) {
       fillClosedCurve(brush, pt, 0);
    }

    /**
     * The last float is passed to addSplinePoints as its tension; the four-argument overload
     * passes 0.5 in this position.
     */
    @Override
    public void drawCurve(StrokePen target, Point4[] rctPoint, int startIndex, int endIndex, float fillMode) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addSplinePoints(rctPoint, startIndex, endIndex, fillMode);
        drawPath(target, gPath);
    }

    @Override
    public SizeVector measureString(String text, FontCache font, SizeVector size) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 imageRect, float p1, float p2, float p3, float p4, int p5) {
      drawImage(image, PdfRectangle2.fromRectangle(imageRect), new PdfRectangle2(p1, p2, p3, p4), p5);
    }

    @Override
    public void intersectClip(PdfRectangle2 bounds) {
        setClip(bounds, 1);
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, IntPoint3 location, DeferredOperation2 paint) {

    }

    /**
     * Uses addCurve with the two end points and two control points, then strokes the result
     * through drawPath.
     */
    @Override
    public void drawBezier(StrokePen target, IntPoint3 n1, IntPoint3 c1, IntPoint3 c2, IntPoint3 n2) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addCurve(n1, c1, c2, n2);
        drawPath(target, gPath);
    }

    @Override
    public void drawLine(StrokePen target, IntPoint3 pt1, IntPoint3 pt2) {
        drawLine(target, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    @Override
    public void fillRectangle(Brush2 brush, PdfRectangle2 bounds) {
        fillRectangle(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public void drawImage(Image2 image, IntPoint3 location) {
        drawImage(image, location.getX(), location.getY());
    }

    @Override
    public SizeVector measureString(String text, FontCache font, Point4 layoutArea, StrokeStyle format) {
       throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void setCompositingQuality(int mode) {

    }

    @Override
    public void drawCurve(StrokePen target, IntPoint3[] pt) {
        drawCurve(target, pt, 0.5f);
    }

    @Override
    public void setClip(ClipShape clipPath, int clipMode) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void setTextRenderingHint(int textRenderingMode) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    /**
     * The public int overload records nothing and leaves the field alone; only the private
     * ColorInfo overload used by fills changes blendMode.
     */
    @Override
    public void setBlendMode(int value) {
    }

    @Override
    public void drawImageUnscaled(Image2 image, IntPoint3 pt) {
        drawImageUnscaled(image, pt.getX(), pt.getY());
    }

    @Override
    public void excludeClip(ClipShape p) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    /**
     * Converts through toRectArray and strokes with one pen record and one RectOp per rectangle.
     */
    @Override
    public void drawRectangles(StrokePen target, Rectangle3[] rcts) {
        recordRects(new StrokePenRecord(target), toRectArray(rcts));
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Point4[] points, DeferredOperation2 paint) {

    }

    @Override
    public void drawElement(EnhancedMetafile recorder, IntPoint3[] pt, Rectangle3 bounds, int fillType, DeferredOperation2 paint) {

    }

    @Override
    public void drawPolygon(StrokePen target, Point4[] rctPoint) {
        recordPolyline(new StrokePenRecord(target), toIntPoints(rctPoint));
    }

    @Override
    public ClipShape getVisibleClip() {
        throw new NotImplementedException();
    }

    @Override
    public void unionClip(ClipShape clipShape) {
        throw new NotImplementedException();
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Point4[] points, PdfRectangle2 bounds, int fillType, DeferredOperation2 paint) {

    }

    @Override
    public boolean isVisible(Rectangle3 r) {
        return isVisible(PdfRectangle2.fromRectangle(r));
    }

    @Override
    public void drawImage(Image2 image, int xOffset, int yOffset) {
        drawImage(image, xOffset, yOffset, image.getWidth(), image.getHeight());
    }

    @Override
    public void drawPolygon(StrokePen target, IntPoint3[] pt) {
        recordPolyline(new StrokePenRecord(target), toPoints(pt));
    }

    @Override
    public void drawBezier(StrokePen target, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addQuad(x1, y1, x2, y2, x3, y3, x4, y4);
        drawPath(target, gPath);
    }

    /**
     * Converts both rectangles and keeps their order, the first as source and the second as
     * destination, for the main drawImage.
     */
    @Override
    public void drawImage(Image2 image, Rectangle3 sourceRect, Rectangle3 destRect, int renderResolution) {
        drawImage(image, PdfRectangle2.fromRectangle(sourceRect), PdfRectangle2.fromRectangle(destRect), renderResolution);
    }

    @Override
    public void drawClosedCurve(StrokePen target, IntPoint3[] pt, float tension, int fillMode) {
        PdfPath2 path = new PdfPath2(fillMode);
        path.addSplineWithTension(pt, tension);
        drawPath(target, path);
    }

    /**
     * Casts all six values to int before the arc points are computed, so a 45.7-degree start
     * becomes 45, whereas drawPie keeps floats.
     */
    @Override
    public void drawArc(StrokePen target, float x, float y, float width, float height, float startAngle, float arcAngle) {
        recordArc(new StrokePenRecord(target), (int) x, (int) y, (int) width, (int) height, (int) startAngle, (int) arcAngle);
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Rectangle3 first, Rectangle3 second, int fillType, DeferredOperation2 paint) {

    }

    /**
     * Records the full image rectangle (0, 0, width, height) first and the requested (x, y, width,
     * height) second, with no unit conversion, clamping or Y flip.
     */
    @Override
    public void drawImageUnscaled(Image2 image, int x, int y, int width, int height) {
        PaletteRecord record = new PaletteRecord(new BmpImage2((Image) image.getSource().getImage(), true, null),
                new IntRect(0, 0, image.getWidth(), image.getHeight()), new IntRect(x, y, width, height));
        recorder.record(record);
    }

    /**
     * Only 0 and 1 pass. The field is updated before the record is written, and mode 1 records 13
     * while mode 0 records 15.
     */
    @Override
    public void setCompositingMode(int mode) {
        if (mode < 0 || mode > 1)
            throw new ArgumentException(CurveMessages.decodeString(""));
        renderMode = mode;
        int recordedMode = renderMode == 1 ? 13 : 15;
        recorder.record(new SetShortOperator((short) recordedMode));
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, PdfRectangle2 first, PdfRectangle2 second, int fillType, DeferredOperation2 paint) {

    }

    /**
     * Computed the same way as getClipBounds, so it also needs at least one clip region.
     */
    @Override
    public PdfRectangle2 getVisibleClipBounds() {
        PdfRectangle2 bounds = PdfRectangle2.fromRectangle(this.clipRegions.get_Item(0));
        for (int i = 1; i < this.clipRegions.size(); i++) {
            bounds = PdfRectangle2.unionRect(bounds, PdfRectangle2.fromRectangle(this.clipRegions.get_Item(i)));
        }
        return bounds;
    }

    @Override
    public void drawImage(Image2 image, Point4[] pathCoords, PdfRectangle2 bounds, int renderMode, PatternRef extGState, DeferredOperation pattern, int index) {
        throw new NotImplementedException();
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Point4 location, DeferredOperation2 paint) {

    }

    @Override
    public void drawLines(StrokePen target, IntPoint3[] pt) {
        recordLines(new StrokePenRecord(target), toPoints(pt));
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, IntPoint3[] points, DeferredOperation2 paint) {

    }

    /**
     * Widens to floats so integer pies share recordArcFloat and its PieRecord.
     */
    @Override
    public void drawPie(StrokePen target, int x, int y, int width, int height, int startAngle, int arcAngle) {
        drawPie(target, (float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) arcAngle);
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, PdfRectangle2 bounds, DeferredOperation2 paint) {

    }

    /**
     * Rejects a null cursor, then draws the delegate at (x, y) at its own size through drawImage.
     */
    @Override
    public void drawCursor(SpatialCursor delegatedBitmap, int x, int y) {
        if (delegatedBitmap == null)
            throw new NullValueException(ResourceLoader2.unscramble(""));
        drawImage(delegatedBitmap.getDelegate(), x, y);
    }

    @Override
    public SizeVector measureString(String text, FontCache f, int width) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawBeziers(StrokePen target, IntPoint3[] pt) {
        PdfPath2 gPath = new PdfPath2();
        gPath.addBezierSimple(pt);
        drawPath(target, gPath);
    }

    /**
     * Ints go straight to recordArc with no casting, so the arc points are computed from these
     * exact values.
     */
    @Override
    public void drawArc(StrokePen target, int x, int y, int width, int height, int startAngle, int arcAngle) {
        recordArc(new StrokePenRecord(target), x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public void drawArc(StrokePen target, PdfRectangle2 r, float startAngle, float arcAngle) {
        drawArc(target, r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, arcAngle);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] glyphs, Rectangle3 bounds, int renderMode, PatternRef extGState, DeferredOperation pattern) {
        throw new NotImplementedException();
    }

    @Override
    public int getInterpolationMode() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void setClip(PdfPath2 clipPath) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void drawElement(EnhancedMetafile recorder, Rectangle3 bounds, DeferredOperation2 paint) {

    }

    @Override
    public ClipShape[] measureCharacterRanges(String text, FontCache f, PdfRectangle2 layoutArea, StrokeStyle format) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void setClip(PdfPath2 clipPath, int clipMode) {
        throw new UnsupportedFeatureException(ResourceLoader2.unscramble(""));
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 imageRect, int p1, int p2, int p3, int p4, int p5, PatternRef extGState) {
        throw new NotImplementedException();
    }

    /**
     * One rectangle goes through recordRects, giving a pen record and a single RectOp in one state
     * level.
     */
    @Override
    public void drawRectangle(StrokePen target, int x, int y, int width, int height) {
        recordRects(new StrokePenRecord(target), new IntRect[] { new IntRect(x, y, width, height) });
    }

    @Override
    public int getTextContrast() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public GraphicsContainer2 beginContainer(PdfRectangle2 r1, PdfRectangle2 r2, int angle) {
        return null;
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 bounds) {
        drawString(text, font, brush, bounds, null);
    }

    @Override
    public void drawClosedCurve(StrokePen target, Point4[] rctPoint) {
        drawClosedCurve(target, rctPoint, 0.5f, 0);
    }

    @Override
    public void drawCanvas(PdfCanvas2 canvas, int index) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawEllipse(StrokePen target, float x, float y, float width, float height) {
        drawEllipse(target, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public int getTextRenderingHint() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public void drawImageUnscaled(Image2 image, int x, int y) {
        drawImageUnscaled(image, x, y, image.getWidth(), image.getHeight());
    }

    /**
     * The null check comes before the length read, and the range covers the whole array.
     */
    @Override
    public void drawCurve(StrokePen target, Point4[] points, float tension) {
        if (points == null)
            throw new NullValueException(CurveMessages.decodeString(""));
        drawCurve(target, points, 0, points.length - 1, tension);
    }

    // Modes: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement.
    @Override
    public void setClip(Rectangle3 rect, int mode) {
        switch (mode) {
            case 0:
                // Clears the existing list in place and adds rect, whereas the one-argument
                // setClip swaps in a new list.
                this.clipRegions.clear();
                this.clipRegions.addItem(rect);
                break;
            case 1: {
                // Each region is passed through excludeRect with rect, changing it in place, and
                // is kept whether or not it ends up empty.
                List<Rectangle3> intersected = new List<Rectangle3>();
                for (Rectangle3 region : this.clipRegions) {
                    region.excludeRect(rect);
                    intersected.addItem(region);
                }
                this.clipRegions = intersected;
                break;
            }
            case 2:
                // Appends rect, so overlapping regions stay as separate entries.
                this.clipRegions.addItem(rect);
                break;
            case 3: {
                // The old regions with rect cut away, plus rect with every old region cut away;
                // the two lists are joined with outside first.
                List<Rectangle3> outside = subtractRect(rect, this.clipRegions);
                List<Rectangle3> added = new List<Rectangle3>();
                added.addItem(rect);
                for (Rectangle3 region : this.clipRegions) {
                    added = subtractRect(region, added);
                }
                this.clipRegions = outside;
                this.clipRegions.addRange(added);
                break;
            }
            case 4:
                this.clipRegions = subtractRect(rect, this.clipRegions);
                break;
            case 5: {
                // Starts from rect and cuts each current region out of it in turn; an empty region
                // list leaves rect whole.
                List<Rectangle3> remaining = new List<Rectangle3>();
                remaining.addItem(rect);
                for (Rectangle3 region : this.clipRegions) {
                    remaining = subtractRect(region, remaining);
                }
                this.clipRegions = remaining;
                break;
            }
            default:
                throw new InvalidModeException(ResourceLoader2.unscramble(""));
        }
        // Each accepted mode ends here: the full region list is recorded, the current depth is
        // stored in clipMark, and a level marked with that depth is pushed.
        recorder.record(new PayloadEntry(new ShadingRef(toRectArray(this.clipRegions.toArray(new Rectangle3[0])))));
        this.clipMark = this.stateDepth;
        pushState();
        VersionedBlock clipRec = new VersionedBlock(this.clipMark);
        recorder.record(clipRec);
    }

}
