/*
 * Reads an XML tree stored as arrays of entries linked by integer indexes, where 0 means no link.
 * A position is three indexes: a node, and an attribute or a namespace node of it. At most one of
 * the last two is set, since each first-move needs both to be 0. Getters check the namespace, then
 * the attribute, then the node, and moves only rewrite the indexes, so a copy of three ints copies
 * a position.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.NamespaceEntry;
import com.spire.pdf.packages.NodeEntry;
import com.spire.pdf.packages.NodeSet;
import com.spire.pdf.packages.NodeTypeEntry;

/**
 * A navigator over a document table model (a {@link NodeSet}): it stands on a node of the
 * table's node array, or on one of that element's attributes or namespace nodes, each an index
 * into its own array (0 for none). It starts at the root, the first node of the table.
 */
public class DTMXPathNavigator2 extends XPathNavigator {
    /**
     * Node type codes in the numbering XPathNavigator uses; getNodeType returns ATTRIBUTE and
     * NAMESPACE itself, and the others come from the node entries.
     */
    private static final int ROOT = 0;
    private static final int ELEMENT = 1;
    private static final int ATTRIBUTE = 2;
    private static final int NAMESPACE = 3;
    private static final int TEXT = 4;
    private static final int SIGNIFICANT_WHITESPACE = 5;
    private static final int WHITESPACE = 6;

    private static final int SCOPE_EXCLUDE_XML = 1;
    private static final int SCOPE_LOCAL = 2;

    private final NodeSet document;
    /**
     * Index into document.nodes; every move checks a link for 0 before taking it.
     */
    private int currentNode;
    /**
     * Index into document.nodeTypes of the attribute stood on, and below, into document.attributes
     * of the namespace node; 0 in either means standing on the node.
     */
    private int currentAttribute;
    private int currentNamespace;

    public DTMXPathNavigator2(NodeSet document) {
        this.document = document;
        // Index 1, not 0, since 0 is kept to mean no node in every link field.
        this.currentNode = 1;
    }

    private DTMXPathNavigator2(DTMXPathNavigator2 other) {
        this.document = other.document;
        this.currentNode = other.currentNode;
        this.currentAttribute = other.currentAttribute;
        this.currentNamespace = other.currentNamespace;
    }

    private NodeEntry node() {
        return document.nodes[currentNode];
    }

    private NodeTypeEntry attribute() {
        return document.nodeTypes[currentAttribute];
    }

    private NamespaceEntry namespace() {
        return document.attributes[currentNamespace];
    }

    @Override
    public XPathNavigator deepClone() {
        return new DTMXPathNavigator2(this);
    }

    @Override
    public Object getNameTable() {
        return document.owner;
    }

    @Override
    public int getNodeType() {
        if (currentNamespace != 0) {
            return NAMESPACE;
        }
        if (currentAttribute != 0) {
            return ATTRIBUTE;
        }
        return node().nodeType;
    }

    @Override
    public String getName() {
        String prefix = getPrefix();
        String local = getLocalName();
        // Example: prefix x and local name a give x:a; a null or empty prefix gives the local name
        // alone, so a namespace node is named by the prefix it binds.
        return prefix == null || prefix.length() == 0 ? local : prefix + ":" + local;
    }

    @Override
    public String getLocalName() {
        if (currentNamespace != 0) {
            // A namespace node's local name is the prefix it binds; getValue gives its URI.
            return namespace().prefix;
        }
        if (currentAttribute != 0) {
            return attribute().localName;
        }
        return node().localName;
    }

    @Override
    public String getNamespaceURI() {
        if (currentNamespace != 0) {
            return "";
        }
        if (currentAttribute != 0) {
            return attribute().namespaceUri;
        }
        return node().namespaceUri;
    }

    @Override
    public String getPrefix() {
        if (currentNamespace != 0) {
            return "";
        }
        if (currentAttribute != 0) {
            return attribute().prefix;
        }
        return node().prefix;
    }

    @Override
    public String getValue() {
        if (currentNamespace != 0) {
            return namespace().namespaceUri;
        }
        if (currentAttribute != 0) {
            return attribute().value;
        }
        NodeEntry entry = node();
        // Nodes other than root and element carry their own value; those two build theirs from the
        // text below them.
        if (entry.nodeType != ROOT && entry.nodeType != ELEMENT) {
            return entry.value;
        }
        StringBuilder text = new StringBuilder();
        appendText(entry.firstChild, text);
        return text.toString();
    }

    /** Adds the text of the nodes from the given one on, and of all they hold, in order. */
    private void appendText(int index, StringBuilder text) {
        // Follows nextSibling links and recurses into element children only, so comments and
        // processing instructions add nothing: a holding x, then b with y, then z gives xyz.
        while (index != 0) {
            NodeEntry entry = document.nodes[index];
            if (entry.nodeType == TEXT || entry.nodeType == SIGNIFICANT_WHITESPACE || entry.nodeType == WHITESPACE) {
                if (entry.value != null) {
                    text.append(entry.value);
                }
            } else if (entry.nodeType == ELEMENT) {
                appendText(entry.firstChild, text);
            }
            index = entry.nextSibling;
        }
    }

