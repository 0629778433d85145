package com.spire.pdf.packages;

/**
 * The attributes of the start tag that an XML reader hands to its event sink with the tag's
 * name ({@link EventSink#setAttribute}); {@link XmlAttributeList} is the reader's own.
 */
public interface ElementSetter {
}
