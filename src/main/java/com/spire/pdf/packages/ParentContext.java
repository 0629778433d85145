package com.spire.pdf.packages;

/**
 * The context a reader or a document implementation is made in: it makes the new documents
 * the implementation is asked for, each bound to that implementation.
 */
public class ParentContext {

    public DocumentContext4 newDocument(DocumentResourceLoader implementation) {
        return new DocumentContext4(implementation);
    }
}
