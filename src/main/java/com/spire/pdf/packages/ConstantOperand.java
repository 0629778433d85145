/*
 * Moves the writer's current point to the stored offset before the base class processes the
 * operand, and reports the fixed position 532.
 */
package com.spire.pdf.packages;

public final class ConstantOperand extends OffsetOperatorBase {
    public ConstantOperand(int x, int y) {
        super(x, y);
    }

    public ConstantOperand() {
    }

    @Override
    public int getPosition() {
        return 532;
    }

    @Override
    public void process(PdfContentProcessor writer, ContentContext context, int position) throws PdfException9 {
        writer.setPoint(this.offset.x, this.offset.y);
        super.process(writer, context, position);
    }
}
