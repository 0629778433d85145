/*
 * Lays out a document's items in sequence on one canvas and reports their combined bounds.
 * layoutDocument stores the document and state, gets a canvas from the state and builds one
 * LayoutNode per document item, each with its own item context. It then walks the nodes in order.
 * getBounds reads the nodes, so it needs an earlier layoutDocument or layout call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Lays out the items of a document one after another and collects their bounds.
 */
public class LayoutBuilder
{
    private LayoutCanvas context;
    private LayoutNode[] items;
    private ItemSource document;
    private LayoutContext2 layoutState;

    /**
     * Lays out all items
     */
    private void layoutAll(LayoutCanvas context)
    {
        layoutItems(context, false);
    }

    /**
     * Lays out all items, adding the spacing between neighbouring items
     */
    private void layoutItems(LayoutCanvas context, boolean layoutSeparately)
    {
        // Spacing goes only between items. For items A, B, C the order is A, A's trailing space,
        // B's leading space, B, B's trailing space, C's leading space, C, so A's leading and C's
        // trailing space are never added.
        for (int nodesIndex = 0; nodesIndex < items.length; nodesIndex = nodesIndex + 1)
        {
            GraphicsContext3 item = items[nodesIndex];

            ItemSource model = item.getPaint();

            double interval = model.getSource().getLeadingSpace().resolve(model);
            double period = model.getSource().getTrailingSpace().resolve(model);

            if (nodesIndex != 0)
            {
                context.addLeadingSpace(interval);
            }

            // The layoutSeparately flag from layoutDocument is passed unchanged to every node.
            item.setClipMode(context, layoutSeparately);

            if (nodesIndex != items.length - 1)
            {
                context.addTrailingSpace(period);
            }
        }
    }

    /**
     * Creates a node for each item in the document
     */
    private void createItems(ItemSource document, LayoutCanvas context)
    {
        ArrayList modelsList = document.getItems();
        this.items = new LayoutNode[modelsList.size()];

        for (int contextIndex = 0; contextIndex < modelsList.size(); contextIndex = contextIndex + 1)
        {
            ItemSource model = (ItemSource) modelsList.get(contextIndex);

            // Each node shares the builder's layout state but gets its own context from the
            // canvas.
            LayoutNode node = new LayoutNode(model, layoutState);

            node.setItemContext(context.createItemContext());
            items[contextIndex] = node;
        }
    }

    public void layoutDocument(ItemSource document, LayoutContext2 layoutState, boolean layoutSeparately)
    {
        this.document = document;
        this.layoutState = layoutState;

        context = layoutState.createCanvas();

        createItems(this.document, this.context);
        layoutItems(this.context, layoutSeparately);
    }

    public void layout(ItemSource document, LayoutContext2 layoutState)
    {
        layoutDocument(document, layoutState, false);
    }

    /**
     * Gets the combined bounds of all items
     */
    public PdfContentNode getBounds()
    {
        PdfContentNode bounds = new PdfContentNode();
        // Unions the node bounds in item order; with no items the result is the PdfContentNode as
        // constructed.
        for (int context = 0; context < items.length; context = context + 1)
        {
            LayoutNode node = items[context];
            bounds.union(node.getBounds());
        }
        return bounds;
    }
}
