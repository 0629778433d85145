package com.spire.pdf.packages;

/**
 * An entry of a {@link SliceView}: the child table at one of its offsets.
 */
public abstract class SliceEntry {
}
