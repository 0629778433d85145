package com.spire.pdf.packages;

/**
 * An object that a metafile's records create and keep in its object table, by index.
 */
public interface TableObject {
}
