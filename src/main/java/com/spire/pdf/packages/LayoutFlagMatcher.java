package com.spire.pdf.packages;

/**
 * Takes the chunks of a PNG file that a copy with the given {@link Flags} mask copies to a new
 * file of the given image layout. Critical chunks: only the palette, for an indexed image when
 * the palette is asked for (FLAG_1), or for a colour image when all are (FLAG_8). Ancillary
 * chunks: all (FLAG_8), the safe-to-copy ones (FLAG_4), the transparency (FLAG_40), the physical
 * dimensions (FLAG_10), the text chunks (FLAG_20), the unknown ones (FLAG_80), and, with FLAG_100,
 * all the known ones but the text, histogram and time chunks.
 */
public final class LayoutFlagMatcher implements NodeMatcher {
    private static final String PHYS_TYPE = "pHYs";
    private static final String HIST_TYPE = "hIST";
    private static final String TIME_TYPE = "tIME";

    public final ImageLayout layout;
    public final int mask;

    public LayoutFlagMatcher(ImageLayout layout, int mask) {
        this.layout = layout;
        this.mask = mask;
    }

    @Override
    public boolean matches(RegisteredElement chunk) {
        if (chunk.isIndirect) {
            if (chunk.name.equals(PaletteChunk.TYPE)) {
                if (this.layout.indexed && Flags.hasFlag(this.mask, Flags.FLAG_1)) {
                    return true;
                }
                if (!this.layout.grayscale && Flags.hasFlag(this.mask, Flags.FLAG_8)) {
                    return true;
                }
            }
            return false;
        }
        boolean text = Hex.isTextChunk(chunk);
        boolean unknown = !RegisteredElement.isRegistered(chunk.name);
        if (Flags.hasFlag(this.mask, Flags.FLAG_8)) {
            return true;
        }
        if (chunk.isTagged && Flags.hasFlag(this.mask, Flags.FLAG_4)) {
            return true;
        }
        if (chunk.name.equals(IntegerArrayValue.TYPE) && Flags.hasFlag(this.mask, Flags.FLAG_40)) {
            return true;
        }
        if (chunk.name.equals(PHYS_TYPE) && Flags.hasFlag(this.mask, Flags.FLAG_10)) {
            return true;
        }
        if (text && Flags.hasFlag(this.mask, Flags.FLAG_20)) {
            return true;
        }
        if (Flags.hasFlag(this.mask, Flags.FLAG_100) && !(unknown || text
                || chunk.name.equals(HIST_TYPE) || chunk.name.equals(TIME_TYPE))) {
            return true;
        }
        return unknown && Flags.hasFlag(this.mask, Flags.FLAG_80);
    }
}
