package com.spire.pdf.packages;

/**
 * The graphic state an element reads from its stream (ContentStreamParser.readGraphicState): its
 * resources, parameters, annotation, transform, visibility and shape settings.
 */
public class GraphicState {

    private final PageResources resources = new PageResources();

    private ParamSet params;

    private StateHolder2 annotation;

    /** Where the element stands (ST_LegendPos, as ValueConverter.parseTransform reads it). */
    private int transform;

    private boolean visible = true;

    private PdfNode node;

    /** The resources the state's stream fills in. */
    public PageResources getResources() {
        return this.resources;
    }

    public void setParams(ParamSet params) {
        this.params = params;
    }

    public void setAnnotation(StateHolder2 annotation) {
        this.annotation = annotation;
    }

    public void setTransform(int transform) {
        this.transform = transform;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The shape settings of the state, made when first asked for. */
    public PdfNode getNode() {
        if (this.node == null) {
            this.node = new PdfNode();
        }

        return this.node;
    }
}
