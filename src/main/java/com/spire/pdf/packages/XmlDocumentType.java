package com.spire.pdf.packages;

/**
 * The document type declaration of an XML document: the root element's name,
 * the public and system identifiers of the external subset, the internal
 * subset's text, and the DTD read from them (its entities among the rest).
 */
public class XmlDocumentType extends LinkedDomNode {
    private final String name;
    private final String publicId;
    private final String systemId;
    private final String internalSubset;
    private final NodeContext dtd;

    public XmlDocumentType(String name, String publicId, String systemId, String internalSubset, NodeContext dtd,
                           EventSource2 ownerDocument) {
        super(ownerDocument);
        this.name = name;
        this.publicId = publicId == null ? "" : publicId;
        this.systemId = systemId == null ? "" : systemId;
        this.internalSubset = internalSubset == null ? "" : internalSubset;
        this.dtd = dtd;
    }

    public String getPublicId() {
        return this.publicId;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public String getInternalSubset() {
        return this.internalSubset;
    }

    /** The entities the document type declares, looked up by name. */
    public Entities getEntities() {
        return new Entities();
    }

    /** The entities of a document type: an entity the definition declares gives its node. */
    public class Entities {
        /**
         * The node of the entity the definition declares under the name, or null where it declares
         * none. The definition keeps the internal entities, so the node has no public or system
         * identifier and no notation.
         */
        public XmlNode getEntity(String entityName) {
            if (dtd == null || !dtd.getEntities().containsKey(entityName)) {
                return null;
            }
            return new EntityReferenceNode(entityName, null, null, null, getOwnerDocument());
        }
    }

    public NodeContext getDtd() {
        return this.dtd;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getLocalName() {
        return this.name;
    }

    @Override
    public int getNodeType() {
        return 10;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        return new XmlDocumentType(this.name, this.publicId, this.systemId, this.internalSubset, this.dtd,
                getOwnerDocument());
    }

    /** Writes the declaration: the name, "PUBLIC" and both identifiers or "SYSTEM" and one, and the internal subset. */
    @Override
    public void writeTo(XmlWriter writer) {
        StringBuilder markup = new StringBuilder("<!DOCTYPE ").append(this.name);
        if (!this.publicId.isEmpty()) {
            markup.append(" PUBLIC \"").append(this.publicId).append("\" \"").append(this.systemId).append('"');
        } else if (!this.systemId.isEmpty()) {
            markup.append(" SYSTEM \"").append(this.systemId).append('"');
        }
        if (!this.internalSubset.isEmpty()) {
            markup.append(" [").append(this.internalSubset).append(']');
        }
        writer.writeRaw(markup.append('>').toString());
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
    }
}
