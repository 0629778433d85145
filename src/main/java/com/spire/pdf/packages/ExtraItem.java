package com.spire.pdf.packages;

/**
 * An extra item of a result beside its main items; the result holds them as they were given.
 */
public class ExtraItem {
}
