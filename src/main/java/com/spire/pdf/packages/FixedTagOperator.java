package com.spire.pdf.packages;

// Operator with the fixed code 85.
public final class FixedTagOperator extends IndexedRecordBlock
{
    @Override
    public int available()
    {
        return 85;
    }

    /**
     * Passes the items to the processor, then runs the base handling.
     *
     * @param inspector The processor instance.
     * @param resources The resources instance.
     * @throws PdfException9 when processing fails
     */
    @Override
    public void visit(PdfContentProcessor inspector, ContentContext resources, int version) throws PdfException9
    {
        inspector.addCubicPath(items);
        super.visit(inspector, resources, version);
    }
}
