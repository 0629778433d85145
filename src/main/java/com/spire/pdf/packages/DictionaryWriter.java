/*
 * A content record that reports position 55. Processing draws the path looked up at index 0 of the
 * processor's current path state, then runs the base processing.
 */
package com.spire.pdf.packages;

public final class DictionaryWriter extends DictionaryObjectBase {

    @Override
    public int getPosition() {
        return 55;
    }

    @Override
    public void process(PdfContentProcessor gdiPlus, ContentContext state, int count) throws PdfException9 {
        gdiPlus.drawPath(lookupPath(gdiPlus.state.path, 0));

        super.process(gdiPlus, state, count);
    }
}
