/*
 * A content instruction that reports position 301; when processed, it selects its stored value on
 * the processor and then runs the base processing.
 */
package com.spire.pdf.packages;

public final class TagSwitchOperation extends InstructionBase
{
    public TagSwitchOperation() {
    }
    
    public TagSwitchOperation(final int n) {
        super(n);
    }
    
    @Override
    public int getPosition() {
        return 301;
    }
    
    @Override
    public void process(final PdfContentProcessor pdfContentProcessor, final ContentContext contentContext, final int n) throws PdfException9 {
        // Selection happens before the base call, so the base processing sees the selected object.
        pdfContentProcessor.selectObject(value);
        super.process(pdfContentProcessor, contentContext, n);
    }
}
