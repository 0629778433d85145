package com.spire.pdf.packages;

/**
 * Reads hex text, such as expected digest values, as the bytes it stands for.
 */
public final class ByteTextCodec {
    private ByteTextCodec() {
    }

    public static byte[] decode(String hex) {
        return ByteCodec4.encodeStringToBytes(hex);
    }
}
