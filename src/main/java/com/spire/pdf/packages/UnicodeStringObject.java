/*
 * Holds a keyword and a compressed text payload and converts them to and from a record. The record
 * is laid out as the keyword bytes, a zero terminator, a reserved byte that must be zero, and then
 * the payload bytes. setTextBytes or setEncodedText fill the fields for writing. readFrom fills
 * them from a record, and getDecodedText passes the payload back through zlibTransformAll with the
 * opposite flag before turning it into text.
 */
package com.spire.pdf.packages;

public class UnicodeStringObject extends AbstractNamedObject {
    
    public static final String EMPTY = "";
    private String text;
    private byte[] data;
    private int reservedByte;

    public UnicodeStringObject(ImageLayout context) {
        super(EMPTY, context);
    }

    public String getText() {
        return this.text;
    }

    public byte[] getData() {
        return data;
    }

    public String getDecodedText() {
        return PngStreamUtils.emptyPrefix
                .decodeText(getDecodedBytes());
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.STRING;
    }

    @Override
    public ChecksumBlock getRecord() {
        // The record length is text.length() + data.length + 2, and the keyword is copied as
        // text.length() bytes, so each character must map to one Latin-1 byte; keyword "ab" with 5
        // data bytes gives 9 bytes.
        ChecksumBlock record = newRecord(text.length() + data.length + 2, true);
        System.arraycopy(PngUtil.toLatin1Bytes(text), 0, record.data, 0, text.length());
        record.data[text.length()] = 0;
        record.data[text.length() + 1] = 0;
        System.arraycopy(data, 0, record.data, text.length() + 2, data.length);
        return record;
    }

    public byte[] getDecodedBytes() {
        return PngUtil.zlibTransformAll(data, false);
    }

    @Override
    public void copyFrom(RegisteredElement b) {
        UnicodeStringObject other = (UnicodeStringObject) b;
        text = other.text;
        // Copies the payload array so that the two objects never share it.
        data = new byte[other.data.length];
        System.arraycopy(other.data, 0, this.data, 0, other.data.length);
    }

    public int getReservedByte() {
        return reservedByte;
    }

    public void setEncodedText(String key, String text) {
        setTextBytes(key, PngStreamUtils.emptyPrefix.encodeText(text));
    }

    public void setTextBytes(String key, byte[] text) {
        this.text = key;
        this.data = PngUtil.zlibTransformAll(text, true);
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        // The first zero byte ends the keyword; for the record bytes a b 0 0 x y, key_len is 2 and
        // the payload is the last 2 bytes.
        int key_len = PngUtil.indexOfZeroByte(record.data);
        text = PngStreamUtils.emptyPrefix.decodeTextRange(record.data, 0, key_len);
        // The byte after the terminator must be zero, or the read fails with an exception before
        // any payload is copied.
        reservedByte = record.data[key_len + 1] & 255;
        if (reservedByte != 0) {
            throw new PdfRuntimeException5(TextChunkStrings.decodeString(""));
        } else {
            int datalen = record.data.length - (key_len + 2);
            this.data = new byte[datalen];
            System.arraycopy(record.data, key_len + 2, this.data, 0, datalen);
        }
    }
}
