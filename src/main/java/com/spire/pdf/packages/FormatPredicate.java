package com.spire.pdf.packages;

/**
 * Picks the image format providers that a lookup keeps: one that supports a given format name,
 * MIME type or suffix.
 */
public interface FormatPredicate {

    /** Whether the provider is one to keep. */
    boolean matches(Object provider);
}
