/*
 * Line-to path command at an integer point, with type code 54; writing it issues lineTo to the
 * processor.
 */
package com.spire.pdf.packages;

public final class PositionedCommand extends PositionedBase {
    public PositionedCommand() {
    }

    public PositionedCommand(int x, int y) {
        this.point = new Point7(x, y);
    }

    @Override
    public int getTypeCode() {
        return 54;
    }

    @Override
    public void writeTo(PdfContentProcessor pdfContentProcessor, ContentContext contentContext, int i) throws PdfException9 {
        // The line is emitted before the inherited writeTo runs.
        pdfContentProcessor.lineTo(this.point.x, this.point.y);
        super.writeTo(pdfContentProcessor, contentContext, i);
    }
}
