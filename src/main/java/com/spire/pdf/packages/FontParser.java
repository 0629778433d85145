package com.spire.pdf.packages;

/**
 * Reads the entry of a font (its names, type and source) from a font file.
 */
public interface FontParser {
    FontEntry3 parse(DataSource file);
}
