package com.spire.pdf.packages;

/**
 * The metafile record META_SETROP2 (0x0104): the raster operation that mixes the pen and brush
 * with what is already drawn, played by making it the processor's current one.
 */
public final class SetShortOperator extends OperandBase {
    public SetShortOperator() {}

    public SetShortOperator(short x) {
        this.value = x;
    }

    @Override
    public int getType() {
        return 260;
    }

    @Override
    public void writeValue(PdfContentProcessor proc, ContentContext ctx, int depth) throws PdfException9 {
        proc.setFontIndex(value);
        super.writeValue(proc, ctx, depth);
    }
}
