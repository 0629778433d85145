package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * A numbered PDF object: its kind, object and generation numbers.
 * writeTo writes "n g obj", the body that writeBody gives, and "endobj".
 */
public abstract class PdfObject {
    private int objectNumber;
    private int generation;

    protected PdfObject(int kind, int objectNumber, int generation) {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    protected PdfObject(PdfDictionary5 owner, PdfDictionary5 bundle, int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public void writeBody(InputSource out) {
    }

    public void writeTo(InputSource out) {
        byte[] head = (objectNumber + " " + generation + " obj\n").getBytes(StandardCharsets.US_ASCII);
        out.write(head, 0, head.length);
        writeBody(out);
        byte[] tail = "\nendobj\n".getBytes(StandardCharsets.US_ASCII);
        out.write(tail, 0, tail.length);
    }
}
