package com.spire.pdf.packages;

public final class Opcode29Operation extends SixteenByteRecord {
    @Override
    public int available() {
        return 29;
    }


    @Override
    public void visit(PdfContentProcessor processor, ContentContext state, int operatorIdx) throws PdfException9 {
        processor.combineTransformedClip(this.value, 4);
        super.visit(processor, state, operatorIdx);
    }

}
