package com.spire.pdf.packages;

/**
 * Writes one reference entry through an object writer.
 */
public interface RefWriter {
    void writeEntry(ObjectWriter writer, NodeFactory2 factory);
}
