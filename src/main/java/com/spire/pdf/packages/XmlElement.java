package com.spire.pdf.packages;

/**
 * An element built on its own, outside a document: a local name with no prefix
 * or namespace, to which parts of a structure are appended as children.
 */
public class XmlElement extends XfaRootNode {

    public XmlElement(String localName) {
        super("", localName, "", null);
    }
}
