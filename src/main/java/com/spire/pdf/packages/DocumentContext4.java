package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document made of {@link XmlNode2} nodes: the node at the top of its tree, which makes the
 * other nodes (elements, attributes, text, references, declarations), keeps the names they
 * share and the namespaces bound in it, and answers feature questions through the
 * implementation (the resource loader) that made it.
 */
public class DocumentContext4 extends XmlNode2 {
    /** The node name of a text node. */
    public final String nodeName = "#text";
    /** The node name of a reference that stands for text. */
    public final String referenceNodeName = "#reference";
    /** The node name of a document view (the node {@link #createNode()} makes). */
    public final String glyphNames = "#document-fragment";

    private final DocumentResourceLoader implementation;
    private final EventSource2.Names names = new EventSource2.Names();
    private final NamespaceMap namespaces = new NamespaceMap();
    private ResourceReference reference;
    private String baseUri;

    public DocumentContext4(DocumentResourceLoader implementation) {
        this.implementation = implementation;
    }

    /** The prefixes bound to namespaces in the document; the empty prefix names the default namespace. */
    public static final class NamespaceMap {
        private final Map<String, String> entries = new LinkedHashMap<String, String>();

        public void setEntry(String prefix, String namespaceUri) {
            entries.put(prefix == null ? "" : prefix, namespaceUri);
        }

        public String getDefaultNamespace() {
            return entries.get("");
        }

        public String lookupNamespace(String prefix) {
            return entries.get(prefix == null ? "" : prefix);
        }

        /** The first prefix bound to the namespace, or null. */
        public String lookupPrefix(String namespaceUri) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                if (entry.getValue() != null && entry.getValue().equals(namespaceUri)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    // ---- the node ----

    @Override
    public String getNodeName() {
        return "#document";
    }

    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.DOCUMENT;
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        DocumentContext4 clone = new DocumentContext4(implementation);
        clone.namespaces.entries.putAll(namespaces.entries);
        clone.reference = reference;
        clone.baseUri = baseUri;
        return clone;
    }

    // ---- what the nodes share ----

    public EventSource2.Names getNameTable() {
        return names;
    }

    public EventSource2.Names getStringPool() {
        return names;
    }

    public NamespaceMap getNamespaceMap() {
        return namespaces;
    }

    public NamespaceMap getNamespaceResolver() {
        return namespaces;
    }

    public void setReference(ResourceReference reference) {
        this.reference = reference;
    }

    @Override
    public String getBaseUri() {
        return baseUri;
    }

    @Override
    public boolean hasFeature(String feature, String version) {
        return implementation != null && implementation.hasFeature(feature, version);
    }

    @Override
    public Object getFeature(String feature, String version) {
        return implementation == null ? null : implementation.getFeature(feature, version);
    }

    // ---- making nodes ----

    /** An element of the prefix, namespace and local name. */
    public DocumentNode2 createElement(String prefix, String namespaceUri, String localName) {
        return new DocumentNode2(new QualifiedName(prefix == null ? "" : names.add(prefix), names.add(localName),
                namespaceUri == null ? "" : names.add(namespaceUri)), this);
    }

    /** An attribute of a qualified name ("prefix:local" or "local") with no namespace. */
    public ElementAttribute createAttribute(String qualifiedName) {
        return createAttributeNs("", qualifiedName);
    }

    /** An attribute of a namespace and a qualified name ("prefix:local" or "local"). */
    public ElementAttribute createAttributeNs(String namespaceUri, String qualifiedName) {
        int colon = qualifiedName.indexOf(':');
        String prefix = colon < 0 ? "" : qualifiedName.substring(0, colon);
        String localName = colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1);
        return new ElementAttribute(new QualifiedName(names.add(prefix), names.add(localName),
                namespaceUri == null ? "" : names.add(namespaceUri)), this);
    }

    public TextNode createText(String text) {
        return new TextNode(text, this);
    }

    public TextNode createTextNode(String text) {
        return createText(text);
    }

    public ReferenceObject createEntityReference(String text) {
        return new ReferenceObject(text, this);
    }

    public NamedReference2 createReference(String name) {
        return new NamedReference2(name, this);
    }

    public XmlDeclaration createDeclaration(String version, String encoding, String standalone) {
        return new XmlDeclaration(version, encoding, standalone, this);
    }

    /** A view of the document: a node to gather others in before they go into the tree. */
    public DelegatingView createNode() {
        return new DelegatingView(this);
    }

    // ---- walking ----

    public DocumentTreeWalker createTreeWalker(XmlNode2 root, int whatToShow, NodeFilter filter, boolean expandEntityReferences) {
        return new DocumentTreeWalker(root, whatToShow, filter, expandEntityReferences);
    }

    public NodeIterator createNodeIterator(XmlNode2 root, int whatToShow, NodeFilter filter, boolean expandEntityReferences) {
        return new NodeIterator(root, whatToShow, filter, expandEntityReferences);
    }
}
