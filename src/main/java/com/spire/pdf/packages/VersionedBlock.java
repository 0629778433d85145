/*
 * An instruction with a fixed position of 300. It sets the processor's clip from the form object
 * named by its value and only then runs the base processing.
 */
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
    public int getPosition()
    {
        return 300;
    }

    @Override
    public void process(PdfContentProcessor b, ContentContext e, int p)
            throws PdfException9
    {
        b.setClip(b.getFormObject(value));
        super.process(b, e, p);
    }
}