    @Override
    public String getBaseURI() {
        // Uses the node's base URI even while on an attribute or namespace node, since those
        // belong to the current node.
        return node().baseUri;
    }

    @Override
    public boolean isEmptyElement() {
        return currentAttribute == 0 && currentNamespace == 0 && node().isEmptyElement;
    }

    @Override
    public boolean isSamePosition(XPathNavigator other) {
        if (!(other instanceof DTMXPathNavigator2)) {
            return false;
        }
        DTMXPathNavigator2 nav = (DTMXPathNavigator2) other;
        // The table must be the same object, compared by reference, and all three indexes must
        // match.
        return nav.document == document && nav.currentNode == currentNode
                && nav.currentAttribute == currentAttribute && nav.currentNamespace == currentNamespace;
    }

    @Override
    public boolean moveTo(XPathNavigator other) {
        if (!(other instanceof DTMXPathNavigator2) || ((DTMXPathNavigator2) other).document != document) {
            return false;
        }
        DTMXPathNavigator2 nav = (DTMXPathNavigator2) other;
        currentNode = nav.currentNode;
        currentAttribute = nav.currentAttribute;
        currentNamespace = nav.currentNamespace;
        return true;
    }

    @Override
    public boolean moveToFirstChild() {
        // Attributes and namespace nodes have no children; a 0 link means the node has none.
        // moveToNext keeps the same guard.
        if (currentAttribute != 0 || currentNamespace != 0 || node().firstChild == 0) {
            return false;
        }
        currentNode = node().firstChild;
        return true;
    }

    @Override
    public boolean moveToNext() {
        if (currentAttribute != 0 || currentNamespace != 0 || node().nextSibling == 0) {
            return false;
        }
        currentNode = node().nextSibling;
        return true;
    }

    @Override
    public boolean moveToParent() {
        // Leaving a namespace or attribute node returns to its element without touching
        // currentNode; the root's parent link is 0, which ends moveToRoot's climb.
        if (currentNamespace != 0) {
            currentNamespace = 0;
            return true;
        }
        if (currentAttribute != 0) {
            currentAttribute = 0;
            return true;
        }
        if (node().parent == 0) {
            return false;
        }
        currentNode = node().parent;
        return true;
    }

    @Override
    public boolean moveToFirstAttribute() {
        if (currentAttribute != 0 || currentNamespace != 0 || node().firstAttribute == 0) {
            return false;
        }
        currentAttribute = node().firstAttribute;
        return true;
    }

    @Override
    public boolean moveToNextAttribute() {
        // Works only while on an attribute; the chain follows nextAttribute until 0.
        if (currentAttribute == 0 || attribute().nextAttribute == 0) {
            return false;
        }
        currentAttribute = attribute().nextAttribute;
        return true;
    }

    @Override
    public boolean moveToFirstNamespace(int scope) {
        if (currentAttribute != 0 || currentNamespace != 0 || node().nodeType != ELEMENT) {
            return false;
        }
        int found = nextInScope(node().firstNamespace, scope);
        if (found == 0) {
            return false;
        }
        currentNamespace = found;
        return true;
    }

    @Override
    public boolean moveToNextNamespace(int scope) {
        if (currentNamespace == 0) {
            return false;
        }
        int found = nextInScope(namespace().nextNamespace, scope);
        if (found == 0) {
            return false;
        }
        currentNamespace = found;
        return true;
    }

    /** The namespace node from the given one on that the scope takes, or 0. */
    private int nextInScope(int index, int scope) {
        while (index != 0) {
            NamespaceEntry entry = document.attributes[index];
            // Scope 2 takes the chain to list this element's own declarations first and stops at
            // the first inherited one: x declared here, then y from a parent, gives x, then 0.
            if (scope == SCOPE_LOCAL && entry.declaredElement != currentNode) {
                return 0;
            }
            // Scope 1 skips the xml prefix and keeps walking; scope 0 takes the first entry.
            if (scope != SCOPE_EXCLUDE_XML || !"xml".equals(entry.prefix)) {
                return index;
            }
            index = entry.nextNamespace;
        }
        return 0;
    }

    @Override
    public boolean moveToId(String id) {
        // No idMap, no entry, or a value that isn't an Integer gives false and leaves the position
        // unchanged.
        Object index = document.idMap == null ? null : document.idMap.get_Item(id);
        if (!(index instanceof Integer)) {
            return false;
        }
        currentNode = ((Integer) index).intValue();
        // Clears both other indexes so the new position is the node itself.
        currentAttribute = 0;
        currentNamespace = 0;
        return true;
    }
}
