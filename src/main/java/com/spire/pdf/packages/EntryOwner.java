package com.spire.pdf.packages;

/**
 * The list an indexed name entry belongs to; the entry keeps it as it was given.
 */
public class EntryOwner {
}
