package com.spire.pdf.packages;

/** The operand of a metafile record that gives its points in 16-bit coordinates: the points. */
public class Path2Operand {

    public ShortPoint[] delimiters;
}
