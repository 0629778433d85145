package com.spire.pdf.packages;

/** Gives a lookup table of byte values. */
public interface ByteTableSource {

    byte[] getTable();
}
