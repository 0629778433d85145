package com.spire.pdf.packages;

/**
 * The options a drawing is laid out with: the resources its fonts and images come from, the
 * size of its page, the spacing kept between the header, the footer, the legend and the body,
 * and the renderer whose colours the borders take.
 */
public class LayoutOptions {

    /** The space kept between the parts of the page, in points. */
    public float spacing;

    private ResourceProvider2 resources;
    private SizeVector pageDimensions = new SizeVector();
    private ElementRenderer2 colorContext;

    /** The render mode the page is laid out for; 0 where figures are drawn as they are. */
    private int mode;

    public int getMode() {
        return mode;
    }

    public ResourceProvider2 getResources() {
        return resources;
    }

    public SizeVector getPageDimensions() {
        return pageDimensions;
    }

    public ElementRenderer2 getColorContext() {
        return colorContext;
    }
}
