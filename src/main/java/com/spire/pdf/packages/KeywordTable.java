package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A fixed list of keywords; a lookup gives a keyword's place in the list, or
 * -1 for a word that is not in it, so callers can switch on the place.
 */
public class KeywordTable {
    private final Map<String, Integer> indexes;

    public KeywordTable(String... keywords) {
        this.indexes = new HashMap<String, Integer>(keywords.length * 2);
        for (int i = keywords.length - 1; i >= 0; i--) {
            this.indexes.put(keywords[i], i);
        }
    }

    public int indexOf(String word) {
        Integer index = word == null ? null : this.indexes.get(word);
        return index == null ? -1 : index;
    }

    public int lookup(String word) {
        return indexOf(word);
    }

    public int findIndex(String word) {
        return indexOf(word);
    }

    public int lookupIndex(String word) {
        return indexOf(word);
    }

    public int lookupKeyword(String word) {
        return indexOf(word);
    }

    public int dIf(String word) {
        return indexOf(word);
    }
}
