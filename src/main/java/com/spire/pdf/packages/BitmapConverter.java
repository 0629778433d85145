package com.spire.pdf.packages;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

/**
 * Turns the library's drawing values (images, rectangles, matrices, pens, brushes, fonts,
 * paths) into the android.graphics objects that {@link BitmapGraphics} draws with.
 */
public final class BitmapConverter {

    /** Dash lengths, in pen widths, of the dash styles 1 (dash) to 4 (dash-dot-dot). */
    private static final float[][] DASHES = {
        {3, 1}, {1, 1}, {3, 1, 1, 1}, {3, 1, 1, 1, 1, 1}
    };

    private BitmapConverter() {
    }

    /** The image's pixels as an ARGB bitmap, mutable so that a canvas can draw on it. */
    public static Bitmap toBitmap(Image2 image) {
        Image pixels = image.toImage();
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int[] argb = pixels.getRGB(0, 0, width, height, null, 0, width);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static RectF toRectF(PdfRectangle2 rect) {
        return new RectF(rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());
    }

    public static RectF toRectangleF(Rectangle3 rect) {
        return new RectF(rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());
    }

    public static int toColorInt(PdfColor color) {
        return color.getArgb();
    }

    private static int colorOf(Brush2 brush) {
        return brush == null ? 0xFF000000 : brush.getColorInfo().toArgb();
    }

    /**
     * A paint that fills with the brush's colour, its shader, its image tiled where its transform puts it, or its linear
     * gradient between its two points (wrap mode 0 tile, 4 clamp, else mirrored), placed by its transform.
     */
    public static Paint fillPaint(Brush2 brush) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorOf(brush));
        if (brush instanceof PdfShaderBrush) paint.setShader(((PdfShaderBrush) brush).getShader());
        if (brush instanceof ImagePaint) {
            ImagePaint tiles = (ImagePaint) brush;
            Shader shader = new BitmapShader(toBitmap(tiles.getImage()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(toMatrix(tiles.getTransform()));
            paint.setShader(shader);
            paint.setColor(0xFF000000);
        }
        if (brush instanceof ShadingPaint) {
            ShadingPaint ramp = (ShadingPaint) brush;
            EpcArrayHolder stops = ramp.getColorBlend();
            PdfColor[] colors = stops != null ? stops.getItems() : ramp.getColors();
            int[] argb = new int[colors.length];
            for (int i = 0; i < argb.length; i++) argb[i] = toColorInt(colors[i]);
            int wrap = ramp.getWrapMode();
            Shader shader = new LinearGradient(ramp.getStartPoint().getX(), ramp.getStartPoint().getY(),
                    ramp.getEndPoint().getX(), ramp.getEndPoint().getY(), argb, stops != null ? stops.getFloats() : null,
                    wrap == 0 ? Shader.TileMode.REPEAT : wrap == 4 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR);
            shader.setLocalMatrix(toMatrix(ramp.getTransform()));
            paint.setShader(shader);
            paint.setColor(0xFF000000);
        }
        return paint;
    }

    /**
     * A paint that strokes as the pen does: its colour and width, caps (0 flat, 1 square, 2 round),
     * joins (0 miter, 1 bevel, 2 round), miter limit and dashes.
     */
    public static Paint strokePaint(StrokePen pen) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        float width = pen.getWidth();
        paint.setStrokeWidth(width);
        PdfColor color = pen instanceof Pen ? ((Pen) pen).getPlainPath() : null;
        paint.setColor(color != null ? toColorInt(color) : colorOf(pen.getPath()));
        int cap = pen.getStartLineCap(), join = pen.getLineJoin();
        paint.setStrokeCap(cap == 1 ? Paint.Cap.SQUARE : cap == 2 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStrokeJoin(join == 1 ? Paint.Join.BEVEL : join == 2 ? Paint.Join.ROUND : Paint.Join.MITER);
        paint.setStrokeMiter(pen.getMiterLimit());
        float[] pattern = null;
        int style = pen.getDashStyle();
        if (style == 5) {
            pattern = pen.getDashPattern();
        } else if (style >= 1 && style <= 4) {
            pattern = DASHES[style - 1];
        }
        if (pattern != null && pattern.length >= 2) {
            float unit = width > 0 ? width : 1;
            float[] intervals = new float[pattern.length - pattern.length % 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = pattern[i] * unit;
            }
            paint.setPathEffect(new DashPathEffect(intervals, pen.getDashOffset() * unit));
        }
        return paint;
    }

    /** A paint for text in the font (size, family, bold and italic) and the brush's colour. */
    public static TextPaint textPaint(FontCache font, Brush2 brush) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorOf(brush));
        paint.setTextSize(font.getSize());
        int style = (font.isBold() ? Typeface.BOLD : 0) | (font.isItalic() ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(font.getFamilyName(), style));
        return paint;
    }

    /** The distance from the top of a line of text in the font down to its baseline. */
    public static float getBaselineOffset(FontCache font) {
        return -textPaint(font, null).ascent();
    }

    public static Layout.Alignment toTextAlignment(StrokeStyle format) {
        switch (format.getAlignment()) {
            case 1:
                return Layout.Alignment.ALIGN_CENTER;
            case 2:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * The region operation of a clip combine mode: 0 replace, 1 intersect, 2 union, 3 xor,
     * 4 exclude, 5 complement.
     */
    public static Region.Op toClipOp(int combineMode) {
        switch (combineMode) {
            case 0:
                return Region.Op.REPLACE;
            case 2:
                return Region.Op.UNION;
            case 3:
                return Region.Op.XOR;
            case 4:
                return Region.Op.DIFFERENCE;
            case 5:
                return Region.Op.REVERSE_DIFFERENCE;
            default:
                return Region.Op.INTERSECT;
        }
    }

    /**
     * The transform from world to device: the matrix followed by the page transform, which
     * scales page units (by {@link UnitConverter#getUnitScales()}) and the page scale to pixels.
     */
    public static Matrix5 computeMatrix(Matrix5 matrix, int pageUnit, float pageScale) {
        Matrix5 result = matrix.copy();
        float factor = (float) UnitConverter.getUnitScales()[pageUnit] * pageScale;
        result.scale(factor, factor, 1);
        return result;
    }

    /** The matrix (m11, m12, m21, m22, dx, dy, applied to row vectors) as an android Matrix. */
    public static Matrix toMatrix(Matrix5 matrix) {
        float[] m = matrix.getElements();
        Matrix result = new Matrix();
        result.setValues(new float[] {m[0], m[2], m[4], m[1], m[3], m[5], 0, 0, 1});
        return result;
    }

    /**
     * The path as an android Path: each point's type says whether it starts a figure (0), ends
     * a line (1), or is one of the two points of a quadratic curve (2) or the three of a cubic
     * Bezier curve (3); 0x80 closes the figure.
     * Fill mode 0 is even-odd (alternate), else winding.
     */
    public static Path toPath(PdfPath2 path) {
        PathData data = path.getPathData();
        Point4[] points = data.getPoints();
        byte[] types = data.getVerbs();
        Path result = new Path();
        result.setFillType(path.getMode() == 0 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
        for (int i = 0; i < points.length; i++) {
            int type = types[i] & 0x07;
            Point4 p = points[i];
            if (type == 0) {
                result.moveTo(p.getX(), p.getY());
            } else if (type == 3 && i + 2 < points.length) {
                Point4 c2 = points[i + 1];
                Point4 end = points[i + 2];
                result.cubicTo(p.getX(), p.getY(), c2.getX(), c2.getY(), end.getX(), end.getY());
                i += 2;
            } else if (type == 2 && i + 1 < points.length) {
                Point4 end = points[i + 1];
                result.quadTo(p.getX(), p.getY(), end.getX(), end.getY());
                i += 1;
            } else {
                result.lineTo(p.getX(), p.getY());
            }
            if ((types[i] & 0x80) != 0) {
                result.close();
            }
        }
        return result;
    }

    public static Point4[] toPointArray(IntPoint3[] points) {
        Point4[] result = new Point4[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new Point4(points[i].getX(), points[i].getY());
        }
        return result;
    }

    /** The segments joining the points one after another, as drawLines takes them (x0 y0 x1 y1 ...). */
    public static float[] toLinePoints(Point4[] points) {
        int segments = Math.max(0, points.length - 1);
        float[] result = new float[segments * 4];
        for (int i = 0; i < segments; i++) {
            result[4 * i] = points[i].getX();
            result[4 * i + 1] = points[i].getY();
            result[4 * i + 2] = points[i + 1].getX();
            result[4 * i + 3] = points[i + 1].getY();
        }
        return result;
    }

    public static float[] toIntLinePoints(IntPoint3[] points) {
        return toLinePoints(toPointArray(points));
    }
}
