package com.spire.pdf.packages;

/**
 * The base of the library's value types (structures copied by value): it gives them nothing but
 * the kind; ValueTypeBase is the reader of a PNM sample format.
 */
public abstract class CoreValueType {
}
