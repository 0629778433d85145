package com.spire.pdf.packages;

/**
 * Tells which names of a table pass: a filter answers for each name whether it matches, and
 * gives the table whose names it filters.
 */
public interface NameFilter {
    boolean matches(String name);

    IndexedTable getSource();
}
