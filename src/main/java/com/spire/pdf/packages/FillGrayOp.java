package com.spire.pdf.packages;

/**
 * The binary raster operation R2_NOTCOPYPEN (4 in the metafile player's operation table): each
 * pixel becomes NOT pen, whatever the destination was. In threshold mode only source pixels of
 * at least half opacity are written, opaque; otherwise the result is laid over the destination
 * with the source pixel's opacity.
 */
public final class FillGrayOp extends AbstractStyleNode {

    public FillGrayOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        LineCapOp.paint(this, source, target, writer, (src, dst) -> ~src);
    }
}
