/*
 * Matrix-carrying record whose body is 24 bytes: readFrom places payload into a buffer, write
 * loads it back, and visit applies it as the processor's transform before the base visit.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Record holding an {@link AffineMatrix3} that is set as the processor's
 * transform when the record is visited.
 */
public final class PayloadRecord extends ByteStreamBase
{

    public PayloadRecord()
    {
    }

    public PayloadRecord(AffineMatrix3 value)
    {
        payload = value;
    }

    @Override
    public int readFrom(byte[] data, int start)
    {
        ByteCodec2.writeMatrix(data, start, payload);
        return start + 24;
    }

    @Override
    public int available()
    {
        // Fixed at 35, whatever payload holds.
        return 35;
    }

    @Override
    public void write(byte[] data, int start, int length)
        throws PdfException9, IOException
    {
        payload = ByteCodec2.readMatrix(data, start);
    }

    @Override
    public void visit(PdfContentProcessor proc, 
                      ContentContext ref, 
                      int index)
        throws PdfException9
    {
        // In fast mode the record is skipped entirely: the transform is not set and the base visit
        // does not run.
        if (proc.fastMode)
        {
            return;
        }

        // The processor's transform changes first, and only then does the base visit run.
        proc.setTransform(payload);
        super.visit(proc, ref, index);
    }

    /**
     * Null until given to the constructor or loaded by write; readFrom hands it to
     * ByteCodec2.writeMatrix as it is.
     */
    public AffineMatrix3 payload;

    @Override
    public int getBodySize()
    {
        return 24;
    }
}
