package com.spire.pdf.packages;

/**
 * A solid brush of a metafile player: selected, it fills with its one colour. A brush without a
 * colour is the hollow (null) brush, which leaves the player's paint as it is.
 */
public final class NamedOperator extends ContentOperator {

    /** The colour the brush fills with; null for the hollow brush. */
    public final ColorInfo color;

    public NamedOperator(ColorInfo color) {
        this.color = color;
    }

    public ColorInfo getColor() {
        return color;
    }

    /** Sets the brush colour as the canvas paint; the hollow brush does nothing. */
    @Override
    public void emit(PdfContentProcessor processor) {
        if (color != null) {
            processor.getContext().setPaint(processor.resolveKey(color));
        }
    }
}
