package com.spire.pdf.exporting.xps.schema;

/**
 * The FixedDocument part of an XPS package, as its serializer fills it: the references to its
 * pages, and the base path the reader resolves them against.
 */
public class FixedDocument {

    /** The PageContent elements: one reference to each fixed page. */
    public PageContent[] PageContent;

    /** The path of the document part, which its page references are relative to. */
    public String DocumentReferenceRoot;
}
