package com.spire.pdf.packages;

/**
 * The figure a laid-out element is drawn as: its kind ("rect" for the plain box the element
 * takes) and, for any other kind, its outline in the element's own space. A layout renderer asks
 * it for the group the element's content goes in and for the outline path the element's fill
 * paints.
 */
public class ElementFigure {

    /** The kind of the plain box. */
    public static final String RECT = "rect";

    private String type = RECT;
    private DrawItem outline;

    /** The figure's kind. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The figure's kind, as a picture renderer asks whether it is the plain box. */
    public String getShapeType() {
        return getType();
    }

    /**
     * The group the element's content goes in: cut by the figure's outline where the figure is
     * not the plain box.
     */
    public PdfContentNode createContent(RenderRequest request) {
        PdfContentNode node = new PdfContentNode();
        if (!RECT.equals(type) && outline != null) {
            node.setClipPath(outline.copy(true));
        }
        return node;
    }

    public PdfContentNode createContainer(RenderRequest request) {
        return createContent(request);
    }

    /**
     * The path the element's fill paints: the figure's outline, or, for the plain box, the
     * rectangle the request's graphics context takes.
     */
    public DrawItem createItem(RenderRequest request) {
        if (!RECT.equals(type) && outline != null) {
            return outline.copy(true);
        }
        PdfRectangle2 bounds = request.getGraphics().getBounds();
        return DrawItem.fromRectangle(new PdfRectangle2(0.0F, 0.0F, bounds.getWidth(), bounds.getHeight()));
    }
}
