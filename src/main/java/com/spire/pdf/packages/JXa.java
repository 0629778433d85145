package com.spire.pdf.packages;

/**
 * The states a graphics layer is drawn in.
 */
public enum JXa {
    Ⱬ, ___2
}
