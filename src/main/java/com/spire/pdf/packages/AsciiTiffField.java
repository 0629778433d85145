/*
 * Holds the string of a TIFF ASCII field and converts it: encoded() gives its Latin-1 characters
 * plus a zero byte for writing, sizing and the vector, and readFrom turns bytes back into text.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * A TIFF field of ASCII text (field type 2), written as its characters and a
 * closing NUL: up to four bytes stand in the directory entry itself, longer text
 * is written after the directory and the entry holds its offset.
 */
public final class AsciiTiffField extends TagValueBase {
    private String text;

    public AsciiTiffField(int tagId) {
        super(tagId);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !(value instanceof String)) {
            throw new ArgumentException("The value of an ASCII field is a string.");
        }
        text = (String) value;
    }

    @Override
    public Object getValue() {
        return text;
    }

    @Override
    public int getTypeCode() {
        return 2;
    }

    @Override
    public long getDataLength() {
        return 1L;
    }

    // The characters with the closing NUL.
    private byte[] encoded() {
        byte[] chars = (text == null ? "" : text).getBytes(StandardCharsets.ISO_8859_1);
        // The extra slot stays zero and becomes the closing NUL, so "AB" gives 41 42 00, and a
        // null text gives a single zero byte.
        byte[] bytes = new byte[chars.length + 1];
        System.arraycopy(chars, 0, bytes, 0, chars.length);
        return bytes;
    }

    @Override
    public void writeTo(PrimitiveStream writer) {
        byte[] bytes = encoded();
        writer.writeBytes(bytes);
        // For text of up to three characters the bytes and the padding fill four bytes: "AB"
        // writes three bytes and one pad.
        writer.writePadding(new byte[4 - bytes.length]);
    }

    @Override
    public void readFrom(PrimitiveStream reader, long count) {
        // Beyond four bytes the entry holds an offset, which is read here and sought to before the
        // data.
        if (count > 4L) {
            reader.seek(reader.readLong(), 0);
        }
        byte[] bytes = reader.readBytesLong(count);
        int length = bytes.length;
        // Trailing zeros, meaning the NUL and any padding, are dropped: 41 42 00 00 reads back as
        // "AB".
        while (length > 0 && bytes[length - 1] == 0) {
            length--;
        }
        text = new String(bytes, 0, length, StandardCharsets.ISO_8859_1);
    }

    @Override
    public ArrayBase2 toVector() {
        return ArrayBase2.asVector(encoded());
    }

    @Override
    public long encodedLength(PrimitiveStream writer) {
        if (writer == null) {
            throw new NullValueException("writer");
        }
        byte[] bytes = encoded();
        // Only text longer than four bytes is written here, and its length returned; shorter text
        // fits in the entry, so 0 bytes go out of line.
        if (bytes.length > 4) {
            writer.writeBytes(bytes);
            return bytes.length;
        }
        return 0L;
    }

    @Override
    public void copyTo(ExifTag target) {
        ((AsciiTiffField) target).text = text;
        super.copyTo(target);
    }

    @Override
    public ExifTag createEmpty() {
        return new AsciiTiffField(getTagId());
    }
}
