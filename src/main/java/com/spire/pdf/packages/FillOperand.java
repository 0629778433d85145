package com.spire.pdf.packages;

/**
 * The metafile record that creates a pen: the index its object takes and the pen's style.
 */
public class FillOperand {
    /** The index in the object table that the pen takes. */
    public int resourceIndex;
    public PenStyle style = new PenStyle();

    /** A logical pen: its dash style, its width and its colour as an RGB value. */
    public static class PenStyle {
        public long dashStyle;
        public FloatPoint width;
        public int color;
    }
}
