package com.spire.pdf.packages;

/**
 * One record of an {@link ItemRecordCollection}: a node that the collection writes as one of its
 * child elements.
 */
public interface ItemRecord extends AnnotationSource {
}
