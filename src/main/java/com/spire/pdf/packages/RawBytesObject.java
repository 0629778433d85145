package com.spire.pdf.packages;

public class RawBytesObject extends PdfObject {

    /**
     * Creates an object holding the given raw bytes.
     *
     * @param objStm       the first dictionary passed to the base object
     * @param docBundle    the second dictionary passed to the base object
     * @param objectNumber the object number
     * @param data         the raw content
     */
    public RawBytesObject(PdfDictionary5 objStm, PdfDictionary5 docBundle, int objectNumber, byte[] data) {
        super(objStm, docBundle, objectNumber);
        this.data = data;
    }

    /**
     * Writes the raw content to the given stream.
     *
     * @param sink the target stream
     */
    @Override
    public void writeTo(InputSource sink) {
        sink.write(data, 0, data.length);
    }

    /**
     * Returns the raw content.
     *
     * @return the content bytes
     */
    public byte[] getData() {
        return data;
    }

    private byte[] data;
}
