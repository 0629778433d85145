/*
 * Walks the subtree under one XmlNode2 with a single cursor, current, that every move method
 * shares. Each move method checks disposal, then scans outward from current: children, siblings,
 * ancestors, or preorder successor and predecessor. On the first node that passes matchesFilter,
 * it moves current there and returns it. When nothing matches, it returns null and leaves current
 * where it was. dispose sets the flag that checkNotDisposed reports and clears current.
 */
package com.spire.pdf.packages;

/**
 * 表示用于过滤XML节点的自定义迭代器。
 */
public class FilteredNodeIterator implements ShapeContext {
    /**
     * Fixed starting node; getFooter, getTail and getSibling stop climbing when they reach it, so
     * their walks stay below it.
     */
    private XmlNode2 root;
    /**
     * Mask handed to NodeTypeMask.matches for every candidate; getCount returns it unchanged.
     */
    private int typeFilter;
    private NodeFilter filter;
    private boolean reverseOrder;
    /**
     * Cursor that all move methods read and write; it changes only on a match, by setBody, or by
     * dispose.
     */
    private XmlNode2 current;
    private boolean disposed;

    /**
     * 初始化 FilteredNodeIterator 类的新实例。
     * @param rootNode 从中开始迭代的XML节点。如果为null，将抛出NullPointerException异常。
     * @param nodeType 要选择的节点的类型。
     * @param nodeFilter 要应用于匹配的节点的过滤器，可为null。
     * @param useXPathFilter 由 isEnabled 返回的标志。
     */
    public FilteredNodeIterator(XmlNode2 rootNode, int nodeType, NodeFilter nodeFilter, boolean useXPathFilter) {
        if (rootNode == null) {
            throw new NullPointerException("root");
        } else {
            this.root = rootNode;
            this.typeFilter = nodeType;
            this.filter = nodeFilter;
            this.reverseOrder = useXPathFilter;
            // The cursor starts at the root, so a first getHeader yields the first matching child
            // and a first getFooter yields the first matching descendant.
            this.current = rootNode;
        }
    }

    /**
     * A node must pass the type mask, and also the filter when one is set; any accept result other
     * than exactly 1 counts as a rejection.
     */
    private boolean matchesFilter(XmlNode2 targetNode) {
        boolean isMatch = false;
        if (NodeTypeMask.matches(targetNode, this.typeFilter)) {
            if (this.filter != null) {
                if (this.filter.accept(targetNode) == 1) {
                    isMatch = true;
                }
            } else {
                isMatch = true;
            }
        }
        return isMatch;
    }

    /**
     * Called first by every move method and by getLeft and setBody; getCount, getIndex, isEnabled
     * and getOwner skip it and still answer after dispose.
     */
    private void checkNotDisposed() {
        if (this.disposed) {
            ErrorCodeException.printError(ErrorCodes.DISPOSED);
        }
    }

    /**
     * <p>
     * 移动到当前节点的第一个匹配的子节点。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getHeader() {
        this.checkNotDisposed();
        // Children are scanned left to right; a non-matching child is passed over, but its own
        // children are never examined here.
        for(XmlNode2 nextNode = this.current.getFirstChild(); nextNode != null; nextNode = nextNode.getNextSibling()) {
            if (this.matchesFilter(nextNode)) {
                if (nextNode != null) {
                    this.current = nextNode;
                }
                return nextNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 按文档顺序移动到下一个匹配的节点。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getFooter() {
        this.checkNotDisposed();

        // Computes the preorder successor: first child, else next sibling, else the next sibling
        // of the nearest ancestor that has one.
        XmlNode2 nextNode = this.current;
        while (nextNode != null) {
            if (nextNode.getFirstChild() != null) {
                nextNode = nextNode.getFirstChild();
            } else if (nextNode.getNextSibling() != null) {
                nextNode = nextNode.getNextSibling();
            } else {
                // 向上回溯，直到找到有后续兄弟的祖先；到达根节点则结束
                while(nextNode != null) {
                    // Climbing stops at the root's children. For example, with root R holding A
                    // (which holds B) and C, moving from B climbs to A and returns C. Moving from
                    // C finds that its parent is R and returns null.
                    if (nextNode.getParentNode() != this.root && nextNode.getParentNode() != null) {
                        if (nextNode.getParentNode().getNextSibling() != null) {
                            nextNode = nextNode.getParentNode().getNextSibling();
                            break;
                        }

                        nextNode = nextNode.getParentNode();
                    } else {
                        return null;
                    }
                }
            }

            // Rejected nodes are still walked through, so a matching descendant of a rejected node
            // can still be returned.
            if (nextNode != null && this.matchesFilter(nextNode)) {
                if (nextNode != null) {
                    this.current = nextNode;
                }

                return nextNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 获取要选择的节点的类型。
     * </p>
     * @return 要选择的节点的类型。
     */
    @Override
    public int getCount() {
        return this.typeFilter;
    }

