package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the content tree that holds others, such as a group or a path's
 * figure: it keeps its children in order, makes itself their parent, walks
 * them when visited and copies them when copied.
 */
public abstract class BaseNode extends ContainerOp {

    private ArrayList<ContainerOp> children = new ArrayList<ContainerOp>();

    /** The children, in order. */
    public List<ContainerOp> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    public int childCount() {
        return getChildCount();
    }

    public ContainerOp getChild(int index) {
        return children.get(index);
    }

    /** Adds a child at the end and makes this node its parent. */
    public void addChild(ContainerOp child) {
        children.add(child);
        child.setParent(this);
    }

    /** Inserts a child at the given position and makes this node its parent. */
    public void insertAt(int index, ContainerOp child) {
        children.add(index, child);
        child.setParent(this);
    }

    /** Visits the children in order. */
    @Override
    public void accept(ElementVisitor visitor) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).accept(visitor);
        }
    }

    /** A copy of the node that holds copies of the children. */
    @Override
    public ContainerOp deepCopy() {
        BaseNode copy = (BaseNode) super.deepCopy();
        copy.children = new ArrayList<ContainerOp>(children.size());
        for (int i = 0; i < children.size(); i++) {
            copy.addChild(children.get(i).deepCopy());
        }
        return copy;
    }
}
