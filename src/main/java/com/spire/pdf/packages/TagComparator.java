package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders the tags of a font's tables as the table directory lists them: by
 * their characters' codes, as the four bytes of a tag compare.
 */
public class TagComparator implements Comparator {

    public TagComparator(ComparatorSeed comparatorSeed) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((String) first).compareTo((String) second);
    }
}
