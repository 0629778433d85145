package com.spire.pdf.packages;

/**
 * The per-glyph measures of a text run, read from the snapshot its builder took: each glyph's
 * advance (its base width) and the two offsets given with it, the one before the glyph and the
 * one after. A glyph the snapshot doesn't reach has no base width (-1) and no offsets.
 */
public class WidthMetrics {
    private final Float[] advances;
    private final Float[] offsetsBefore;
    private final Float[] offsetsAfter;

    public WidthMetrics(SnapshotArrays arrays) {
        this.advances = SnapshotArrays.getPrimaryFloats(arrays);
        this.offsetsBefore = SnapshotArrays.getSecondaryFloats(arrays);
        this.offsetsAfter = SnapshotArrays.getTertiaryFloats(arrays);
    }

    /** The number of glyphs the run measures. */
    public int getCharCount() {
        return this.advances == null ? 0 : this.advances.length;
    }

    /** The advance of the glyph at the index; -1 where the run gives none. */
    public float getBaseWidth(int index) {
        Float value = valueAt(this.advances, index);
        return value == null ? -1.0F : value;
    }

    public float getSpacingBefore(int index) {
        Float value = valueAt(this.offsetsBefore, index);
        return value == null ? 0.0F : value;
    }

    public float getSpacingAfter(int index) {
        Float value = valueAt(this.offsetsAfter, index);
        return value == null ? 0.0F : value;
    }

    private static Float valueAt(Float[] values, int index) {
        return values == null || index < 0 || index >= values.length ? null : values[index];
    }
}
