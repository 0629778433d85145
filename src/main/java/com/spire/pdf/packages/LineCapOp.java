package com.spire.pdf.packages;

import java.util.function.IntBinaryOperator;

/**
 * The binary raster operation R2_NOTMASKPEN (8 in the metafile player's operation table): each
 * pixel becomes NOT (pen AND destination). A destination that is about transparent (alpha at
 * most 25) counts as black, so the pixel becomes white. In threshold mode only source pixels of
 * at least half opacity are written, opaque; otherwise the result is laid over the destination
 * with the source pixel's opacity.
 */
public final class LineCapOp extends AbstractStyleNode {

    public LineCapOp(ColorModel source, ColorModel target, KeyedValueMap2 hints) {
        super(source, target, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        paint(this, source, target, writer, (src, dst) -> ~(src & dst));
    }

    /**
     * Paints each source pixel that shows as the operation gives it from the source and the
     * destination pixel (one about transparent, alpha at most 25, counts as black): opaque in
     * threshold mode, else laid over the destination with the source pixel's opacity.
     */
    static void paint(AbstractStyleNode op, KeyParams source, KeyParams target, BlockCallback writer,
            IntBinaryOperator operation) {
        IntRect area = source.getBounds().intersect(target.getBounds());
        Object sourcePixel = op.leftOperand.getDataArray(0, null);
        Object targetPixel = op.rightOperand.getDataArray(0, null);

        for (int x = area.x; x < area.x + area.width; x++) {
            for (int y = area.y; y < area.y + area.height; y++) {
                int argbSrc = op.leftOperand.packArgbFromObject(source.getDataElements(x, y, sourcePixel));
                int a1 = (argbSrc >> 24) & 0xFF;
                if (op.flag ? a1 < 128 : a1 == 0) {
                    continue;
                }
                int argbDst = op.rightOperand.packArgbFromObject(target.getDataElements(x, y, targetPixel));
                int a2 = (argbDst >> 24) & 0xFF;
                int combined = operation.applyAsInt(argbSrc, a2 <= 25 ? 0 : argbDst);
                int argbRes = op.flag ? (combined | 0xFF000000) : over(combined, a1, argbDst, a2);
                writer.setDataElements(x, y, op.rightOperand.getDataArray(argbRes, targetPixel));
            }
        }
    }

    /** The colour laid with the given opacity over the destination pixel. */
    static int over(int color, int a1, int argbDst, int a2) {
        float s = a1 / 255f;
        float d = a2 / 255f * (1 - s);
        float a = s + d;
        int argbRes = Math.min(255, Math.round(a * 255f)) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float c = ((color >> shift) & 0xFF) * s + ((argbDst >> shift) & 0xFF) * d;
            argbRes |= Math.min(255, Math.round(c / a)) << shift;
        }
        return argbRes;
    }
}
