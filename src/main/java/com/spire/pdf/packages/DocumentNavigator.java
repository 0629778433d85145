/*
 * Lets an XPath navigator walk a namespace-aware DOM tree as a movable cursor over one node at a
 * time. The current node lives in one field. A namespace node is not a DOM node, so it is modelled
 * as the owner element plus a table of prefix and URI pairs taken when the first namespace is
 * entered, with an index into that table. Every move checks that state first and refuses moves
 * that make no sense from a namespace node. Namespace declarations are kept out of the attribute
 * moves and reached only through the namespace moves.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A navigator over a parsed XML document (a namespace-aware DOM tree), as XSLT's document()
 * loads one: the document, its elements, attributes (namespace declarations are namespace
 * nodes, not attributes), text, processing instructions and comments.
 */
public class DocumentNavigator extends XPathNavigator {
    /**
     * Attributes in this namespace are declarations; isDeclaration uses it to keep them out of the
     * attribute moves and to collect them as namespaces.
     */
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";
    /**
     * The xml prefix is bound without being declared, so namespacesOf appends it for scope 0.
     */
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    /**
     * While on a namespace node this stays the owner element, so calls that read only the node,
     * such as getBaseURI, answer for that element.
     */
    private Node node;
    /** The element whose namespace nodes are walked; null when not on a namespace node. */
    private Element namespaceOwner;
    /**
     * Built once by moveToFirstNamespace and only read after that; namespaceIndex picks the
     * current pair, with the prefix at 0 and the URI at 1.
     */
    private String[][] namespaces;
    private int namespaceIndex;

    public DocumentNavigator(Node node) {
        this.node = node;
    }

    private DocumentNavigator(DocumentNavigator other) {
        // Clones share the namespaces array by reference, which works because the array is never
        // written once it is built.
        copyFrom(other);
    }

    private void copyFrom(DocumentNavigator other) {
        this.node = other.node;
        this.namespaceOwner = other.namespaceOwner;
        this.namespaces = other.namespaces;
        this.namespaceIndex = other.namespaceIndex;
    }

    @Override
    public XPathNavigator deepClone() {
        return new DocumentNavigator(this);
    }

    /** The DOM document, which makes and keeps the names of its nodes. */
    @Override
    public Object getNameTable() {
        // A document node has no owner document, so it is returned itself.
        return this.node.getNodeType() == Node.DOCUMENT_NODE ? this.node : this.node.getOwnerDocument();
    }

    @Override
    public int getNodeType() {
        // Checked before the DOM type, because the node field still holds the owner element while
        // on a namespace.
        if (this.namespaceOwner != null) {
            return 3;
        }
        switch (this.node.getNodeType()) {
            case Node.DOCUMENT_NODE:
                return 0;
            case Node.ELEMENT_NODE:
                return 1;
            case Node.ATTRIBUTE_NODE:
                return 2;
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                // Text made only of whitespace gives 6 and other text gives 4; for example "  \n"
                // trims to empty and gives 6.
                return this.node.getNodeValue().trim().length() == 0 ? 6 : 4;
            case Node.PROCESSING_INSTRUCTION_NODE:
                return 7;
            case Node.COMMENT_NODE:
                return 8;
            default:
                return 9;
        }
    }

    private boolean isNamed() {
        short type = this.node.getNodeType();
        return type == Node.ELEMENT_NODE || type == Node.ATTRIBUTE_NODE;
    }

    @Override
    public String getName() {
        if (this.namespaceOwner != null) {
            return this.namespaces[this.namespaceIndex][0];
        }
        if (isNamed() || this.node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) {
            return this.node.getNodeName();
        }
        return "";
    }

    @Override
    public String getLocalName() {
        if (this.namespaceOwner != null) {
            return this.namespaces[this.namespaceIndex][0];
        }
        if (isNamed()) {
            // Nodes created without namespace support have a null local name, so the full node
            // name is used instead.
            return this.node.getLocalName() != null ? this.node.getLocalName() : this.node.getNodeName();
        }
        return this.node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE ? this.node.getNodeName() : "";
    }

