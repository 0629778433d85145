package com.spire.pdf.packages;

/**
 * The binary raster operation R2_NOTXORPEN (10 in the metafile player's operation table): each
 * pixel becomes NOT (pen XOR destination). A destination that is about transparent (alpha at
 * most 25) counts as black, so the pixel becomes NOT pen. In threshold mode only source pixels of
 * at least half opacity are written, opaque; otherwise the result is laid over the destination
 * with the source pixel's opacity.
 */
public final class ShadingOp extends AbstractStyleNode {

    public ShadingOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        IntRect area = source.getBounds().intersect(target.getBounds());
        Object sourcePixel = leftOperand.getDataArray(0, null);
        Object targetPixel = rightOperand.getDataArray(0, null);

        for (int x = area.x; x < area.x + area.width; x++) {
            for (int y = area.y; y < area.y + area.height; y++) {
                int argbSrc = leftOperand.packArgbFromObject(source.getDataElements(x, y, sourcePixel));
                int a1 = (argbSrc >> 24) & 0xFF;
                if (flag ? a1 < 128 : a1 == 0) {
                    continue;
                }
                int argbDst = rightOperand.packArgbFromObject(target.getDataElements(x, y, targetPixel));
                int a2 = (argbDst >> 24) & 0xFF;
                int combined = ~(argbSrc ^ (a2 <= 25 ? 0 : argbDst));
                int argbRes = flag ? (combined | 0xFF000000) : LineCapOp.over(combined, a1, argbDst, a2);
                writer.setDataElements(x, y, rightOperand.getDataArray(argbRes, targetPixel));
            }
        }
    }
}
