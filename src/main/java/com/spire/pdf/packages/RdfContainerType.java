package com.spire.pdf.packages;

/**
 * The kinds of RDF container an XMP property is held in.
 */
public enum RdfContainerType {
    Alt, Bag, Seq;

    /** The element that holds the container, rdf:Alt, rdf:Bag or rdf:Seq. */
    public String getElementName() {
        return "rdf:" + name();
    }
}
