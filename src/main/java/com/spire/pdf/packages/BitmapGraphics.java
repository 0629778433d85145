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

    private Canvas canvas;
    private Bitmap bitmap;

    private Matrix5 matrix = new Matrix5();
    private GraphicsState4 stateTop = null;
    private float scale = 1f;
    private int quality =3;
    private IntPoint3 origin = new IntPoint3(0,0);
    private int mode;
    private int alpha;

    public BitmapGraphics(int width, int height, Bitmap.Config config){
        bitmap = Bitmap.createBitmap(width, height, config);
        canvas = new Canvas(bitmap);
    }

    public BitmapGraphics(Bitmap bitmap){
        this.bitmap = bitmap;
        canvas = new Canvas(this.bitmap);
    }

    private GraphicsState4 saveState(Matrix5 matrix, boolean resetMatrix)
    {
        GraphicsState4 newState = new GraphicsState4(this, matrix, resetMatrix);
        linkState(newState);
        return newState;
    }
    private  Image2 downscaleIfNeeded(Image2 image, float[] scale)
    {
        return (scale[0] < 1 && scale[1] < 1) && image instanceof PdfBitmap4 && (this.getInterpolationMode() == 2 || this.getInterpolationMode() == 7 || this.getInterpolationMode() == 6) ? downsampleBitmap((PdfBitmap4)image, scale[0], scale[1]) : image;
    }

    private Matrix5 createPathInRect(Point4[] destPoints, PdfRectangle2 srcRect, int srcUnit)
    {
        PdfRectangle2 actualRect = new PdfRectangle2(UnitConverter.convertUnit(srcUnit, 2, srcRect.getX()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getY()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getWidth()), UnitConverter.convertUnit(srcUnit, 2, srcRect.getHeight()));
        return new Matrix5(actualRect, destPoints);
    }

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

    private GraphicsState4 popState()
    {
        GraphicsState4 current = this.stateTop;
        this.stateTop = this.stateTop.getSaved();
        return current;
    }

    private PdfRectangle2 boundsOfTriangle(Point4[] points)
    {
        PdfRectangle2 rect = new PdfRectangle2();
        rect.setX(points[0].getX());
        rect.setY(points[0].getY());
        rect.setWidth(GeometryUtil.distance(points[1], points[0]));
        rect.setHeight(GeometryUtil.distance(points[2], points[0]));
        return rect;
    }

    private float[] computeTriangleScale(Point4[] originalPoints, float width, float height, PdfRectangle2 originalRect)
    {
        float[] sw_height = new float[]{1.0F, 1.0F};
        float a = width;
        float b = height;
        float c = GeometryUtil.distance(originalPoints[1], originalPoints[2]);
        float s = (a + b + c) / 2f;
        float newHeight = 2 * (float)Math.pow((s - c) * ((s - a) * s * (s - b)), 0.5D) / a;
        sw_height[0] = width / originalRect.getWidth();
        sw_height[1] = newHeight / originalRect.getHeight();
        return sw_height;
    }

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
            if (Image2.needsConversion(image.getFormat())) {
                result = new PdfBitmap4(image.getWidth(), image.getHeight(), 2498570);
                PdfCanvas2 resultCanvas = PdfCanvas2.of(result);
                resultCanvas.drawImage(image, new IntPoint3(0, 0));
            } else {
                result = (PdfBitmap4)image.deepClone();
            }

            int radiusY = (int)Math.floor(1.0F / absScaleX * filterSupportFactor / resampleQuality);
            int radiusX = (int)Math.floor(1.0F / absScaleY * filterSupportFactor / resampleQuality);
            int[][][] colors = new int[imageWidth][imageHeight][4];

            int x;
            int y;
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

                    for(int i = Math.max(0, x - radiusY); i >= 0 && i < imageWidth && i < x + radiusY; ++i) {
                        for(int j = Math.max(0, y - radiusX); j >= 0 && j < imageHeight && j < y + radiusX; ++j) {
                            totalRed += colors[i][j][0];
                            totalGreen += colors[i][j][1];
                            totalBlue += colors[i][j][2];
                            ++numOfPixels;
                            avgAlpha += colors[i][j][3];
                        }
                    }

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

    private void linkState(GraphicsState4 state)
    {
        state.setSaved(this.stateTop);
        this.stateTop = state;
    }

    @Override
    public void drawString(String text, FontCache font, Brush2 brush, Point4 point, StrokeStyle format)
    {
        this.drawStringXY(text, font, brush, point.getX(), point.getY(), format);
    }

    @Override
    public void drawVisitorAt(EnhancedMetafile visitor, Point4 nearTopLeft, PdfRectangle2 nearRect, int mode, DeferredOperation2 operation)
    {

    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void clipToShape(ClipShape shape) {

    }

    @Override
    public PdfRectangle2 getClipBoundsRect() {
        return this.getClipBounds();
    }

    @Override
    public void drawImageRect(Image2 image, Rectangle3 sourceRect, Rectangle3 destRect, int unit) {
        this.drawImageInternal(image, PdfRectangle2.fromRectangle(sourceRect), PdfRectangle2.fromRectangle(destRect), unit);
    }

    @Override
    public void drawSpline(StrokePen pen, Point4[] points) {
        this.strokeSplineTension(pen, points, 0.5F);
    }

    @Override
    public void fillSplineWithDefault(Brush2 brush, IntPoint3[] points, int fillMode) {
        this.fillSplineTension(brush, points, fillMode, 0.5F);
    }

    @Override
    public void outlinePath(StrokePen pen, PdfPath2 path) {

    }

    @Override
    public void clipRect(PdfRectangle2 rect) {
        canvas.clipRect(BitmapConverter.toRectF(rect));
    }

    @Override
    public void fillOval(Brush2 brush, PdfRectangle2 rect) {

        android.graphics.Paint paint = BitmapConverter.fillPaint(brush);
        RectF android_rect = BitmapConverter.toRectF(rect);

        canvas.drawOval(android_rect, paint);
    }

    @Override
    public void drawImageAtFloats(Image2 image, float x, float y) {
        if (image == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawImageScaled(image, x, y, (float)image.getWidth(), (float)image.getHeight());
    }

    @Override
    public void applyMatrix(Matrix5 newMatrix) {
        this.matrix = newMatrix;
        Matrix5 renderMatrix = BitmapConverter.computeMatrix(this.matrix, this.getQuality(), this.getScale());
        android.graphics.Matrix newMatrixAndroid = BitmapConverter.toMatrix(renderMatrix);

        this.canvas.setMatrix(newMatrixAndroid);
    }

    @Override
    public void clipToCanvas(PdfCanvas2 canvas) {
        this.canvas.clipRect(BitmapConverter.toRectF(canvas.getClipBounds()), Region.Op.REPLACE);
    }

    @Override
    public int getRenderCapability() {
        return 0;
    }

    @Override
    public void drawImageScaled(Image2 image, float x, float y, float width, float height) {
        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(0,0,image.getWidth(),image.getHeight());
        RectF rect_dest = new RectF(x, y, (x + width), (y + height));

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public SizeVector measureTextLayout(String text, FontCache font, SizeVector size, StrokeStyle format) {
        return this.layoutTextWidth(text, font, (int)size.getWidth(), format);
    }

    @Override
    public Matrix5 getMatrix() {

        return this.matrix.copy();
    }

    @Override
    public void drawImageInBounds(Image2 image, Rectangle3 rect) {
        this.drawImageScaledInts(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillPie(StrokePen pen, PdfRectangle2 rect, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF bounds = BitmapConverter.toRectF(rect);
        boolean useCenter = true;

        canvas.drawArc(bounds,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void drawPieSegment(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF bounds = new RectF(x, y, x + width, y + height);
        boolean useCenter = true;

        canvas.drawArc(bounds,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void fillRoundRect(Brush2 brush, Rectangle3 rect, float xRadius, float yRadius) {
        fillRoundRectPath(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), xRadius, yRadius);
    }

    @Override
    public void setOrigin(IntPoint3 origin) {
        this.origin=origin;
    }

    @Override
    public void setTextRenderingMode(int r) {

    }

    @Override
    public void drawTextLayout(String text, FontCache font, Brush2 brush, PdfRectangle2 rect, StrokeStyle format) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        StaticLayout layout = new StaticLayout(text, paint, (int)rect.getWidth(), android.text.Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
        this.canvas.save();
        this.canvas.translate(rect.getX(), rect.getY() + BitmapConverter.getBaselineOffset(font));
        layout.draw(canvas);
        this.canvas.restore();
    }

    @Override
    public void drawPatchImage(Image2 image, IntPoint3[] points, Rectangle3 rect, int sourceUnit, PatternRef pattern, DeferredOperation operation, int patchType) {

    }

    @Override
    public void setRenderHint(int hint) {

    }

    @Override
    public void drawCursorImage(SpatialCursor cursor, Rectangle3 rect) {
        if (cursor == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        this.drawBitmapRect(cursor.getDelegate(), rect.copy());
    }

    @Override
    public void drawVisitorAtPoint(EnhancedMetafile visitor, IntPoint3 nearTopLeft, Rectangle3 nearRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public void drawSplineTension(StrokePen pen, IntPoint3[] points, float tension) {
        if (points == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawSplineRange(pen, points, 0, points.length - 1, tension);
    }

    @Override
    public void drawStringPoints(int x, int y, IntPoint3[] points) {

    }

    @Override
    public void drawSplineRange(StrokePen pen, IntPoint3[] points, int startIndex, int endIndex, float tension) {

        PdfPath2 path = new PdfPath2();
        path.addSplineRange(points, startIndex, endIndex, tension);

        this.strokePath(pen, path);
    }

    @Override
    public void clipRectMode(PdfRectangle2 rect, int operation) {

        canvas.clipRect(BitmapConverter.toRectF(rect), BitmapConverter.toClipOp(operation));
    }

    @Override
    public void strokePath(StrokePen pen, PdfPath2 path) {

        android.graphics.Path android_path = BitmapConverter.toPath(path);
        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(android_path, paint);
    }

    @Override
    public void drawImageWithEffects(Image2 image, Rectangle3 destRect, float ambientLight, float sourceAlpha, float lightIntensity, float imageSpacing, int sourceUnit, PatternRef pattern, DeferredOperation operation) {

    }

    @Override
    public void strokeSplinePoints(StrokePen pen, IntPoint3[] points, float tension, int unit) {
        this.strokeSplineNodes(pen, BitmapConverter.toPointArray(points), tension, unit);
    }

    @Override
    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public void fillSplinePoints(Brush2 brush, Point4[] points, int fillMode) {
        this.fillSplineNodes(brush, points, fillMode, 0.5F);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeArcFloats(StrokePen pen, float x, float y, float width, float height, float startAngle, float sweep) {

        Paint paint = BitmapConverter.strokePaint(pen);

        boolean useCenter = true;
        this.canvas.drawArc(x, y, x + width, y + height, startAngle, sweep, useCenter, paint);
    }

    @Override
    public void drawImageMapped(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef relativeTo) {
        if (points == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        if (image instanceof EnhancedMetafile) {
            this.drawVisitorMapped((EnhancedMetafile)image, points, rect, sourceUnit, new PdfTemplateHandler(this));
        } else {
            int count = points.length;
            if (count != 3 && count != 4) {
                throw new ArgumentException(ResourceStrings.decode(""));
            } else {
                if (points != null && points.length == 4) {
                    throw new NotImplementedException();
                } else {
                    this.drawImagePointsMapped(image, points, rect, sourceUnit);
                }
            }
        }
    }

    @Override
    public void strokeBezier(StrokePen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {

        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(x1, y1);
        path.cubicTo(x2, y2, x3, y3,x4, y4);

        Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(path, paint);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        android.graphics.Rect bounds = this.canvas.getClipBounds();

        return bounds.contains((int)x, (int)y);
    }

    @Override
    public IntPoint3 getOrigin() {
        return this.origin;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeEllipse(StrokePen pen, int x, int y, int width, int height) {
        this.strokeEllipseF(pen, (float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void appendTransform(Matrix5 matrix, int order) {
        Matrix5 current = this.getMatrix();
        current.concatenateWith(matrix, order);
        this.applyMatrix(current);
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public void drawRawData(byte[] data) {

    }

    @Override
    public void drawImageIntRect(Image2 image, int x, int y, Rectangle3 sourceRect, int sourceUnit) {
        this.drawImageScaledRect(image, (float)x, (float)y, PdfRectangle2.fromRectangle(sourceRect), sourceUnit);
    }

    @Override
    public void drawCursorInBounds(SpatialCursor cursor, Rectangle3 rect) {
        if (cursor == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        this.drawImageInBounds(cursor.getDelegate(), rect.copy());
    }

    @Override
    public float getVerticalDpi() {
        return 96.0F;
    }

    @Override
    public void fillRectangle(Brush2 brush, Rectangle3 rect) {
        this.fillRectInts(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawVisitorMappedFrame(EnhancedMetafile visitor, Rectangle3 nearTopLeft, Rectangle3 nearRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public int getInterpolationMode() {
        return 0;
    }

    @Override
    public void drawLineInts(StrokePen pen, int x1, int y1, int x2, int y2) {

        Paint paint = BitmapConverter.strokePaint(pen);
        this.canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void fillRectFloats(Brush2 brush, float x, float y, float width, float height) {
        Paint paint = BitmapConverter.fillPaint(brush);
        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawImageTiled(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation) {

    }

    @Override
    public void drawTextAtPoint(String text, FontCache font, Brush2 brush, float x, float y) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        y = y + BitmapConverter.getBaselineOffset(font);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawImagePart(Image2 image, Rectangle3 destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        this.drawImageRect(image, destRect, new Rectangle3(srcX, srcY, srcWidth, srcHeight), srcUnit);
    }

    @Override
    public void drawVisitorAtRect(EnhancedMetafile visitor, IntPoint3[] destPoints, Rectangle3 destRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void clipOutRect(Rectangle3 rect) {

        RectF rectAndroid = BitmapConverter.toRectangleF(rect);

        canvas.clipOutRect(rectAndroid);
    }

    @Override
    public void fillSplineTension(Brush2 brush, IntPoint3[] points, int fillMode, float tension) {

        PdfPath2 pdf_path = new PdfPath2(fillMode);

        pdf_path.addSplineWithTension(points, tension);
        this.fillPath(brush, pdf_path);
    }

    @Override
    public void strokeRect(StrokePen pen, PdfRectangle2 rect) {

        Paint paint = BitmapConverter.strokePaint(pen);
        canvas.drawRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), paint);
    }

    @Override
    public void clipRect(Rectangle3 rect)
    {
        RectF rectAndroid = BitmapConverter.toRectangleF(rect);

        canvas.clipRect(rectAndroid);
    }

    @Override
    public void drawImageSrcDst(Image2 image, Rectangle3 sourceRect, float destX, float destY, float destWidth, float destHeight, int sourceUnit, PatternRef pattern)
    {
        drawImageInternal(image,PdfRectangle2.fromRectangle(sourceRect),new PdfRectangle2(destX,destY,destWidth,destHeight),sourceUnit);
    }

    @Override
    public int getQuality() {
        return this.quality;
    }

    @Override
    public boolean containsRect(float x, float y, float width, float height) {

        android.graphics.Rect bounds = this.canvas.getClipBounds();
        android.graphics.Rect rect = new Rect((int)x, (int)y, (int)width, (int)height);

        return bounds.contains(rect);
    }

    @Override
    public void drawImageIntBounds(Image2 image, int x, int y, int width, int height) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(0,0,width,height);
        RectF rect_dest = new RectF(x, y, (x + width), (y + height));

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public void clipToShapeReplace(ClipShape shape) {

        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        Region.Op op = Region.Op.REPLACE;

        this.canvas.clipRect(rect,op);
    }

    @Override
    public void drawImageRectObj(Image2 image, PdfRectangle2 rect) {

        this.drawImageScaled(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageAtPoint(Image2 image, Point4 point) {
        this.drawImageAtFloats(image, point.getX(), point.getY());
    }

    @Override
    public void strokeSplineNodes(StrokePen pen, Point4[] points, float tension, int unit) {

        PdfPath2 path = new PdfPath2(unit);
        path.addSplineNodes(points,tension);

        android.graphics.Path android_path = BitmapConverter.toPath(path);
        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawPath(android_path, paint);
    }

    @Override
    public void setRenderMode(int r) {

    }

    @Override
    public void fillPolygon(Brush2 brush, Point4[] points) {
        this.fillPolygonMode(brush, points, 0);
    }

    @Override
    public void drawImageInternal(Image2 image, PdfRectangle2 sourceRect, PdfRectangle2 destRect, int sourceUnit) {

        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        }
        PdfRectangle2 actualDestRect = new PdfRectangle2(UnitConverter.convertUnit(sourceUnit, 2, destRect.getX()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getY()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getWidth()), UnitConverter.convertUnit(sourceUnit, 2, destRect.getHeight()));
        Point4 topLeft = new Point4(sourceRect.getLeft(), sourceRect.getTop());
        Point4 topRight = new Point4(sourceRect.getRight(), sourceRect.getTop());
        Point4 bottomLeft = new Point4(sourceRect.getLeft(), sourceRect.getBottom());
        AffineMatrix3 renderMatrix = (new Matrix5(actualDestRect, new Point4[]{topLeft, topRight, bottomLeft})).getNative();
        float unitScale = UnitConverter.convertUnit(1, sourceUnit, 1.0F);
        float imageHorizontalDPI = (float)Math.round(image.getHorizontalResolution() * 10.0F) / 10.0F;
        float imageVerticalDPI = (float)Math.round(image.getVerticalResolution() * 10.0F) / 10.0F;
        float horizontalScale = UnitConverter.getCachedDpi() / imageHorizontalDPI;
        float verticalScale = UnitConverter.getDpi() / imageVerticalDPI;
        if (unitScale != 1.0F) {
            renderMatrix.scale((double)horizontalScale, (double)verticalScale);
        }

        new ClipShape(sourceRect);

        this.canvas.save();
        this.canvas.clipRect(BitmapConverter.toRectF(sourceRect));
        this.drawImageWithMatrix(image, Matrix5.fromAffine(renderMatrix));
        canvas.restore();
    }

    @Override
    public void drawVisitorRects(EnhancedMetafile visitor, PdfRectangle2 nearRect, PdfRectangle2 farRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public SizeVector measureTextWrapped(String text, FontCache font, SizeVector layoutArea, StrokeStyle format, int[] linesFilled, int[] charsFitted) {

        TextPaint paint = BitmapConverter.textPaint(font,null);
        StaticLayout layout = new StaticLayout(text, paint, (int)layoutArea.getWidth(), BitmapConverter.toTextAlignment(format),0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void fillOvalInts(Brush2 brush, int x, int y, int width, int height) {
        Paint paint = BitmapConverter.fillPaint(brush);
        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void fillRectArray(Brush2 brush, Rectangle3[] rects)
    {
        PdfPath2 path = new PdfPath2();
        path.addRects(rects);
        fillPath(brush,path);
    }

    @Override
    public void drawVisitorPoint(EnhancedMetafile visitor, IntPoint3 topLeft, DeferredOperation2 operation) {

    }

    @Override
    public ClipShape getClipRegion() {

        return new ClipShape(this.getClipBounds());
    }

    @Override
    public void drawVisitorPolygon(EnhancedMetafile visitor, Point4[] points, DeferredOperation2 operation) {

    }

    @Override
    public void fillPolygonMode(Brush2 brush, Point4[] points, int fillMode) {

        PdfPath2 path = new PdfPath2(fillMode);
        path.addPolygon(points);

        this.fillPath(brush, path);
    }

    @Override
    public void drawImagePatch(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef transform, DeferredOperation operation) {

    }

    @Override
    public void drawImageInRect(Image2 image, Rectangle3 rectangle) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(0, 0, rectangle.getWidth(), rectangle.getHeight());

        this.canvas.drawBitmap(bitmapImage, rect_source, BitmapConverter.toRectangleF(rectangle), null);
    }

    @Override
    public void strokeRectFloats(StrokePen pen, float x, float y, float width, float height) {

        Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void clipOutShape(ClipShape shape) {

        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        this.canvas.clipOutRect(rect);
    }

    @Override
    public SizeVector layoutTextWidth(String text, FontCache font, int width, StrokeStyle format) {

        TextPaint paint = BitmapConverter.textPaint(font,null);
        StaticLayout layout = new StaticLayout(text, paint,width, BitmapConverter.toTextAlignment(format),0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    public PdfRectangle2 getClipBounds() {

        android.graphics.Rect bounds = this.canvas.getClipBounds();

        return new PdfRectangle2(bounds.left / 1f,bounds.top / 1f,bounds.width() / 1f,bounds.height() / 1f);
    }

    @Override
    public void drawImagePoints(Image2 image, IntPoint3[] points, Rectangle3 rect, int sourceUnit, PatternRef pattern) {

        this.drawImageMapped(image, Point4.fromIntPointArray(points), PdfRectangle2.fromRectangle(rect), sourceUnit, pattern);
    }

    @Override
    public void fillPolyline(Brush2 brush, Point4[] points) {

        this.fillSplinePoints(brush, points, 0);
    }

    @Override
    public void strokeLines(StrokePen pen, Point4[] points) {

        Paint paint = BitmapConverter.strokePaint(pen);

        float[] newArray = BitmapConverter.toLinePoints(points);

        this.canvas.drawLines(newArray, paint);
    }

    @Override
    public float getHorizontalDpi() {
        return 96.0F;
    }

    @Override
    public void drawImageDeep(Image2 image, Point4[] points, PdfRectangle2 rect, int sourceUnit, PatternRef pattern, DeferredOperation operation, int deepLevel) {

    }

    @Override
    public void strokeSplineDefaults(StrokePen pen, IntPoint3[] points) {

        this.strokeSplinePoints(pen, points, 0.5f, 0);
    }

    @Override
    public void fillSplineNodes(Brush2 brush, Point4[] points, int fillMode, float tension) {

        PdfPath2 path = new PdfPath2(fillMode);
        path.addSplineNodes(points, tension);

        this.fillPath(brush, path);
    }

    @Override
    public void strokeLineFloats(StrokePen pen, float x1, float y1, float x2, float y2) {

        Paint paint = BitmapConverter.strokePaint(pen);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public int getBlendMode() {
        return 0;
    }

    @Override
    public SizeVector measureText(String text, FontCache font) {

        android.text.TextPaint paint = BitmapConverter.textPaint(font, null);

        SizeVector size = new SizeVector(paint.measureText(text), font.getHeight());

        return size;
    }

    @Override
    public boolean isClipEmpty() {
        return this.getClipBounds().isEmpty();
    }

    @Override
    public void drawImageScaledInts(Image2 image, int x, int y, int width, int height) {

        this.drawImageScaled(image, (float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void translateByMode(float offsetX, float offsetY, int order) {

        Matrix5 matrix = this.getMatrix();
        Matrix5 newTransform = new Matrix5();
        newTransform.translate(offsetX, offsetY);
        matrix.concatenateWith(newTransform, order);
        this.applyMatrix(matrix);
    }

    @Override
    public void setOffset(int x, int y) {

        this.setOffsetF((float)x, (float)y);
    }

    @Override
    public void drawVisitorPointPoint(EnhancedMetafile visitor, Point4 nearTopLeft, DeferredOperation2 operation) {

    }

    @Override
    public GraphicsState4 createState()
    {
        return this.saveState(Matrix5.IDENTITY, false);
    }

    @Override
    public void drawVisitorMapped(EnhancedMetafile visitor, Point4[] points, PdfRectangle2 farRect, int mode, DeferredOperation2 operation) {

    }

    @Override
    public boolean containsInts(int x, int y) {

        return this.containsPoint((float)x, (float)y);
    }

    @Override
    public void scaleByMode(float scaleX, float scaleY, int order)
    {
        Matrix5 matrix = this.getMatrix();
        matrix.scaleWithMode(scaleX, scaleY, order);
        this.applyMatrix(matrix);
    }

    @Override
    public void clipToShapeMode(ClipShape shape, int mode) {

        RectF rect = BitmapConverter.toRectF(shape.getClipRect(this));

        Region.Op op = BitmapConverter.toClipOp(mode);

        this.canvas.clipRect(rect, op);
    }

    @Override
    public void strokePolylineClosed(StrokePen pen, IntPoint3[] points) {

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
    public void resetMatrix() {
        this.applyMatrix(new Matrix5());
    }

    @Override
    public void strokePolyline(StrokePen pen, IntPoint3[] points) {

        Paint paint = BitmapConverter.strokePaint(pen);

        float[] newArray = BitmapConverter.toIntLinePoints(points);

        this.canvas.drawLines(newArray, paint);
    }

    @Override
    public void drawVisitorPath(EnhancedMetafile visitor, IntPoint3[] points, DeferredOperation2 operation) {

    }

    @Override
    public void strokeArcRectInts(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweep) {

        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);
        android.graphics.RectF rectF = new RectF(x, y, x + width, y + height);
        boolean useCenter = true;

        canvas.drawArc(rectF, startAngle, sweep, useCenter, paint);
    }

    @Override
    public boolean containsRectF(Rectangle3 rct) {
        return this.containsIntRect(rct.getX(), rct.getY(), rct.getWidth(), rct.getHeight());
    }

    @Override
    public void setOffsetF(float x, float y) {

    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void fillRoundRectPath(Brush2 brush, float x, float y, float width, float height, float xRadius, float yRadius) {

        PdfPath2 path = new PdfPath2();

        path.addEllipseSegment(x,y,width,height, xRadius,yRadius);

        this.fillPath(brush, path);
    }

    @Override
    public boolean isEmptyClip() {
        return this.getClipBounds().isEmpty();
    }

    @Override
    public PdfColor applyColorTransform(PdfColor color) {
        return null;
    }

    @Override
    public void drawStringPoint(String text, FontCache font, Brush2 brush, Point4 point) {

        this.drawTextAtPoint(text, font, brush, point.getX(), point.getY());
    }

    @Override
    public void strokePieRect(StrokePen pen, Rectangle3 rect, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        RectF rectF = BitmapConverter.toRectangleF(rect);
        boolean useCenter = true;
        this.canvas.drawArc(rectF, startAngle, sweep, useCenter,paint);
    }

    @Override
    public void fillPath(Brush2 brush, PdfPath2 path) {

        Paint paint = BitmapConverter.fillPaint(brush);

        android.graphics.Path android_path = BitmapConverter.toPath(path);
        this.canvas.drawPath(android_path,paint);
    }

    @Override
    public void drawImageQuad(Image2 image, IntPoint3[] destPoints) {
        if (image == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawImageWithMatrix(image, new Matrix5(new Rectangle3(0, 0, image.getWidth(), image.getHeight()), destPoints));
    }

    @Override
    public void drawVisitorRect(EnhancedMetafile visitor, PdfRectangle2 nearRect, DeferredOperation2 operation) {

    }

    @Override
    public void drawCursorAtPosition(SpatialCursor cursor, int x, int y) {
        if (cursor == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.drawImageAtPosition(cursor.getDelegate(), x, y);
    }

    @Override
    public void dispose()
    {
        if(bitmap != null) {
            this.bitmap = null;
        }
        this.canvas = null;
    }

    @Override
    public void strokeSplineRange(StrokePen pen, Point4[] points, int startIndex, int endIndex) {
        this.strokeSplineRangeWithTension(pen, points, startIndex, endIndex, 0.5F);
    }

    @Override
    public void applyDecoding(DecodingWrapper wrapper) {

    }

    @Override
    public SizeVector measureTextWidth(String text, FontCache font, int width) {

        TextPaint paint = BitmapConverter.textPaint(font,null);
        StaticLayout layout = new StaticLayout(text, paint, width, android.text.Layout.Alignment.ALIGN_NORMAL,0,0,true);

        return new SizeVector(layout.getWidth(), layout.getHeight());
    }

    @Override
    public void setRenderModeEmpty(int mode) {

    }

    @Override
    public void strokeBezierPoints(StrokePen pen, IntPoint3[] corners) {

        if (corners == null) {
            throw new NullValueException(ResourceStrings.decode(""));
        }
        this.strokeBezierNodes(pen, BitmapConverter.toPointArray(corners));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeArcBounds(StrokePen pen, int x, int y, int width, int height, int startAngle, int sweep) {

        android.graphics.Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = true;

        canvas.drawArc(x, y, x + width, y + height,startAngle, sweep, useCenter,paint);
    }

    @Override
    public void setAlpha(int alpha) {

        this.alpha = alpha;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokePieRectBounds(StrokePen pen, PdfRectangle2 rectangle, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = true;
        canvas.drawArc(rectangle.getLeft(), rectangle.getTop(), rectangle.getRight(), rectangle.getBottom(),startAngle, sweep, useCenter,paint);
    }

    @Override
    public void strokePolygon(StrokePen pen, Point4[] points) {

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
    public void drawImageAtPosition(Image2 image, int x, int y) {

        this.drawImageAtFloats(image, x, y);
    }

    @Override
    public void drawImageMeshUnused(Image2 image, IntPoint3[] points, Rectangle3 nearRect, int sourceUnit, PatternRef transform, DeferredOperation operation) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void drawImageScaledRect(Image2 image, float x, float y, PdfRectangle2 rectangle, int sourceUnit)
    {
        PdfRectangle2 pdfRectangle2 = new PdfRectangle2(UnitConverter.convertUnit(sourceUnit, 2, rectangle.getX()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getY()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getWidth()), UnitConverter.convertUnit(sourceUnit, 2, rectangle.getHeight()));
        this.drawImageInternal(image, new PdfRectangle2(x, y, pdfRectangle2.getWidth(), pdfRectangle2.getHeight()), pdfRectangle2, 2);
    }

    @Override
    public void drawStringXY(String text, FontCache font, Brush2 brush, float x, float y, StrokeStyle format) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        y = y + BitmapConverter.getBaselineOffset(font);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawImageCorners(Image2 image, IntPoint3[] corners, Rectangle3 rect, int unit) {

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
                this.drawImagePointsMapped(image, new Point4[]{corners[0].toPointF(), corners[1].toPointF(), corners[2].toPointF()}, PdfRectangle2.fromRectangle(rect), unit);
            }
        }
    }

    @Override
    public void fillClipShape(Brush2 brush, ClipShape shape) {

    }

    @Override
    public int getRenderFlags() {
        return 0;
    }

    @Override
    public void strokeBezierPoints4(StrokePen pen, Point4 nearTopLeft, Point4 nearMid, Point4 farMid, Point4 farRect) {

        this.strokeBezier(pen, nearTopLeft.getX(), nearTopLeft.getY(), nearMid.getX(), nearMid.getY(), farMid.getX(), farMid.getY(), farRect.getX(), farRect.getY());
    }

    @Override
    public void setClipMode(int mode) {

    }

    @Override
    public void fillRectArrayRect(Brush2 brush, PdfRectangle2[] rects) {
        PdfPath2 path = new PdfPath2();
        path.addRectsFromBounds(rects);
        fillPath(brush,path);
    }

    @Override
    public void fillOvalRect(Brush2 brush, Rectangle3 rect) {

        Paint paint = BitmapConverter.fillPaint(brush);
        RectF rectF = BitmapConverter.toRectangleF(rect);
        this.canvas.drawOval(rectF, paint);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeOvalRect(StrokePen pen, Rectangle3 rect) {
        this.strokeEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void strokeLinePoints(StrokePen pen, Point4 point1, Point4 point2) {

        Paint paint = BitmapConverter.strokePaint(pen);

        canvas.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), paint);
    }

    @Override
    public void strokeBezierNodes(StrokePen pen, Point4[] points) {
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
    public void strokePieBounds(StrokePen pen, Rectangle3 rect, float startAngle, float sweep) {
        Paint paint = BitmapConverter.strokePaint(pen);
        boolean useCenter = true;
        canvas.drawArc(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(),startAngle, sweep, useCenter,paint);
    }

    @Override
    public SizeVector measureTextInSize(String text, FontCache font, SizeVector size) {

        return this.measureTextWidth(text, font, (int)size.getWidth());
    }

    @Override
    public SizeVector measureTextLayoutLines(String text, FontCache font, int width, StrokeStyle format) {

        return null;
    }

    @Override
    public void rotateBy(float theta) {

        this.rotateByMode(theta, 0);
    }

    @Override
    public void fillPathPoints(Brush2 brush, IntPoint3[] points, int fillMode) {

        PdfPath2 path = new PdfPath2(fillMode);
        path.addPolygon(points);

        this.fillPath(brush, path);
    }

    @Override
    public void translateBy(float offsetX, float offsetY) {

        this.translateByMode(offsetX, offsetY, 0);
    }

    @Override
    public void setTransformMatrix(Matrix5 matrix) {
        this.appendTransform(matrix, 0);
    }

    @Override
    public void drawImageFull(Image2 image, Rectangle3 destRect, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation, RenderCallback callback) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void fillEllipse(Brush2 brush, float x, float y, float width, float height) {
        Paint paint = BitmapConverter.fillPaint(brush);
        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void clipPath(PdfPath2 path) {

        canvas.clipPath(BitmapConverter.toPath(path));
    }

    @Override
    public void drawImageInPoints(Image2 image, Point4[] destPoints) {

        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {

            PdfRectangle2 rect = new PdfRectangle2(0,0,image.getWidth(), image.getHeight());
            this.drawImageWithMatrix(image, new Matrix5(rect, destPoints));
        }
    }

    @Override
    public void clipToRect(Rectangle3 rect) {
        this.canvas.clipRect(BitmapConverter.toRectangleF(rect));
    }

    @Override
    public NativeCanvas getCanvas() {
        return null;
    }

    @Override
    public boolean containsPointFrom(IntPoint3 point) {
        return this.containsInts(point.getX(), point.getY());
    }

    @Override
    public void drawVisitorFrame(EnhancedMetafile visitor, Rectangle3 nearRect, DeferredOperation2 operation) {

    }

    @Override
    public void strokeRectObj(StrokePen pen, Rectangle3 rect) {
        Paint paint = BitmapConverter.strokePaint(pen);
        canvas.drawRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), paint);
    }

    @Override
    public void rotateByMode(float angle, int order) {

        Matrix5 matrix = this.getMatrix();
        matrix.rotateWithMode(angle, order);
        this.applyMatrix(matrix);
    }

    @Override
    public void clearColor(PdfColor color) {

        int newColorInt = BitmapConverter.toColorInt(color);

        canvas.drawColor(newColorInt);
    }

    @Override
    public void drawImageFullRect(Image2 image, Rectangle3 destRect, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int sourceUnit, PatternRef pattern, DeferredOperation operation, RenderCallback callback) {

    }

    @Override
    public ClipShape[] getTextClipShapes(String text, FontCache font, PdfRectangle2 clipRect, StrokeStyle format) {

        return new ClipShape[0];
    }

    @Override
    public DecodingWrapper getDecoder() {
        return null;
    }

    @Override
    public void drawBitmapRect(Image2 image, Rectangle3 rectangle) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);
        android.graphics.RectF rect = BitmapConverter.toRectangleF(rectangle);

        android.graphics.Rect rect_source = new Rect(0,0,rectangle.getWidth(), rectangle.getHeight());

        this.canvas.drawBitmap(bitmapImage, rect_source, rect, null);
    }

    @Override
    public void fillRectInts(Brush2 brush, int x, int y, int width, int height) {

        this.fillRectFloats(brush, x, y, width, height);
    }

    @Override
    public void restoreState(GraphicsState4 state)
    {
        try {
            this.canvas.restore();
        }
        catch (Exception e){

        }

        if (this.isInStateStack(state)) {
            while (this.popState() != state) {
            }

            state.restore(this);
        }
    }

    @Override
    public void clipPathMode(PdfPath2 path, int operation) {

        android.graphics.Region.Op op = BitmapConverter.toClipOp(operation);

        this.canvas.clipPath(BitmapConverter.toPath(path), op);
    }

    @Override
    public void drawImageTile(Image2 image, Rectangle3 nearRect, int totalWidth, int totalHeight, int tileWidth, int tileHeight, int sourceUnit, PatternRef transform) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        Rect rect_source = new Rect(totalWidth,totalHeight,totalWidth + tileWidth, totalHeight + tileHeight);
        Rect rect_dest = new Rect(nearRect.getLeft(), nearRect.getTop(), nearRect.getRight(), nearRect.getBottom());

        this.canvas.drawBitmap(bitmapImage, rect_source, rect_dest, null);
    }

    @Override
    public void strokeRectInts(StrokePen pen, int x, int y, int width, int height) {

        Paint paint = BitmapConverter.strokePaint(pen);

        this.canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void strokeLine(StrokePen pen, IntPoint3 point1, IntPoint3 point2) {

        Paint paint = BitmapConverter.strokePaint(pen);

        canvas.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), paint);
    }

    @Override
    public void strokeRectArray(StrokePen pen, PdfRectangle2[] rects) {
        Paint paint = BitmapConverter.strokePaint(pen);
        for(int i = 0; i < rects.length; i++) {
            this.canvas.drawRect(rects[i].getLeft(), rects[i].getTop(), rects[i].getRight(), rects[i].getBottom(), paint);
        }
    }

    @Override
    public DecodingWrapper createDecoder(Rectangle3 destRect, Rectangle3 srcRect, int sourceUnit) {
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeOvalBounds(StrokePen pen, PdfRectangle2 rect) {

        this.strokeEllipseF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void resetClip() {

        Rectangle3 rectangle = new Rectangle3(-4194304, -4194304, 8388608, 8388608);
        this.clipToRect(rectangle);
    }

    @Override
    public void scaleBy(float scaleX, float scaleY)
    {
        this.scaleByMode(scaleX, scaleY, 0);
    }

    @Override
    public int getRenderDepth() {
        return 0;
    }

    @Override
    public DecodingWrapper createDecoderRects(PdfRectangle2 destRect, PdfRectangle2 srcRect, int sourceUnit) {
        return null;
    }

    @Override
    public void drawTextLayoutRect(String text, FontCache font, Brush2 brush, PdfRectangle2 rect) {
        TextPaint paint = BitmapConverter.textPaint(font, brush);
        StaticLayout layout = new StaticLayout(text, paint, (int) rect.getWidth(), android.text.Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
        this.canvas.save();
        this.canvas.translate(rect.getX(), rect.getY() + BitmapConverter.getBaselineOffset(font));
        layout.draw(canvas);
        this.canvas.restore();
    }

    @Override
    public void strokeSplineDefaults(StrokePen pen, Point4[] points) {

        this.strokeSplineNodes(pen, points, 0.5f, 0);
    }

    @Override
    public boolean containsPointPos(Point4 point) {
        return this.containsPoint(point.getX(), point.getY());
    }

    @Override
    public void clipToCanvasMode(PdfCanvas2 canvas, int operation) {

        this.canvas.clipRect(BitmapConverter.toRectF(canvas.getClipBounds()), BitmapConverter.toClipOp(operation));
    }

    @Override
    public void fillPathDefault(Brush2 brush, IntPoint3[] points) {

        this.fillPathPoints(brush, points, 0);
    }

    @Override
    public void fillSplineDefault(Brush2 brush, IntPoint3[] points) {

        this.fillSplineWithDefault(brush, points, 0);
    }

    @Override
    public void strokeSplineRangeWithTension(StrokePen pen, Point4[] points, int startIndex, int endIndex, float tension) {

        PdfPath2 path = new PdfPath2();
        path.addSplineRange(points, startIndex, endIndex, tension);

        this.strokePath(pen, path);
    }

    @Override
    public void strokeBezierCorners(StrokePen pen, IntPoint3 nearTopLeft, IntPoint3 nearMid, IntPoint3 farMid, IntPoint3 farRect) {

        this.strokeBezier(pen, nearTopLeft.getX(), nearTopLeft.getY(), nearMid.getX(), nearMid.getY(), farMid.getX(), farMid.getY(), farRect.getX(), farRect.getY());
    }

    @Override
    public void drawImageSized(Image2 image, Rectangle3 srcRect, float destX, float destY, float destWidth, float destHeight, int sourceUnit) {

        drawImageInternal(image,PdfRectangle2.fromRectangle(srcRect),new PdfRectangle2(destX,destY,destWidth,destHeight),sourceUnit);
    }

    @Override
    public void clipToRectBounds(PdfRectangle2 rect) {

        this.canvas.clipRect(BitmapConverter.toRectF(rect));
    }

    @Override
    public boolean containsIntRect(int x, int y, int width, int height) {

        return this.containsRect((float)x, (float)y, (float)width, (float)height);
    }

    @Override
    public void drawImageWithMatrix(Image2 bitmap, Matrix5 matrix) {

        android.graphics.Matrix android_matrix = BitmapConverter.toMatrix(matrix);

        Bitmap androidBitmap = BitmapConverter.toBitmap(bitmap);

        this.canvas.drawBitmap(androidBitmap, android_matrix, null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void strokeEllipseF(StrokePen pen, float x, float y, float width, float height) {

        Paint paint = BitmapConverter.strokePaint(pen);

        canvas.drawOval(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawImageAtPointS(Image2 image, IntPoint3 point) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        canvas.drawBitmap(bitmapImage, point.getX(), point.getY(), null);
    }

    @Override
    public void strokeRectsArray(StrokePen pen, Rectangle3[] rects) {
        Paint paint = BitmapConverter.strokePaint(pen);
        for(int i = 0; i < rects.length; i++) {
            this.canvas.drawRect(rects[i].getLeft(), rects[i].getTop(), rects[i].getRight(), rects[i].getBottom(), paint);
        }
    }

    @Override
    public void setFilterMode(int mode) {

    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public void drawImageAtInts(Image2 image, int x, int y) {

        android.graphics.Bitmap bitmapImage = BitmapConverter.toBitmap(image);

        canvas.drawBitmap(bitmapImage, x, y, null);
    }

    @Override
    public GraphicsCanvas getGraphicsCanvas() {
        return null;
    }

    @Override
    public boolean containsRectObj(PdfRectangle2 rect) {

        return this.containsRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangleRect(Brush2 brush, PdfRectangle2 rect) {

        this.fillRectFloats(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageAtOrigin(Image2 image, IntPoint3 point) {

        this.drawImageAtPosition(image, point.getX(), point.getY());
    }

    @Override
    public SizeVector measureTextAtPoint(String text, FontCache font, Point4 point, StrokeStyle format) {

        android.text.TextPaint paint = BitmapConverter.textPaint(font, null);

        SizeVector size = new SizeVector(paint.measureText(text), font.getHeight());

        return size;
    }

    @Override
    public void strokeSplineHalf(StrokePen pen, IntPoint3[] points) {

        this.drawSplineTension(pen, points, 0.5f);
    }

    @Override
    public void setGraphicsCanvas(GraphicsCanvas canvas) {

    }

    @Override
    public void drawImagePointsMapped(Image2 image, Point4[] coords, PdfRectangle2 srcRect, int sourceUnit) {
        if (image == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {
            if (coords == null) {
                throw new NullValueException(ResourceStrings.decode(""));
            }
            int count = coords.length;
            if (count != 3 && count != 4) {
                throw new ArgumentException(ErrorStrings.decode(""));
            } else if (count > 3) {
                throw new NotImplementedException();
            } else if (image instanceof EnhancedMetafile) {
                this.drawVisitorMapped((EnhancedMetafile)image, coords, srcRect, sourceUnit, new ElementVisitorAdapter(this));
            } else {
                Matrix5 transform = createPathInRect(coords, srcRect, sourceUnit);

                this.canvas.save();
                float newScaleX = UnitConverter.convertLength(this.getQuality(), 2, this.getHorizontalDpi(), 1.0F);
                float newScaleY = UnitConverter.convertLength(this.getQuality(), 2, this.getVerticalDpi(), 1.0F);
                double xDpiScale = (double)(this.getHorizontalDpi() / image.getHorizontalResolution() / UnitConverter.getUnitScales()[this.getQuality()]);
                double yDpiScale = (double)(this.getVerticalDpi() / image.getVerticalResolution() / UnitConverter.getUnitScales()[this.getQuality()]);
                float hScale = (float)(UnitConverter.getCachedDpi() / this.getHorizontalDpi());
                float vScale = (float)(UnitConverter.getDpi() / this.getVerticalDpi());
                AffineMatrix3 newMatrix = AffineMatrix3.getScaleInstance(xDpiScale, yDpiScale);
                newMatrix.scale((double)hScale, (double)vScale);
                newMatrix.scale((double)newScaleX, (double)newScaleY);
                AffineMatrix3 renderMatrix = transform.getNative();
                newMatrix.concatenate(renderMatrix);
                PdfPath2 path = new PdfPath2();
                path.addRectBox(srcRect);
                path.transform(transform);
                this.canvas.clipPath(BitmapConverter.toPath(path));
                PdfRectangle2 boundsOfImage = this.boundsOfTriangle(coords);
                float[] scale = this.computeTriangleScale(coords, boundsOfImage.getWidth(), boundsOfImage.getHeight(), srcRect);
                Image2 newImage = this.downscaleIfNeeded(image, scale);
                this.drawImageWithMatrix(newImage, Matrix5.fromAffine(newMatrix));
                this.canvas.restore();
            }
        }
    }

    @Override
    public void setStrokeIndex(int index, int startIndex, Point4[] points) {

    }

    @Override
    public void fillArcDefault(Brush2 brush, int startX, int startY, int width, int height, int startAngle, int sweep) {

        this.fillRoundRectPath(brush, startX, startY, width, height, startAngle, sweep);
    }

    @Override
    public void strokeSplineTension(StrokePen pen, Point4[] points, float tension) {
        if (points == null) {
            throw new NullValueException(ErrorStrings.decode(""));
        } else {
            this.strokeSplineRangeWithTension(pen, points, 0, points.length - 1, tension);
        }
    }

    @Override
    public ClipShape getCurrentClip() {
        return null;
    }

    @Override
    public void clipShapeEmpty(ClipShape shape) {

    }

    @Override
    public void clipRectMode(Rectangle3 rect, int mode) {

        RectF rectf = BitmapConverter.toRectangleF(rect);
        Region.Op op = BitmapConverter.toClipOp(mode);
        this.canvas.clipRect(rectf, op);
    }
}
