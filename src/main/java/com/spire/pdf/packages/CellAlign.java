package com.spire.pdf.packages;

/** The placement setting of a graphics state entry; entries with the same one are the same entry. */
public class CellAlign {
}
