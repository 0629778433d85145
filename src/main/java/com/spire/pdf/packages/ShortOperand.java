/*
 * A short operand with type code 258. Writing it first sets the processor's text mode from its
 * value, then runs the base class's write.
 */
package com.spire.pdf.packages;

public final class ShortOperand extends OperandBase{

    public ShortOperand() {
    }

    public ShortOperand(short value) {
        this.value = value;
    }


    @Override
    public int getType() {
        return 258;
    }

    @Override
    public void writeValue(PdfContentProcessor processor, ContentContext writer, int pos) throws PdfException9 {
        processor.setTextMode(value);
        super.writeValue(processor,writer,pos);
    }
}
