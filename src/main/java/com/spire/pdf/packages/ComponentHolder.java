/*
 * Holds a component's page index, an optional handler and four settings objects. Each settings
 * object is created empty on the first request and kept, so later calls return the same instance.
 * getResources hands back the same object that getMetadata creates.
 */
package com.spire.pdf.packages;

public class ComponentHolder {

    /**
     * Stays 0 until setPageIndex is called.
     */
    private int pageIndex;

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private PageResources metadata;
    private LayoutInfo layout;
    private FontSizing options;
    private FormatSettings2 handler;

    public PageResources getMetadata() {
        if (this.metadata == null) {
            this.metadata = new PageResources();
        }

        return this.metadata;
    }

    /** The resources of the component: the same as {@link #getMetadata()}. */
    public PageResources getResources() {
        return getMetadata();
    }

    private PdfNode node;

    /** The shape settings of the component, made when first asked for. */
    public PdfNode getNode() {
        if (this.node == null) {
            this.node = new PdfNode();
        }

        return this.node;
    }

    public LayoutInfo getLayout() {
        if (this.layout == null) {
            this.layout = new LayoutInfo();
        }

        return this.layout;
    }

    public FontSizing getOptions() {
        if (this.options == null) {
            this.options = new FontSizing();
        }

        return this.options;
    }

    /**
     * The handler is never created here, so getHandler returns null until a handler is set.
     */
    public void setHandler(FormatSettings2 handler) {
        this.handler = handler;
    }

    public FormatSettings2 getHandler() {
        return handler;
    }
}
