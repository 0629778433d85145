package com.spire.pdf.packages;

/**
 * Writes one reference entry through a labelled-point writer.
 */
public interface RefWriter {
    void writeEntry(LabelPointWriter writer, NodeFactory2 factory);
}
