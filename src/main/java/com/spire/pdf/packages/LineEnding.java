package com.spire.pdf.packages;

/**
 * The shape drawn at the end of a stroked line, such as an arrow head. It keeps its kind, the
 * ratio of its height to its width and the factor its size is scaled by against the pen's width,
 * and draws itself at a line's end point, turned along the line.
 */
public abstract class LineEnding {

    /** The kind of ending; an arrow is kind 3. */
    protected int kind;

    /** The ratio of the ending's height to its width. */
    protected float fontMatrix;

    /** The factor the ending's size is scaled by against the pen's width. */
    protected float operandCount;

    protected LineEnding() {
        resetBase();
    }

    /** Puts the kind, ratio and scale back to those of a plain ending. */
    protected void resetBase() {
        this.kind = 0;
        this.fontMatrix = 1.0f;
        this.operandCount = 1.0f;
    }

    public float getSizeFactor() {
        return this.operandCount;
    }

    /** Copies the kind, ratio and scale of one ending to another. */
    public static void copyProperties(LineEnding source, LineEnding target) {
        target.kind = source.kind;
        target.fontMatrix = source.fontMatrix;
        target.operandCount = source.operandCount;
    }

    /**
     * The angle, in radians, that turns an ending drawn at (x1, y1) with its body along the
     * negative y axis so that the body lies along the line towards (x2, y2).
     */
    public static double getAngle(float x1, float y1, float x2, float y2) {
        return Math.atan2(x2 - x1, y1 - y2);
    }

    /** An ending holds no resources beyond its fields, so there is nothing to release. */
    public void dispose() {
    }

    /** Draws the ending at (x1, y1) of the line from (x1, y1) to (x2, y2); false if nothing was drawn. */
    public abstract boolean draw(PdfCanvas2 canvas, StrokePen pen, float x1, float y1, float x2, float y2);
}
