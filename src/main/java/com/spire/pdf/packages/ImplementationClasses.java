package com.spire.pdf.packages;

/**
 * The class whose name the GOST R 34.10 entries of the security provider are registered under:
 * each entry names its implementation by this name and the implementation's own suffix.
 */
public final class ImplementationClasses {
    private ImplementationClasses() {
    }
}
