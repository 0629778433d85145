package com.spire.pdf.packages;

/**
 * The options a {@link ChangeTracker} keeps for a conversion: the page layout mode it renders in,
 * the line spacing, and whether the layout is kept strictly and the source formatting kept.
 */
public class ChangeState {

    private Mode mode = Mode.NONE;
    private float spacing;
    private boolean strictLayout;
    private boolean keepFormatting;
    /** Whether the document converted draws the evaluation watermark, as it says itself. */
    private boolean drawWatermark;
    /** The flavour of document written. */
    public final DocxFormat format = new DocxFormat();

    public Mode getMode() {
        return mode;
    }

    /** The options the page writers read: this state. */
    public ChangeState getSettings() {
        return this;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setStrictLayout(boolean strictLayout) {
        this.strictLayout = strictLayout;
    }

    public void setKeepFormatting(boolean keepFormatting) {
        this.keepFormatting = keepFormatting;
    }

    public boolean isDrawWatermark() {
        return drawWatermark;
    }

    public void setDrawWatermark(boolean drawWatermark) {
        this.drawWatermark = drawWatermark;
    }
}
