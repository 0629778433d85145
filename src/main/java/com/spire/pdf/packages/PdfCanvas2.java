/*
 * Abstract drawing surface that PDF rendering draws through, plus factories that choose the
 * implementation. Metafile images get a RecordingGraphics, other images get a BitmapGraphics over
 * a converted pixel copy, and raw bitmaps get a BitmapGraphics that draws on them in place. The
 * few concrete helpers are built from the abstract primitives: clear wraps a reset-and-fill in
 * save/restore, drawFormXObject multiplies in a form matrix and restores the transform in a
 * finally block, and both fill overloads end in fillRectangle. A canvas made over an image's
 * pixels copies its drawing back into the image only on dispose, so callers must dispose it before
 * reading the image. Device access goes through getCanvas, whose null result only some helpers
 * allow.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;

/**
 * Abstract base class for drawing surfaces.
 */
public abstract class PdfCanvas2 implements Disposable2, ClipSource {

    /** The image the canvas was made for, where it was made for one, else the bitmap it draws on. */
    private Image2 targetImage;
    /**
     * Set only by fromBitmap. The first time getTargetImage is called while targetImage is still
     * null, it turns this bitmap into an Image2.
     */
    private Bitmap targetBitmap;
    /** The mode the canvas paints in, set and reset around a fill. */
    private final PaintMode paint = new PaintMode(PaintMode.NORMAL);

    /**
     * Returns the same final instance on every call, so changes made through the returned object
     * are seen by this canvas.
     */
    public PaintMode getPaint() {
        return this.paint;
    }

    /**
     * Creates a canvas for the given image.
     *
     * <p>If the image is an {@link EnhancedMetafile}, a {@link RecordingGraphics} is
     * returned; otherwise a {@link BitmapGraphics} over the image's pixels, which it writes
     * back into the image when disposed.
     */
    public static PdfCanvas2 of(Image2 image) {
        // The choice depends only on the runtime type of the image: a metafile is recorded into
        // rather than rasterized.
        PdfCanvas2 canvas;
        if (image instanceof EnhancedMetafile) {
            canvas = new RecordingGraphics((EnhancedMetafile) image);
        } else {
            // Every non-metafile image takes this path, including indexed ones that overPixels
            // never writes back to.
            canvas = overPixels(image);
        }
        // Set after construction, so getTargetImage returns this image itself and never falls back
        // to converting a bitmap.
        canvas.targetImage = image;
        // For non-metafile images, the returned canvas changes the image only when the canvas is
        // disposed.
        return canvas;
    }

    /**
     * Creates a wrapped canvas view of the given image.
     *
     * <p>If the image is an {@link EnhancedMetafile}, a {@link RecordingGraphics}
     * is returned; otherwise a {@link BitmapGraphics} is returned wrapping the image's bitmap.
     */
    public static PdfCanvas2 ofWrapped(Image2 image) {
        // Runs the same steps as of: a recorder for metafiles, otherwise the pixel-copy canvas
        // that writes back on dispose, with the image remembered as the target.
        PdfCanvas2 canvas;
        if (image instanceof EnhancedMetafile) {
            canvas = new RecordingGraphics((EnhancedMetafile) image);
        } else {
            canvas = overPixels(image);
        }
        canvas.targetImage = image;
        return canvas;
    }

