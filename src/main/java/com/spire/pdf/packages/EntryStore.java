package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A list of named entries, each a name and the key it stands for, in the order they were added;
 * it lists them one a line.
 */
public abstract class EntryStore implements EntryProvider {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final ArrayList entries = new ArrayList();

    /** Adds an entry: the name it is shown under and its key. */
    public void addEntry(String name, String key) {
        entries.add(new String[] { name, key });
    }

    @Override
    public ArrayList getEntries() {
        return entries;
    }

    /** The entries one a line, each line starting with the prefix: the name, then the key. */
    @Override
    public String lookup(String prefix) {
        if (prefix == null) {
            prefix = "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : entries) {
            String[] entry = (String[]) o;
            sb.append(prefix).append(entry[0]).append(" = ").append(entry[1]).append(LINE_SEPARATOR);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return lookup(null);
    }
}
