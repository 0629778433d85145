/*
 * Record type whose getPosition always returns 0x0410. Processing first passes the inherited
 * sequenceId, dataOffset, dataLength and checksum fields to transformRectArea and then runs the
 * base processing.
 */
package com.spire.pdf.packages;

public final class RecordHeader1040 extends FixedSizeRecord
{
    public RecordHeader1040()
    {

    }

    public RecordHeader1040(short cmd, short P1, short P2, short P3)
    {
        super(cmd, P1, P2, P3);

    }

    /**
     * Method getPosition.
     * 
     * @return int
     */
    @Override
    public int getPosition()
    {
        return 0x0410;
    }

    /**
     * Method process.
     * 
     * @param p_oPlayer
     *            - PdfContentProcessor
     * @param p_oState
     *            - ContentContext
     */
    @Override
    public void process(PdfContentProcessor p_oPlayer, ContentContext p_oState, int p_oFlags) throws PdfException9
    {
        // The player call comes before super.process, so the base handling runs after the area
        // transform.
        p_oPlayer.transformRectArea(sequenceId, dataOffset, dataLength, checksum);
        super.process(p_oPlayer, p_oState, p_oFlags);
    }

}
