/*
 * Encodes a list of strings as a table of 16-bit indices. Strings found in STATIC_STRINGS use
 * their array position. Others get indices from 258 upward and are appended as length-prefixed
 * bytes. The output is laid out as a 32-byte header (taken from the source by applyTo, with
 * 0x20000 written at offset 0), a 16-bit count at offset 32, one 16-bit index per string from
 * offset 34, then the appended bytes. applyTo should run before encode, and if setStrings was
 * never called encode returns the header alone.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringTableEncoder {
    private static final int HEADER_SIZE = 32;
    private static final int VERSION_MARKER = 131072;  // 0x20000
    /**
     * Appended strings are numbered from here, one per string in list order.
     */
    private static final int FIRST_DYNAMIC_INDEX = 258;

    /**
     * The position of each entry is the index written for a matching string.
     */
    private static final String[] STATIC_STRINGS = {"", StringDecoder.decode(""), MessageDecoder.decode(""), "",
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), "", "", "", "", StringDecoder.decode(""), "", "", "", "", "", "", "", "", "", MessageDecoder.decode(""),
            StringDecoder.decode(""), "", "", "", MessageDecoder.decode(""), StringDecoder.decode(""), "", "", "", "", MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), "", MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), "",
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), "", StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""),
            MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""), StringDecoder.decode(""), MessageDecoder.decode(""),
            StringDecoder.decode("")};

    /**
     * If a value appears more than once in the array, the later position wins, because put
     * overwrites the earlier one.
     */
    private static final Map<String, Integer> STATIC_INDEX = buildIndex(STATIC_STRINGS);
    
    private List<String> strings;
    private final ByteBuffer3 buffer;

    public StringTableEncoder() {
        // The header starts zeroed and is filled by applyTo.
        this.buffer = ByteBuffer3.allocate(HEADER_SIZE);
    }

    private static Map<String, Integer> buildIndex(String[] array) {
        Map<String, Integer> index = new HashMap<String, Integer>();
        for (int i = 0; i < array.length; i++) {
            index.put(array[i], i);
        }
        return index;
    }

    public AnnotationSettings encode() {
        if (strings == null) {
            return buffer;
        }

        List<Integer> queue = new ArrayList<Integer>();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int totalLength = strings.size();
        int nextIndex = FIRST_DYNAMIC_INDEX;

        for (String str : strings) {
            int position;
            Integer staticPosition = STATIC_INDEX.get(str);
            if (staticPosition != null) {
                position = staticPosition;
            } else {
                // A non-static string gets a new index and its bytes are written each time it
                // appears, even if it repeats.
                position = nextIndex++;
                byte[] bytes;
                // write(int) keeps only the low 8 bits, and the length counts chars rather than
                // encoded bytes. Lengths above 255 therefore wrap.
                output.write(str.length());
                try {
                    bytes = str.getBytes("");
                    // If the encoding is unsupported, the exception is ignored, and only the
                    // length byte is written for that string.
                    output.write(bytes);
                } catch (UnsupportedEncodingException ignored) {
                } catch (IOException ex) {
                    // ByteArrayOutputStream inherits a checked IOException from OutputStream; it
                    // is rethrown unchecked.
                    throw new RuntimeException(MessageDecoder.decode(""), ex);
                }
            }
            queue.add(position);
        }

        byte[] dynamicBytes = output.toByteArray();
        // Header, 2 bytes for the count, 2 per string, then the appended bytes. For example, three
        // strings with one new "abc" give 32 + 2 + 6 + 4 = 44.
        int targetSize = HEADER_SIZE + 2 + totalLength * 2 + dynamicBytes.length;
        ByteBuffer3 result = ByteBuffer3.allocate(targetSize);
        
        // The stored header is copied to the front first, so the version written next replaces its
        // first four bytes.
        buffer.copyTo(result);
        result.putIntAt(0, VERSION_MARKER);
        result.putShort(HEADER_SIZE, totalLength);

        // 34 is HEADER_SIZE plus the 2-byte count.
        int cursor = 34;
        for (int position : queue) {
            // The cursor advances by the byte count that putShort returns.
            cursor += result.putShort(cursor, position);
        }

        if (dynamicBytes.length > 0) {
            result.putBytesRange(cursor, dynamicBytes, 0, dynamicBytes.length);
        }

        return result;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public void applyTo(FontTableSource writer) {
        // Copies the first 32 bytes of the source table into the header used by encode.
        writer.getBuffer().slice(0, HEADER_SIZE).copyTo(buffer);
    }
}
