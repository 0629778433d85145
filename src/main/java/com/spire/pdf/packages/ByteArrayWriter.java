/*
 * Collects written bytes in an in-memory ByteArrayOutputStream, letting callers serve the
 * BlockCipher interface with a growing buffer they drain through copyAndReset.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

public class ByteArrayWriter implements BlockCipher {
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public void reset() {
        buffer.reset();
    }

    @Override
    public void writeByte(byte b) {
        buffer.write(b);
    }

    @Override
    public void writeBytes(byte[] b, int offset, int len) {
        buffer.write(b, offset, len);
    }

    @Override
    public int size() {
        return buffer.size();
    }

    @Override
    public int copyAndReset(byte[] out, int offset) {
        byte[] bytes = buffer.toByteArray();
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        reset();

        return bytes.length;
    }

    @Override
    public String getLabel() {
        return ByteStreamReader.xorDecode("");
    }
}