    @Override
    public String getNamespaceURI() {
        // Namespace nodes, and nodes other than elements and attributes, report an empty URI.
        if (this.namespaceOwner == null && isNamed() && this.node.getNamespaceURI() != null) {
            return this.node.getNamespaceURI();
        }
        return "";
    }

    @Override
    public String getPrefix() {
        if (this.namespaceOwner == null && isNamed() && this.node.getPrefix() != null) {
            return this.node.getPrefix();
        }
        return "";
    }

    @Override
    public String getValue() {
        if (this.namespaceOwner != null) {
            return this.namespaces[this.namespaceIndex][1];
        }
        short type = this.node.getNodeType();
        if (type == Node.DOCUMENT_NODE || type == Node.ELEMENT_NODE) {
            // The document's value is the text of its document element, and an element's value
            // joins the text of all its descendants.
            Node content = type == Node.DOCUMENT_NODE ? ((org.w3c.dom.Document) this.node).getDocumentElement() : this.node;
            return content == null || content.getTextContent() == null ? "" : content.getTextContent();
        }
        return this.node.getNodeValue() == null ? "" : this.node.getNodeValue();
    }

    @Override
    public String getBaseURI() {
        String uri = this.node.getBaseURI();
        return uri == null ? "" : uri;
    }

    @Override
    public boolean isEmptyElement() {
        // An element with any child, even a comment, is not empty.
        return this.namespaceOwner == null && this.node.getNodeType() == Node.ELEMENT_NODE && !this.node.hasChildNodes();
    }

    @Override
    public boolean isSamePosition(XPathNavigator other) {
        if (!(other instanceof DocumentNavigator)) {
            return false;
        }
        DocumentNavigator that = (DocumentNavigator) other;
        // The index is compared only on namespace nodes, because moveToParent leaves a stale index
        // behind.
        return this.node == that.node && this.namespaceOwner == that.namespaceOwner
                && (this.namespaceOwner == null || this.namespaceIndex == that.namespaceIndex);
    }

    private Node documentOf(Node n) {
        return n.getNodeType() == Node.DOCUMENT_NODE ? n : n.getOwnerDocument();
    }

    @Override
    public boolean moveTo(XPathNavigator other) {
        // Moves only between navigators over the same document; otherwise this navigator stays
        // where it is and false is returned.
        if (!(other instanceof DocumentNavigator) || documentOf(((DocumentNavigator) other).node) != documentOf(this.node)) {
            return false;
        }
        copyFrom((DocumentNavigator) other);
        return true;
    }

