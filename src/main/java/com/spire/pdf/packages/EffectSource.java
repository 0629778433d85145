package com.spire.pdf.packages;

/**
 * The copy an outer shadow (TextColumnLayout) draws behind the items it shades: one copy, moved by
 * the shadow's distance along its direction, scaled and skewed as the shadow says about the
 * point of the bounds it is aligned to, and painted in its colour as the text format resolves
 * it. The shadow keeps its distance in {@code getMargin()}, its direction and its horizontal and
 * vertical skew in {@code getStartBorder()}, {@code getEndBorder()} and {@code getInnerBorder()},
 * its scales in {@code getTopPadding()} and {@code getBottomPadding()} (100000 for 100%) and its
 * alignment in {@code getColumns()} (top-left 0 to bottom-right 8, row by row).
 */
public class EffectSource extends ChartSeriesBase {

    private final TextColumnLayout shadow;
    private final RenderContext textFormat;

    public EffectSource(TextColumnLayout shadow, RenderContext textFormat) {
        this.shadow = shadow;
        this.textFormat = textFormat;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public double getXValue(int index) {
        return shadow.getMargin() * Math.cos(shadow.getStartBorder().getRadians());
    }

    @Override
    public double getYValue(int index) {
        return shadow.getMargin() * Math.sin(shadow.getStartBorder().getRadians());
    }

    @Override
    public Color3 getItem(int index) {
        return (Color3) shadow.getPage().createLayout(textFormat, null);
    }

    /** The alignment's column: -0.5 left, 0 centre, 0.5 right. */
    @Override
    public double getMinValue() {
        return (shadow.getColumns() % 3) * 0.5 - 0.5;
    }

    /** The alignment's row: -0.5 top, 0 centre, 0.5 bottom. */
    @Override
    public double getMaxValue() {
        return (shadow.getColumns() / 3) * 0.5 - 0.5;
    }

    @Override
    public double getScale() {
        return shadow.getTopPadding().getRatio();
    }

    @Override
    public double getXMin() {
        return Math.tan(shadow.getInnerBorder().getRadians());
    }

    @Override
    public double getXMax() {
        return Math.tan(shadow.getEndBorder().getRadians());
    }

    @Override
    public double getYMax() {
        return shadow.getBottomPadding().getRatio();
    }

    @Override
    public double getOffset() {
        return 0.0;
    }

    @Override
    public double getYMin() {
        return 0.0;
    }

    @Override
    public boolean isStacked() {
        return true;
    }
}
