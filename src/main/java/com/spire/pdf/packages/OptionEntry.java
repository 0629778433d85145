/*
 * Builds and reads the data of a zTXt chunk in this order: the keyword, a zero byte, the method
 * byte, then the deflated text. getRecord writes these bytes, and readFrom splits them back apart
 * and inflates the text.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The PNG compressed text chunk (zTXt): a Latin-1 keyword, the compression method (0,
 * deflate) and the Latin-1 text, deflated.
 */
public class OptionEntry extends DocumentInfo2 {
    public static final String TYPE = "zTXt";

    private int compressionMethod;

    public OptionEntry(ImageLayout layout) {
        super(TYPE, layout);
    }

    /** The compression method (0, deflate). */
    public int getReservedByte() {
        return this.compressionMethod;
    }

    @Override
    public ChecksumBlock getRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null keyword or value is written as empty bytes rather than failing.
        byte[] key = getKey() == null ? new byte[0] : getKey().getBytes(StandardCharsets.ISO_8859_1);
        out.write(key, 0, key.length);
        // This zero byte ends the keyword, and readFrom finds the keyword by scanning for it.
        out.write(0);
        out.write(this.compressionMethod);
        byte[] text = InternationalTextEntry.deflate(
                getValue() == null ? new byte[0] : getValue().getBytes(StandardCharsets.ISO_8859_1));
        out.write(text, 0, text.length);
        byte[] data = out.toByteArray();
        // The record is sized to the bytes just built, so the copy fills it exactly.
        ChecksumBlock record = newRecord(data.length, true);
        System.arraycopy(data, 0, record.data, 0, data.length);
        return record;
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        byte[] data = record.data;
        int end = 0;
        // For the keyword "Title", end stops at 5. The method byte is then read from index 6, and
        // the text runs from index 7 to record.length.
        while (end < record.length && data[end] != 0) {
            end++;
        }
        String key = new String(data, 0, end, StandardCharsets.ISO_8859_1);
        this.compressionMethod = data[end + 1] & 0xFF;
        int start = end + 2;
        byte[] text = new byte[record.length - start];
        System.arraycopy(data, start, text, 0, text.length);
        setEntry(key, new String(InternationalTextEntry.inflate(text), StandardCharsets.ISO_8859_1));
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        OptionEntry other = (OptionEntry) property;
        setEntry(other.getKey(), other.getValue());
        // The method byte is copied along with the keyword and value.
        this.compressionMethod = other.compressionMethod;
    }
}
