/*
 * Contract exposing entry, row and column counts plus each entry's offset, length and string.
 */
package com.spire.pdf.packages;

public interface SourceIndex {
    int columnCount();

    String describe();

    int entryCount();

    int lengthOf(int i);

    int offsetOf(int i);

    int rowCount();

    String stringAt(int i);
}
