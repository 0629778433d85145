/*
 * ByteArrayOutputStream tagged with a fixed BufferOwner, whose getBuffer hands out the live
 * backing array; only its first size() bytes hold written data.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

public class ContextBuffer extends ByteArrayOutputStream
{
    public final BufferOwner context;

    public ContextBuffer(BufferOwner context) {
        this.context = context;
    }

    public byte[] getBuffer() {
        return buf;
    }
}
