package com.spire.pdf.packages;

/**
 * A reader positioned at an index, with the flags of what it reads there.
 */
public interface IndexedReader {
    void setIndex(int index);

    int getFlags();

    int getIndex();
}
