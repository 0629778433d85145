/*
 * Forwards every written byte unchanged to the target stream and does its real work on close.
 * Close first closes the target, then finishes the trailer buffer. Next, if the document has a
 * nestingDepth, it writes the values of a table built from it into the secondary buffer as a BER
 * indefinite-length sequence under tag 1. Finally it finishes the secondary and then the primary
 * buffer.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class CompressedOutputStream extends OutputStream {
    public CompressedOutputStream(PdfDocument4 document, OutputStream target, PdfStreamWriter primaryBuffer, PdfStreamWriter secondaryBuffer, PdfStreamWriter trailerBuffer) {
        super();
        this.document = document;
        this.target = target;
        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
        this.trailerBuffer = trailerBuffer;
    }

    @Override
    public void close() throws IOException {
        target.close();
        trailerBuffer.finish();
        if (document.nestingDepth != null) {
            MultiValueTable table = document.nestingDepth.createTable(new HashMap<>());
            BerIndefiniteSequence sequence = new BerIndefiniteSequence(table.getAllValues());
            AsnObject taggedObject = new Asn1Wrapper(false, 1, sequence);
            // This write has to come before secondaryBuffer.finish() below so that the tagged
            // sequence lands inside the secondary buffer.
            secondaryBuffer.writeStructure(taggedObject);
        }
        secondaryBuffer.finish();
        primaryBuffer.finish();
    }

    @Override
    public void write(int value) throws IOException {
        target.write(value);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        target.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        target.write(buffer, offset, length);
    }

    private OutputStream target;
    private PdfStreamWriter primaryBuffer;
    private PdfStreamWriter secondaryBuffer;
    private PdfStreamWriter trailerBuffer;
    public final PdfDocument4 document;
}
