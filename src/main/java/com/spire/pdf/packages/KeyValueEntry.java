/*
 * Parses a chunk body made of a keyword, a NUL byte and then text. Both parts are decoded as
 * ISO-8859-1, so every byte maps to one character. getTitle returns the text, getDescription
 * returns the keyword, and getEncodingType pairs the two.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class KeyValueEntry extends EncodedStreamBase {
    public final String key;

    public final String value;

    public KeyValueEntry(final int chunkIndex, final int chunkCount, final int chunkId, final byte[] input) throws CodecException, IOException {
        super(chunkIndex, chunkCount, chunkId, input);
        // The first NUL ends the keyword. A body with no NUL at all is rejected.
        final int offset = findSeparator(input);
        if (offset < 0) {
            throw new CodecException(StringTableD.decodeString(""));
        }
        key = new String(input, 0, offset, "ISO-8859-1");
        // The count leaves out the separator. For example, the input "ab\0cd" has length 5 and
        // offset 2, so count = 5 - 2 - 1 = 2 and value is "cd". When the NUL is the last byte,
        // value is empty.
        final int count = input.length - offset - 1;
        value = new String(input, offset + 1, count, "ISO-8859-1");
        if (this.debugEnabled) {
            System.out.println(new StringBuilder().insert(0, GeometryProvider.decodeText("")).append(key).toString());
            System.out.println(new StringBuilder().insert(0, StringTableD.decodeString("")).append(value).toString());
        }
    }

    /** The index of the NUL byte that ends the keyword, or -1. */
    private static int findSeparator(final byte[] input) {
        for (int i = 0; i < input.length; i++) {
            if (input[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
public String getTitle() {
        return value;
    }

    @Override
public String getDescription() {
        return key;
    }

    @Override
public AbstractStringPair getEncodingType() {
        final AbstractStringPair chunk = new NamedPair2(key, value);
        return chunk;
    }
}
