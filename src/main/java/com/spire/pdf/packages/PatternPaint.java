package com.spire.pdf.packages;

/**
 * The XOR painting mode: what is drawn is combined by exclusive or with the destination and
 * with the alternation colour, so that drawing the same thing twice restores the destination.
 */
public final class PatternPaint implements Paint2 {
    private final ColorInfo xorColor;

    public PatternPaint(ColorInfo xorColor) {
        this.xorColor = xorColor;
    }

    /** The alternation colour. */
    public ColorInfo getColorInfo() {
        return xorColor;
    }

    @Override
    public Processor createProcessor(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return new CompositeDraw(this, source, destination);
    }
}
