package com.spire.pdf.packages;

/**
 * A table that maps one int code to another (the source the int mapper adapters read).
 */
public interface IntCodeTable {
    int lookup(int code);
}
