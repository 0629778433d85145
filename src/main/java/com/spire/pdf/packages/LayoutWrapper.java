package com.spire.pdf.packages;

/**
 * A block of a page's layout: the box it stands in (its container, whose
 * child boxes are the blocks inside it) and the elements it holds. The box
 * knows the block as its owner, so a walk over the boxes finds the blocks.
 */
public class LayoutWrapper extends CompositeElement {

    private final MatchRect container;

    public LayoutWrapper(MatchRect container) {
        this.container = container;
        container.setOwner(this);
    }

    /** The box the block stands in. */
    public MatchRect getContainer() {
        return this.container;
    }

    /** The box the block stands in, as a rectangle. */
    public RectF2 getBox() {
        return this.container.getDescriptor();
    }

    /** The area of the block's box. */
    @Override
    public PdfRectangle2 getDescriptor() {
        RectF2 box = this.container.getDescriptor();
        return new PdfRectangle2(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    /** The area the block's elements take up. */
    public PdfRectangle2 getContentBounds() {
        return getBounds();
    }

    /** Makes the block work out its elements' measures again before it is laid out. */
    public void prepare() {
        invalidate();
    }
}
