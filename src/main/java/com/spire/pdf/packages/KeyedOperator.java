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
            LineCapOp.paint(this, source, target, writer, (src, dst) -> this.rgb);
        }
    }
}
