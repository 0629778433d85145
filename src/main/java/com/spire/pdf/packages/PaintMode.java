package com.spire.pdf.packages;

/**
 * The mode a canvas paints in: normally, or in a colour mode PdfColor gives (as it prints).
 * A canvas holds one (PdfCanvas2.getPaint); a renderer sets it before a fill and resets it after.
 */
public class PaintMode {
    public static final int NORMAL = 0;

    private int mode;

    public PaintMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    /** Paints in the mode given from now on. */
    public void setMode(PaintMode mode) {
        this.mode = mode.getMode();
    }

    /** Paints normally again. */
    public void resetMode() {
        this.mode = NORMAL;
    }
}
