/*
 * A node named by a string interned in the owner document's string pool. getNodeName and
 * getNamespaceUri both return that name. cloneNode ignores deep and asks the owner document for a
 * new reference with the same name.
 */
package com.spire.pdf.packages;

public class NamedReference2 extends XmlNode2
{
    private String resolvedName;
    
    public NamedReference2(final String name, final DocumentContext4 ownerDocument) {
        super(ownerDocument);
        this.resolvedName = this.getOwnerDocument().getStringPool().intern(name);
    }
    
    @Override
    public XmlNode2 cloneNode(final boolean deep) {
        return this.getOwnerDocument().createReference(this.resolvedName);
    }
    
    @Override
    public String getNodeName() {
        return this.resolvedName;
    }
    
    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.NAMED;
    }
    
    @Override
    public String getNamespaceUri() {
        return this.resolvedName;
    }
}
