package com.spire.pdf.packages;

/**
 * A binary raster operation that paints one colour whatever the pen and the destination were:
 * R2_BLACK (1 in the metafile player's operation table) and R2_WHITE (16), keyed by that colour.
 * Where the pen covers a pixel, the pixel becomes the colour; in threshold mode only pen pixels of
 * at least half opacity are written, opaque, otherwise the colour is laid over the destination
 * with the pen pixel's opacity.
 */
public final class KeyedOperator implements Paint2 {

    private final ColorInfo color;

    public KeyedOperator(ColorInfo color) {
        if (color == null) {
            throw new NullPointerException("color");
        }
        this.color = color;
    }

    @Override
    public Processor create(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return new ConstantColorOp(source, destination, settings, this.color.toArgb());
    }

    /** The processor that writes the operation's colour where the pen covers the destination. */
    private static final class ConstantColorOp extends AbstractStyleNode {
        private final int rgb;

        ConstantColorOp(ColorModel source, ColorModel target, KeyedValueMap2 hints, int argb) {
            super(source, target, hints);
            this.rgb = argb & 0x00FFFFFF;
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
                    int argbRes;
                    if (flag) {
                        argbRes = this.rgb | 0xFF000000;
                    } else {
                        int argbDst = rightOperand.packArgbFromObject(target.getDataElements(x, y, targetPixel));
                        int a2 = (argbDst >> 24) & 0xFF;
                        argbRes = LineCapOp.over(this.rgb, a1, argbDst, a2);
                    }
                    writer.setDataElements(x, y, rightOperand.getDataArray(argbRes, targetPixel));
                }
            }
        }
    }
}
