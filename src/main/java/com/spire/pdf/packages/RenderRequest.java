package com.spire.pdf.packages;

/**
 * What a layout renderer hands on to render one element: the element's scaled size, its render
 * filters, its owner, the graphics context it draws in, the element state current in its
 * resource pool, and whether it is drawn visible.
 */
public class RenderRequest {
    private final float width;
    private final float height;
    private final Object owner;
    private final GraphicsContext4 graphics;
    private final ElementState state;
    private boolean visible;

    public RenderRequest(float width, float height, FilterCollection filters, Object owner,
            GraphicsContext4 graphics, ElementState state) {
        this.width = width;
        this.height = height;
        this.owner = owner;
        this.graphics = graphics;
        this.state = state;
    }

    public GraphicsContext4 getGraphics() {
        return graphics;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
