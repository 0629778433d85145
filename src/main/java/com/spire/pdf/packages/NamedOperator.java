package com.spire.pdf.packages;

/**
 * A solid brush of a metafile player: selected, it fills with its one colour. A brush without a
 * colour is the hollow (null) brush, which fills nothing.
 */
public final class NamedOperator extends ContentOperator {

    /** The colour the brush fills with; null for the hollow brush. */
    public final ColorInfo color;

    public NamedOperator(ColorInfo color) {
        this.color = color;
    }

    /** Sets the brush colour as the canvas paint; the hollow brush a clear one, so fills leave no mark. */
    @Override
    public void emit(PdfContentProcessor processor) {
        processor.getContext().setPaint(color != null ? processor.resolveKey(color) : ColorInfo.EMPTY);
    }
}
