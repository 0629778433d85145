package com.spire.pdf.packages;

import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The glyphs a TrueType subset keeps, by their index in the original font, in ascending order
 * so that their outlines are read in the order the font stores them.
 */
public class SubsetGlyphSet {
    private final SortedSet<Integer> glyphIndices = new TreeSet<Integer>();

    public SubsetGlyphSet(Collection<Integer> glyphIndices) {
        this.glyphIndices.addAll(glyphIndices);
    }

    public SortedSet<Integer> getGlyphIndices() {
        return this.glyphIndices;
    }
}
