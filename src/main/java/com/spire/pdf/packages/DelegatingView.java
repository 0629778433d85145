/*
 * A document-type node tied to a required non-null document, which becomes its parent; its name is
 * read from that document's glyphNames field.
 */
package com.spire.pdf.packages;

public class DelegatingView extends XmlNode2 {
    public DelegatingView(DocumentContext4 document) {
        if (document == null) {
            throw new IllegalArgumentException();
        }
        super.setParentNode(document);
    }

    @Override // com.spire.pdf.packages.XmlNode2
    public XmlNode2 cloneNode(boolean z) {
        // The deep flag is ignored; the result is whatever node the owner document creates.
        return this.getOwnerDocument().createNode();
    }

    @Override // com.spire.pdf.packages.XmlNode2
    public String getNodeName() {
        return getOwnerDocument().glyphNames;
    }

    @Override // com.spire.pdf.packages.XmlNode2
    public ReferenceKind getNodeType() {
        return ReferenceKind.DOCUMENT_TYPE;
    }
}
