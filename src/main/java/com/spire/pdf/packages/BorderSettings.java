package com.spire.pdf.packages;

/**
 * The border of a layout node: its style (0, the default, for none), and the settings a border
 * element reads from its stream: its resources, parameters, visibility, shape settings and status.
 */
public class BorderSettings {

    private int style;

    private PageResources resources;

    private ParamSet params;

    private boolean visible = true;

    private PdfNode node;

    private StatusInfo status;

    /** The style; callers read it also as the direction or order the border runs in. */
    public int getStyle() {
        return this.style;
    }

    public int getDirection() {
        return getStyle();
    }

    public int getOrderMode() {
        return getStyle();
    }

    public PageResources getResources() {
        return this.resources;
    }

    public void setResources(PageResources resources) {
        this.resources = resources;
    }

    public void setParams(ParamSet params) {
        this.params = params;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The shape settings of the border, made when first asked for. */
    public PdfNode getNode() {
        if (this.node == null) {
            this.node = new PdfNode();
        }

        return this.node;
    }

    public void setStatus(StatusInfo status) {
        this.status = status;
    }
}
