/*
 * Lays out the children of a host's model inside a page box and emits them onto a drawing context.
 * renderLayout opens a content block, then measureItems builds or reuses one cached layout per
 * child and widens four shared maximum insets, placeHeaderFooter adds background and border items
 * for the page bounds, and layoutItems draws each child in its own block. The outer block is then
 * translated to the content area's origin. Because the insets only grow, they must be measured
 * before getPageBounds or layoutItems use them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Collection;
import java.util.Iterator;

public class LayoutManager {

    /**
     * Maps itemKey values to layouts so that measuring and drawing a child reuse the same layout
     * object; children with equal keys share one layout.
     */
    private Hashtable itemLayoutCache;

    private LayoutHost host;
    private LayoutModel model;
    private PdfRectangle2 pageBox;
    private PdfRectangle2 contentArea;

    private DrawingContext canvas;
    /**
     * Largest left, right, top and bottom insets seen across all child layouts; they start at zero
     * and only ever grow.
     */
    private float maxLeftInset;
    private float maxRightInset;
    private float maxTopInset;
    private float maxBottomInset;

    public LayoutManager(LayoutHost host, DrawingContext document, PdfRectangle2 pageBox) {
        this.itemLayoutCache = new Hashtable();
        this.host = host;
        this.model = host.getModel();
        this.pageBox = pageBox;
        this.contentArea = NumberFormatHelper.applyCellBounds(pageBox, this.model.getOptions(), document);
        this.canvas = document;
    }

    private void layoutItems() {
        Iterator iterator = this.model.getChildren().iterator();
        while (iterator.hasNext()) {
            layoutItem((GraphicsNode) iterator.next());
        }
    }

    private void layoutItem(GraphicsNode child) {
        PdfTableCell itemLayout = getItemLayout(child);
        // prepare and layout run before the child fills its block, and draw runs last, after the
        // child has rendered onto the canvas.
        itemLayout.prepare();
        itemLayout.layout();
        PdfContentNode contentGroup = new PdfContentNode();
        // The group is tied to a bounds item only when the layout box is non-empty; otherwise the
        // child's block has no parent item.
        if (!itemLayout.getBox().isEmpty()) {
            contentGroup.setParentRef(DrawItem.fromBounds(itemLayout.getBox()));
        }
        this.canvas.enterBlock(contentGroup);
        child.fillWith(itemLayout, this.canvas);
        this.canvas.exitBlock();
        child.render(this.canvas);
        itemLayout.draw();
    }

    private void placeHeaderFooter() {
        ElementRenderer2 inlineGrid;
        if (this.host.getContext() != null) {
            inlineGrid = this.canvas.getMetrics().getTableGrid();
        } else {
            inlineGrid = this.canvas.getMetrics().getInlineGrid();
        }
        PdfRectangle2 bounds = getPageBounds();
        DrawItem forBounds = DrawItem.fromBounds(bounds);
        forBounds.setFormat(NumberFormatHelper.resolveCellFormat(this.model.getFormat(), inlineGrid, 0, forBounds));
        forBounds.setBorder(null);
        // The background item is added only when it resolved to non-empty content, and the border
        // item only when its pen has a non-empty brush, so blank items are never emitted.
        if (!(forBounds.getContent() == null || forBounds.getContent().isEmpty())) {
            this.canvas.currentBlock().addChild(forBounds);
        }
        DrawItem forBounds2 = DrawItem.fromBounds(bounds);
        forBounds2.setFormat(null);
        forBounds2.setBorder(NumberFormatHelper.resolveCellBorder(this.model.getFormat(), inlineGrid, 0));
        if (!(forBounds2.getPen() == null || forBounds2.getPen().getBrush().isEmpty())) {
            this.canvas.currentBlock().addChild(forBounds2);
        }
    }

    private float contentWidth() {
        return this.contentArea.getWidth() - (this.maxLeftInset + this.maxRightInset);
    }

    // Packs the ids of the two axes the node is plotted on into one cache key; other nodes share key 0.
    private static long itemKey(GraphicsNode child) {
        if (!child.isPaintOperator()) {
            return 0;
        }
        // For ids 2 and 5 the key is 2 * 2^32 + 5 = 8589934597.
        return ((long) (Integer) child.getProperties().getValue(0) << 32) + (Integer) child.getProperties().getValue(1);
    }

    private PdfTableCell getItemLayout(GraphicsNode child) {
        PdfTableCell rectLayout;
        Long valueOf = Long.valueOf(itemKey(child));
        rectLayout = (PdfTableCell) this.itemLayoutCache.get(valueOf);
        if (rectLayout == null) {
            // A layout is built only on a cache miss, so the type checked here is the one of the
            // first child seen with a given key.
            switch (child.getType()) {
                case 5:
                    rectLayout = new RectLayout(child, this.canvas, this.contentArea, isRootSection());
                    break;
                case 7:
                case 8:
                case 9:
                case 12:
                    rectLayout = new ImageItemLayout(this.host, this.canvas, this.contentArea, this.pageBox.getBounds(), isRootSection());
                    break;
                case 13:
                case 14:
                    rectLayout = new PieSliceLayout(this.host, child, this.canvas, this.contentArea, isRootSection());
                    break;
                default:
                    if (child.isStrokeType()) {
                        rectLayout = new PieSliceLayout(this.host, child, this.canvas, this.contentArea, isRootSection());
                    } else {
                        rectLayout = new ChartAxisRenderer(this.host, child, this.canvas, this.contentArea, isRootSection());
                    }
                    break;
            }
            this.itemLayoutCache.put(valueOf, rectLayout);
        }
        return rectLayout;
    }

    private boolean isRootSection() {
        // With no options set this is false rather than failing.
        return this.model.getOptions() != null && this.model.getOptions().getMode() == 0;
    }

    private void measureItems() {
        this.model.measure(this.contentArea, this.canvas);
        // The model is measured first, then every child's layout feeds accumulateBounds; only once
        // all insets are known is every cached layout expanded to them, so all items share one
        // inset frame.
        Iterator iterator = this.model.getChildren().iterator();
        while (iterator.hasNext()) {
            accumulateBounds(getItemLayout((GraphicsNode) iterator.next()));
        }
        for (PdfTableCell itemLayout : (Collection<PdfTableCell>) this.itemLayoutCache.values()) {
            itemLayout.expandTo(this.maxLeftInset, this.maxRightInset, this.maxTopInset, this.maxBottomInset);
        }
    }

    private void accumulateBounds(PdfTableCell itemLayout) {
        // Each inset keeps the maximum over all layouts: layouts with left 10 and 25 leave
        // maxLeftInset at 25.
        this.maxLeftInset = Math.max(this.maxLeftInset, itemLayout.getX());
        this.maxRightInset = Math.max(this.maxRightInset, itemLayout.getRightMargin());
        this.maxTopInset = Math.max(this.maxTopInset, itemLayout.getY());
        this.maxBottomInset = Math.max(this.maxBottomInset, itemLayout.getBottomMargin());
    }

    private float contentHeight() {
        return this.contentArea.getHeight() - (this.maxTopInset + this.maxBottomInset);
    }

    public PdfRectangle2 getPageBounds() {
        // With a host context the bounds cover the whole content area from the origin; otherwise
        // they are inset, so a 500 by 400 area with insets left 20, right 30, top 10, bottom 40
        // gives x 20, y 10, width 450, height 350.
        return this.host.getContext() != null ? new PdfRectangle2(0.0f, 0.0f, this.contentArea.getWidth(), this.contentArea.getHeight()) : new PdfRectangle2(this.maxLeftInset, this.maxTopInset, contentWidth(), contentHeight());
    }

    public void renderLayout() {
        PdfContentNode contentGroup = new PdfContentNode();
        this.canvas.enterBlock(contentGroup);
        measureItems();
        placeHeaderFooter();
        layoutItems();
        contentGroup.setExtraData(new AffineMatrix8());
        // The translation is applied after all children are added, so the whole group moves to the
        // content area's position in one step.
        contentGroup.getMatrix().translate(this.contentArea.getX(), this.contentArea.getY());
        this.canvas.exitBlock();
    }
}