    /** Nodes a navigator stands on: not document types, entity references and the like. */
    private static boolean isNavigable(Node n) {
        switch (n.getNodeType()) {
            case Node.ELEMENT_NODE:
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
            case Node.PROCESSING_INSTRUCTION_NODE:
            case Node.COMMENT_NODE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean moveToFirstChild() {
        // A DOM Attr can have text children, but in this model attributes and namespace nodes have
        // none.
        if (this.namespaceOwner != null || this.node.getNodeType() == Node.ATTRIBUTE_NODE) {
            return false;
        }
        // Children that cannot be navigated are skipped; for example, a document whose first child
        // is a DOCTYPE lands on the root element.
        for (Node child = this.node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (isNavigable(child)) {
                this.node = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToNext() {
        if (this.namespaceOwner != null || this.node.getNodeType() == Node.ATTRIBUTE_NODE) {
            return false;
        }
        for (Node sibling = this.node.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
            if (isNavigable(sibling)) {
                this.node = sibling;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToParent() {
        // The node field already holds the owner element, so leaving the namespace state is all
        // that is needed to stand on that element.
        if (this.namespaceOwner != null) {
            this.node = this.namespaceOwner;
            this.namespaceOwner = null;
            this.namespaces = null;
            return true;
        }
        // DOM gives attributes no parent node, so the owner element is used instead.
        Node parent = this.node.getNodeType() == Node.ATTRIBUTE_NODE ? ((Attr) this.node).getOwnerElement() : this.node.getParentNode();
        if (parent == null) {
            return false;
        }
        this.node = parent;
        return true;
    }

    private static boolean isDeclaration(Node attribute) {
        return XMLNS_NAMESPACE.equals(attribute.getNamespaceURI());
    }

    /**
     * Scans from the given index and skips declarations; for example, with attributes [xmlns:a,
     * id] and start 0 it lands on id.
     */
    private boolean moveToAttributeFrom(NamedNodeMap attributes, int start) {
        for (int i = start; i < attributes.getLength(); i++) {
            if (!isDeclaration(attributes.item(i))) {
                this.node = attributes.item(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToFirstAttribute() {
        if (this.namespaceOwner != null || this.node.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }
        return moveToAttributeFrom(this.node.getAttributes(), 0);
    }

    @Override
    public boolean moveToNextAttribute() {
        if (this.namespaceOwner != null || this.node.getNodeType() != Node.ATTRIBUTE_NODE) {
            return false;
        }
        NamedNodeMap attributes = ((Attr) this.node).getOwnerElement().getAttributes();
        // Finds the current attribute by identity, then goes on from the slot after it; this
        // relies on the map keeping its order while it is not changed.
        for (int i = 0; i < attributes.getLength(); i++) {
            if (attributes.item(i) == this.node) {
                return moveToAttributeFrom(attributes, i + 1);
            }
        }
        return false;
    }

    /** The namespaces of the element: those it declares (scope 2) or all in scope, with (0) or without (1) xml. */
    private static String[][] namespacesOf(Element element, int scope) {
        List<String[]> found = new ArrayList<String[]>();
        List<String> prefixes = new ArrayList<String>();
        // Walks from the element out through its ancestors and stops at the document node.
        for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode()) {
            NamedNodeMap attributes = n.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Node attribute = attributes.item(i);
                if (!isDeclaration(attribute)) {
                    continue;
                }
                // The default declaration "xmlns" gives the empty prefix.
                String prefix = "xmlns".equals(attribute.getNodeName()) ? "" : attribute.getLocalName();
                // The innermost declaration of a prefix wins; for example, a child with
                // xmlns:p="u2" under a parent with xmlns:p="u1" yields only p=u2.
                if (prefixes.contains(prefix)) {
                    continue;
                }
                prefixes.add(prefix);
                // An empty value (xmlns="") undeclares the prefix: it still counts as seen, so
                // outer declarations stay hidden, but no namespace node is made for it.
                if (attribute.getNodeValue().length() != 0) {
                    found.add(new String[] { prefix, attribute.getNodeValue() });
                }
            }
            // Scope 2 keeps only the element's own declarations.
            if (scope == 2) {
                break;
            }
        }
        if (scope == 0) {
            found.add(new String[] { "xml", XML_NAMESPACE });
        }
        return found.toArray(new String[found.size()][]);
    }

    @Override
    public boolean moveToFirstNamespace(int scope) {
        if (this.namespaceOwner != null || this.node.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }
        String[][] list = namespacesOf((Element) this.node, scope);
        // An empty table leaves the navigator on the element and reports no move.
        if (list.length == 0) {
            return false;
        }
        this.namespaceOwner = (Element) this.node;
        this.namespaces = list;
        this.namespaceIndex = 0;
        return true;
    }

    @Override
    public boolean moveToNextNamespace(int scope) {
        // The scope argument is not read here; the table fixed at moveToFirstNamespace decides the
        // order.
        if (this.namespaceOwner == null || this.namespaceIndex + 1 >= this.namespaces.length) {
            return false;
        }
        this.namespaceIndex++;
        return true;
    }

    @Override
    public boolean moveToId(String id) {
        // getElementById finds only attributes known to be of ID type, for example through a DTD
        // or setIdAttribute, and not every attribute named id.
        Element element = documentOf(this.node) == null ? null : ((org.w3c.dom.Document) documentOf(this.node)).getElementById(id);
        if (element == null) {
            return false;
        }
        this.node = element;
        // The namespace state is cleared so that the navigator stands on the element itself.
        this.namespaceOwner = null;
        this.namespaces = null;
        return true;
    }
}
