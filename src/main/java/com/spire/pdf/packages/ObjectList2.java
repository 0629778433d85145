package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches a regular expression found in a text, in the order they stand in it.
 */
public class ObjectList2 {
    private final List<RegexPattern> matches;

    public ObjectList2(List<RegexPattern> matches) {
        this.matches = new ArrayList<RegexPattern>(matches);
    }

    public int size() {
        return this.matches.size();
    }

    public RegexPattern get(int index) {
        return this.matches.get(index);
    }
}
