/*
 * Pairs an object number with a PdfBody. write emits the number as a short followed by the body.
 * read reads the number, hands it to the body, then lets the body read the rest.
 */
package com.spire.pdf.packages;

public class ObjectEntry extends PdfNodeEncoder {
    private PdfBody body;
    private int number;

    public void setBody(PdfBody body) {
        this.body = body;
    }


    public ObjectEntry() {
        this.body = new PdfBody();
    }

    public PdfBody getBody() {
        return body;
    }

    @Override
    public void write(PdfDataWriter bew) {
        bew.writeShort(this.number);
        this.body.accept(bew);
    }

    @Override
    public void read(InputReader bdr) {
        this.number = bdr.readNumber();
        // The body is given its number before it reads its content.
        this.body.setNumber(this.number);
        this.body.encode(bdr);
    }
}
