package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The node of a contour chart, which lays itself out as its own plot: its series are towers of
 * values on a grid, and the values are banded between the chart's levels, each band drawn in its
 * own style. The order tells whether the bands are stacked from the highest level down (0) or from
 * the lowest up; a simple fill draws the bands without their symbols. Each tower after the first
 * is shifted by the offsets, along the direction of the layout's border. The concrete chart kinds
 * give the type, and how a series' values map to points in the plot.
 */
public abstract class ContourModel extends GraphicsNode implements PlotElement {

    protected int order;
    protected boolean simpleFill;
    protected float offsetX;
    protected float offsetY;
    protected FloatValue[] levels = new FloatValue[0];
    protected final LevelStyles levelStyles = new LevelStyles();
    protected LayoutNode layout;
    protected LayoutNode legendTemplate;

    /** 0 when the bands are stacked from the highest level down. */
    public int getOrder() {
        return order;
    }

    public boolean isSimpleFill() {
        return simpleFill;
    }

    /** The shift from one tower to the next, across. */
    public float getOffsetX() {
        return offsetX;
    }

    /** The shift from one tower to the next, down. */
    public float getOffsetY() {
        return offsetY;
    }

    /** The level values, in ascending order; each pair of neighbours bounds a band. */
    public FloatValue[] getLevels() {
        return levels;
    }

    /** The style of each band, by its index from the lowest. */
    public LevelStyles getLevelStyles() {
        return levelStyles;
    }

    /** The layout the plot is drawn in: its border's direction tells which way the towers are shifted. */
    public LayoutNode getLayout() {
        return layout;
    }

    /** The layout a legend entry of the bands is copied from. */
    public LayoutNode getLegendTemplate() {
        return legendTemplate;
    }

    /** The styles of the bands, by index. */
    public static class LevelStyles {
        private final ArrayList<PageResources> styles = new ArrayList<PageResources>();

        public PageResources getAt(int index) {
            return styles.get(index);
        }
    }
}
