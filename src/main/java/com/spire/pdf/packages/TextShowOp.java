package com.spire.pdf.packages;

/**
 * The binary raster operation R2_MASKPENNOT (5 in the metafile player's operation table): each
 * pixel becomes pen AND (NOT destination). A destination that is about transparent (alpha at most 25) counts as
 * black. In threshold mode only source pixels of at least half opacity are written, opaque;
 * otherwise the result is laid over the destination with the source pixel's opacity.
 */
public final class TextShowOp extends AbstractStyleNode {

    public TextShowOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        LineCapOp.paint(this, source, target, writer, (src, dst) -> src & ~dst);
    }
}
