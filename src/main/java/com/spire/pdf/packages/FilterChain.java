/*
 * Abstract link in a chain of handlers, each holding a PathState and an optional parent; isHandled
 * asks up the chain and answers false at the root. Static helpers set clip bounds from an
 * iterator's transform and build a default element tree.
 */
package com.spire.pdf.packages;

public abstract class FilterChain {
    public PathState handler;

    public FilterChain parent;

    public FilterChain(FilterChain parent, PathState handler) {
        this.parent = parent;
        this.handler = handler;
    }

    public static void applyBoundingBox(BaseIterator iterator, PathState handler) {
        // the element's subtree as it was transformed onto the page
        handler.setClipBounds(iterator.getTransform());
    }

    /**
     * The root holds one child with an empty name, the default type, index 0 and opacity 1.0.
     */
    public static ElementList3 createDefaultNode() {
        GroupNode2 root = new GroupNode2(new ObjectKeyMap());
        ObjectKeyMap rootAttrs = new ObjectKeyMap();
        rootAttrs.put(AttrKey.OPACITY, 1.0F);
        Segment4 rootINode = new Segment4("", ElementType3.DEFAULT, rootAttrs, 0);
        root.addChild(rootINode);
        return root;
    }

    public boolean isHandled(BaseIterator iterator) {
        return this.parent != null ? this.parent.isHandled(iterator) : false;
    }
}
