package com.spire.pdf.packages;

/**
 * The record of one table of a font file, as the table readers locate the table by it: the
 * offset of the table from the start of the file.
 */
public class FontFile {
    /** The offset of the table from the start of the file. */
    public int nestingDepth;
}
