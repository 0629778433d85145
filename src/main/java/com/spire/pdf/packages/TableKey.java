package com.spire.pdf.packages;

/**
 * The keys of a parsed table map.
 */
public enum TableKey {
    DEFAULT
}
