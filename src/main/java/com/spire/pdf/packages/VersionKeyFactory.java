package com.spire.pdf.packages;

/**
 * Marks the constructor of {@link VersionKey} that other classes call to make an empty key; it
 * carries nothing.
 */
public final class VersionKeyFactory {

    private VersionKeyFactory() {
    }
}
