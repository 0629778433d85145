package com.spire.pdf.packages;

/**
 * The advances and x offsets of a text run's glyphs, read from the snapshot its text builder
 * made: a glyph's width is its advance plus its offset.
 */
public class GlyphAdvances {
    private final float[] advances;
    private final float[] offsets;

    public GlyphAdvances(SnapshotArrays data) {
        this.advances = toFloats(SnapshotArrays.getPrimaryFloats(data));
        this.offsets = toFloats(SnapshotArrays.getSecondaryFloats(data));
    }

    private static float[] toFloats(Float[] values) {
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? 0f : values[i];
        }
        return result;
    }

    public float[] getAdvances() {
        return this.advances;
    }

    public float[] getOffsets() {
        return this.offsets;
    }

    public float getAdvance(int index) {
        return this.advances[index];
    }

    public float getOffset(int index) {
        return this.offsets[index];
    }
}
