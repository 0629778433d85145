package com.spire.pdf.packages;

/**
 * A {@link Block16Record} of type {@code 0x3e} that applies the path clip
 * before the base visit.
 */
public final class ClipPathRecord extends Block16Record
{
    public ClipPathRecord()
    {
        super();
    }

    public ClipPathRecord(IntRect rect)
    {
        super();
        this.value = rect;
    }

    @Override
    public int available() { return 0x3e; }

    @Override
    public void visit(PdfContentProcessor visitor, ContentContext c, int offset) throws PdfException9
    {
        visitor.applyPathClip();
        super.visit(visitor, c, offset);
    }
}
