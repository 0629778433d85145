package com.spire.ms.System.Xml;

/**
 * A cursor over a tree of XML nodes that an XPath expression is evaluated
 * against. A data model implements the moves and the current node's properties;
 * the orderings and the child iteration are worked out here from those.
 * <p>
 * Node types: 0 root, 1 element, 2 attribute, 3 namespace, 4 text, 5 significant
 * white space, 6 white space, 7 processing instruction, 8 comment, 9 any.
 * Positions ({@link #comparePosition}): 0 before, 1 after, 2 same, 3 unknown.
 */
public abstract class XPathNavigator {

    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    private static final int NODE_ATTRIBUTE = 2;
    private static final int NODE_NAMESPACE = 3;
    private static final int NODE_ALL = 9;

    private static final int ORDER_BEFORE = 0;
    private static final int ORDER_AFTER = 1;
    private static final int ORDER_SAME = 2;
    private static final int ORDER_UNKNOWN = 3;

    /** A navigator of its own that stands where this one stands. */
    public abstract XPathNavigator deepClone();

    /** The table the names of the navigator's document are kept in, shared by its navigators. */
    public abstract Object getNameTable();

    public abstract int getNodeType();

    public abstract String getName();

    public abstract String getLocalName();

    public abstract String getNamespaceURI();

    public abstract String getPrefix();

    /** The text value of the current node: an element's is the text of all it holds. */
    public abstract String getValue();

    public abstract String getBaseURI();

    public abstract boolean isEmptyElement();

    public abstract boolean isSamePosition(XPathNavigator other);

    /** Moves to where the other navigator stands; false where it is in another tree. */
    public abstract boolean moveTo(XPathNavigator other);

    public abstract boolean moveToFirstChild();

    public abstract boolean moveToNext();

    public abstract boolean moveToParent();

    public abstract boolean moveToFirstAttribute();

    public abstract boolean moveToNextAttribute();

    /** {@code scope}: 0 all namespaces in scope, 1 all but the xml one, 2 those declared here. */
    public abstract boolean moveToFirstNamespace(int scope);

    public abstract boolean moveToNextNamespace(int scope);

    /** Moves to the element whose ID attribute has the given value. */
    public abstract boolean moveToId(String id);

    /**
     * Moves to the attribute of the current element with the local name and namespace; stays
     * where it is where the element has none.
     */
    public boolean moveToAttribute(String localName, String namespaceURI) {
        if (moveToFirstAttribute()) {
            do {
                if (localName.equals(getLocalName()) && namespaceURI.equals(getNamespaceURI())) {
                    return true;
                }
            } while (moveToNextAttribute());
            moveToParent();
        }
        return false;
    }

    /** The namespace that the prefix is bound to at the current element; empty where none. */
    public String getNamespace(String prefix) {
        XPathNavigator nav = deepClone();
        if (nav.moveToFirstNamespace(0)) {
            do {
                if (prefix.equals(nav.getLocalName())) {
                    return nav.getValue();
                }
            } while (nav.moveToNextNamespace(0));
        }
        return "";
    }

    public void moveToRoot() {
        while (moveToParent()) {
            // climb to the top
        }
    }

    public boolean hasChildren() {
        return deepClone().moveToFirstChild();
    }

    /**
     * The language in scope at the current node: the xml:lang attribute of the
     * nearest element, itself or an ancestor, that has one; empty where none has.
     */
    public String getXmlLang() {
        XPathNavigator climber = deepClone();
        do {
            XPathNavigator attributes = climber.deepClone();
            if (attributes.moveToFirstAttribute()) {
                do {
                    if ("lang".equals(attributes.getLocalName())
                            && XML_NAMESPACE.equals(attributes.getNamespaceURI())) {
                        return attributes.getValue();
                    }
                } while (attributes.moveToNextAttribute());
            }
        } while (climber.moveToParent());
        return "";
    }

