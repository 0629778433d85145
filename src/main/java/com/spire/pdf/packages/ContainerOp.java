package com.spire.pdf.packages;

/**
 * A node of the content tree that a page's drawing is read into: a path, a text
 * run, an image, a group or a page. A visitor walks the tree through accept, and
 * each node knows the node that holds it.
 */
public abstract class ContainerOp implements Cloneable {

    private ContainerOp parent;

    /** Calls the visitor's event for this kind of node (and walks its children, if it has any). */
    public abstract void accept(ElementVisitor visitor);

    /** The node that holds this one, or none at the top. */
    public Object getParent() {
        return parent;
    }

    public void setParent(ContainerOp parent) {
        this.parent = parent;
    }

    /** A shallow copy of the node: the copy shares what the node holds. */
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the node; nodes that hold others override it to copy those as well. */
    public ContainerOp deepCopy() {
        try {
            return (ContainerOp) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the node, as {@link #deepCopy} makes it. */
    public ContainerOp copy() {
        return deepCopy();
    }
}
