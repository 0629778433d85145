/*
 * A read-only entity-reference node whose children are built lazily from the DTD entity
 * declaration that matches entityName. The first call to getLastLinkedChild with no linked child
 * triggers loadChildren once, guarded by childrenLoaded. loadChildren parses the entity's value
 * text with the owner document's readNode and appends each node it returns. Cloning and setting
 * inner text or XML throw, and both write methods emit nothing, so the node only exposes its
 * names, identifiers and expanded content.
 */
package com.spire.pdf.packages;

public class EntityReferenceNode extends XmlNode implements LinkedChildHolder {
    /**
     * Set before loadChildren runs, so a load that finds no doctype, no matching entity or no
     * nodes is not attempted again.
     */
    private boolean childrenLoaded;
    private LinkedDomNode linkedChild;
    private String entityName;
    private String publicId;
    private String systemId;
    private String notationName;
    private String baseUri;

    public EntityReferenceNode(String name, String publicId, String systemId, String notationName, EventSource2 nodeSourceOwner) {
        super(nodeSourceOwner);
        // The name is stored as the instance the owner's name table returns, and it serves as both
        // the local name and the full name.
        this.entityName = nodeSourceOwner.getNameTable().add(name);
        this.publicId = publicId;
        this.systemId = systemId;
        this.notationName = notationName;
        // The base URI is captured once from the owner at construction, and getBaseURI returns
        // this fixed value.
        this.baseUri = nodeSourceOwner.getBaseURI();
    }

    private void loadChildren() {
        // Loading goes ahead only when nothing is linked yet. It ends with no change if the
        // document has no doctype or its DTD declares no entity with this name.
        if (this.linkedChild == null) {
            XmlDocumentType documentType = getOwnerDocument().getDocumentType();
            if (documentType != null) {
                EntityDeclaration entityDecl = documentType.getDtd().getEntities().get(this.entityName);
                if (entityDecl != null) {
                    XmlNamespaceContext constructNamespaceManager = constructNamespaceManager();
                    // The parse context combines the document's name table, a namespace manager
                    // built from this node's scope, the DTD, and this node's base URI, xml:lang
                    // and xml:space, so the parsed content takes on the reference's surroundings.
                    NavigatorContext navigatorContext = new NavigatorContext(getOwnerDocument().getNameTable(), constructNamespaceManager, documentType != null ? documentType.getDtd() : null, getBaseURI(), getXmlLang(), getXmlSpace(), null);
                    XfaStreamSource xfaStreamSource = new XfaStreamSource(entityDecl.getValue(), 1, navigatorContext);
                    xfaStreamSource.setNameTable(getOwnerDocument().getResolver());
                    // Reads nodes until readNode returns null, appending each one after the last
                    // child with a null reference node, so the children keep the order of the
                    // entity text.
                    while (true) {
                        XmlNode node = getOwnerDocument().readNode(xfaStreamSource);
                        if (node == null) {
                            return;
                        }
                        insertBefore(node, null, false, false);
                    }
                }
            }
        }
    }

    public String getPublicId() {
        if (this.publicId == null) {
            return null;
        }
        return this.publicId;
    }

    public String getNotationName() {
        return this.notationName;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        throw new InvalidStateException(SignatureMessages.decode(""));
    }

    @Override
    public String getBaseURI() {
        return this.baseUri;
    }

    @Override
    public String getInnerText() {
        return super.getInnerText();
    }

    @Override
    public String getInnerXml() {
        return super.getInnerXml();
    }

    @Override
    public LinkedDomNode getLastLinkedChild() {
        LinkedDomNode linkedDomNode;
        // Fast path: a child is already linked, for example through setLastLinkedChild or an
        // earlier load, so no parsing happens.
        if (this.linkedChild != null) {
            linkedDomNode = this.linkedChild;
        } else {
            if (!this.childrenLoaded) {
                this.childrenLoaded = true;
                loadChildren();
            }
            linkedDomNode = this.linkedChild;
        }
        return linkedDomNode;
    }

    @Override
    public String getLocalName() {
        return this.entityName;
    }

    @Override
    public String getName() {
        return this.entityName;
    }

    @Override
    public int getNodeType() {
        return 6;
    }

    @Override
    public String getOuterXml() {
        return StringUtils2.EMPTY;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    public String getSystemId() {
        return this.systemId;
    }

    @Override
    public void setInnerText(String text) {
        // Mutation throws, which matches isReadOnly returning true.
        throw new InvalidStateException(SignatureMessages.decode(""));
    }

    @Override
    public void setInnerXml(String xml) {
        throw new InvalidStateException(WriteSession.decode(""));
    }

    @Override
    public void setLastLinkedChild(LinkedDomNode linkedDomNode) {
        this.linkedChild = linkedDomNode;
    }

    /**
     * Neither this method nor writeTo emits anything, so the expanded children are never written
     * out through this node.
     */
    @Override
    public void writeContentTo(XmlWriter writer) {
    }

    @Override
    public void writeTo(XmlWriter writer) {
    }
}
