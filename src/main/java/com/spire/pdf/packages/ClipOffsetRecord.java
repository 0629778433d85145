package com.spire.pdf.packages;

/**
 * A {@link PointRecord} of type {@code 0x220} that translates the clip
 * by its stored offset before the base visit.
 */
public final class ClipOffsetRecord extends PointRecord
{
    @Override
    public int available() { return 0x220; }

    @Override
    public void visit(PdfContentProcessor visitor, ContentContext d, int f) throws PdfException9
    {
        visitor.translateClip(value.x, value.y);
        super.visit(visitor, d, f);
    }
}
