package com.spire.pdf.packages;

/**
 * A pen of a metafile player: its style and width (as an offset pair, x the style and y the
 * width) and its colour. Selected, it strokes what is drawn next. The null pen (style 5) has no
 * colour and draws nothing; a pen of width 0 or 1 is cosmetic, one device pixel wide
 * whatever the transform.
 */
public class GradientRef {
    private static final int STYLE_NULL = 5;

    /** The pen's style (x) and width (y). */
    public final Vertex offset;
    /** The colour the pen strokes with; null for the null pen. */
    public final ColorInfo color;

    public GradientRef(Vertex offset, ColorInfo color) {
        this.offset = offset;
        this.color = color;
    }

    /** The style and width of a pen, as the pen keeps them. */
    public static Vertex createOffset(int style, int width) {
        return new Vertex(style, width);
    }

    /** Whether the pen is drawn one device pixel wide whatever the transform. */
    public boolean isCosmetic() {
        return offset.y <= 1;
    }

    /** Sets the pen's colour and width on the player's canvas; the null pen a clear paint, so outlines leave no mark. */
    public void applyTo(PdfContentProcessor processor) {
        if (color == null || offset.x == STYLE_NULL) {
            processor.getContext().setPaint(ColorInfo.EMPTY);
            return;
        }
        processor.getContext().setPaint(processor.resolveKey(color));
        processor.getContext().setStroke(new WidthStroke(isCosmetic() ? 1 : offset.y));
    }
}
