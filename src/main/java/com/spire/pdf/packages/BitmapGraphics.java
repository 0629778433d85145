/*
 * Implements the PdfCanvas2 drawing surface on an Android Canvas that paints into a single Bitmap,
 * which is either created from a size and config or supplied by the caller. Most drawing calls
 * turn the library's brushes, pens, fonts, rectangles, paths and matrices into Android Paint,
 * RectF, Path and Matrix objects through BitmapConverter and pass them straight to the canvas.
 * Many overloads only widen ints to floats, unpack points or rectangles, or fill in a default
 * tension, fill mode or order, and then forward to another overload. Every transform change goes
 * through setTransform, which keeps the logical matrix in a field and rebuilds the canvas matrix
 * from it, the page unit and the page scale. Saved states form a linked stack headed by stateTop
 * that is kept in step with Canvas.save and Canvas.restore, and containers map each open token to
 * the state saved when it began.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.StaticLayout;
import android.text.TextPaint;

public class BitmapGraphics extends PdfCanvas2{

    /**
     * Target of every drawing call; dispose sets it to null, after which any drawing call throws
     * NullPointerException.
     */
    private Canvas canvas;
    private Bitmap bitmap;

    /**
     * Logical transform without page unit or scale applied; setTransform derives the canvas matrix
     * from it, and the transform helpers read it through getTransform, change the result and hand
     * it back to setTransform.
     */
    private Matrix5 matrix = new Matrix5();
    /**
     * Head of the saved-state stack, null until the first save; each state reaches the one beneath
     * it through getSaved.
     */
    private GraphicsState4 stateTop = null;
    /** The drawing state saved when each open container began. */
    private final java.util.IdentityHashMap<GraphicsContainer2, GraphicsState4> containers = new java.util.IdentityHashMap<GraphicsContainer2, GraphicsState4>();
    /**
     * Page scale read by setTransform through getPageScale; setting it alone does not change the
     * canvas matrix until the next setTransform call.
     */
    private float scale = 1f;
    /**
     * Backing value for setPageUnit and getPageUnit, starting at 3; setTransform and the
     * three-point image overload read it through getPageUnit.
     */
    private int quality =3;
    /**
     * Only stored by setRenderingOrigin and returned by getRenderingOrigin; no drawing call reads
     * it.
     */
    private IntPoint3 origin = new IntPoint3(0,0);
    /**
     * Compositing mode, only stored and returned; no Paint is built from it.
     */
    private int mode;
    /**
     * Written by setTextContrast and returned by getTextContrast; text drawing does not read it.
     */
    private int alpha;

    /**
     * Creates a new bitmap of the given size and config; the new canvas starts with an identity
     * matrix, matching the default matrix field.
     */
    public BitmapGraphics(int width, int height, Bitmap.Config config){
        bitmap = Bitmap.createBitmap(width, height, config);
        canvas = new Canvas(bitmap);
    }

    /**
     * Draws into the caller's bitmap, which Android's Canvas requires to be mutable; the caller
     * keeps ownership, and dispose does not recycle it.
     */
    public BitmapGraphics(Bitmap bitmap){
        this.bitmap = bitmap;
        canvas = new Canvas(this.bitmap);
    }

    /**
     * Builds a state object for this canvas from the given matrix and flag, then pushes it on top
     * of the stack so restore can find it later.
     */
    private GraphicsState4 saveState(Matrix5 matrix, boolean resetMatrix)
    {
        GraphicsState4 newState = new GraphicsState4(this, matrix, resetMatrix);
        linkState(newState);
        return newState;
    }
    /**
     * Returns a downsampled copy only when both scale factors are below 1, the image is a
     * PdfBitmap4 and the interpolation mode is 2, 7 or 6. For example, scale {0.5, 0.4} under mode
     * 2 yields downsampleBitmap(image, 0.5, 0.4), while {0.5, 1.2} returns the image as given.
     */
    private  Image2 downscaleIfNeeded(Image2 image, float[] scale)
    {
        return (scale[0] < 1 && scale[1] < 1) && image instanceof PdfBitmap4 && (this.getInterpolationMode() == 2 || this.getInterpolationMode() == 7 || this.getInterpolationMode() == 6) ? downsampleBitmap((PdfBitmap4)image, scale[0], scale[1]) : image;
    }

    /**
     * Converts the source rectangle from srcUnit into unit 2 one component at a time, then builds
     * the matrix that maps that rectangle onto the three destination points.
     */
    private Matrix5 createPathInRect(Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit)
    {
        PdfRectangle2 actualRect = new PdfRectangle2(UnitConverter.convertUnit(srcUnit, 2, srcRect.getX()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getY()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getWidth()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getHeight()));
        return new Matrix5(actualRect, destPoints);
    }

    /**
     * Walks from stateTop down through the saved links and reports true once it reaches the given
     * state, or false when the chain ends first; the search is by reference, not by equality.
     */
    private boolean isInStateStack(GraphicsState4 state)
    {
        GraphicsState4 curState = this.stateTop;
        while (curState != state) {
            curState = curState.getSaved();
            if (curState == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Requires a non-empty stack; it unlinks the head and returns it, leaving its saved
     * predecessor as the new head.
     */
    private GraphicsState4 popState()
    {
        GraphicsState4 current = this.stateTop;
        this.stateTop = this.stateTop.getSaved();
        return current;
    }

    /**
     * Takes points[0] as the corner, the distance to points[1] as width and the distance to
     * points[2] as height. For example, (0,0), (4,0), (0,3) give x 0, y 0, width 4, height 3.
     */
    private PdfRectangle2 boundsOfTriangle(Point4[] points)
    {
        PdfRectangle2 rect = new PdfRectangle2();
        rect.setX(points[0].getX());
        rect.setY(points[0].getY());
        rect.setWidth((float) GeometryUtil.distance(points[1], points[0]));
        rect.setHeight((float) GeometryUtil.distance(points[2], points[0]));
        return rect;
    }

    /**
     * Heron's formula on the triangle with sides a = width, b = height and c = the distance from
     * points[1] to points[2] gives its area, and 2·area/a is its height over side a. For example,
     * a = 4, b = 3, c = 5 gives s = 6, area √(6·2·3·1) = 6 and newHeight 3; against an 8×6 source
     * rectangle the result is {0.5, 0.5}. A zero width makes the float division yield NaN.
     */
    private float[] computeTriangleScale(Point4[] originalPoints, float width, float height, PdfRectangle2 originalRect)
    {
        float[] sw_height = new float[]{1.0F, 1.0F};
        float a = width;
        float b = height;
        float c = (float) GeometryUtil.distance(originalPoints[1], originalPoints[2]);
        float s = (a + b + c) / 2f;
        float newHeight = 2 * (float)Math.pow((s - c) * ((s - a) * s * (s - b)), 0.5D) / a;
        sw_height[0] = width / originalRect.getWidth();
        sw_height[1] = newHeight / originalRect.getHeight();
        return sw_height;
    }

    /**
     * Returns the image untouched only when both absolute scales are at least 1; otherwise it
     * box-filters a copy, so the caller receives either the same object or a new bitmap.
     */
    public static PdfBitmap4 downsampleBitmap(PdfBitmap4 image, float scaleX, float scaleY)
    {
        float absScaleX = Math.abs(scaleX);
        float absScaleY = Math.abs(scaleY);
        if (!(absScaleX >= 1.0F) || !(absScaleY >= 1.0F)) {
            float filterSupportFactor = 1.5F;
            float resampleQuality = 1.25F;
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            PdfBitmap4 result;
            // Formats that need conversion are first drawn into a new PdfBitmap4 with format code
            // 2498570 so that setPixel can be used on the result; other images are deep-cloned
            // instead.
            if (Image2.needsConversion(image.getFormat())) {
                result = new PdfBitmap4(image.getWidth(), image.getHeight(), 2498570);
                PdfCanvas2 resultCanvas = PdfCanvas2.of(result);
                resultCanvas.drawImage(image, new IntPoint3(0, 0));
            } else {
                result = (PdfBitmap4)image.deepClone();
            }

            // The radius is floor(1.2 / scale), since 1.5 / 1.25 = 1.2; for example, a scale of
            // 0.5 gives floor(2.4) = 2 and 0.25 gives floor(4.8) = 4. The X scale feeds radiusY
            // and the Y scale feeds radiusX, and these radii bound the i and j loops respectively.
            int radiusY = (int)Math.floor(1.0F / absScaleX * filterSupportFactor / resampleQuality);
            int radiusX = (int)Math.floor(1.0F / absScaleY * filterSupportFactor / resampleQuality);
            // Holds width × height × 4 ints, one int per channel, so memory grows with the full
            // image size rather than with the output size.
            int[][][] colors = new int[imageWidth][imageHeight][4];

            int x;
            int y;
            // Copies each pixel into colors as four 0–255 channels, in the order alpha, red,
            // green, blue. The filter below then reads from this snapshot while it writes into
            // result, so pixels already filtered never feed their neighbours.
            for(x = 0; x < imageWidth; ++x) {
                for(y = 0; y < imageHeight; ++y) {
                    PdfColor p = image.getPixel(x, y);
                    colors[x][y][0] = p.getAlpha() & 255;
                    colors[x][y][1] = p.getRed() & 255;
                    colors[x][y][2] = p.getGreen() & 255;
                    colors[x][y][3] = p.getBlue() & 255;
                }
            }

            // Box filter: each pixel becomes the average of its neighbourhood
            for(x = 0; x < imageWidth; ++x) {
                for(y = 0; y < imageHeight; ++y) {
                    int totalRed = 0;
                    int totalGreen = 0;
                    int totalBlue = 0;
                    int numOfPixels = 0;
                    int avgAlpha = 0;

                    // The window runs from max(0, x − r) up to but not including x + r and is also
                    // capped at the image edge. With r = 2 at x = 5, it covers columns 3 to 6; at
                    // x = 0, it covers only columns 0 and 1.
                    for(int i = Math.max(0, x - radiusY); i >= 0 && i < imageWidth && i < x + radiusY; ++i) {
                        for(int j = Math.max(0, y - radiusX); j >= 0 && j < imageHeight && j < y + radiusX; ++j) {
                            totalRed += colors[i][j][0];
                            totalGreen += colors[i][j][1];
                            totalBlue += colors[i][j][2];
                            ++numOfPixels;
                            avgAlpha += colors[i][j][3];
                        }
                    }

                    // Integer division truncates each average, so a sum of 255 + 254 over 2 pixels
                    // gives 254.
                    totalRed /= numOfPixels;
                    totalGreen /= numOfPixels;
                    totalBlue /= numOfPixels;
                    avgAlpha /= numOfPixels;
                    result.setPixel(x, y, PdfColor.fromArgb(totalRed, totalGreen, totalBlue, avgAlpha));
                }
            }

            return result;
        } else {
            return image;
        }
    }

    /**
     * Pushes the state on top, linking it to the previous head so popState and isInStateStack can
     * walk back down.
     */
    private void linkState(GraphicsState4 state)
    {
        state.setSaved(this.stateTop);
        this.stateTop = state;
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, Point4 point, StrokeStyle format)
    {
        this.drawString(text, font, brush, point.getX(), point.getY(), format);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Point4 nearTopLeft, PdfRectangle2 nearRect, int mode, DeferredOperation2 operation)
    {

    }

    @Override
    public void setPageScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void intersectClip(ClipShape shape) {

    }

    @Override
    public PdfRectangle2 getClipBounds() {
        return this.getVisibleClipBounds();
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 sourceRect, Rectangle3 destRect, int unit) {
        this.drawImage(image, PdfRectangle2.fromRectangle(sourceRect), PdfRectangle2.fromRectangle(destRect), unit);
    }

    @Override
    public void drawCurve(StrokePen pen, Point4[] points) {
        this.drawCurve(pen, points, 0.5F);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] points, int fillMode) {
        this.fillClosedCurve(brush, points, fillMode, 0.5F);
    }

    @Override
    public void outlinePath(StrokePen pen, PdfPath2 path) {

    }

    @Override
    public void setClip(PdfRectangle2 rect) {
        // Canvas.clipRect without an op intersects with the current clip, so repeated calls can
        // only shrink the drawable area.
        canvas.clipRect(BitmapConverter.toRectF(rect));
    }

    @Override
    public void fillEllipse(Brush2 brush, PdfRectangle2 rect) {

        // Fills rather than strokes, because the paint comes from fillPaint.
        android.graphics.Paint paint = BitmapConverter.fillPaint(brush);
        RectF android_rect = BitmapConverter.toRectF(rect);

        canvas.drawOval(android_rect, paint);
    }

    @Override
    public void drawImage(Image2 image, float x, float y) {
        // Uses the image's own pixel width and height as the destination size, so the image is
        // drawn 1:1 at (x, y) under the current transform.
        if (image == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawImage(image, x, y, (float)image.getWidth(), (float)image.getHeight());
    }

    @Override
    public void setTransform(Matrix5 newMatrix) {
        // Stores the logical matrix and then replaces the whole canvas matrix with one derived
        // from it, the page unit and the page scale. Any transform applied directly to the canvas
        // beforehand is therefore discarded, which is why text drawing wraps its own translate in
        // save and restore.
        this.matrix = newMatrix;
        Matrix5 renderMatrix = BitmapConverter.computeMatrix(this.matrix, this.getPageUnit(), this.getPageScale());
        android.graphics.Matrix newMatrixAndroid = BitmapConverter.toMatrix(renderMatrix);

        this.canvas.setMatrix(newMatrixAndroid);
    }

    @Override
    public void drawCanvas(PdfCanvas2 canvas) {
        // Replaces this canvas's clip with the other canvas's clip bounds instead of intersecting
        // with it.
        this.canvas.clipRect(BitmapConverter.toRectF(canvas.getClipBounds()), Region.Op.REPLACE);
    }

    @Override
    public int getTextRenderingHint() {
        return 0;
    }

    @Override
    public void drawImage(Image2 image, float x, float y, float width, float height) {
        // Maps the whole source image onto the destination rectangle, so differing sizes stretch
        // it; a null Paint draws with Android's defaults.
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(0,0,image.getWidth(),image.getHeight());
        RectF rect_dest = new RectF(x, y, (x + width), (y + height));

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public SizeVector measureString(String text, FontCache font, SizeVector size, StrokeStyle format) {
        // Truncates the layout width to an int before wrapping, so a width of 99.9 wraps at 99.
        return this.measureString(text, font, (int)size.getWidth(), format);
    }

    @Override
    public Matrix5 getTransform() {

        return this.matrix.copy();
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 rect) {
        this.drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawPie(StrokePen pen, PdfRectangle2 rect, float startAngle, float sweep) {
        // With useCenter true the stroked arc is closed through the oval's centre, giving a pie
        // outline rather than a bare arc.
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF bounds = BitmapConverter.toRectF(rect);
        boolean useCenter = true;

        canvas.drawArc(bounds,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void drawPie(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF bounds = new RectF(x, y, x + width, y + height);
        boolean useCenter = true;

        canvas.drawArc(bounds,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void fillPie(Brush2 brush, Rectangle3 rect, float xRadius, float yRadius) {
        // Unpacks the rectangle and forwards it to the float overload, which builds the shape as a
        // path.
        fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), xRadius, yRadius);
    }

    @Override
    public void setRenderingOrigin(IntPoint3 origin) {
        // Only stored; no drawing call reads it.
        this.origin=origin;
    }

    @Override
    public void setTextRenderingHint(int r) {

    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 rect, StrokeStyle format) {
        // StaticLayout wraps the text at the rectangle's width. Translating to the rectangle's top
        // plus the font's baseline offset places the layout, and save and restore keep that
        // translation from affecting later draws. The format argument is not read.
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        StaticLayout layout = new StaticLayout(text, paint, (int)rect.getWidth(), android.text.Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
        this.canvas.save();
        this.canvas.translate(rect.getX(), rect.getY() + BitmapConverter.getBaselineOffset(font));
        layout.draw(canvas);
        this.canvas.restore();
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] points, Rectangle3 rect, int sourceUnit, PatternRef pattern, DeferredOperation operation, int patchType) {

    }

    @Override
    public void setSmoothingMode(int hint) {

    }

    @Override
    public void drawCursor(SpatialCursor cursor, Rectangle3 rect) {
        // Draws the cursor's image 1:1 into a copy of the rectangle, cut to the rectangle's size.
        if (cursor == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        this.drawImageUnscaledAndClipped(cursor.getDelegate(), rect.copy());
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, IntPoint3 nearTopLeft, Rectangle3 nearRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public void drawCurve(StrokePen pen, IntPoint3[] points, float tension) {
        // Draws through the whole array, from index 0 to length − 1, with the given tension.
        if (points == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawCurve(pen, points, 0, points.length - 1, tension);
    }

    @Override
    public void transformPoints(int x, int y, IntPoint3[] points) {

    }

    @Override
    public void drawCurve(StrokePen pen, IntPoint3[] points, int startIndex, int endIndex, float tension) {

        // Builds a spline through the points in the index range and strokes it with the pen.
        PdfPath2 path = new PdfPath2();
        path.addSplineRange(points, startIndex, endIndex, tension);

        this.drawPath(pen, path);
    }

    @Override
    public void setClip(PdfRectangle2 rect, int operation) {

        // BitmapConverter.toClipOp maps the library's combine code to an Android Region.Op, which
        // decides whether the rectangle intersects with, replaces or otherwise combines with the
        // current clip.
        canvas.clipRect(BitmapConverter.toRectF(rect), BitmapConverter.toClipOp(operation));
    }

    @Override
    public void drawPath(StrokePen pen, PdfPath2 path) {

        // Converts the path first, so its figures and fill type come across, and then strokes it
        // with the pen's paint.
        android.graphics.Path android_path = BitmapConverter.toPath(path);
        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(android_path, paint);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 destRect, float ambientLight, float sourceAlpha, float lightIntensity, float imageSpacing, int sourceUnit, PatternRef pattern, DeferredOperation operation) {

    }

    @Override
    public void drawClosedCurve(StrokePen pen, IntPoint3[] points, float tension, int unit) {
        // Widens the int points to floats and keeps the tension and unit.
        this.drawClosedCurve(pen, BitmapConverter.toPointArray(points), tension, unit);
    }

    @Override
    public void setPageUnit(int quality) {
        // Only stores the value; setTransform reads it through getPageUnit, so the canvas matrix
        // changes only on the next transform call.
        this.quality = quality;
    }

    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] points, int fillMode) {
        // Uses tension 0.5 when none is given.
        this.fillClosedCurve(brush, points, fillMode, 0.5F);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawArc(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweep) {

        Paint paint = BitmapConverter.strokePaint(pen);

        boolean useCenter = false;
        // useCenter false leaves the arc open; this overload, which takes four float bounds, needs
        // API 21, hence the annotation.
        this.canvas.drawArc(x, y, x + width, y + height, startAngle, sweep, useCenter, paint);
    }

    @Override
    public void drawImage(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef relativeTo) {
        // Checks run in a fixed order: null points, then null image, then metafiles go to
        // drawElement with no count check. Other images need exactly three points: four throws
        // NotImplementedException and any other count throws ArgumentException. The last argument
        // is not passed on.
        if (points == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        if (image instanceof EnhancedMetafile) {
            this.drawElement((EnhancedMetafile)image, points, rect, sourceUnit, new PdfTemplateHandler(this));
        } else {
            int count = points.length;
            if (count != 3 && count != 4) {
                throw new ArgumentException(ResourceStrings.decode(""));
            } else {
                if (points != null && points.length == 4) {
                    throw new NotImplementedException();
                } else {
                    this.drawImage(image, points, rect, sourceUnit);
                }
            }
        }
    }

    @Override
    public void drawBezier(StrokePen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {

        // Draws one cubic segment that starts at (x1, y1), ends at (x4, y4) and is pulled by the
        // two middle points.
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(x1, y1);
        path.cubicTo(x2, y2, x3, y3,x4, y4);

        Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(path, paint);
    }

    @Override
    public boolean isVisible(float x, float y) {
        // getClipBounds reports the clip in the current local coordinates, and both the point and
        // the bounds are ints. Rect.contains excludes the right and bottom edges, so with bounds
        // 0..100, x = 100 is outside, and x = 99.9 becomes 99 and counts as inside.
        android.graphics.Rect bounds = this.canvas.getClipBounds();

        return bounds.contains((int)x, (int)y);
    }

    @Override
    public IntPoint3 getRenderingOrigin() {
        return this.origin;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawEllipse(StrokePen pen, int x, int y, int width, int height) {
        this.drawEllipse(pen, (float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void multiplyTransform(Matrix5 matrix, int order) {
        // Reads the current matrix, combines it with the argument in the given order, and goes
        // through setTransform so the canvas matrix is rebuilt with the page unit and scale.
        Matrix5 current = this.getTransform();
        current.concatenateWith(matrix, order);
        this.setTransform(current);
    }

    @Override
    public float getPageScale() {
        return this.scale;
    }

    @Override
    public void addMetafileComment(byte[] data) {

    }

    @Override
    public void drawImage(Image2 image, int x, int y, Rectangle3 sourceRect, int sourceUnit) {
        // Widens the position and converts the integer source rectangle before forwarding.
        this.drawImage(image, (float)x, (float)y, PdfRectangle2.fromRectangle(sourceRect), sourceUnit);
    }

    @Override
    public void drawCursorStretched(SpatialCursor cursor, Rectangle3 rect) {
        if (cursor == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        // Unlike drawCursor, stretches the cursor's image to fill a copy of the rectangle.
        this.drawImage(cursor.getDelegate(), rect.copy());
    }

    @Override
    public float getDpiY() {
        // A fixed 96 dpi, which the three-point image overload uses to derive its scale factors.
        return 96.0F;
    }

    @Override
    public void fillRectangle(Brush2 brush, Rectangle3 rect) {
        this.fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Rectangle3 nearTopLeft, Rectangle3 nearRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public int getInterpolationMode() {
        return 0;
    }

    @Override
    public void drawLine(StrokePen pen, int x1, int y1, int x2, int y2) {

        Paint paint = BitmapConverter.strokePaint(pen);
        this.canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public void setCompositingMode(int mode) {
        // Stored only; no Paint is configured from it.
        this.mode = mode;
    }

    @Override
    public void fillRectangle(Brush2 brush, float x, float y, float width, float height) {
        // The rectangle's right and bottom edges are computed as x + width and y + height.
        Paint paint = BitmapConverter.fillPaint(brush);
        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation) {

    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, float x, float y) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        // Canvas.drawText places text by its baseline, so the font's baseline offset is added to y
        // before drawing.
        y = y + BitmapConverter.getBaselineOffset(font);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        // Packs the four source ints into a Rectangle3 and forwards, so the unit conversion
        // happens in the rectangle-to-rectangle overload.
        this.drawImage(image, destRect, new Rectangle3(srcX, srcY, srcWidth, srcHeight), srcUnit);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, IntPoint3[] destPoints, Rectangle3 destRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void excludeClip(Rectangle3 rect) {

        // clipOutRect removes the rectangle from the clip and needs API 26.
        RectF rectAndroid = BitmapConverter.toRectangleF(rect);

        canvas.clipOutRect(rectAndroid);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] points, int fillMode, float tension) {

        // The fill mode goes into the path, because an Android Paint carries no fill rule.
        PdfPath2 pdf_path = new PdfPath2(fillMode);

        pdf_path.addSplineWithTension(points, tension);
        this.fillPath(brush, pdf_path);
    }

    @Override
    public void drawRectangle(StrokePen pen, PdfRectangle2 rect) {

        Paint paint = BitmapConverter.strokePaint(pen);
        // Strokes the outline with the edges read from the rectangle's left, top, right and
        // bottom.
        canvas.drawRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), paint);
    }

    @Override
    public void intersectClip(Rectangle3 rect)
    {
        // Narrows the clip to its intersection with the rectangle.
        RectF rectAndroid = BitmapConverter.toRectangleF(rect);

        canvas.clipRect(rectAndroid);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 sourceRect, float destX, float destY, float destWidth, float destHeight, int sourceUnit, PatternRef pattern)
    {
        // Builds the destination from the four floats and forwards to the rectangle overload,
        // which handles unit conversion.
        drawImage(image,PdfRectangle2.fromRectangle(sourceRect),new PdfRectangle2(destX,destY,destWidth,destHeight),sourceUnit);
    }

    @Override
    public int getPageUnit() {
        // Returns the stored value, which starts at 3; the three-point image overload uses it as
        // an index into UnitConverter.getUnitScales, so it must stay within that array.
        return this.quality;
    }

    @Override
    public boolean isVisible(float x, float y, float width, float height) {

        // Rect.intersects needs a positive overlap, so rectangles that only share an edge are
        // reported as not visible; coordinates are truncated to ints first.
        android.graphics.Rect bounds = this.canvas.getClipBounds();
        android.graphics.Rect rect = new Rect((int)x, (int)y, (int)(x + width), (int)(y + height));

        return Rect.intersects(bounds, rect);
    }

    @Override
    public void drawImageUnscaled(Image2 image, int x, int y, int width, int height) {

        // Takes the top-left width × height block of the image and draws it 1:1 at (x, y), so
        // nothing is scaled.
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(0,0,width,height);
        RectF rect_dest = new RectF(x, y, (x + width), (y + height));

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public void setClip(ClipShape shape) {

        // Uses only the shape's bounding rectangle for this canvas and replaces the current clip
        // with it.
        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        Region.Op op = Region.Op.REPLACE;

        this.canvas.clipRect(rect,op);
    }

    @Override
    public void drawImage(Image2 image, PdfRectangle2 rect) {

        // Unpacks the rectangle into x, y, width and height and forwards to the float overload,
        // which stretches the image.
        this.drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImage(Image2 image, Point4 point) {
        // Draws at the point using the image's native size.
        this.drawImage(image, point.getX(), point.getY());
    }

    @Override
    public void drawClosedCurve(StrokePen pen, Point4[] points, float tension, int unit) {

        // Passes unit to the PdfPath2 constructor, then strokes a closed spline through the points
        // with the given tension.
        PdfPath2 path = new PdfPath2(unit);
        path.addSplineNodes(points,tension);

        android.graphics.Path android_path = BitmapConverter.toPath(path);
        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(android_path, paint);
    }

    @Override
    public void setCompositingQuality(int r) {

    }

    @Override
    public void fillPolygon(Brush2 brush, Point4[] points) {
        // Uses fill mode 0 when none is given.
        this.fillPolygon(brush, points, 0);
    }

    @Override
    public void drawImage(Image2 image, PdfRectangle2 sourceRect, PdfRectangle2 destRect, int sourceUnit) {

        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        // Only the destination rectangle is converted from sourceUnit into unit 2; the source
        // rectangle stays in its own unit.
        PdfRectangle2 actualDestRect = new PdfRectangle2(UnitConverter.convertUnit(sourceUnit, 2, destRect.getX()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getY()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getWidth()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getHeight()));
        Point4 topLeft = new Point4(sourceRect.getLeft(), sourceRect.getTop());
        Point4 topRight = new Point4(sourceRect.getRight(), sourceRect.getTop());
        Point4 bottomLeft = new Point4(sourceRect.getLeft(), sourceRect.getBottom());
        // The matrix comes from the converted destination rectangle and three corners of the
        // source rectangle (top-left, top-right, bottom-left), the same constructor form
        // createPathInRect uses.
        AffineMatrix3 renderMatrix = (new Matrix5(actualDestRect, new Point4[]{topLeft, topRight, bottomLeft})).getNative();
        float unitScale = UnitConverter.convertUnit(1, sourceUnit, 1.0F);
        // Rounds the resolution to one decimal place, so 95.99 becomes 96.0, keeping tiny
        // deviations from producing scale factors just off 1.
        float imageHorizontalDPI = (float)Math.round(image.getHorizontalResolution() * 10.0F) / 10.0F;
        float imageVerticalDPI = (float)Math.round(image.getVerticalResolution() * 10.0F) / 10.0F;
        float horizontalScale = UnitConverter.getCachedDpi() / imageHorizontalDPI;
        float verticalScale = UnitConverter.getDpi() / imageVerticalDPI;
        // DPI compensation applies only when one sourceUnit is not 1:1 with unit 1; the horizontal
        // factor uses the cached DPI and the vertical one uses getDpi.
        if (unitScale != 1.0F) {
            renderMatrix.scale((double)horizontalScale, (double)verticalScale);
        }

        new ClipShape(sourceRect);

        // The save and restore pair scopes the clip to the source rectangle to this one draw, so
        // later drawing sees the earlier clip again.
        this.canvas.save();
        this.canvas.clipRect(BitmapConverter.toRectF(sourceRect));
        this.drawImage(image, Matrix5.fromAffine(renderMatrix));
        canvas.restore();
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, PdfRectangle2 nearRect, PdfRectangle2 farRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public SizeVector measureString(String text, FontCache font, SizeVector layoutArea, StrokeStyle format, int[] linesFilled, int[] charsFitted) {

        // Layout.getWidth returns the width the text was wrapped to, so the result's width always
        // equals the requested layout width, and the height is that of all wrapped lines. No brush
        // is needed to measure.
        TextPaint paint = BitmapConverter.textPaint(font,null);
        StaticLayout layout = new StaticLayout(text, paint, (int)layoutArea.getWidth(), BitmapConverter.toTextAlignment(format),0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void fillEllipse(Brush2 brush, int x, int y, int width, int height) {
        // The int bounds are passed to the float drawOval overload, which needs API 21.
        Paint paint = BitmapConverter.fillPaint(brush);
        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void fillRectangles(Brush2 brush, Rectangle3[] rects)
    {
        // Adds all rectangles to one path and fills it in a single draw, so the path's fill rule
        // decides how overlapping areas are painted.
        PdfPath2 path = new PdfPath2();
        path.addRects(rects);
        fillPath(brush,path);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, IntPoint3 topLeft, DeferredOperation2 operation) {

    }

    @Override
    public ClipShape getClip() {

        // The returned shape is always a rectangle: the axis-aligned bounds of the visible clip.
        return new ClipShape(this.getVisibleClipBounds());
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Point4[] points, DeferredOperation2 operation) {

    }

    @Override
    public void fillPolygon(Brush2 brush, Point4[] points, int fillMode) {

        // The path built from the points closes the polygon, and the fill mode goes into it.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addPolygon(points);

        this.fillPath(brush, path);
    }

    @Override
    public void drawImage(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef transform, DeferredOperation operation) {

    }

    @Override
    public void drawImageUnscaled(Image2 image, Rectangle3 rectangle) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        // Takes the image's top-left block the size of the rectangle and draws it 1:1 into the
        // rectangle.
        Rect rect_source = new Rect(0, 0, rectangle.getWidth(), rectangle.getHeight());

        this.canvas.drawBitmap(bitmapImage, rect_source, BitmapConverter.toRectangleF(rectangle), null);
    }

    @Override
    public void drawRectangle(StrokePen pen, float x, float y, float width, float height) {

        Paint paint = BitmapConverter.strokePaint(pen);

        // Strokes only the outline; the pen's paint decides width and colour.
        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void excludeClip(ClipShape shape) {

        // Removes the shape's bounding rectangle from the clip; clipOutRect needs API 26.
        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        this.canvas.clipOutRect(rect);
    }

    @Override
    public SizeVector measureString(String text, FontCache font, int width, StrokeStyle format) {

        TextPaint paint = BitmapConverter.textPaint(font,null);
        // Wraps at the given width with the alignment converted from format; the returned width is
        // that same width, as with the other layout-based measures.
        StaticLayout layout = new StaticLayout(text, paint,width, BitmapConverter.toTextAlignment(format),0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    public PdfRectangle2 getVisibleClipBounds() {

        // Reads the clip in device pixels by saving, setting an identity matrix, reading the
        // bounds and restoring, then maps them back through the inverse of the current matrix. For
        // example, under a plain 2× scale on a 200×100 bitmap with no clip, the result is 0, 0,
        // 100, 50. A rotated matrix yields the axis-aligned box around the mapped rectangle. If
        // the matrix cannot be inverted, Android leaves inverse as identity and the device-pixel
        // bounds come back unchanged.
        android.graphics.Matrix inverse = new android.graphics.Matrix();
        this.canvas.getMatrix().invert(inverse);
        this.canvas.save();
        this.canvas.setMatrix(null);
        RectF bounds = new RectF(this.canvas.getClipBounds());
        this.canvas.restore();
        inverse.mapRect(bounds);

        return new PdfRectangle2(bounds.left,bounds.top,bounds.width(),bounds.height());
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] points, Rectangle3 rect, int sourceUnit, PatternRef pattern) {

        // Widens the points and rectangle to floats before forwarding to the five-argument point
        // overload.
        this.drawImage(image, Point4.fromIntPointArray(points), PdfRectangle2.fromRectangle(rect), sourceUnit, pattern);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] points) {

        // Uses fill mode 0 when none is given.
        this.fillClosedCurve(brush, points, 0);
    }

    @Override
    public void drawLines(StrokePen pen, Point4[] points) {

        Paint paint = BitmapConverter.strokePaint(pen);

        // Canvas.drawLines draws each group of four floats as a separate segment, so the array
        // built by toLinePoints decides which points are joined.
        float[] newArray = BitmapConverter.toLinePoints(points);

        this.canvas.drawLines(newArray, paint);
    }

    @Override
    public float getDpiX() {
        // A fixed 96 dpi, the same as getDpiY.
        return 96.0F;
    }

    @Override
    public void drawImage(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef pattern, DeferredOperation operation, int deepLevel) {

    }

    @Override
    public void drawClosedCurve(StrokePen pen, IntPoint3[] points) {

        // Uses tension 0.5 and 0 for the last argument.
        this.drawClosedCurve(pen, points, 0.5f, 0);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, Point4[] points, int fillMode, float tension) {

        // The fill mode goes into the path's constructor before the spline nodes are added.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addSplineNodes(points, tension);

        this.fillPath(brush, path);
    }

    @Override
    public void drawLine(StrokePen pen, float x1, float y1, float x2, float y2) {

        Paint paint = BitmapConverter.strokePaint(pen);
        // Strokes one straight segment between the two points with the pen's paint.
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public int getCompositingQuality() {
        return 0;
    }

    @Override
    public SizeVector measureString(String text, FontCache font) {

        // Measures a single line: measureText gives the width and the font gives the height, with
        // no wrapping.
        android.text.TextPaint paint = BitmapConverter.textPaint(font, null);

        SizeVector size = new SizeVector(paint.measureText(text), font.getHeight());

        return size;
    }

    @Override
    public boolean isClipEmpty() {
        // Derived entirely from getVisibleClipBounds, so it follows whatever PdfRectangle2.isEmpty
        // reports for those bounds.
        return this.getVisibleClipBounds().isEmpty();
    }

    @Override
    public void drawImage(Image2 image, int x, int y, int width, int height) {

        // Widens the ints to floats and forwards to the stretching overload.
        this.drawImage(image, (float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void translateTransform(float offsetX, float offsetY, int order) {

        // Builds a pure translation matrix and combines it with the current transform in the given
        // order; the two-argument overload uses order 0.
        Matrix5 matrix = this.getTransform();
        Matrix5 newTransform = new Matrix5();
        newTransform.translate(offsetX, offsetY);
        matrix.concatenateWith(newTransform, order);
        this.setTransform(matrix);
    }

    @Override
    public void translateClip(int x, int y) {

        this.translateClip((float)x, (float)y);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Point4 nearTopLeft, DeferredOperation2 operation) {

    }

    @Override
    public GraphicsState4 save()
    {
        // Each save adds one canvas save level and one stack node, and restore depends on this
        // one-to-one pairing to undo the canvas levels correctly.
        this.canvas.save();
        return this.saveState(Matrix5.IDENTITY, false);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Point4[] points, PdfRectangle2 farRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public boolean isVisible(int x, int y) {

        return this.isVisible((float)x, (float)y);
    }

    @Override
    public void scaleTransform(float scaleX, float scaleY, int order)
    {
        // Scales the current transform's copy in the given order and applies it through
        // setTransform.
        Matrix5 matrix = this.getTransform();
        matrix.scaleWithMode(scaleX, scaleY, order);
        this.setTransform(matrix);
    }

    @Override
    public void setClip(ClipShape shape, int mode) {

        // Uses the shape's bounding rectangle for this canvas, combined with the clip by the
        // converted mode.
        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        Region.Op op = BitmapConverter.toClipOp(mode);

        this.canvas.clipRect(rect, op);
    }

    @Override
    public void drawPolygon(StrokePen pen, IntPoint3[] points) {

        // Draws the segments built from the points, then adds a closing edge only when the first
        // and last points differ. For example, (0,0), (4,0), (0,3) gets an extra edge from (0,3)
        // to (0,0), while a list that already ends at (0,0) does not. An empty array throws at
        // points[0].
        Paint paint = BitmapConverter.strokePaint(pen);

        float[] newArray = BitmapConverter.toIntLinePoints(points);

        this.canvas.drawLines(newArray, paint);

        float startX = points[0].getX();
        float endX = points[points.length - 1].getX();
        float startY = points[0].getY();
        float endY = points[points.length - 1].getY();

        if(startX != endX || startY != endY){

            this.canvas.drawLine(points[points.length - 1].getX(), points[points.length - 1].getY(), points[0].getX(), points[0].getY(), paint);
        }
    }

    @Override
    public void resetTransform() {
        // Goes through setTransform, so the page unit and page scale still apply to the canvas
        // after the reset.
        this.setTransform(new Matrix5());
    }

    @Override
    public void drawLines(StrokePen pen, IntPoint3[] points) {

        Paint paint = BitmapConverter.strokePaint(pen);

        // Converts the int points to the same flat segment array that the float overload builds.
        float[] newArray = BitmapConverter.toIntLinePoints(points);

        this.canvas.drawLines(newArray, paint);
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, IntPoint3[] points, DeferredOperation2 operation) {

    }

    @Override
    public void drawArc(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweep) {

        // Uses the RectF overload of drawArc, which needs no API level guard, unlike the
        // float-bounds overloads.
        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);
        android.graphics.RectF rectF = new RectF(x, y, x + width, y + height);
        boolean useCenter = false;

        canvas.drawArc(rectF, startAngle, sweep, useCenter, paint);
    }

    @Override
    public boolean isVisible(Rectangle3 rct) {
        // Unpacks the rectangle and uses the rectangle-overlap test.
        return this.isVisible(rct.getX(), rct.getY(), rct.getWidth(), rct.getHeight());
    }

    @Override
    public void translateClip(float x, float y) {

    }

    @Override
    public int getTextContrast() {
        return this.alpha;
    }

    @Override
    public void fillPie(Brush2 brush, float x, float y, float width, float height, float xRadius, float yRadius) {

        // The last two values go to addEllipseSegment as given; the int overload passes its
        // startAngle and sweep into these two parameters.
        PdfPath2 path = new PdfPath2();

        path.addEllipseSegment(x,y,width,height, xRadius,yRadius);

        this.fillPath(brush, path);
    }

    @Override
    public boolean tryFlush() {
        // Returns the same answer as isClipEmpty; nothing is written out.
        return this.getVisibleClipBounds().isEmpty();
    }

    @Override
    public PdfColor transformColor(PdfColor color) {
        return null;
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, Point4 point) {

        // Unpacks the point and draws with the baseline adjustment.
        this.drawString(text, font, brush, point.getX(), point.getY());
    }

    @Override
    public void drawArc(StrokePen pen, Rectangle3 rect, float startAngle, float sweep) {
        // Converts the integer rectangle to a RectF and strokes an open arc.
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF rectF = BitmapConverter.toRectangleF(rect);
        boolean useCenter = false;
        this.canvas.drawArc(rectF, startAngle, sweep, useCenter,paint);
    }

    @Override
    public void fillPath(Brush2 brush, PdfPath2 path) {

        // An Android Paint has no fill rule, so the fill type carried by the converted Path
        // decides which areas get painted.
        Paint paint = BitmapConverter.fillPaint(brush);

        android.graphics.Path android_path = BitmapConverter.toPath(path);
        this.canvas.drawPath(android_path,paint);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] destPoints) {
        if (image == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        // Each int point is widened to a float point, and the matrix then maps the whole image
        // rectangle onto these corners.
        Point4[] corners = new Point4[destPoints.length];
        for (int i = 0; i < destPoints.length; i++) {
            corners[i] = Point4.fromIntPoint(destPoints[i]);
        }
        this.drawImage(image, new Matrix5(new PdfRectangle2(0, 0, image.getWidth(), image.getHeight()), corners));
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, PdfRectangle2 nearRect, DeferredOperation2 operation) {

    }

    @Override
    public void drawCursor(SpatialCursor cursor, int x, int y) {
        // Draws the cursor's image at its native size at (x, y).
        if (cursor == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawImage(cursor.getDelegate(), x, y);
    }

    @Override
    public void dispose()
    {
        // Only drops references; the bitmap is not recycled, so a caller-supplied bitmap stays
        // usable by its owner.
        if(bitmap != null) {
            this.bitmap = null;
        }
        this.canvas = null;
    }

    @Override
    public void drawCurve(StrokePen pen, Point4[] points, int startIndex, int endIndex) {
        // Uses tension 0.5 when none is given.
        this.drawCurve(pen, points, startIndex, endIndex, 0.5F);
    }

    @Override
    public void setDecoderWrapper(DecodingWrapper wrapper) {

    }

    @Override
    public SizeVector measureString(String text, FontCache font, int width) {

        TextPaint paint = BitmapConverter.textPaint(font,null);
        // Always left-aligned; the returned width is the requested wrap width, not the text's
        // extent.
        StaticLayout layout = new StaticLayout(text, paint, width, android.text.Layout.Alignment.ALIGN_NORMAL,0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    public void setPixelOffsetMode(int mode) {

    }

    @Override
    public void drawBeziers(StrokePen pen, IntPoint3[] corners) {

        // The null check comes before conversion, so a null array throws NullValueException rather
        // than failing inside the converter.
        if (corners == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawBeziers(pen, BitmapConverter.toPointArray(corners));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawPie(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweep) {

        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = true;

        // Uses the float-bounds drawArc overload, which needs API 21; useCenter true closes the
        // arc through the centre.
        canvas.drawArc(x, y, x + width, y + height,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void setTextContrast(int alpha) {

        // Stored only; text drawing does not read it.
        this.alpha = alpha;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawArc(StrokePen pen, PdfRectangle2 rectangle, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = false;
        // Passes the rectangle's edges to the float-bounds drawArc overload, which needs API 21.
        canvas.drawArc(rectangle.getLeft(), rectangle.getTop(), rectangle.getRight(), rectangle.getBottom(),startAngle, sweep, useCenter,paint);
    }

    @Override
    public void drawPolygon(StrokePen pen, Point4[] points) {

        // Same segments and conditional closing edge as the int overload; an empty array throws at
        // points[0].
        Paint paint = BitmapConverter.strokePaint(pen);

        float[] newArray = BitmapConverter.toLinePoints(points);

        this.canvas.drawLines(newArray, paint);

        float startX = points[0].getX();
        float endX = points[points.length - 1].getX();
        float startY = points[0].getY();
        float endY = points[points.length - 1].getY();

        if(startX != endX || startY != endY){

            this.canvas.drawLine(points[points.length - 1].getX(), points[points.length - 1].getY(), points[0].getX(), points[0].getY(), paint);
        }
    }

    @Override
    public void drawImage(Image2 image, int x, int y) {

        // Widens to floats and draws at native size.
        this.drawImage(image, (float) x, (float) y);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] points, Rectangle3 nearRect, int sourceUnit, PatternRef transform, DeferredOperation operation) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void drawImage(Image2 image, float x, float y, PdfRectangle2 rectangle, int sourceUnit)
    {
        // Converts the given rectangle from sourceUnit into unit 2. It then forwards a rectangle
        // at (x, y) with the converted size as the first rectangle argument, the converted
        // rectangle as the second, and unit 2.
        PdfRectangle2 pdfRectangle2 = new PdfRectangle2(UnitConverter.convertUnit(sourceUnit, 2, rectangle.getX()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getY()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getWidth()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getHeight()));
        this.drawImage(image, new PdfRectangle2(x, y, pdfRectangle2.getWidth(), pdfRectangle2.getHeight()), pdfRectangle2, 2);
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, float x, float y, StrokeStyle format) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        // Adds the baseline offset to y because drawText positions text by its baseline; format is
        // not read.
        y = y + BitmapConverter.getBaselineOffset(font);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawImage(Image2 image, IntPoint3[] corners, Rectangle3 rect, int unit) {

        // Validates image, corners and count in that order; three corners are turned into float
        // points, and four throw NotImplementedException.
        if (image == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        if (corners == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        int count = corners.length;
        if (count != 3 && count != 4) {
            throw new ArgumentException(ResourceStrings.decode(""));
        } else {
            if (count > 3) {
                throw new NotImplementedException();
            } else {
                this.drawImage(image, new Point4[]{corners[0].toPointF(), corners[1].toPointF(), corners[2].toPointF()}, PdfRectangle2.fromRectangle(rect), unit);
            }
        }
    }

    @Override
    public void fillRegion(Brush2 brush, ClipShape shape) {

    }

    @Override
    public int getSmoothingMode() {
        return 0;
    }

    @Override
    public void drawBezier(StrokePen pen, Point4 nearTopLeft, Point4 nearMid, Point4 farMid, Point4 farRect) {

        // Unpacks the four points into the eight-float overload.
        this.drawBezier(pen, nearTopLeft.getX(), nearTopLeft.getY(), nearMid.getX(), nearMid.getY(), farMid.getX(), farMid.getY(), farRect.getX(), farRect.getY());
    }

    @Override
    public void setBlendMode(int mode) {

    }

    @Override
    public void fillRectangles(Brush2 brush, PdfRectangle2[] rects) {
        // Collects every rectangle into one path so the whole set is filled in a single draw.
        PdfPath2 path = new PdfPath2();
        for (PdfRectangle2 rect : rects) {
            path.addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
        fillPath(brush,path);
    }

    @Override
    public void fillEllipse(Brush2 brush, Rectangle3 rect) {

        // Converts the integer rectangle and fills the oval inscribed in it.
        Paint paint = BitmapConverter.fillPaint(brush);
        RectF rectF = BitmapConverter.toRectangleF(rect);
        this.canvas.drawOval(rectF, paint);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawEllipse(StrokePen pen, Rectangle3 rect) {
        // Forwards to the float overload, whose drawOval call needs API 21.
        this.drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawLine(StrokePen pen, Point4 point1, Point4 point2) {

        Paint paint = BitmapConverter.strokePaint(pen);

        // Strokes one segment between the two points.
        canvas.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), paint);
    }

    @Override
    public void drawBeziers(StrokePen pen, Point4[] points) {
        // Valid counts are 4, 7, 10 and so on, that is 1 + 3n. Each segment reuses the previous
        // end point as its start. With 7 points the curves run p0→p3 with controls p1 and p2, then
        // p3→p6 with controls p4 and p5, and the loop stops at j = 7.
        if (points == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else if (points.length >= 4 && points.length % 3 == 1) {


            android.graphics.Path path = new android.graphics.Path();

            path.moveTo(points[0].getX(), points[0].getY());
            path.cubicTo(points[1].getX(), points[1].getY(), points[2].getX(), points[2].getY(),points[3].getX(), points[3].getY());

            for(int j = 4; j < points.length; j += 3) {
                path.cubicTo(points[j].getX(), points[j].getY(), points[j+1].getX(), points[j+1].getY(), points[j+2].getX(), points[j+2].getY());
            }

            Paint paint = BitmapConverter.strokePaint(pen);

            this.canvas.drawPath(path, paint);
        }
        else {
            throw new ArgumentException(ResourceStrings.decode(""));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawPie(StrokePen pen, Rectangle3 rect, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = true;
        // useCenter true closes the arc through the oval's centre; the float-bounds overload needs
        // API 21.
        canvas.drawArc(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(),startAngle, sweep, useCenter,paint);
    }

    @Override
    public SizeVector measureString(String text, FontCache font, SizeVector size) {

        // Wraps at the given size's width, truncated to an int.
        return this.measureString(text, font, (int)size.getWidth());
    }

    @Override
    public SizeVector measureStringExact(String text, FontCache font, int width, StrokeStyle format) {

        return null;
    }

    @Override
    public void rotateTransform(float theta) {

        // Uses order 0 when none is given.
        this.rotateTransform(theta, 0);
    }

    /** Android's canvas flattens curves itself: the flatness tolerance has no setting on it. */
    @Override
    public void setFlatness(float flatness) {
    }

    @Override
    public void fillPolygon(Brush2 brush, IntPoint3[] points, int fillMode) {

        // Widens the int points to floats before building the polygon path.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addPolygon(BitmapConverter.toPointArray(points));

        this.fillPath(brush, path);
    }

    @Override
    public void translateTransform(float offsetX, float offsetY) {

        // Uses order 0 when none is given.
        this.translateTransform(offsetX, offsetY, 0);
    }

    @Override
    public void multiplyTransform(Matrix5 matrix) {
        // Uses order 0 when none is given.
        this.multiplyTransform(matrix, 0);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 destRect, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation, LongWrapper callback) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void fillEllipse(Brush2 brush, float x, float y, float width, float height) {
        // The float-bounds drawOval overload needs API 21.
        Paint paint = BitmapConverter.fillPaint(brush);
        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void setClip(PdfPath2 path) {

        // clipPath without an op intersects with the current clip.
        canvas.clipPath(BitmapConverter.toPath(path));
    }

    @Override
    public void drawImage(Image2 image, Point4[] destPoints) {

        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {

            // The source rectangle is the whole image in pixels, which the matrix maps onto the
            // destination points.
            PdfRectangle2 rect = new PdfRectangle2(0,0,image.getWidth(), image.getHeight());
            this.drawImage(image, new Matrix5(rect, destPoints));
        }
    }

    @Override
    public void setClip(Rectangle3 rect) {
        // Intersects with the current clip; resetClip goes through this method.
        this.canvas.clipRect(BitmapConverter.toRectangleF(rect));
    }

    @Override
    public FontMetrics getCanvas() {
        return null;
    }

    @Override
    public boolean isVisible(IntPoint3 point) {
        // Widens the int point and uses the float point test.
        return this.isVisible(point.getX(), point.getY());
    }

    @Override
    public void drawElement(EnhancedMetafile visitor, Rectangle3 nearRect, DeferredOperation2 operation) {

    }

    @Override
    public void drawRectangle(StrokePen pen, Rectangle3 rect) {
        Paint paint = BitmapConverter.strokePaint(pen);
        // Strokes the rectangle's outline using its left, top, right and bottom edges.
        canvas.drawRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), paint);
    }

    @Override
    public void rotateTransform(float angle, int order) {

        // Rotates the current transform's copy in the given order and reapplies it through
        // setTransform.
        Matrix5 matrix = this.getTransform();
        matrix.rotateWithMode(angle, order);
        this.setTransform(matrix);
    }

    @Override
    public void clear(PdfColor color) {

        // drawColor fills everything inside the current clip using source-over blending, so a
        // translucent colour blends with the existing pixels instead of replacing them.
        int newColorInt = BitmapConverter.toColorInt(color);

        canvas.drawColor(newColorInt);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 destRect, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation, LongWrapper callback) {

    }

    @Override
    public ClipShape[] measureCharacterRanges(String text, FontCache font, PdfRectangle2 clipRect, StrokeStyle format) {

        return new ClipShape[0];
    }

    @Override
    public DecodingWrapper getDecoderWrapper() {
        return null;
    }

    @Override
    public void drawImageUnscaledAndClipped(Image2 image, Rectangle3 rectangle) {

        // The source is the image's top-left block the size of the rectangle, drawn 1:1, so any
        // part of the image beyond that size is cut off.
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);
        android.graphics.RectF rect = BitmapConverter.toRectangleF(rectangle);

        android.graphics.Rect rect_source = new Rect(0,0,rectangle.getWidth(), rectangle.getHeight());

        this.canvas.drawBitmap(bitmapImage, rect_source, rect, null);
    }

    @Override
    public void fillRectangle(Brush2 brush, int x, int y, int width, int height) {

        this.fillRectangle(brush, (float) x, (float) y, (float) width, (float) height);
    }

    @Override
    public void restore(GraphicsState4 state)
    {
        // Undoes one canvas save level; the catch swallows the exception Android throws when no
        // save is left.
        try {
            this.canvas.restore();
        }
        catch (Exception e){

        }

        // Pops states above the target, restoring one canvas level for each, until the target
        // itself is popped, then applies it. For example, after save A and save B, restore(A)
        // restores once at the top, pops B and restores again, then pops A and stops, leaving zero
        // canvas levels. A state not on the stack costs only the first canvas restore.
        if (this.isInStateStack(state)) {
            while (this.popState() != state) {
                this.canvas.restore();
            }

            state.restore(this);
        }
    }

    @Override
    public void setClip(PdfPath2 path, int operation) {

        // Combines the converted path with the clip using the Region.Op mapped from the operation
        // code.
        android.graphics.Region.Op op = BitmapConverter.toClipOp(operation);

        this.canvas.clipPath(BitmapConverter.toPath(path), op);
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 nearRect, int totalWidth, int totalHeight, int tileWidth, int tileHeight, int sourceUnit, PatternRef transform) {

        // The source block starts at (totalWidth, totalHeight) and spans tileWidth × tileHeight;
        // for example, 10, 20, 5, 5 selects (10,20)–(15,25), which is stretched into nearRect.
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(totalWidth,totalHeight,totalWidth + tileWidth, totalHeight + tileHeight);
        Rect rect_dest = new Rect(nearRect.getLeft(), nearRect.getTop(), nearRect.getRight(), nearRect.getBottom());

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public void drawRectangle(StrokePen pen, int x, int y, int width, int height) {

        // Strokes the outline with integer bounds computed as x + width and y + height.
        Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawLine(StrokePen pen, IntPoint3 point1, IntPoint3 point2) {

        // Strokes one segment between two int points, passed to the float drawLine.
        Paint paint = BitmapConverter.strokePaint(pen);

        canvas.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), paint);
    }

    @Override
    public void drawRectangles(StrokePen pen, PdfRectangle2[] rects) {
        // One paint is built once and shared by every rectangle.
        Paint paint = BitmapConverter.strokePaint(pen);
        for(int i = 0; i < rects.length; i++) {
            this.canvas.drawRect(rects[i].getLeft(), rects[i].getTop(), rects[i].getRight(), rects[i].getBottom(), paint);
        }
    }

    @Override
    public GraphicsContainer2 beginContainer(Rectangle3 destRect, Rectangle3 srcRect, int sourceUnit) {
        return null;
    }

    /** Saves the drawing state; {@link #endContainer} with the token given back restores it. */
    @Override
    public GraphicsContainer2 beginContainer() {
        GraphicsContainer2 container = new GraphicsContainer2();
        // The identity map compares tokens by reference, so two distinct tokens never share an
        // entry even if GraphicsContainer2 defines equality.
        this.containers.put(container, save());
        return container;
    }

    @Override
    public void endContainer(GraphicsContainer2 container) {
        // A null token, or one that is unknown or already ended, finds no state and does nothing;
        // removing the entry also makes a second end call on the same token a no-op.
        GraphicsState4 state = container == null ? null : this.containers.remove(container);
        if (state != null) {
            restore(state);
        }
    }

    /** A canvas drawing on a bitmap has no device context to hand out. */
    @Override
    public GraphicsCanvas acquireCanvas(GraphicsCanvas canvas) {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawEllipse(StrokePen pen, PdfRectangle2 rect) {

        // Unpacks the rectangle into the float overload, which needs API 21.
        this.drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void resetClip() {

        // Builds a square from -4194304 to 4194304 on both axes and passes it to
        // setClip(Rectangle3).
        Rectangle3 rectangle = new Rectangle3(-4194304, -4194304, 8388608, 8388608);
        this.setClip(rectangle);
    }

    @Override
    public void scaleTransform(float scaleX, float scaleY)
    {
        // Uses order 0 when none is given.
        this.scaleTransform(scaleX, scaleY, 0);
    }

    @Override
    public int getPixelOffsetMode() {
        return 0;
    }

    @Override
    public GraphicsContainer2 beginContainer(PdfRectangle2 destRect, PdfRectangle2 srcRect, int sourceUnit) {
        return null;
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, PdfRectangle2 rect) {
        // Same wrapping and baseline placement as the formatted overload, with left alignment.
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        StaticLayout layout = new StaticLayout(text, paint, (int) rect.getWidth(), android.text.Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
        this.canvas.save();
        this.canvas.translate(rect.getX(), rect.getY() + BitmapConverter.getBaselineOffset(font));
        layout.draw(canvas);
        this.canvas.restore();
    }

    @Override
    public void drawClosedCurve(StrokePen pen, Point4[] points) {

        // Uses tension 0.5 and 0 for the last argument.
        this.drawClosedCurve(pen, points, 0.5f, 0);
    }

    @Override
    public boolean isVisible(Point4 point) {
        // Uses the float point test against the clip bounds.
        return this.isVisible(point.getX(), point.getY());
    }

    @Override
    public void drawCanvas(PdfCanvas2 canvas, int operation) {

        // Combines the other canvas's clip bounds with this clip by the converted operation code.
        this.canvas.clipRect(BitmapConverter.toRectF(canvas.getClipBounds()), BitmapConverter.toClipOp(operation));
    }

    @Override
    public void fillPolygon(Brush2 brush, IntPoint3[] points) {

        // Uses fill mode 0 when none is given.
        this.fillPolygon(brush, points, 0);
    }

    @Override
    public void fillClosedCurve(Brush2 brush, IntPoint3[] points) {

        // Uses fill mode 0 when none is given.
        this.fillClosedCurve(brush, points, 0);
    }

    @Override
    public void drawCurve(StrokePen pen, Point4[] points, int startIndex, int endIndex, float tension) {

        // Builds the spline for the index range and strokes it through drawPath.
        PdfPath2 path = new PdfPath2();
        path.addSplinePoints(points, startIndex, endIndex, tension);

        this.drawPath(pen, path);
    }

    @Override
    public void drawBezier(StrokePen pen, IntPoint3 nearTopLeft, IntPoint3 nearMid, IntPoint3 farMid, IntPoint3 farRect) {

        // Unpacks the four int points into the eight-float overload.
        this.drawBezier(pen, nearTopLeft.getX(), nearTopLeft.getY(), nearMid.getX(), nearMid.getY(), farMid.getX(), farMid.getY(), farRect.getX(), farRect.getY());
    }

    @Override
    public void drawImage(Image2 image, Rectangle3 srcRect, float destX, float destY, float destWidth, float destHeight, int sourceUnit) {

        // Builds the destination from the four floats and forwards to the rectangle overload.
        drawImage(image,PdfRectangle2.fromRectangle(srcRect),new PdfRectangle2(destX,destY,destWidth,destHeight),sourceUnit);
    }

    @Override
    public void intersectClip(PdfRectangle2 rect) {

        // Narrows the clip to its intersection with the converted rectangle.
        this.canvas.clipRect(BitmapConverter.toRectF(rect));
    }

    @Override
    public boolean isVisible(int x, int y, int width, int height) {

        // Widens the ints and uses the float rectangle test.
        return this.isVisible((float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void drawImage(Image2 bitmap, Matrix5 matrix) {

        // Canvas.drawBitmap with a Matrix applies that matrix on top of the canvas's current
        // matrix, so the page transform still applies.
        android.graphics.Matrix android_matrix = BitmapConverter.toMatrix(matrix);

        Bitmap androidBitmap = BitmapConverter.toBitmap(bitmap);

        this.canvas.drawBitmap(androidBitmap, android_matrix, null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void drawEllipse(StrokePen pen, float x, float y, float width, float height) {

        // The float-bounds drawOval overload needs API 21; the pen's paint makes it an outline.
        Paint paint = BitmapConverter.strokePaint(pen);

        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawImageUnscaled(Image2 image, IntPoint3 point) {

        // Draws at native size with the image's top-left corner at the point.
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        canvas.drawBitmap(bitmapImage, point.getX(), point.getY(), null);
    }

    @Override
    public void drawRectangles(StrokePen pen, Rectangle3[] rects) {
        // One stroke paint is shared by every rectangle in the array.
        Paint paint = BitmapConverter.strokePaint(pen);
        for(int i = 0; i < rects.length; i++) {
            this.canvas.drawRect(rects[i].getLeft(), rects[i].getTop(), rects[i].getRight(), rects[i].getBottom(), paint);
        }
    }

    @Override
    public void setInterpolationMode(int mode) {

    }

    @Override
    public int getCompositingMode() {
        // Returns the value last given to setCompositingMode, which starts at 0.
        return this.mode;
    }

    @Override
    public void drawImageUnscaled(Image2 image, int x, int y) {

        // Draws at native size with the top-left corner at (x, y).
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        canvas.drawBitmap(bitmapImage, x, y, null);
    }

    @Override
    public GraphicsCanvas getOutline() {
        return null;
    }

    @Override
    public int getPatternCount() {
        throw new UnsupportedFeatureException(CurveMessages.decodeString(""));
    }

    @Override
    public boolean isVisible(PdfRectangle2 rect) {

        // Unpacks the rectangle and uses the rectangle-overlap test.
        return this.isVisible(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangle(Brush2 brush, PdfRectangle2 rect) {

        // Unpacks the rectangle and forwards to the float fill.
        this.fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImage(Image2 image, IntPoint3 point) {

        // Draws at the point using the image's native size.
        this.drawImage(image, point.getX(), point.getY());
    }

    @Override
    public SizeVector measureString(String text, FontCache font, Point4 point, StrokeStyle format) {

        // Same single-line measure as measureString(text, font); point and format are not read.
        android.text.TextPaint paint = BitmapConverter.textPaint(font, null);

        SizeVector size = new SizeVector(paint.measureText(text), font.getHeight());

        return size;
    }

    @Override
    public void drawCurve(StrokePen pen, IntPoint3[] points) {

        // Uses tension 0.5 when none is given.
        this.drawCurve(pen, points, 0.5f);
    }

    @Override
    public void releaseCanvas(GraphicsCanvas canvas) {

    }

    @Override
    public void drawImage(Image2 image, Point4[] coords, PdfRectangle2 srcRect, int sourceUnit) {
        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {
            if (coords == null) {
                throw new NullValueException(ResourceStrings.decode(""));
            }
            // Only three points are drawn; four throw NotImplementedException and any other count
            // throws ArgumentException, all before metafiles are routed to drawElement.
            int count = coords.length;
            if (count != 3 && count != 4) {
                throw new ArgumentException(ErrorStrings.decode(""));
            } else if (count > 3) {
                throw new NotImplementedException();
            } else if (image instanceof EnhancedMetafile) {
                this.drawElement((EnhancedMetafile)image, coords, srcRect, sourceUnit, new ElementVisitorAdapter(this));
            } else {
                // Maps the source rectangle, converted into unit 2, onto the three points; the
                // same matrix is later used to build the clip and the render matrix.
                Matrix5 transform = createPathInRect(coords, srcRect, sourceUnit);

                // The save here pairs with the restore at the end, so the parallelogram clip set
                // below does not outlive this draw.
                this.canvas.save();
                float newScaleX = UnitConverter.convertLength(this.getPageUnit(), 2, this.getDpiX(), 1.0F);
                float newScaleY = UnitConverter.convertLength(this.getPageUnit(), 2, this.getDpiY(), 1.0F);
                // The ratio of the canvas's 96 dpi to the image's resolution, divided by the page
                // unit's scale; an image at 192 dpi with a unit scale of 1 gives 0.5. The page
                // unit must be a valid index into the scales array.
                double xDpiScale = (double)(this.getDpiX() / image.getHorizontalResolution() / UnitConverter.getUnitScales()[this.getPageUnit()]);
                double yDpiScale = (double)(this.getDpiY() / image.getVerticalResolution() / UnitConverter.getUnitScales()[this.getPageUnit()]);
                float hScale = (float)(UnitConverter.getCachedDpi() / this.getDpiX());
                float vScale = (float)(UnitConverter.getDpi() / this.getDpiY());
                // Stacks the DPI factors, the cached-DPI ratios and the page-unit factors into one
                // scale matrix, then combines it with the point mapping.
                AffineMatrix3 newMatrix = AffineMatrix3.getScaleInstance(xDpiScale, yDpiScale);
                newMatrix.scale((double)hScale, (double)vScale);
                newMatrix.scale((double)newScaleX, (double)newScaleY);
                AffineMatrix3 renderMatrix = transform.getNative();
                newMatrix.concatenate(renderMatrix);
                // Clips to the source rectangle after the point mapping, so only the parallelogram
                // the three points span is painted.
                PdfPath2 path = new PdfPath2();
                path.addRectangle(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
                path.transform(transform);
                this.canvas.clipPath(BitmapConverter.toPath(path));
                PdfRectangle2 boundsOfImage = this.boundsOfTriangle(coords);
                // The triangle's side lengths against the source rectangle give the shrink factors
                // that decide whether a box-filtered copy replaces the image.
                float[] scale = this.computeTriangleScale(coords, boundsOfImage.getWidth(), boundsOfImage.getHeight(), srcRect);
                Image2 newImage = this.downscaleIfNeeded(image, scale);
                this.drawImage(newImage, Matrix5.fromAffine(newMatrix));
                this.canvas.restore();
            }
        }
    }

    @Override
    public void transformPoints(int index, int startIndex, Point4[] points) {

    }

    @Override
    public void fillPie(Brush2 brush, int startX, int startY, int width, int height, int startAngle, int sweep) {

        // Widens every value and forwards startAngle and sweep into the float overload's last two
        // parameters.
        this.fillPie(brush, (float) startX, (float) startY, (float) width, (float) height, (float) startAngle, (float) sweep);
    }

    @Override
    public void drawCurve(StrokePen pen, Point4[] points, float tension) {
        // The null check comes first because the range end is computed from points.length.
        if (points == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {
            this.drawCurve(pen, points, 0, points.length - 1, tension);
        }
    }

    @Override
    public ClipShape getVisibleClip() {
        return null;
    }

    @Override
    public void unionClip(ClipShape shape) {

    }

    @Override
    public void setClip(Rectangle3 rect, int mode) {

        // Converts the integer rectangle and combines it with the clip using the Region.Op mapped
        // from mode.
        RectF rectf = BitmapConverter.toRectangleF(rect);
        Region.Op op = BitmapConverter.toClipOp(mode);
        this.canvas.clipRect(rectf, op);
    }
}
