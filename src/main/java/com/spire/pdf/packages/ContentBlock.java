/*
 * Reads and writes a block made of a short count followed by an EntryList3. On reading, the count
 * is read first and set as the list's length before the entries are read, so the list knows how
 * many to read.
 */
package com.spire.pdf.packages;

public class ContentBlock extends PdfNodeEncoder {
    private int objectNumber;
    private EntryList3 content = new EntryList3();

    @Override
    public void doAccept(PdfDataWriter dw) {
        dw.writeShort(this.objectNumber);
        content.accept(dw);
    }

    public EntryList3 getContent() { return this.content; }

    public void setContent(EntryList3 pageContent) { this.content = pageContent; }

    @Override
    public void doEncode(InputReader r) {
        this.objectNumber = r.readObjectNumber();
        this.content.setLength(objectNumber);
        this.content.encode(r);
    }
}
