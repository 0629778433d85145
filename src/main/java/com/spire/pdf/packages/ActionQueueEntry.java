package com.spire.pdf.packages;

/**
 * The painting of a page (a DirectiveElement) as a node of the layout tree: walked, it has the
 * content handler draw the paths of the content tree, each at its place in the drawing order.
 */
public class ActionQueueEntry extends ElementList3 {
    private final DirectiveElement painting;

    public ActionQueueEntry(DirectiveElement painting) {
        this.painting = painting;
    }

    @Override
    public void writeTo(ContentHandler2 handler) {
        if (this.painting.getRoot() != null) {
            handler.renderItems(this.painting.getRoot(), this.painting.getDrawingOrder());
        }
        super.writeTo(handler);
    }
}
