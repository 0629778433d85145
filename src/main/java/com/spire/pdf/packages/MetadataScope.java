package com.spire.pdf.packages;

/**
 * The scope a document's metadata entry holds for; a document's title and its custom pairs
 * hold for the default one, the whole document.
 */
public enum MetadataScope {
    DEFAULT
}
