package com.spire.pdf.packages;

/**
 * The copy an inner shadow draws of the items it shades: one copy, moved by the shadow's distance
 * in its direction (clockwise from the x-axis) and painted in the shadow's colour as the text
 * format resolves it, with no scale, skew or perspective, about the centre of the bounds. Only
 * items that are filled or stroked cast it.
 */
public class FilterRenderer extends ChartSeriesBase {

    private final ShadowFilter filter;
    private final RenderContext textFormat;

    public FilterRenderer(ShadowFilter filter, RenderContext textFormat) {
        this.filter = filter;
        this.textFormat = textFormat;
    }

    /** The horizontal offset of the copy: the shadow's distance along its direction. */
    public double getOffsetX(int index) {
        return filter.getOpacity() * Math.cos(filter.getColor().getRadians());
    }

    /** The vertical offset of the copy: the shadow's distance along its direction. */
    public double getOffsetY(int index) {
        return filter.getOpacity() * Math.sin(filter.getColor().getRadians());
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public double getXValue(int index) {
        return getOffsetX(index);
    }

    @Override
    public double getYValue(int index) {
        return getOffsetY(index);
    }

    @Override
    public Color3 getItem(int index) {
        return (Color3) filter.getSource().createLayout(textFormat, null);
    }

    @Override
    public double getMinValue() {
        return 0.0;
    }

    @Override
    public double getMaxValue() {
        return 0.0;
    }

    @Override
    public double getScale() {
        return 1.0;
    }

    @Override
    public double getXMin() {
        return 0.0;
    }

    @Override
    public double getXMax() {
        return 0.0;
    }

    @Override
    public double getYMax() {
        return 1.0;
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
