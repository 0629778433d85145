package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the tree that page layout builds and a content handler then walks: its attributes
 * (position, size, name, grouping) and its child nodes in order. Kinds of node (groups, scaled
 * groups, regions, columns) say how they open and close themselves around their children.
 * <p>
 * A node is walked through {@link #accept}; a kind gives its walk under accept, visit or writeTo,
 * and accept hands on to visit and visit to writeTo, where a plain node walks its children.
 * Children are added under add, addChild, append or push; each hands on to the next, so that
 * a kind that checks what it takes sees every child.
 */
public class ElementList3 {
    private final ObjectKeyMap attributes;
    private final List<ElementList3> children = new ArrayList<ElementList3>();
    private ElementList3 parent;

    public ElementList3() {
        this(new ObjectKeyMap());
    }

    public ElementList3(ObjectKeyMap attributes) {
        this.attributes = attributes;
    }

    // The attributes.

    public ObjectKeyMap getAttributes() {
        return this.attributes;
    }

    public ObjectKeyMap attributes() {
        return this.attributes;
    }

    public ObjectKeyMap getProperties() {
        return this.attributes;
    }

    // The children.

    public void push(ElementList3 child) {
        append(child);
    }

    public void append(ElementList3 child) {
        addChild(child);
    }

    public void addChild(ElementList3 child) {
        add(child);
    }

    public void add(ElementList3 child) {
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        this.children.add(child);
    }

    public Iterator<ElementList3> iterator() {
        return this.children.iterator();
    }

    public int size() {
        return this.children.size();
    }

    public ElementList3 elementAt(int index) {
        return this.children.get(index);
    }

    /** Takes the node out of the node it was added to. */
    public void remove() {
        if (this.parent != null) {
            this.parent.children.remove(this);
            this.parent = null;
        }
    }

    /** Adds this node's children, in order, to the target node. */
    public void copyTo(ElementList3 target) {
        for (ElementList3 child : new ArrayList<ElementList3>(this.children)) {
            target.addChild(child);
        }
    }

    // The walk.

    public void accept(ContentHandler2 handler) {
        visit(handler);
    }

    public void visit(ContentHandler2 handler) {
        writeTo(handler);
    }

    /** Walks the children, each through its own accept. */
    public void writeTo(ContentHandler2 handler) {
        for (ElementList3 child : this.children) {
            child.accept(handler);
        }
    }
}
