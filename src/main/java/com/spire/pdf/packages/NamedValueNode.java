/*
 * Represents an XML element node carrying a name, namespace and string value. It reports ELEMENT
 * as its type and refuses cloneNode. The name goes through the context's name table before it is
 * stored, while namespace and value are kept as given.
 */
package com.spire.pdf.packages;

public class NamedValueNode extends XmlNode2 {
    private String value;
    private String namespace;
    private String nodeName;

    public NamedValueNode(String nodeName, String namespace, String value, DocumentContext4 context) {
        super(context);
        this.nodeName = context.getNameTable().intern(nodeName);
        this.namespace = namespace;
        this.value = value;
    }

    @Override
    public XmlNode2 cloneNode(boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getNodeName() {
        return this.nodeName;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.ELEMENT;
    }

    public String getNamespace() {
        return this.namespace;
    }
}
