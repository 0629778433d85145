package com.spire.pdf.packages;

/**
 * A visitor of page elements that also gives the metadata format an image it draws falls back
 * on; an image rendered for such a visitor looks its settings up with the visitor as parent.
 */
public interface ImageNode extends MetadataProvider {
}
