package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of a substitution rule's glyph sequence, in order: each position is the set
 * of glyphs it matches or yields.
 */
public class IndexList {
    private final List<StateRef> positions = new ArrayList<StateRef>();

    public IndexList() {
    }

    /** A sequence of one position holding one glyph. */
    public IndexList(int glyph) {
        addIndex(glyph);
    }

    /** A sequence of one position holding the given glyphs. */
    public IndexList(StateRef glyphs) {
        add(glyphs);
    }

    /** A sequence of one position per glyph, in order. */
    public IndexList(IntList glyphs) {
        for (int i = 0; i < glyphs.size(); i++) addIndex(glyphs.get(i));
    }

    /** Appends a position holding one glyph. */
    public void addIndex(int glyph) {
        positions.add(new StateRef(glyph));
    }

    public void add(StateRef glyphs) {
        positions.add(glyphs);
    }

    public void addAll(IndexList other) {
        positions.addAll(other.positions);
    }

    public StateRef get(int index) {
        return positions.get(index);
    }

    public int size() {
        return positions.size();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IndexList && positions.equals(((IndexList) obj).positions);
    }

    @Override
    public int hashCode() {
        return positions.hashCode();
    }
}
