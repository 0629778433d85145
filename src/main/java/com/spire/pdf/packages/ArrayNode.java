package com.spire.pdf.packages;

public final class ArrayNode extends IndexedRecordBlock {
    public ArrayNode() {
    }

    public ArrayNode(Point7[] sortedKeys, IntRect values) {
        this.items = sortedKeys;
        this.header = values;
    }

    @Override
    public int avail() {
        return 89;
    }

    @Override
    public void render(PdfContentProcessor surface, ContentContext mask, int index) throws PdfException9 {
        surface.addLinePoints(this.items);
        super.render(surface, mask, index);
    }
}
