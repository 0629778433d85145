package com.spire.pdf.packages;

/**
 * Takes the property values of a style rule, one at a time, and counts them.
 */
public interface ItemSink {
    void add(KeyedValue item);

    int size();
}
