package com.spire.pdf.packages;

/**
 * Turns a hatch fill into the image of one tile of its pattern, as PNG bytes: the hatch brush of
 * the fill's style in its foreground and background colours, rendered.
 */
public final class ElementRasterizer {

    private ElementRasterizer() {
    }

    public static byte[] rasterize(HatchFill fill) {
        ImageSymbol brush = new ImageSymbol(fill.getStyle(), fill.getForegroundColor().toPdfColor(),
                fill.getBackgroundColor().toPdfColor());
        return brush.render().encode("png");
    }
}
