package com.spire.pdf.packages;

public final class VersionedBlock extends InstructionBase
{
    public VersionedBlock()
    {
    }

    public VersionedBlock(int pindex)
    {
        super(pindex);
    }

    @Override
    public int getWeight()
    {
        return 300;
    }

    @Override
    public void execute(PdfContentProcessor b, ContentContext e, int p)
            throws PdfException9
    {
        b.setClip(b.getFormObject(operand));
        super.execute(b, e, p);
    }
}