    /** The children of the current node of the given type (9 for any), in document order. */
    public XPathNodeIterator selectChildren(int type) {
        return new ChildIterator(this, type);
    }

    private static int depthOf(XPathNavigator navigator) {
        XPathNavigator climber = navigator.deepClone();
        int depth = 0;
        while (climber.moveToParent()) {
            depth++;
        }
        return depth;
    }

    /** Where the current node stands in document order against the other's. */
    public int comparePosition(XPathNavigator other) {
        if (other == null) {
            return ORDER_UNKNOWN;
        }
        if (isSamePosition(other)) {
            return ORDER_SAME;
        }
        XPathNavigator mine = deepClone();
        XPathNavigator theirs = other.deepClone();
        int myDepth = depthOf(mine);
        int theirDepth = depthOf(theirs);
        while (myDepth > theirDepth) {
            mine.moveToParent();
            myDepth--;
        }
        if (mine.isSamePosition(theirs)) {
            return ORDER_AFTER;
        }
        while (theirDepth > myDepth) {
            theirs.moveToParent();
            theirDepth--;
        }
        if (mine.isSamePosition(theirs)) {
            return ORDER_BEFORE;
        }
        // climb together until both stand under one parent
        while (true) {
            XPathNavigator myParent = mine.deepClone();
            XPathNavigator theirParent = theirs.deepClone();
            if (!myParent.moveToParent() || !theirParent.moveToParent()) {
                return ORDER_UNKNOWN;
            }
            if (myParent.isSamePosition(theirParent)) {
                break;
            }
            mine = myParent;
            theirs = theirParent;
        }
        return compareSiblings(mine, theirs);
    }

    /** Namespaces come first under an element, then attributes, then children. */
    private static int compareSiblings(XPathNavigator first, XPathNavigator second) {
        int firstRank = rankOf(first.getNodeType());
        int secondRank = rankOf(second.getNodeType());
        if (firstRank != secondRank) {
            return firstRank < secondRank ? ORDER_BEFORE : ORDER_AFTER;
        }
        XPathNavigator walker = first.deepClone();
        while (firstRank == 0 ? walker.moveToNextNamespace(0)
                : firstRank == 1 ? walker.moveToNextAttribute() : walker.moveToNext()) {
            if (walker.isSamePosition(second)) {
                return ORDER_BEFORE;
            }
        }
        return ORDER_AFTER;
    }

    private static int rankOf(int nodeType) {
        return nodeType == NODE_NAMESPACE ? 0 : nodeType == NODE_ATTRIBUTE ? 1 : 2;
    }

    /** Walks the children of one node that have a given type. */
    private static final class ChildIterator extends XPathNodeIterator {
        private final XPathNavigator parent;
        private final int type;
        private XPathNavigator current;
        private int position;

        ChildIterator(XPathNavigator parent, int type) {
            this.parent = parent.deepClone();
            this.type = type;
        }

        @Override
        public XPathNavigator getCurrent() {
            return this.current;
        }

        @Override
        public int getCurrentPosition() {
            return this.position;
        }

        @Override
        public boolean moveNext() {
            XPathNavigator next;
            boolean moved;
            if (this.position == 0) {
                next = this.parent.deepClone();
                moved = next.moveToFirstChild();
            } else if (this.current == null) {
                return false;
            } else {
                next = this.current.deepClone();
                moved = next.moveToNext();
            }
            while (moved && this.type != NODE_ALL && next.getNodeType() != this.type) {
                moved = next.moveToNext();
            }
            if (!moved) {
                this.current = null;
                return false;
            }
            this.current = next;
            this.position++;
            return true;
        }

        @Override
        public XPathNodeIterator deepClone() {
            ChildIterator copy = new ChildIterator(this.parent, this.type);
            copy.current = this.current == null ? null : this.current.deepClone();
            copy.position = this.position;
            return copy;
        }
    }
}
