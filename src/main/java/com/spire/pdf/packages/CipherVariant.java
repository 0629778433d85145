package com.spire.pdf.packages;

/**
 * The two keys of the Type 1 font encryption: the eexec key (55665) that the font's private part
 * is encrypted with, and the key (4330) of its charstrings.
 */
public enum CipherVariant {
    STANDARD,
    ALTERNATE
}
