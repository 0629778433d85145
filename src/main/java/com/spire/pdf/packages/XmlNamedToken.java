/*
 * XML node holding a name, prefix, namespace URI, local name, system and public identifiers and a
 * value, all set only in the constructor; it reports node type NAMED_TOKEN and cannot be cloned.
 */
package com.spire.pdf.packages;

public class XmlNamedToken extends XmlNode2 {
    private String name;
    private String prefix;
    private String namespaceUri;
    private String localName;
    private String systemId;
    private String publicId;
    private String value;

    public XmlNamedToken(String name, String prefix, String namespaceUri, String localName, String systemId, String publicId, String value, DocumentContext4 context) {
        super(context);
        // The name is stored as whatever string the context's name table add returns.
        this.name = context.getNameTable().add(name);
        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
        this.localName = localName;
        this.systemId = systemId;
        this.publicId = publicId;
        this.value = value;
    }

    public String getLocalName2() {
        return localName;
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        // Every call throws, whatever deep is.
        throw new IllegalStateException();
    }

    @Override
    public String getNodeName() {
        return name;
    }

    public String getNamespaceUri2() {
        return namespaceUri;
    }

    public String getPublicId() {
        return publicId;
    }

    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.NAMED_TOKEN;
    }

    public String getValue() {
        return value;
    }

    public String getPrefix2() {
        return prefix;
    }

    public String getSystemId() {
        return systemId;
    }

    @Override
    public String getNamespaceUri() {
        return name;
    }
}
