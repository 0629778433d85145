/*
 * Converts between a field's raw bytes and text. readValue splits the bytes on zero bytes into
 * ISO-8859-1 strings, and writeValue turns a byte array, a string or a string array back into
 * zero-terminated bytes.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes text values (the ASCII field type): each string ends with a zero byte. One
 * string is read as a String, more as a String array.
 */
public class DigestCodec extends FixedWidthCodec {

    public DigestCodec(int kind, String name) {
        super(kind, 1, name);
    }

    @Override
    public Object readValue(CodecState state) {
        byte[] bytes = extractBytes(state);
        // Only the first elementSize bytes are split, or fewer if fewer were extracted.
        int length = Math.min(bytes.length, state.elementSize);
        List<String> strings = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < length; i++) {
            if (bytes[i] == 0) {
                strings.add(new String(bytes, start, i - start, StandardCharsets.ISO_8859_1));
                start = i + 1;
            }
        }
        // A last string with no terminator is still kept, so "ab\0cd" gives "ab" and "cd", while
        // "ab\0\0" gives "ab" and an empty string.
        if (start < length) {
            strings.add(new String(bytes, start, length - start, StandardCharsets.ISO_8859_1));
        }
        if (strings.size() == 1) {
            return strings.get(0);
        }
        // No bytes at all give an empty array, not a string.
        return strings.toArray(new String[strings.size()]);
    }

    @Override
    public byte[] writeValue(Object value, int flags) throws PackageException {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            // The extra last byte of the new array is already zero, so copying the bytes is enough
            // to terminate them.
            byte[] result = new byte[bytes.length + 1];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            return result;
        }
        if (value instanceof String) {
            return writeValue(new String[] {(String) value}, flags);
        }
        if (value instanceof String[]) {
            String[] strings = (String[]) value;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String s : strings) {
                byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
                out.write(bytes, 0, bytes.length);
                out.write(0);
            }
            return out.toByteArray();
        }
        throw new PackageException("Invalid data: " + value + " (" + DebugLog.describe(value) + ")");
    }
}
