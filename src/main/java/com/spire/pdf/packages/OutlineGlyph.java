package com.spire.pdf.packages;

/**
 * A glyph of a TrueType font as its glyf record gives it: the character it stands for, its
 * advance and the width and height of its bounding box (in the font's size), and its outline,
 * the record's contours (quadratic curves between on-curve points; a composite record's are those
 * of its components, placed by their offsets and scales) brought to the font's size by
 * the scale, with y growing downwards from the baseline. A glyph without contours is white space.
 */
public class OutlineGlyph extends TestNameStrings {
    private static final byte STANDARD = 0;
    private static final byte WHITESPACE = 4;

    private final double width;
    private final double boxWidth;
    private final double height;
    private final AbstractNodeRecord glyf;
    private double scale = 1.0;
    private float fontSize;
    private char character;
    private java.util.function.IntFunction<AbstractNodeRecord> components;

    public OutlineGlyph(double width, double boxWidth, double height, AbstractNodeRecord glyf) {
        this.width = width;
        this.boxWidth = boxWidth;
        this.height = height;
        this.glyf = glyf;
    }

    /** The factor that brings the font's units to its size. */
    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setVerticalMetrics(int ascent, int descent) {
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setCharacter(char character) {
        this.character = character;
    }

    /** Gives the glyf record of a glyph index, for the components of a composite glyph. */
    public void setComponents(java.util.function.IntFunction<AbstractNodeRecord> components) {
        this.components = components;
    }

    @Override
    public int getCode() {
        return this.character;
    }

    @Override
    public int getKind() {
        return this.glyf.length() == 0 ? WHITESPACE : STANDARD;
    }

    @Override
    public SizeVector getAdvance() {
        return new SizeVector((float) this.width, 0.0F);
    }

    @Override
    public ElementLayout getMetrics() {
        FloatRectangle bounds = this.glyf.length() == 0
                ? new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F)
                : new FloatRectangle((float) (this.glyf.getColumnCount() * this.scale),
                        (float) (-this.glyf.getSizeValue() * this.scale), (float) this.boxWidth, (float) this.height);
        return new ElementLayout((float) this.width, bounds, (byte) getKind());
    }

    @Override
    public GraphicsCanvas toPath() {
        GeneralPath path = new GeneralPath();
        if (this.glyf.length() != 0) {
            appendRecord(path, this.glyf, new double[] {1, 0, 0, 1, 0, 0});
        }
        return path;
    }

    /**
     * Appends a record's contours with each point (x, y) taken to (a x + c y + e, b x + d y + f) of
     * the matrix {a, b, c, d, e, f}; a composite record appends each component's record under the
     * component's scale (F2Dot14) and x, y offset, as the glyf table gives them.
     */
    private void appendRecord(GeneralPath path, AbstractNodeRecord record, double[] m) {
        if (record instanceof GlyphLocationTable) {
            GlyphLocationTable outline = (GlyphLocationTable) record;
            for (int contour = 0; contour < outline.getRootValue(); contour++) {
                appendContour(path, outline, contour, m);
            }
        } else if (record instanceof CompositeGlyph && this.components != null) {
            CompositeGlyph composite = (CompositeGlyph) record;
            for (int i = 0; i < composite.getComponentCount(); i++) {
                byte[] s = composite.getComponentBytes(i);
                double a = s.length > 0 ? f2dot14(s, 0) : 1;
                double b = s.length == 8 ? f2dot14(s, 2) : 0;
                double c = s.length == 8 ? f2dot14(s, 4) : 0;
                double d = s.length == 2 ? a : s.length > 0 ? f2dot14(s, s.length - 2) : 1;
                boolean xy = (composite.getComponentFlags(i) & CompositeGlyph.ARGS_XY_FLAG) != 0;
                double dx = xy ? composite.getComponentArg1(i) : 0;
                double dy = xy ? composite.getComponentArg2(i) : 0;
                appendRecord(path, this.components.apply(composite.getComponentGlyphIndex(i)), new double[] {
                        m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d, m[1] * c + m[3] * d,
                        m[0] * dx + m[2] * dy + m[4], m[1] * dx + m[3] * dy + m[5]});
            }
        }
    }

    private static double f2dot14(byte[] bytes, int at) {
        return (short) ((bytes[at] & 0xFF) << 8 | (bytes[at + 1] & 0xFF)) / 16384.0;
    }

    private float x(GlyphLocationTable outline, int contour, int point, double[] m) {
        return (float) ((m[0] * outline.getX(contour, point) + m[2] * outline.getY(contour, point) + m[4]) * this.scale);
    }

    private float y(GlyphLocationTable outline, int contour, int point, double[] m) {
        return (float) (-(m[1] * outline.getX(contour, point) + m[3] * outline.getY(contour, point) + m[5]) * this.scale);
    }

    /**
     * One contour: two off-curve points in a row have an on-curve point halfway between them; a
     * contour that starts off the curve starts at its last point, or halfway to it.
     */
    private void appendContour(GeneralPath path, GlyphLocationTable outline, int contour, double[] m) {
        int count = outline.getContourLength(contour);
        if (count == 0) {
            return;
        }
        int last = count - 1;
        float startX;
        float startY;
        int first;
        if (outline.isOnCurve(contour, 0)) {
            startX = x(outline, contour, 0, m);
            startY = y(outline, contour, 0, m);
            first = 1;
        } else if (outline.isOnCurve(contour, last)) {
            startX = x(outline, contour, last, m);
            startY = y(outline, contour, last, m);
            first = 0;
            last--;
        } else {
            startX = (x(outline, contour, 0, m) + x(outline, contour, last, m)) / 2;
            startY = (y(outline, contour, 0, m) + y(outline, contour, last, m)) / 2;
            first = 0;
        }
        path.moveTo(startX, startY);
        boolean pending = false;
        float controlX = 0;
        float controlY = 0;
        for (int point = first; point <= last; point++) {
            float px = x(outline, contour, point, m);
            float py = y(outline, contour, point, m);
            if (outline.isOnCurve(contour, point)) {
                if (pending) {
                    path.quadTo(controlX, controlY, px, py);
                    pending = false;
                } else {
                    path.lineTo(px, py);
                }
            } else {
                if (pending) {
                    path.quadTo(controlX, controlY, (controlX + px) / 2, (controlY + py) / 2);
                }
                controlX = px;
                controlY = py;
                pending = true;
            }
        }
        if (pending) {
            path.quadTo(controlX, controlY, startX, startY);
        }
        path.closePath();
    }
}
