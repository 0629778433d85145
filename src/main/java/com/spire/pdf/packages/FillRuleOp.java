package com.spire.pdf.packages;

/**
 * The binary raster operation R2_NOT (6 in the metafile player's operation table): each pixel
 * the pen covers becomes NOT destination, whatever the pen's colour. A destination that is about
 * transparent (alpha at most 25) counts as black, so the pixel becomes white. In threshold mode
 * only source pixels of at least half opacity are written, opaque; otherwise the result is laid
 * over the destination with the source pixel's opacity.
 */
public final class FillRuleOp extends AbstractStyleNode {

    public FillRuleOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        LineCapOp.paint(this, source, target, writer, (src, dst) -> ~dst);
    }
}
