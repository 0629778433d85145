/*
 * Integer serializer whose visit hands its value to the processor as the saved operation before
 * the base visit runs, and whose available() always reports 19.
 */
package com.spire.pdf.packages;

public final class PdfNumber extends IntFieldSerializer
{
    public PdfNumber()
    {
    }

    public PdfNumber(int k)
    {
        value = k;
    }

    @Override
    public int available()
    {
        return 19;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int depth)
        throws PdfException9
    {
        processor.setSavedOp(value);
        super.visit(processor, context, depth);
    }
}
