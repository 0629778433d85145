package com.spire.pdf.packages;

/**
 * The schemas an XML document is validated against, compiled: the model of its document type
 * definition.
 */
public class DocumentSchemas {
    private final NodeContext compiledSet;

    public DocumentSchemas(NodeContext compiledSet) {
        this.compiledSet = compiledSet;
    }

    /** The compiled model the document's elements and attributes are looked up in. */
    public NodeContext getCompiledSet() {
        return compiledSet;
    }
}
