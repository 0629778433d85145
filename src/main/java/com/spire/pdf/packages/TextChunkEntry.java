/*
 * Turns a PNG text chunk's keyword and text into a record and back: getRecord writes the keyword
 * bytes, one zero byte and the text bytes, then copies them into a record from newRecord; readFrom
 * splits a record at its first zero byte; copyFrom copies another entry's keyword and text.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The PNG text chunk (tEXt): a Latin-1 keyword, a zero byte and the Latin-1 text, uncompressed.
 */
public class TextChunkEntry extends DocumentInfo2 {
    public static final String TYPE = "tEXt";

    public TextChunkEntry(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ChecksumBlock getRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null keyword or text writes no bytes, so the record still holds the zero separator.
        byte[] key = getKey() == null ? new byte[0] : getKey().getBytes(StandardCharsets.ISO_8859_1);
        out.write(key, 0, key.length);
        out.write(0);
        byte[] text = getValue() == null ? new byte[0] : getValue().getBytes(StandardCharsets.ISO_8859_1);
        out.write(text, 0, text.length);
        byte[] data = out.toByteArray();
        ChecksumBlock record = newRecord(data.length, true);
        System.arraycopy(data, 0, record.data, 0, data.length);
        return record;
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        byte[] data = record.data;
        int end = 0;
        // The scan stops at record.length, so a record with no zero byte is read entirely as the
        // keyword.
        while (end < record.length && data[end] != 0) {
            end++;
        }
        String key = new String(data, 0, end, StandardCharsets.ISO_8859_1);
        // Clamping keeps start in range: for a 5-byte record with no zero, end is 5, start is 5
        // and the text is empty.
        int start = Math.min(end + 1, record.length);
        setEntry(key, new String(data, start, record.length - start, StandardCharsets.ISO_8859_1));
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        // A property that is not a TextChunkEntry makes this cast throw ClassCastException.
        TextChunkEntry other = (TextChunkEntry) property;
        setEntry(other.getKey(), other.getValue());
    }
}
