package com.spire.pdf.packages;

/**
 * An attribute, or a simple element, of a written XML part: its local name and value, and the
 * namespace URI and prefix that it is written in. Subclasses give the namespace of their own
 * vocabulary.
 */
public class Attribute3 {
    private String name;
    private Object value;
    private String prefix;
    private String namespaceUri;

    public Attribute3() {
    }

    public Attribute3(String name) {
        this.name = name;
    }

    public Attribute3(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Attribute3(String prefix, String name, String namespaceUri, String value) {
        this.prefix = prefix;
        this.name = name;
        this.namespaceUri = namespaceUri;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getDefaultPrefix() {
        return prefix;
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
        this.prefix = prefix;
    }

    public void setFormat(String prefix) {
        this.prefix = prefix;
    }
}
