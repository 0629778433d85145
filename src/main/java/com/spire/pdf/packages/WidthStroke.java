package com.spire.pdf.packages;

import java.awt.BasicStroke;
import java.awt.Shape;

/**
 * A plain pen stroke: the width of the line, its caps and joins (the codes of
 * {@link BasicStroke}), the miter limit and the dash pattern. Stroking a shape gives the outline
 * that the line covers; {@link BasicStroke} works it out.
 */
public class WidthStroke implements Stroke {
    private final float lineWidth;
    private final int capStyle;
    private final int joinStyle;
    private final float miterLimit;
    private final float[] dashArray;
    private final float dashPhase;

    /** A solid line of the width, with square caps and mitered joins. */
    public WidthStroke(float lineWidth) {
        this.lineWidth = lineWidth;
        this.capStyle = BasicStroke.CAP_SQUARE;
        this.joinStyle = BasicStroke.JOIN_MITER;
        this.miterLimit = 10.0f;
        this.dashArray = null;
        this.dashPhase = 0.0f;
    }

    /** A line of the width, caps, joins and miter limit, dashed by the pattern from the phase (solid where null). */
    public WidthStroke(float lineWidth, int capStyle, int joinStyle, float miterLimit, float[] dashArray, float dashPhase) {
        this.lineWidth = lineWidth;
        this.capStyle = capStyle;
        this.joinStyle = joinStyle;
        this.miterLimit = miterLimit;
        this.dashArray = dashArray == null ? null : dashArray.clone();
        this.dashPhase = dashPhase;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getCapStyle() {
        return capStyle;
    }

    public int getJoinStyle() {
        return joinStyle;
    }

    public float[] getDashArray() {
        return dashArray == null ? null : dashArray.clone();
    }

    @Override
    public GraphicsCanvas apply(GraphicsCanvas shape) {
        Shape source = CanvasAdapter.toShape(shape);
        BasicStroke stroke = new BasicStroke(lineWidth, capStyle, joinStyle, Math.max(1.0f, miterLimit),
                dashArray == null || dashArray.length == 0 ? null : dashArray, dashPhase);
        return CanvasAdapter.toPath(stroke.createStrokedShape(source));
    }
}
