/*
 * A DerWriter over the given output stream whose writeByte drops the first byte and passes every
 * later byte to the parent writer.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class SkippingByteSink extends DerWriter
{
    public final DerWriter delegate;
    /**
     * This becomes false on the first call and never resets, so each instance drops exactly one
     * byte.
     */
    private boolean firstByte = true;

    public SkippingByteSink(DerWriter delegate, OutputStream out)
    {
        super(out);
        this.delegate = delegate;
    }

    @Override
    public void writeByte(int b) throws IOException
    {
        // the first byte written is dropped
        if (firstByte)
        {
            firstByte = false;
            return;
        }
        super.writeByte(b);
    }
}
