package com.spire.pdf.packages;

/**
 * The binary raster operation R2_NOTMERGEPEN (2 in the metafile player's operation table): each
 * pixel becomes NOT (pen OR destination). A destination that is about transparent (alpha at most 25) counts as
 * black. In threshold mode only source pixels of at least half opacity are written, opaque;
 * otherwise the result is laid over the destination with the source pixel's opacity.
 */
public final class TextBeginOp extends AbstractStyleNode {

    public TextBeginOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        LineCapOp.paint(this, source, target, writer, (src, dst) -> ~(src | dst));
    }
}
