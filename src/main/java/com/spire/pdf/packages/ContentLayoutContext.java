package com.spire.pdf.packages;

/**
 * Where a rich-text content layout lays its content out (the role of the name LayoutContext that
 * {@link RenderedContent} uses; LayoutContext itself is where an element is laid out on a page):
 * the origin the content starts at, the layout and the position it continues from (none for
 * content laid out afresh), the graphics it is measured and drawn with and the options it
 * follows.
 */
public class ContentLayoutContext {
    private final double x;
    private final double y;
    private final Object parent;
    private final Object position;
    private final GraphicsContext4 graphics;
    private final LayoutOptions options;

    public ContentLayoutContext(double x, double y, Object parent, Object position, GraphicsContext4 graphics,
            LayoutOptions options) {
        this.x = x;
        this.y = y;
        this.parent = parent;
        this.position = position;
        this.graphics = graphics;
        this.options = options;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public Object getParent() {
        return this.parent;
    }

    public Object getPosition() {
        return this.position;
    }

    public GraphicsContext4 getGraphics() {
        return this.graphics;
    }

    public LayoutOptions getOptions() {
        return this.options;
    }
}
