package com.spire.pdf.packages;

import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The glyphs a TrueType subset keeps, by their index in the original font, in ascending order
 * so that their outlines are read in the order the font stores them, with the tables of the
 * font they are taken from.
 */
public class SubsetGlyphSet {
    private final SortedSet<Integer> glyphIndices = new TreeSet<Integer>();
    private final TableDirectoryBuilder tables;

    public SubsetGlyphSet(TableDirectoryBuilder tables, Collection<Integer> glyphIndices) {
        this.tables = tables;
        this.glyphIndices.addAll(glyphIndices);
    }

    /** The tables of the font the glyphs are taken from. */
    public TableDirectoryBuilder getTables() {
        return this.tables;
    }

    public SortedSet<Integer> getGlyphIndices() {
        return this.glyphIndices;
    }
}
