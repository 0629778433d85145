package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import com.spire.pdf.PdfDocumentBase;

/**
 * An object stream (/Type /ObjStm) that a document is saved with: the objects put in it are
 * written one after another, and when the stream itself is written its data starts with the
 * object number and offset of each, as the cross-reference entries of compressed objects
 * point into it by index.
 */
public class ObjectStreamWriter extends PdfStream {

    private final PdfStream objects = new PdfStream();
    private final ArrayList<Long> numbers = new ArrayList<Long>();
    private final ArrayList<Long> offsets = new ArrayList<Long>();
    private final PdfDocumentBase document;

    /** An empty object stream for the objects of the given document. */
    public ObjectStreamWriter(PdfDocumentBase document) {
        this.document = document;
    }

    /** Writes the object into the stream under the object number of the key, its references numbered by the document's writer and its strings left to the stream's own encryption (ISO 32000-1 7.6.1). */
    public void addObject(PdfObject3 object, NumericPair key) {
        offsets.add(objects.getInternalStream().getLength());
        numbers.add(key.primary);
        PdfContentStream2 writer = new PdfContentStream2(objects.getInternalStream());
        writer.setDocument(document);
        boolean isEncrypted = document.getSecurity().isEncrypted();
        if (isEncrypted) {
            document.getSecurity().setEncryptionActive(false);
        }
        object.writeTo(writer);
        if (isEncrypted) {
            document.getSecurity().setEncryptionActive(true);
        }
        objects.writeString("\n");
    }

    /** The number of objects the stream holds. */
    public int getEntryCount() {
        return numbers.size();
    }

    /** The highest object number the stream holds, 0 while it holds none. */
    public long getSize() {
        long max = 0;
        for (long number : numbers) {
            max = Math.max(max, number);
        }
        return max;
    }

    /** The place of the object in the stream, -1 where the stream does not hold it. */
    public long getIndex(long objectNumber) {
        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) == objectNumber) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void writeTo(PdfSink sink) {
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < numbers.size(); i++) {
            header.append(numbers.get(i)).append(' ').append(offsets.get(i)).append(' ');
        }
        byte[] headerBytes;
        try {
            headerBytes = header.toString().getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        byte[] body = objects.getInternalStream().toByteArray();
        byte[] data = new byte[headerBytes.length + body.length];
        System.arraycopy(headerBytes, 0, data, 0, headerBytes.length);
        System.arraycopy(body, 0, data, headerBytes.length, body.length);
        setContent(data);
        put("Type", new PdfName("ObjStm"));
        put("N", new PdfNumber2(numbers.size()));
        put("First", new PdfNumber2(headerBytes.length));
        super.writeTo(sink);
    }

    /** Lets go of the objects written so far. */
    public void close() {
        objects.dispose();
        dispose();
    }
}
