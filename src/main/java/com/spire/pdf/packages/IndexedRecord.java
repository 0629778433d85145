/*
 * Holds a single int that visit sets as the processor's font index before the inherited visit
 * runs; available always reports 20.
 */
package com.spire.pdf.packages;

public final class IndexedRecord extends IntFieldSerializer {
    public IndexedRecord() {

    }

    public IndexedRecord(int value) {
        this.value = value;
    }

    @Override
    public int available() {
        return 20;
    }

    @Override
    public void visit(PdfContentProcessor process, ContentContext parser, int command) throws PdfException9 {
        process.setFontIndex(this.value);
        super.visit(process, parser, command);
    }
}
