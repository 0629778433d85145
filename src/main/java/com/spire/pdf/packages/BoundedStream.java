/*
 * A Block16Record whose value is an IntRect, reporting 64 from available; on visit it makes the
 * processor fill any pending path before the base class handles the record.
 */
package com.spire.pdf.packages;

public final class BoundedStream extends Block16Record {

    public BoundedStream() {
    }

    public BoundedStream(IntRect bounds) {
        this.value = bounds;
    }


    @Override
    public int available() {

        return 64;
    }

    @Override
    public void visit(PdfContentProcessor v, ContentContext c, int flags) throws PdfException9 {
        v.fillPathIfAny();
        super.visit(v, c, flags);
    }
}
