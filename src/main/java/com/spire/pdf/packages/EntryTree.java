package com.spire.pdf.packages;

/** A tree of match rules that hands out its rules as entries, in order. */
public interface EntryTree {

    MatchRule[] getEntries();
}
