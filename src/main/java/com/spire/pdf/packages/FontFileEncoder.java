package com.spire.pdf.packages;

/**
 * Encodes a hatch brush as the image a content stream writes for it: one tile of its pattern, in
 * the brush's foreground and background colours, as a PNG file.
 */
public final class FontFileEncoder {
    private FontFileEncoder() {
    }

    /** The PNG file of one tile of the brush's pattern. */
    public static byte[] toBytes(HatchFill fill) {
        ImageSymbol pattern = new ImageSymbol(fill.getStyle(), fill.getForegroundColor().toPdfColor(),
                fill.getBackgroundColor().toPdfColor());
        return pattern.render().encode("png");
    }
}
