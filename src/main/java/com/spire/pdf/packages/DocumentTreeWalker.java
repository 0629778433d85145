package com.spire.pdf.packages;

/**
 * Walks the children of a node of a document made of {@link XmlNode2} nodes, showing only the
 * kinds of node the mask shows and that the filter, if any, accepts.
 */
public class DocumentTreeWalker {
    private final XmlNode2 root;
    private final int whatToShow;
    private final NodeFilter filter;
    private final boolean expandEntityReferences;

    public DocumentTreeWalker(XmlNode2 root, int whatToShow, NodeFilter filter, boolean expandEntityReferences) {
        if (root == null) {
            throw new NullPointerException("root");
        }
        this.root = root;
        this.whatToShow = whatToShow;
        this.filter = filter;
        this.expandEntityReferences = expandEntityReferences;
    }

    private boolean accepts(XmlNode2 node) {
        return shows(node) && (filter == null || filter.accept(node) == 1);
    }

    /** Whether the mask shows the node's kind: one bit a kind, in the order of the DOM's node type numbers. */
    private boolean shows(XmlNode2 node) {
        int type;
        switch (node.getNodeType()) {
            case ELEMENT: type = 1; break;
            case NAMED: type = 2; break;
            case Text: type = 3; break;
            case ENTITY_REFERENCE: type = 5; break;
            case NAMED_TOKEN: type = 6; break;
            case PROCESSING_INSTRUCTION: type = 7; break;
            case DOCUMENT: type = 9; break;
            case DOCUMENT_TYPE: type = 10; break;
            default: type = 11; break;
        }
        return (whatToShow & (1 << (type - 1))) != 0;
    }

    /** The root's first child that is shown, or null. */
    public XmlNode2 firstChild() {
        for (XmlNode2 child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (accepts(child)) {
                return child;
            }
            if (child == root.getLastChild()) {
                break;
            }
        }
        return null;
    }

    /** The root's last child that is shown, or null. */
    public XmlNode2 lastChild() {
        XmlNode2 first = root.getFirstChild();
        for (XmlNode2 child = root.getLastChild(); child != null; child = child.getPreviousSibling()) {
            if (accepts(child)) {
                return child;
            }
            if (child == first) {
                break;
            }
        }
        return null;
    }
}
