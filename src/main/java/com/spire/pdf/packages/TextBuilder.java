package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the positions of a text run's glyphs, one run after another: each
 * glyph's advance and its x and y offsets, with the segment it starts, if any.
 * {@link #build()} takes an array snapshot of what it gathered.
 */
public class TextBuilder {
    private final List<Float> primary = new ArrayList<Float>();
    private final List<Float> secondary = new ArrayList<Float>();
    private final List<Float> tertiary = new ArrayList<Float>();
    private final List<Segment> segments = new ArrayList<Segment>();
    private final List<Byte> bytes = new ArrayList<Byte>();

    /** Adds a glyph: its advance, its offsets, and the segment it starts (null for none). */
    public void addRun(Segment segment, float advance, float offsetX, float offsetY) {
        if (segment != null) {
            this.segments.add(segment);
        }
        this.primary.add(advance);
        this.secondary.add(offsetX);
        this.tertiary.add(offsetY);
    }

    public List<Float> getPrimary() {
        return this.primary;
    }

    public List<Float> getSecondary() {
        return this.secondary;
    }

    public List<Float> getTertiary() {
        return this.tertiary;
    }

    public List<Segment> getSegments() {
        return this.segments;
    }

    public List<Byte> getBytes() {
        return this.bytes;
    }

    public SnapshotArrays build() {
        return new SnapshotArrays(this, null);
    }
}
