package com.spire.pdf.packages;

/**
 * The table a {@link SliceView} creates over a slice of its data.
 */
public abstract class SliceResult {
}
