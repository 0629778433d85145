/*
 * Sorts the list that the source's getEntries returns with NamedEntry3.COMPARATOR, then adds each
 * entry's display name and key, skipping entries whose code is ERROR_0; dump writes toString to
 * TextOutput.
 */
package com.spire.pdf.packages;

import java.util.Collections;
import java.util.List;

public class SortedEntryList extends EntryStore implements ErrorCodes{

    public final EntrySource source;

    public SortedEntryList(EntrySource src) {
        this.source = src;
        List lst = source.getEntries();
        Collections.sort(lst, NamedEntry3.COMPARATOR);
        for (int i = 0; i < lst.size(); i++) {
            NamedEntry3 entry = (NamedEntry3) lst.get(i);
            if (entry.source.code != EntryCode.ERROR_0) {
                addEntry(entry.getDisplayName(), entry.getKey());
            }
        }
    }

    public void dump() {
        TextOutput.write(toString());
    }
}
