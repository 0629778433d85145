/*
 * A record block that, when visited, first passes its items to the processor's addLinePoints and
 * then runs the parent visit; available always reports 89.
 */
package com.spire.pdf.packages;

public final class ArrayNode extends IndexedRecordBlock {
    public ArrayNode() {
    }

    public ArrayNode(Point7[] sortedKeys, IntRect values) {
        this.items = sortedKeys;
        this.header = values;
    }

    @Override
    public int available() {
        return 89;
    }

    @Override
    public void visit(PdfContentProcessor surface, ContentContext mask, int index) throws PdfException9 {
        surface.addLinePoints(this.items);
        super.visit(surface, mask, index);
    }
}
