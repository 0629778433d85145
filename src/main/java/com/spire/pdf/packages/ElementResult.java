package com.spire.pdf.packages;

/**
 * What a lookup in an element collection gives: one of its keyed values, seen as a result of
 * the lookup (the collection's values and the segment containers among them are results).
 */
public interface ElementResult {
}
