/*
 * An XML declaration node holding version, encoding and standalone strings for its owner document,
 * reported as node name "xml" and processing-instruction type. Cloning asks the owner document for
 * a fresh declaration with the same three values.
 */
package com.spire.pdf.packages;

public class XmlDeclaration extends XmlNode2 {
    public static final String VALUE_YES = "yes";
    public static final String VALUE_EMPTY = "";
    private String encoding;
    private String version;
    private String standalone;

    public XmlDeclaration(String version, String encoding, String standalone, DocumentContext4 doc) {
        super(doc);
        setEncoding(encoding);
        setStandalone(standalone);
        setVersion(version);
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        // The deep flag is ignored because the declaration has no children to copy.
        return getOwnerDocument().createDeclaration(getVersion(), getEncoding(), getStandalone());
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setStandalone(String standalone) {
        // null is stored as VALUE_EMPTY; an empty string or "yes" is kept; anything else,
        // including "no", raises IllegalArgumentException.
        if (standalone == null) {
            this.standalone = "";
        } else if (standalone.length() == 0 || "yes".equals(standalone) || "".equals(standalone)) {
            this.standalone = standalone;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void setEncoding(String encoding) {
        // null is normalized so getEncoding never returns null; the version, by contrast, is
        // stored as given.
        if (encoding == null) {
            encoding = "";
        }
        this.encoding = encoding;
    }

    @Override
    public String getNodeName() {
        return "xml";
    }

    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.PROCESSING_INSTRUCTION;
    }

    public String getStandalone() {
        return this.standalone;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public String getNamespaceUri() {
        // Returns the node name rather than a separate namespace value.
        return getNodeName();
    }

    public String getEncoding() {
        return this.encoding;
    }
}
