package com.spire.pdf.packages;

/**
 * The settings that a number format's owner element reads from its stream: its resources,
 * parameters, shape settings and status.
 */
public class OwnerSettings {

    private PageResources resources;

    private ParamSet params;

    private PdfNode node;

    private StatusInfo status;

    /** The resources of the owner, made when first asked for. */
    public PageResources getResources() {
        if (this.resources == null) {
            this.resources = new PageResources();
        }

        return this.resources;
    }

    public void setParams(ParamSet params) {
        this.params = params;
    }

    /** The shape settings of the owner, made when first asked for. */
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
