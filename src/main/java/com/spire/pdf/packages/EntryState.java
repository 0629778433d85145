package com.spire.pdf.packages;

/**
 * The state a resource entry was read in; the entry keeps it as it was given.
 */
public class EntryState {
}
