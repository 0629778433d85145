package com.spire.pdf.packages;

/**
 * The code an entry's reading ended with; an entry that ended with ERROR_0 could not be read and
 * is left out of the lists built from the entries.
 */
public enum EntryCode {
    ERROR_0
}
