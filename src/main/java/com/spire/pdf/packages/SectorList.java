package com.spire.pdf.packages;

/**
 * The sector numbers of a compound file stream's chain, in the order the stream runs through them.
 */
public class SectorList extends java.util.ArrayList<Integer> {
}
