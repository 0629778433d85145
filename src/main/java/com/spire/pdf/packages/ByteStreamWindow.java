/*
 * A growable byte sink that hands out a copy of its first bytes once enough bytes have been
 * written.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

public class ByteStreamWindow extends ByteArrayOutputStream {

    public byte[] copyPrefix(int windowCapacity) {
        // This returns null until count reaches windowCapacity + 16. For example, with a capacity
        // of 32 it needs 48 bytes written, then returns the first 32.
        return count < windowCapacity + 16 ? null : ArrayUtils.copyOf(buf, windowCapacity);
    }
}
