package com.spire.pdf.packages;

/**
 * An item that tells the version of its format.
 */
public interface VersionedItem {
    int getVersion();
}
