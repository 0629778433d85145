/*
 * Holds FontFace2 entries in a TreeMap ordered by a comparator from StringComparerBase, keyed by
 * each entry's own key, and turns each key into a FontFamily that is given this table.
 */
package com.spire.pdf.packages;

import java.util.TreeMap;

public abstract class NamedObjectTable implements DisposableResource {
    /**
     * Entries stored in table
     */
    public TreeMap<String, FontFace2> entries;

    public NamedObjectTable() {
        entries = new TreeMap<String, FontFace2>(StringComparerBase.createComparator());
    }

    public NamedObjectTable(TreeMap<String, FontFace2> entries) {
        this.entries = entries;
    }

    public FontFace2 getEntry(String name) {
        return entries.get(name);
    }

    public void addEntry(FontFace2 entry) {
        // An entry whose key is already present replaces the earlier one.
        entries.put(entry.getKey(), entry);
    }

    /**
     * Builds one item per key in the table.
     */
    public FontFamily[] buildEntries() {
        if (entries == null) {
            throw new TableArgumentException(TableWriter.decodeString(""));
        }

        int count = 0;
        FontFamily[] result = new FontFamily[entries.keySet().size()];

        for (String entry : entries.keySet().toArray(new String[entries.size()])) {
            try {
                // If a FontFamily cannot be built, its stack trace is printed and the slot stays
                // null; count still advances so each slot matches its key's position in sorted
                // order.
                result[count] = new FontFamily(entry, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count++;
        }

        return result;
    }

    @Override
    public void dispose() {

    }

    public boolean containsEntry(String key) {
        return entries.containsKey(key);
    }
}
