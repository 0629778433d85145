package com.spire.pdf.packages;

/**
 * The encoding a string is read from bytes in: the standard single-byte encoding, each byte one
 * character.
 */
public enum TextEncodingKind {
    Standard
}
