package com.spire.pdf.packages;

/**
 * The palette a median-cut quantization makes: the average colour of each final box, and the
 * tree of splits that leads a colour to its box. The index of any colour is that of the box it
 * falls in, found by walking the splits from the root: a channel value at or below a split's
 * median goes to the lower box, one above it to the upper.
 */
public class IndexedPalette extends IntArrayAdapter {
    private final ColorQuantizer quantizer;
    private final ColorGroup root;

    public IndexedPalette(ColorQuantizer quantizer, ColorGroup root, int[] palette) {
        super(palette);
        this.quantizer = quantizer;
        this.root = root;
    }

    private static int channelOf(int argb, int channel) {
        switch (channel) {
            case 0:
                return (argb >> 16) & 0xFF;
            case 1:
                return (argb >> 8) & 0xFF;
            case 2:
                return argb & 0xFF;
            case 3:
                return (argb >>> 24) & 0xFF;
            default:
                throw new IllegalArgumentException("channel " + channel);
        }
    }

    /** The index of the box the colour falls in. */
    @Override
    public int indexOf(int argb) {
        ColorGroup group = this.root;
        while (group.split != null) {
            SplitNode split = group.split;
            group = channelOf(argb, split.channel) <= split.value ? split.lower : split.upper;
        }
        return group.paletteIndex;
    }
}
