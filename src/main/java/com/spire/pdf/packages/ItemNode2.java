package com.spire.pdf.packages;

/**
 * A path gradient brush: the colour goes from the centre colour at the centre point out to the
 * surrounding colours along the boundary path; preset colour stops (the functions) or blend
 * factors change how it goes.
 */
public class ItemNode2 extends GradientBase {
    private final DrawItem source;
    private final Point4 center;
    private Color3 centerColor;
    private Color3[] surroundColors;

    public ItemNode2(DrawItem source, Point4 center) {
        super(GradientKind.SHADING);
        this.source = source;
        this.center = center;
    }

    /** The boundary path. */
    public DrawItem getSource() {
        return this.source;
    }

    /** The centre point. */
    public Point4 getDefaultValue() {
        return this.center;
    }

    /** The centre colour. */
    public Color3 getSelected() {
        return this.centerColor;
    }

    public void setSelected(Color3 centerColor) {
        this.centerColor = centerColor;
    }

    /** The colours along the boundary. */
    public Color3[] getChildren() {
        return this.surroundColors;
    }

    public void setChildren(Color3[] surroundColors) {
        this.surroundColors = surroundColors;
    }
}
