package com.spire.pdf.packages;

/**
 * The modes a value holder works in.
 */
public enum HolderMode {
    DEFAULT
}
