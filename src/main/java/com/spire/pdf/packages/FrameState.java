package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame of an exported document: a box of the page, at its place and
 * size, with its margins below and to the right, its number among the
 * frames, and the content it holds.
 */
public class FrameState implements Visitable {

    private float x;
    private float y;
    private float width;
    private float height;
    private float bottom;
    private float right;
    private int index;
    private final List<Object> children = new ArrayList<Object>();

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setRight(float right) {
        this.right = right;
    }

    /** The frame's number, counting from 1 in the order the frames come. */
    public void setIndex(int index) {
        this.index = index;
    }

    /** The content of the frame, each part visited in turn. */
    public List<Object> getChildren() {
        return children;
    }

    public List<Object> getItems() {
        return children;
    }

    public void accept(Visitor visitor) {
        visitor.visitFrameState(this);
    }
}
