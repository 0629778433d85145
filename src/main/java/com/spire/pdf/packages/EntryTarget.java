package com.spire.pdf.packages;

/**
 * What an indexed entry points at; the entry keeps it as it was given.
 */
public class EntryTarget {
}
