/*
 * Extends SecureRandom so that nextBytes fills the array with one fixed byte pattern, repeated
 * from the start to the end, instead of generated bytes. The pattern comes from
 * ByteCodec4.encodeStringToBytes applied to decoded text, and it is rebuilt on every call.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class FixedBytesRandom extends SecureRandom{
    public FixedBytesRandom(CipherSelfTest2 source) {
        super();
        this.randomSource = source;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        byte[] encodedBytes = ByteCodec4
                .encodeStringToBytes(TextDecoder.decodeString(""));
        int index = 0;
        // The loop copies whole patterns while a full one still fits before the end. The copy
        // below writes the leftover tail. Example with a 4-byte pattern and 10 output bytes:
        // copies land at 0 and 4, index stops at 8, and the else branch writes the last 2 bytes.
        while (index < bytes.length - encodedBytes.length) {
            System.arraycopy(
                    encodedBytes,
                    0,
                    bytes,
                    index, encodedBytes.length);
            index = index + encodedBytes.length;
        }
        if (index > bytes.length)
            System.arraycopy(
                    encodedBytes,
                    0,
                    bytes,
                    index - encodedBytes.length,
                    bytes.length - (index - encodedBytes.length));

        else
            System.arraycopy(
                    encodedBytes,
                    0,
                    bytes,
                    index,
                    bytes.length - index);
    }

    private final CipherSelfTest2 randomSource;
}
