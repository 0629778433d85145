/*
 * Holds a raw byte payload for a stream object and moves it to and from a ChecksumBlock.
 * createCopy hands the array to a new record sized to it, restoreFrom takes a record's array back,
 * and copyFrom takes the array of another BinaryStreamObject.
 */
package com.spire.pdf.packages;

public class BinaryStreamObject extends StreamObjectBase {

    private byte[] bytes;

    /**
     * Deep-copies the source's bytes so the new object and the source do not share one array; the
     * source's bytes must be non-null here.
     */
    private BinaryStreamObject(BinaryStreamObject binaryStreamObject, ImageLayout parameter) {
        super(binaryStreamObject.name, parameter);
        bytes = new byte[binaryStreamObject.bytes.length];
        System.arraycopy(binaryStreamObject.bytes, 0, bytes, 0, binaryStreamObject.bytes.length);
    }

    public BinaryStreamObject(String code, ImageLayout parameter) {
        super(code, parameter);
    }

    @Override
    public ObjectType2 getType() {
        return ObjectType2.BINARY;
    }

    @Override
    public ChecksumBlock createCopy() {
        ChecksumBlock checksumBlock = newRecord(bytes.length, false);
        // The record gets this same array, not a copy, so later changes to the array's contents
        // through either side are seen by both.
        checksumBlock.data = bytes;
        return checksumBlock;
    }

    @Override
    public void copyFrom(RegisteredElement pdfRegisteredElement) {
        // The cast means passing any other element type throws ClassCastException; the array is
        // shared afterwards, not copied.
        this.bytes = ((BinaryStreamObject) pdfRegisteredElement).bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public void restoreFrom(ChecksumBlock checksumBlock) {
        this.bytes = checksumBlock.data;
    }

}
