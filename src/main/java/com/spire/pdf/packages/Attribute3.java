package com.spire.pdf.packages;

/**
 * An attribute, or a simple element, of a written XML part: its local name and value, and the
 * namespace URI and prefix that it is written in. Subclasses give the namespace of their own
 * vocabulary.
 */
public class Attribute3 extends Attribute2 {
    private String namespaceUri;

    public Attribute3(String name) {
        super(name, (Object) null);
    }

    public Attribute3(String name, Object value) {
        super(name, value);
    }

    public Attribute3(String prefix, String name, String namespaceUri, String value) {
        super(name, (Object) value);
        setPrefix(prefix);
        this.namespaceUri = namespaceUri;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getDefaultPrefix() {
        return getPrefix();
    }

    public void setNamespace(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    public void setUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    public void setFlags(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    public void setType(String prefix) {
        setPrefix(prefix);
    }

    public void setFormat(String prefix) {
        setPrefix(prefix);
    }
}
