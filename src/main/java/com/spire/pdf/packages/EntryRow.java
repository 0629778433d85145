package com.spire.pdf.packages;

/**
 * One row of a table layout's items: each node added is moved right past the ones before it and
 * put in the row's own node; the row is as wide as its items together and as high as the highest.
 */
public class EntryRow {
    private final PdfContentNode node = new PdfContentNode();
    private float width;
    private float height;

    public void addNode(PdfContentNode item, SizeVector size) {
        item.setExtraData(new AffineMatrix8());
        item.getTransform().translate(this.width, 0.0f);
        this.node.addChild(item);
        this.width += size.getWidth();
        this.height = Math.max(this.height, size.getHeight());
    }

    public SizeVector getSize() {
        return new SizeVector(this.width, this.height);
    }

    public PdfContentNode getNode() {
        return this.node;
    }
}
