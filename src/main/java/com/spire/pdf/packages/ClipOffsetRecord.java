package com.spire.pdf.packages;

/**
 * A metafile point record of type {@code 0x220} that translates the clip
 * by its stored offset before the base visit.
 */
public final class ClipOffsetRecord extends OffsetOperatorBase
{
    @Override
    public int getPosition() { return 0x220; }

    @Override
    public void process(PdfContentProcessor visitor, ContentContext d, int f) throws PdfException9
    {
        visitor.translateClip(offset.x, offset.y);
        super.process(visitor, d, f);
    }
}
