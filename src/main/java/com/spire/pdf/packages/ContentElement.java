/*
 * Holds one content element's transform matrix, nesting depth, name, hidden flag, sequence number
 * and parent as plain settable state on a ContainerOp. Visitors reach it through accept, which
 * dispatches to visitContentElement.
 */
package com.spire.pdf.packages;

public class ContentElement extends ContainerOp {
    private Color3 parent;
    private Point4 matrix;
    private boolean hidden;
    private int sequence;
    private int depth;
    private String name;

    public ContentElement(Point4 matrix, int depth, String name) {
        this.matrix = Point4.origin();
        this.hidden = false;
        this.matrix = matrix;
        this.depth = depth;
        this.name = name;
    }


    /**
     * Double dispatch: the visitor's overload for this type runs, so code walking mixed
     * ContainerOp trees needs no type checks.
     */
    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitContentElement(this);
    }

    public void setParent(Color3 parent) {
        this.parent = parent;
    }

    public Color3 getParent() {
        return this.parent;
    }

    public void setMatrix(Point4 matrix) {
        this.matrix = matrix;
    }

    public Point4 getMatrix() {
        return this.matrix;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return this.sequence;
    }

    public int getDepth() {
        return this.depth;
    }

    public String getName() {
        return this.name;
    }
}
