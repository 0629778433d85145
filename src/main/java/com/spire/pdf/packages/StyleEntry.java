package com.spire.pdf.packages;

/**
 * One graphics state of a written page: its fill and stroke opacity, blend mode and text
 * alignment, under the number it is written with. Two entries with the same settings are equal,
 * whatever their numbers, so that a state is written once.
 */
public class StyleEntry {
    private int id;
    private int fillAlpha;
    private int strokeAlpha;
    private int blendMode;
    private int mode;
    private CellAlign align;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public int getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    public int getMode() {
        return mode;
    }

    public CellAlign getAlign() {
        return align;
    }

    public void setAlign(CellAlign align) {
        this.align = align;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StyleEntry)) {
            return false;
        }
        StyleEntry other = (StyleEntry) obj;
        return fillAlpha == other.fillAlpha && strokeAlpha == other.strokeAlpha
                && blendMode == other.blendMode && mode == other.mode && align == other.align;
    }

    @Override
    public int hashCode() {
        return ((fillAlpha * 31 + strokeAlpha) * 31 + blendMode) * 31 + mode;
    }
}
