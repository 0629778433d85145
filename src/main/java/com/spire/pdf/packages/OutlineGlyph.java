package com.spire.pdf.packages;

/**
 * A glyph of a TrueType font as its glyf record gives it: the character it stands for, its
 * advance and the width and height of its bounding box (in the font's size), and its outline,
 * the record's contours (quadratic curves between on-curve points) brought to the font's size by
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
    private int ascent;
    private int descent;
    private float fontSize;
    private char character;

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
        this.ascent = ascent;
        this.descent = descent;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setCharacter(char character) {
        this.character = character;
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
        if (this.glyf.length() == 0 || !(this.glyf instanceof GlyphLocationTable)) {
            return path;
        }
        GlyphLocationTable outline = (GlyphLocationTable) this.glyf;
        for (int contour = 0; contour < outline.getRootValue(); contour++) {
            appendContour(path, outline, contour);
        }
        return path;
    }

    private float x(GlyphLocationTable outline, int contour, int point) {
        return (float) (outline.getX(contour, point) * this.scale);
    }

    private float y(GlyphLocationTable outline, int contour, int point) {
        return (float) (-outline.getY(contour, point) * this.scale);
    }

    /**
     * One contour: two off-curve points in a row have an on-curve point halfway between them; a
     * contour that starts off the curve starts at its last point, or halfway to it.
     */
    private void appendContour(GeneralPath path, GlyphLocationTable outline, int contour) {
        int count = outline.getContourLength(contour);
        if (count == 0) {
            return;
        }
        int last = count - 1;
        float startX;
        float startY;
        int first;
        if (outline.isOnCurve(contour, 0)) {
            startX = x(outline, contour, 0);
            startY = y(outline, contour, 0);
            first = 1;
        } else if (outline.isOnCurve(contour, last)) {
            startX = x(outline, contour, last);
            startY = y(outline, contour, last);
            first = 0;
            last--;
        } else {
            startX = (x(outline, contour, 0) + x(outline, contour, last)) / 2;
            startY = (y(outline, contour, 0) + y(outline, contour, last)) / 2;
            first = 0;
        }
        path.moveTo(startX, startY);
        boolean pending = false;
        float controlX = 0;
        float controlY = 0;
        for (int point = first; point <= last; point++) {
            float px = x(outline, contour, point);
            float py = y(outline, contour, point);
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
