package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The links of a graph as a sparse matrix: for each node index a row that maps the index of
 * each node it links to onto the link (a {@link ValuePair} whose count is that target index).
 */
public class NestedTable {

    private final Hashtable<Integer, Hashtable<Integer, ValuePair>> rows =
            new Hashtable<Integer, Hashtable<Integer, ValuePair>>();

    /** Adds the link from the given node to the one the link's count names; a link already there is replaced. */
    public void put(int from, ValuePair link) {
        Hashtable<Integer, ValuePair> row = rows.get(from);
        if (row == null) {
            row = new Hashtable<Integer, ValuePair>();
            rows.put(from, row);
        }
        row.put(link.count, link);
    }

    /** The links of the given node, keyed by target index; null where it has none. */
    public Hashtable get(int from) {
        return rows.get(from);
    }
}
