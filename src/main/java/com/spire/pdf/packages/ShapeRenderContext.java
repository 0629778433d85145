package com.spire.pdf.packages;

/**
 * The context a page's shapes are rendered in (PageLayoutBuilder3): the document's resources as
 * the canvas, the settings and options of the render context those resources give, and a walk
 * state of its own. The shapes are drawn straight onto the page, so their content is wrapped under
 * no structure tag and the context stands for no container's elements.
 */
public class ShapeRenderContext implements RenderVisitor {
    private final ResourceProvider2 canvas;
    private final LayoutVisitor state = new LayoutVisitor();

    public ShapeRenderContext(ResourceProvider2 canvas) {
        this.canvas = canvas;
    }

    @Override
    public ResourceProvider2 getCanvas() {
        return this.canvas;
    }

    @Override
    public RenderSettings getSettings() {
        return this.canvas.getTextFormat().getSettings();
    }

    @Override
    public LayoutOptions getOptions() {
        return this.canvas.getTextFormat().getOptions();
    }

    @Override
    public LayoutVisitor getState() {
        return this.state;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public Content getContent() {
        return null;
    }
}
