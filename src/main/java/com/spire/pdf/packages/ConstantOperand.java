package com.spire.pdf.packages;

public final class ConstantOperand extends OperatorBase {
    public ConstantOperand(int x, int y) {
        super(x, y);
    }

    public ConstantOperand() {
    }

    @Override
    public int getOpCode() {
        return 532;
    }

    @Override
    public void write(PdfContentProcessor writer, ContentContext context, int position) throws PdfException9 {
        writer.setPoint(this.position.x, this.position.y);
        super.write(writer, context, position);
    }
}