    /**
     * A canvas over a copy of the image's pixels; disposing it writes the pixels drawn back into the
     * image, where its callers read them (a bitmap's indexed pixels are not set one by one).
     */
    private static PdfCanvas2 overPixels(final Image2 image) {
        // The image is converted to a platform bitmap up front, and all drawing lands on this
        // bitmap rather than on the image.
        final Bitmap surface = BitmapConverter.toBitmap(image);
        // An anonymous subclass hooks the copy-back into dispose, while every drawing call goes to
        // BitmapGraphics unchanged.
        return new BitmapGraphics(surface) {
            @Override
            public void dispose() {
                // The superclass disposal runs first and the surface is read after it, so whatever
                // that disposal leaves in the bitmap is what gets copied.
                super.dispose();
                // Images of any other class, and PdfBitmap4 images with an indexed pixel format,
                // keep their original pixels whatever was drawn.
                if (image instanceof PdfBitmap4 && !PdfBitmap4.isIndexed(image.getPixelFormat())) {
                    PdfBitmap4 target = (PdfBitmap4) image;
                    // Width and height come from the target image, not from the surface, and they
                    // fix both the buffer size and the loop bounds.
                    int width = target.getWidth();
                    int height = target.getHeight();
                    // Row-major buffer with the target's width as stride: in a 4x3 image, pixel
                    // x=1, y=2 sits at index 2*4+1 = 9 of 12.
                    int[] argb = new int[width * height];
                    // Android's getPixels throws unless the requested width-by-height region fits
                    // inside the surface, so the converted bitmap must be at least as large as the
                    // target.
                    surface.getPixels(argb, 0, width, 0, 0, width, height);
                    // Rows run in the outer loop and columns in the inner one, matching the
                    // row-major layout of the buffer.
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Each packed ARGB int becomes a PdfColor and is set one pixel at a
                            // time.
                            target.setPixel(x, y, PdfColor.fromArgbInt(argb[y * width + x]));
                        }
                    }
                }
            }
        };
    }

    /** The image the canvas draws on: the one it was made for, or a copy of the bitmap it was made over. */
    public Image2 getTargetImage() {
        // The bitmap is converted once and the result kept, so later calls return the cached
        // image. Returns null when neither field was set, as for a canvas built without these
        // factories.
        if (targetImage == null && targetBitmap != null) {
            targetImage = Image2.fromBitmap(targetBitmap);
        }
        return targetImage;
    }

    /** The clip a canvas starts from: the whole of its device's surface; null where it has no device. */
    public GraphicsCanvas createDefaultState() {
        FontMetrics device = getCanvas();
        // The clip rectangle returned here is the state object that initState later hands back to
        // the device through setFontRef.
        return device == null ? null : device.getClipRect();
    }

    /** Makes the given clip its device's. */
    public void initState(GraphicsCanvas state) {
        FontMetrics device = getCanvas();
        // With no device this does nothing, matching createDefaultState returning null for the
        // same canvas.
        if (device != null) {
            device.setFontRef(state);
        }
    }

    /**
     * Unwraps a {@link PdfCanvas2} to the surface it draws on.
     *
     * <p>Returns {@code null} if the canvas itself is {@code null}; otherwise
     * returns the value of {@link #getCanvas()}.
     */
    public static FontMetrics unwrap(PdfCanvas2 canvas) {
        // Lets callers pass a possibly null canvas and get a null device back instead of a
        // NullPointerException.
        if (canvas == null) {
            return null;
        }
        return canvas.getCanvas();
    }

    /**
     * Creates a {@link PdfCanvas2} backed by an in-memory {@link Bitmap}.
     */
    public static PdfCanvas2 fromBitmap(Bitmap bitmap) {
        // Unlike of, the canvas draws straight onto the given bitmap with no copy-back, and
        // targetImage stays null until getTargetImage converts the bitmap.
        PdfCanvas2 canvas = new BitmapGraphics(bitmap);
        canvas.targetBitmap = bitmap;
        return canvas;
    }

    public abstract void drawString(String text, FontCache font, Brush2 brush, Point4 point, StrokeStyle format);

    /** Fills the rectangle with the brush. */
    public void fill(Brush2 brush, PdfRectangle2 bounds) {
        // Both fill overloads end in this fillRectangle overload, so a subclass gets both by
        // implementing that one.
        this.fillRectangle(brush, bounds);
    }

    /** Fills the rectangle with a platform shader (a shading's gradient). */
    public void fill(android.graphics.Shader shader, PdfRectangle2 bounds) {
        // Wrapping the shader in a PdfShaderBrush lets gradients take the same fillRectangle path
        // as any other brush.
        this.fillRectangle(new PdfShaderBrush(shader), bounds);
    }

    /** The bounds drawing can reach: the visible clip. */
    public PdfRectangle2 getBounds() {
        // Uses getClipBounds, whereas getFontBounds and clear use getVisibleClipBounds; subclasses
        // decide whether these two differ.
        return this.getClipBounds();
    }

    /** The visible clip's bounds, under the name the text renderer reads them by. */
    public PdfRectangle2 getFontBounds() {
        return this.getVisibleClipBounds();
    }

    /** Takes the clip of the canvas given, as it stands. */
    public void setClipSource(ClipSource source) {
        // The source must be a PdfCanvas2; any other ClipSource fails the cast with a
        // ClassCastException.
        this.setClip(((PdfCanvas2) source).getClip());
    }

    public abstract void drawElement(EnhancedMetafile element, Point4 point, PdfRectangle2 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract void setPageScale(float scale);

    /**
     * setClipSource passes another canvas's getClip result here.
     */
    public abstract void setClip(ClipShape region);

    /**
     * Backs getBounds.
     */
    public abstract PdfRectangle2 getClipBounds();

    public abstract void drawImage(Image2 image, Rectangle3 destRect, Rectangle3 srcRect, int srcUnit);

    public abstract void drawLines(StrokePen pen, Point4[] points);

    public abstract void fillPolygon(Brush2 brush, IntPoint3[] points, int fillMode);

    public abstract void drawPath(StrokePen pen, PdfPath2 path);

    public abstract void setClip(PdfRectangle2 rect);

    /**
     * Both fill overloads and clear draw through this overload.
     */
    public abstract void fillRectangle(Brush2 brush, PdfRectangle2 rect);

    public abstract void drawImage(Image2 image, float x, float y);

    /**
     * drawFormXObject restores its saved copy of the transform through this, even when rendering
     * throws.
     */
    public abstract void setTransform(Matrix5 matrix);

    public abstract void drawCanvas(PdfCanvas2 canvas);

    public abstract int getTextRenderingHint();

    public abstract void drawImage(Image2 image, float x, float y, float width, float height);

    public abstract SizeVector measureString(String text, FontCache font, SizeVector layoutArea, StrokeStyle format);

    /**
     * drawFormXObject copies this result before multiplying, so the value it later restores is not
     * changed by the multiply.
     */
    public abstract Matrix5 getTransform();

    public abstract void drawImage(Image2 image, Rectangle3 rect);

    public abstract void drawArc(StrokePen pen, PdfRectangle2 rect, float startAngle, float sweepAngle);

    public abstract void drawArc(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

    public abstract void fillPie(Brush2 brush, Rectangle3 rect, float startAngle, float sweepAngle);

    public abstract void setRenderingOrigin(IntPoint3 origin);

    public abstract void setTextRenderingHint(int hint);

    public abstract void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 layoutRect, StrokeStyle format);

    public abstract void drawImage(Image2 image, IntPoint3[] destPoints, Rectangle3 srcRect, int srcUnit, PatternRef attributes, DeferredOperation callback, int callbackData);

    public abstract void setSmoothingMode(int mode);

    public abstract void drawCursor(SpatialCursor cursor, Rectangle3 rect);

    public abstract void drawElement(EnhancedMetafile element, IntPoint3 point, Rectangle3 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract void drawCurve(StrokePen pen, IntPoint3[] points, float tension);

    public abstract void transformPoints(int destSpace, int srcSpace, IntPoint3[] points);

    public abstract void drawCurve(StrokePen pen, IntPoint3[] points, int offset, int numberOfSegments, float tension);

    public abstract void setClip(PdfRectangle2 rect, int combineMode);

    public abstract void outlinePath(StrokePen pen, PdfPath2 path);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, PatternRef attributes, DeferredOperation callback);

    public abstract void drawClosedCurve(StrokePen pen, IntPoint3[] points, float tension, int fillMode);

    /**
     * clear sets this inside its save/restore pair and relies on restore to put the caller's mode
     * back.
     */
    public abstract void setCompositingMode(int mode);

    public abstract void fillPolygon(Brush2 brush, Point4[] points, int fillMode);

    public abstract void drawPie(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

    public abstract void drawImage(Image2 image, Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit, PatternRef attributes);

    public abstract void drawBezier(StrokePen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

    public abstract boolean isVisible(float x, float y);

    public abstract IntPoint3 getRenderingOrigin();

    public abstract void drawLine(StrokePen pen, int x1, int y1, int x2, int y2);

    public abstract void multiplyTransform(Matrix5 matrix, int order);

    public abstract float getPageScale();

    public abstract void addMetafileComment(byte[] data);

    public abstract void drawImage(Image2 image, int x, int y, Rectangle3 srcRect, int srcUnit);

    public abstract void drawCursorStretched(SpatialCursor cursor, Rectangle3 rect);

    public abstract float getDpiX();

    public abstract void fillRectangle(Brush2 brush, Rectangle3 rect);

    public abstract void drawElement(EnhancedMetafile element, Rectangle3 destRect, Rectangle3 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract int getCompositingQuality();

    public abstract void drawRectangle(StrokePen pen, int x, int y, int width, int height);

    public abstract void setCompositingQuality(int quality);

    public abstract void fillRectangle(Brush2 brush, float x, float y, float width, float height);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, PatternRef attributes, DeferredOperation callback);

    public abstract void drawString(String text, FontCache font, Brush2 brush, float x, float y);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit);

    public abstract void drawElement(EnhancedMetafile element, IntPoint3[] destPoints, Rectangle3 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract void setClip(Rectangle3 rect);

    public abstract void fillClosedCurve(Brush2 brush, IntPoint3[] points, int fillMode, float tension);

    public abstract void drawRectangle(StrokePen pen, PdfRectangle2 rect);

    public abstract void intersectClip(Rectangle3 rect);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, PatternRef attributes);

    public abstract int getSmoothingMode();

    /**
     * Applies the given affine matrix to the underlying canvas.
     */
    /** Multiplies the world transform by the affine transform. */
    public void concatTransform(AffineMatrix3 transform) {
        // Converts the affine to a Matrix5 and uses the one-argument multiplyTransform, which
        // leaves the multiplication order to the subclass.
        multiplyTransform(Matrix5.fromAffine(transform));
    }

    public void setAffine(AffineMatrix3 affine) {
        // Applies the affine on the device directly rather than through this canvas's transform
        // methods, so getCanvas must not be null here.
        getCanvas().applyAffine(affine);
    }

    public abstract boolean isVisible(float x, float y, float width, float height);

    public abstract void drawImage(Image2 image, int x, int y, int width, int height);

    public abstract void intersectClip(ClipShape region);

    public abstract void drawImage(Image2 image, PdfRectangle2 rect);

    public abstract void drawImage(Image2 image, Point4 point);

    public abstract void drawClosedCurve(StrokePen pen, Point4[] points, float tension, int fillMode);

    public abstract void setInterpolationMode(int mode);

    public abstract void fillPolygon(Brush2 brush, Point4[] points);

    public abstract void drawImage(Image2 image, PdfRectangle2 destRect, PdfRectangle2 srcRect, int srcUnit);

    public abstract void drawElement(EnhancedMetafile element, PdfRectangle2 destRect, PdfRectangle2 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract SizeVector measureString(String text, FontCache font, SizeVector layoutArea, StrokeStyle format, int[] charactersFitted, int[] linesFilled);

    public abstract void fillRectangle(Brush2 brush, int x, int y, int width, int height);

    public abstract void fillRectangles(Brush2 brush, Rectangle3[] rects);

    public abstract void drawElement(EnhancedMetafile element, IntPoint3 point, DeferredOperation2 callback);

    /**
     * setClipSource reads this from the source canvas.
     */
    public abstract ClipShape getClip();

    public abstract void drawElement(EnhancedMetafile element, Point4[] destPoints, DeferredOperation2 callback);

    public abstract void fillClosedCurve(Brush2 brush, Point4[] points, int fillMode);

    public abstract void drawImage(Image2 image, Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit, PatternRef attributes, DeferredOperation callback);

    public abstract void drawImageUnscaled(Image2 image, Rectangle3 rect);

    public abstract void drawLine(StrokePen pen, float x1, float y1, float x2, float y2);

    public abstract void excludeClip(ClipShape region);

    public abstract SizeVector measureString(String text, FontCache font, int width, StrokeStyle format);

    /**
     * Backs getFontBounds and gives the area that clear fills.
     */
    public abstract PdfRectangle2 getVisibleClipBounds();

    public abstract void drawImage(Image2 image, IntPoint3[] destPoints, Rectangle3 srcRect, int srcUnit, PatternRef attributes);

    public abstract void fillClosedCurve(Brush2 brush, Point4[] points);

    public abstract void drawPolygon(StrokePen pen, Point4[] points);

    public abstract float getDpiY();

    public abstract void drawImage(Image2 image, Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit, PatternRef attributes, DeferredOperation callback, int callbackData);

    public abstract void drawLines(StrokePen pen, IntPoint3[] points);

    public abstract void fillClosedCurve(Brush2 brush, Point4[] points, int fillMode, float tension);

    public abstract void drawRectangle(StrokePen pen, float x, float y, float width, float height);

    public abstract int getPixelOffsetMode();

    public abstract SizeVector measureString(String text, FontCache font);

    public abstract boolean isClipEmpty();

    public abstract void drawImageUnscaled(Image2 image, int x, int y, int width, int height);

    public abstract void scaleTransform(float sx, float sy, int order);

    public abstract void translateClip(int dx, int dy);

    public abstract void drawElement(EnhancedMetafile element, Point4 point, DeferredOperation2 callback);

    /**
     * clear pairs this with restore in a finally block, and the returned state is the token that
     * restore takes.
     */
    public abstract GraphicsState4 save();

    public abstract void drawElement(EnhancedMetafile element, Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit, DeferredOperation2 callback);

    public abstract boolean isVisible(int x, int y);

    public abstract void translateTransform(float dx, float dy, int order);

    public abstract void setClip(ClipShape region, int combineMode);

    public abstract void drawPolygon(StrokePen pen, IntPoint3[] points);

    /**
     * clear calls this inside its save/restore pair, before it reads the bounds to fill.
     */
    public abstract void resetTransform();

    public abstract void drawBeziers(StrokePen pen, IntPoint3[] points);

    public abstract void drawElement(EnhancedMetafile element, IntPoint3[] destPoints, DeferredOperation2 callback);

    public abstract void drawArc(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweepAngle);

    public abstract boolean isVisible(Rectangle3 rect);

    public abstract void scaleTransform(float sx, float sy);

    public abstract int getTextContrast();

    public abstract void fillPie(Brush2 brush, float x, float y, float width, float height, float startAngle, float sweepAngle);

    public abstract boolean tryFlush() throws GraphicsException;

    /** The colour as the canvas's colour transform gives it. */
    public abstract PdfColor transformColor(PdfColor color);

    public abstract GraphicsCanvas acquireCanvas(GraphicsCanvas canvas);

    public abstract void drawString(String text, FontCache font, Brush2 brush, Point4 point);

    public abstract void drawArc(StrokePen pen, Rectangle3 rect, float startAngle, float sweepAngle);

    public abstract void fillPath(Brush2 brush, PdfPath2 path);

    public abstract void drawImage(Image2 image, IntPoint3[] destPoints);

    /**
     * Applies the given matrix to the underlying canvas.
     */
    public void setMatrix(Matrix5 matrix) {
        // Hands the Matrix5's native matrix to the device; like setAffine, this needs a non-null
        // getCanvas.
        getCanvas().applyMatrix(matrix.getNativeMatrix());
    }

    public abstract void drawElement(EnhancedMetafile element, PdfRectangle2 destRect, DeferredOperation2 callback);

    public abstract void drawCursor(SpatialCursor cursor, int x, int y);

    /**
     * Releases any underlying resources held by this canvas.
     */
    @Override
    public abstract void dispose();

    public abstract void drawCurve(StrokePen pen, Point4[] points, int offset, int numberOfSegments);

    public abstract void endContainer(GraphicsContainer2 container);

    public abstract SizeVector measureString(String text, FontCache font, int width);

    public abstract void setPixelOffsetMode(int mode);

    public abstract void drawCurve(StrokePen pen, IntPoint3[] points);

    public abstract void drawPie(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweepAngle);

    public abstract void setTextContrast(int contrast);

    public abstract void drawPie(StrokePen pen, PdfRectangle2 rect, float startAngle, float sweepAngle);

    public abstract void drawBeziers(StrokePen pen, Point4[] points);

    public abstract void drawImage(Image2 image, int x, int y);

    public abstract void drawImage(Image2 image, IntPoint3[] destPoints, Rectangle3 srcRect, int srcUnit, PatternRef attributes, DeferredOperation callback);

    public abstract void flush();

    public abstract void drawImage(Image2 image, float x, float y, PdfRectangle2 srcRect, int srcUnit);

    public abstract void drawString(String text, FontCache font, Brush2 brush, float x, float y, StrokeStyle format);

    public abstract void drawImage(Image2 image, IntPoint3[] destPoints, Rectangle3 srcRect, int srcUnit);

    public abstract void fillRegion(Brush2 brush, ClipShape region);

    public abstract int getInterpolationMode();

    public abstract void drawBezier(StrokePen pen, Point4 pt1, Point4 pt2, Point4 pt3, Point4 pt4);

    public abstract void setBlendMode(int mode);

    public abstract void fillRectangles(Brush2 brush, PdfRectangle2[] rects);

    public abstract void fillEllipse(Brush2 brush, Rectangle3 rect);

    public abstract void drawRectangle(StrokePen pen, Rectangle3 rect);

    public abstract void drawLine(StrokePen pen, Point4 pt1, Point4 pt2);

    public abstract void drawCurve(StrokePen pen, Point4[] points);

    public abstract void drawPie(StrokePen pen, Rectangle3 rect, float startAngle, float sweepAngle);

    public abstract SizeVector measureString(String text, FontCache font, SizeVector layoutArea);

    public abstract SizeVector measureStringExact(String text, FontCache font, int width, StrokeStyle format);

    public abstract void setFlatness(float flatness);

    public abstract void fillClosedCurve(Brush2 brush, IntPoint3[] points, int fillMode);

    public abstract void translateTransform(float dx, float dy);

    /**
     * concatTransform uses this overload, so its order is whatever the subclass picks.
     */
    public abstract void multiplyTransform(Matrix5 matrix);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, PatternRef attributes, DeferredOperation callback, LongWrapper callbackData);

    public abstract void fillEllipse(Brush2 brush, float x, float y, float width, float height);

    public abstract void setClip(PdfPath2 path);

    public abstract void drawImage(Image2 image, Point4[] destPoints);

    public abstract void excludeClip(Rectangle3 rect);

    /**
     * createDefaultState, initState and unwrap tolerate a null result, while setAffine, setMatrix
     * and getMatrix use it without a check.
     */
    public abstract FontMetrics getCanvas();

    public abstract boolean isVisible(IntPoint3 point);

    public abstract void drawElement(EnhancedMetafile element, Rectangle3 destRect, DeferredOperation2 callback);

    public abstract void drawEllipse(StrokePen pen, Rectangle3 rect);

    /**
     * The int is the order argument; the one-argument overload below always passes 0.
     */
    public abstract void rotateTransform(float angle, int order);

    /** Turns the world transform by the angle, in degrees, before the current transform. */
    public void rotateTransform(float angle) {
        // Passes order 0, the same value that drawFormXObject gives multiplyTransform.
        rotateTransform(angle, 0);
    }

    /** Paints the whole drawing surface in the background colour before anything is drawn on it. */
    public void setBackground(PdfColor color) {
        // Nothing enforces the timing: if called after drawing, it wipes what was drawn, since
        // clear paints the whole visible area.
        clear(color);
    }

    /** Fills the whole drawing surface with the colour, replacing what was there (source-copy). */
    public void clear(PdfColor color) {
        // Saving first means the transform, clip and compositing changes below are undone by
        // restore, even if the fill throws.
        GraphicsState4 state = save();
        try {
            // Transform and clip are reset before the bounds are read, so the fill covers the full
            // visible area instead of the caller's clipped region.
            resetTransform();
            resetClip();
            setCompositingMode(1);
            // The colour is wrapped in a GuardedValue and passed where a brush is expected.
            fillRectangle(new GuardedValue(color), getVisibleClipBounds());
        } finally {
            // Runs in finally, so the caller gets back exactly what save captured.
            restore(state);
        }
    }

    public abstract void releaseCanvas(GraphicsCanvas canvas);

    public abstract int getPatternCount();

    public abstract GraphicsCanvas getOutline();

    public abstract void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, PatternRef attributes, DeferredOperation callback, LongWrapper callbackData);

    public abstract ClipShape[] measureCharacterRanges(String text, FontCache font, PdfRectangle2 layoutRect, StrokeStyle format);

    public abstract GraphicsContainer2 beginContainer();

    public abstract void drawImageUnscaledAndClipped(Image2 image, Rectangle3 rect);

    public abstract void fillEllipse(Brush2 brush, int x, int y, int width, int height);

    /**
     * Takes the token that save returned; clear and any other caller must pair the two calls.
     */
    public abstract void restore(GraphicsState4 state);

    public abstract void setClip(PdfPath2 path, int combineMode);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, PatternRef attributes);

    public abstract void drawEllipse(StrokePen pen, int x, int y, int width, int height);

    public abstract void drawLine(StrokePen pen, IntPoint3 pt1, IntPoint3 pt2);

    public abstract void drawRectangles(StrokePen pen, PdfRectangle2[] rects);

    public abstract GraphicsContainer2 beginContainer(Rectangle3 destRect, Rectangle3 srcRect, int unit);

    public abstract void drawEllipse(StrokePen pen, PdfRectangle2 rect);

    /**
     * clear calls this inside its save/restore pair.
     */
    public abstract void resetClip();

    public abstract void translateClip(float dx, float dy);

    public abstract int getCompositingMode();

    public abstract GraphicsContainer2 beginContainer(PdfRectangle2 destRect, PdfRectangle2 srcRect, int unit);

    public abstract void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 layoutRect);

    public abstract void drawClosedCurve(StrokePen pen, Point4[] points);

    public abstract boolean isVisible(Point4 point);

    public abstract void drawCanvas(PdfCanvas2 canvas, int mode);

    public abstract void fillPolygon(Brush2 brush, IntPoint3[] points);

    public abstract void fillClosedCurve(Brush2 brush, IntPoint3[] points);

    public abstract void drawCurve(StrokePen pen, Point4[] points, int offset, int numberOfSegments, float tension);

    public abstract void drawBezier(StrokePen pen, IntPoint3 pt1, IntPoint3 pt2, IntPoint3 pt3, IntPoint3 pt4);

    public abstract void drawImage(Image2 image, Rectangle3 destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit);

    public abstract void intersectClip(PdfRectangle2 rect);

    public abstract boolean isVisible(int x, int y, int width, int height);

    public abstract void drawImage(Image2 image, Matrix5 matrix);

    public abstract void drawEllipse(StrokePen pen, float x, float y, float width, float height);

    public abstract void drawImage(Image2 image, IntPoint3 point);

    public abstract void drawRectangles(StrokePen pen, Rectangle3[] rects);

    public abstract void setPageUnit(int unit);

    public abstract int getPageUnit();

    public abstract void drawImageUnscaled(Image2 image, int x, int y);

    public abstract DecodingWrapper getDecoderWrapper();

    public abstract boolean isVisible(PdfRectangle2 rect);

    /**
     * Returns the underlying canvas matrix wrapped as a {@link Matrix5}.
     */
    public Matrix5 getMatrix() {
        // Reads the device matrix directly rather than calling getTransform, and needs a non-null
        // getCanvas.
        return Matrix5.fromAffine(getCanvas().getMatrix());
    }

    public abstract void fillEllipse(Brush2 brush, PdfRectangle2 rect);

    public abstract void drawImageUnscaled(Image2 image, IntPoint3 point);

    public abstract SizeVector measureString(String text, FontCache font, Point4 origin, StrokeStyle format);

    public abstract void drawClosedCurve(StrokePen pen, IntPoint3[] points);

    public abstract void setDecoderWrapper(DecodingWrapper wrapper);

    public abstract void drawImage(Image2 image, Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit);

    public abstract void transformPoints(int destSpace, int srcSpace, Point4[] points);

    public abstract void fillPie(Brush2 brush, int x, int y, int width, int height, int startAngle, int sweepAngle);

    public abstract void drawCurve(StrokePen pen, Point4[] points, float tension);

    public abstract ClipShape getVisibleClip();

    public abstract void unionClip(ClipShape region);

    public abstract void setClip(Rectangle3 rect, int combineMode);

    /** Draws a form XObject: its content, under the form's matrix, then the transform as it was. */
    public void drawFormXObject(StrokeWrapper form, String name, AffineMatrix8 matrix) {
        // A null form, or one with no content, draws nothing and leaves the transform untouched.
        if (form == null || form.getContent() == null) {
            return;
        }
        // Copied before multiplying so that the restore below gets the transform as it was, not
        // the combined one.
        Matrix5 saved = getTransform().copy();
        // A null matrix is replaced by a default-constructed AffineMatrix8, and order 0 is passed
        // to multiplyTransform.
        multiplyTransform(TransformFormatter.toLegacyMatrix(matrix == null ? new AffineMatrix8() : matrix), 0);
        try {
            // A new PageContentRenderer2 draws the form's content onto this canvas under the
            // combined transform.
            new PageContentRenderer2().renderElement(form.getContent(), this);
        } finally {
            // Restored in finally so that an exception during rendering still leaves the transform
            // as the caller had it.
            setTransform(saved);
        }
    }
}