    /**
     * <p>
     * 移动到最近的匹配祖先节点（不含根节点）。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getTail() {
        this.checkNotDisposed();

        XmlNode2 nextNode = this.current;
        // Climbs from current's parent upward and stops before the root, so the root is never
        // returned; starting at the root gives null at once.
        while (nextNode != this.root && nextNode.getParentNode() != null && nextNode.getParentNode() != this.root) {
            nextNode = nextNode.getParentNode();
            if (this.matchesFilter(nextNode)) {
                this.current = nextNode;
                return nextNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 从当前节点起向前查找第一个匹配的兄弟节点（含当前节点）。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getBody() {
        this.checkNotDisposed();
        XmlNode2 previousNode = this.current;

        // The scan starts at current itself, so when current already matches, getBody returns it
        // and the cursor does not move.
        for(previousNode = this.current; previousNode != null; previousNode = previousNode.getPreviousSibling()) {
            if (this.matchesFilter(previousNode)) {
                if (previousNode != null) {
                    this.current = previousNode;
                }

                return previousNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 获取当前节点。
     * </p>
     */
    @Override
    public XmlNode2 getLeft() {
        this.checkNotDisposed();
        return this.current;
    }

    /**
     * <p>
     * 获取应用于匹配节点的过滤器。
     * </p>
     */
    @Override
    public NodeFilter getIndex() {
        return this.filter;
    }

    /**
     * <p>
     * 获取构造时传入的标志。
     * </p>
     */
    @Override
    public boolean isEnabled() {
        return this.reverseOrder;
    }

    /**
     * <p>
     * 释放迭代器；之后的调用将报告错误。
     * </p>
     */
    @Override
    public void dispose() {
        this.disposed = true;
        this.current = null;
    }

    /**
     * <p>
     * 获取迭代的根节点。
     * </p>
     */
    @Override
    public XmlNode2 getOwner() {
        return this.root;
    }

    /**
     * <p>
     * 将迭代器的当前位置设置为指定的 XML 节点。
     * </p>
     * @param node 指定要设置迭代器位置的节点。
     */
    @Override
    public void setBody(XmlNode2 node) {
        this.checkNotDisposed();
        // Only a non-null node that passes matchesFilter is a valid position; any other node is
        // reported through ErrorCodes.INVALID_NODE.
        if (node == null || !this.matchesFilter(node)) {
            ErrorCodeException.printError(ErrorCodes.INVALID_NODE);
        }

        this.current = node;
    }

    /**
     * <p>
     * 移动到当前节点的最后一个匹配的子节点。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getRight() {
        this.checkNotDisposed();

        // Mirror of getHeader: it scans children from the last one back toward the first.
        for(XmlNode2 nextNode = this.current.getLastChildNode(); nextNode != null; nextNode = nextNode.getPreviousSibling()) {
            if (this.matchesFilter(nextNode)) {
                if (nextNode != null) {
                    this.current = nextNode;
                }

                return nextNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 按文档顺序移动到上一个匹配的节点。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getSibling() {
        this.checkNotDisposed();

        // Computes the preorder predecessor: the deepest last descendant of the previous sibling,
        // else the parent, but never the root. With R holding A (which holds B) and C, moving from
        // C gives B, B gives A, and A gives null.
        XmlNode2 nextNode = this.current;
        while (nextNode != null) {
            if (nextNode.getPreviousSibling() != null) {
                for(nextNode = nextNode.getPreviousSibling(); nextNode.getLastChildNode() != null; nextNode = nextNode.getLastChildNode()) {
                }
            } else if (nextNode.getParentNode() != this.root && nextNode.getParentNode() != null) {
                nextNode = nextNode.getParentNode();
            } else {
                nextNode = null;
            }

            if (nextNode != null && this.matchesFilter(nextNode)) {
                if (nextNode != null) {
                    this.current = nextNode;
                }

                return nextNode;
            }
        }

        return null;
    }

    /**
     * <p>
     * 从当前节点起向后查找第一个匹配的兄弟节点（含当前节点）。
     * </p>
     * @return 匹配的节点；没有则为null。
     */
    @Override
    public XmlNode2 getParent() {
        this.checkNotDisposed();

        // Forward counterpart of getBody; the scan includes current and then follows
        // getNextSibling.
        for(XmlNode2 nextNode = this.current; nextNode != null; nextNode = nextNode.getNextSibling()) {
            if (this.matchesFilter(nextNode)) {
                if (nextNode != null) {
                    this.current = nextNode;
                }

                return nextNode;
            }
        }

        return null;
    }
}
