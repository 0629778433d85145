/*
 * Drawing state held apart from a canvas: fill and stroke clip shapes, a Matrix5, and the two
 * values in lineCap and lineWidth. The PdfCanvas2 constructors take the canvas's matrix, page unit
 * and page scale. copy builds a new PenState from copies of the shapes and matrix. createPen feeds
 * the current values to UnitConverter.applyUnitTransform.
 */
package com.spire.pdf.packages;

public final class PenState {
    public ClipShape fill;
    public ClipShape stroke;
    public Matrix5 pattern;
    public int lineCap;
    public float lineWidth;
    public PenState(ClipShape fill, ClipShape stroke, PdfCanvas2 canvas) {
        // The page unit goes into lineCap and the page scale into lineWidth.
        this(fill,
                stroke,
                canvas.getMatrix(),
                canvas.getPageUnit(),
                canvas.getPageScale());
    }

    /** The state of a new canvas: no clip, no transform, display units at scale one. */
    public PenState() {
        this(new ClipShape(), new ClipShape(), new Matrix5(), 1, 1.0F);
    }


    public PenState(PdfCanvas2 canvas) {
        this(new ClipShape(), new ClipShape(), canvas);
    }

    public PenState(ClipShape fill, ClipShape stroke, Matrix5 pattern, int lineCap, float lineWidth) {
        this.fill = fill;
        this.stroke = stroke;
        set(pattern, lineCap, lineWidth);
    }

    public PenState copy() {
        return new PenState(fill.copy(), stroke.copy(), pattern.copy(), lineCap, lineWidth);
    }

    public ClipShape getStroke() {
        return stroke;
    }

    /**
     * The constructors also store these three values through this method.
     */
    public void set(Matrix5 pattern, int lineCap, float lineWidth) {
        this.pattern = pattern;
        this.lineCap = lineCap;
        this.lineWidth = lineWidth;
    }


    public float getLineWidth() {
        return lineWidth;
    }

    public ClipShape getFill() {
        return fill;
    }

    public Matrix5 getPattern() {
        return pattern;
    }


    public AffineMatrix3 createPen() {
        return UnitConverter.applyUnitTransform(pattern.getBase(), lineCap, lineWidth);
    }

    public int getLineCap() {
        return lineCap;
    }
}
