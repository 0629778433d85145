package com.spire.pdf.packages;

/**
 * The category a document's metadata entry is filed under; a document's title and its custom
 * pairs go under the default one.
 */
public enum MetadataCategory {
    DEFAULT
}
