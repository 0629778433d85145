package com.spire.pdf.packages;

/**
 * A Porter-Duff compositing rule with an extra alpha that scales the source: rules 1 clear,
 * 2 source, 3 source over, 4 destination over, 5 source in, 6 destination in, 7 source out,
 * 8 destination out, 9 destination, 10 source atop, 11 destination atop, 12 xor, as the blender
 * applies them.
 */
public final class AlphaPaint implements Paint2 {
    /** The source replaces the destination. */
    public static final AlphaPaint SRC = new AlphaPaint(2, 1.0f);
    /** The source is drawn over the destination: the rule drawing uses by default. */
    public static final AlphaPaint DEFAULT = new AlphaPaint(3, 1.0f);

    private final int mode;
    private final float alpha;

    public AlphaPaint(int mode, float alpha) {
        if (mode < 1 || mode > 12) {
            throw new IllegalArgumentException("unknown composite rule");
        }
        if (alpha < 0.0f || alpha > 1.0f) {
            throw new IllegalArgumentException("alpha value out of range");
        }
        this.mode = mode;
        this.alpha = alpha;
    }

    public int getMode() {
        return mode;
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public Processor createProcessor(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return new CompositeDraw(this, source, destination);
    }
}
