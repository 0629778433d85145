package com.spire.pdf.packages;

/**
 * A position in a scanned source that a {@link ScanState} keeps its values for.
 */
public interface Cursor {
}
