package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The content of one page as a tree: the page's size and the nodes (groups,
 * paths, text, images) drawn on it, in drawing order. Images that the page's
 * elements hand it are added as nodes too.
 */
public class ClipHandler extends ContainerOp implements ElementContainer {

    private final float width;

    private final float height;

    private final ArrayList<ContainerOp> items = new ArrayList<ContainerOp>();

    private Point4 offset;

    private int objectNumber;

    public ClipHandler(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPageHeight() {
        return height;
    }

    /** The page's size. */
    public SizeVector getSize() {
        return new SizeVector(width, height);
    }

    public SizeVector getSettings() {
        return getSize();
    }

    public SizeVector getPage() {
        return getSize();
    }

    /** Where the page's content stands relative to the page's origin. */
    public void setOffset(Point4 offset) {
        this.offset = offset;
    }

    /** The number under which the page is written as a form, once it is written. */
    public int getObjectNumber() {
        return objectNumber;
    }

    /** Adds a node at the end of the page's content. */
    public void addItem(ContainerOp item) {
        item.setParent(this);
        items.add(item);
    }

    public void addChild(ContainerOp item) {
        addItem(item);
    }

    public void attach(ContainerOp item) {
        addItem(item);
    }

    /** Takes an image that an element of the page draws. */
    public void visitImage(PdfImage2 image) {
        addItem(image);
    }

    public ContainerOp get(int index) {
        return items.get(index);
    }

    public ContainerOp getChild(int index) {
        return get(index);
    }

    public ContainerOp getItem(int index) {
        return get(index);
    }

    public int size() {
        return items.size();
    }

    public int count() {
        return size();
    }

    public int childCount() {
        return size();
    }

    public int getCount() {
        return size();
    }

    public void removeAt(int index) {
        items.remove(index).setParent(null);
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.enterClipHandler(this);
        for (ContainerOp item : new ArrayList<ContainerOp>(items)) {
            item.accept(visitor);
        }
        visitor.leaveClipHandler(this);
    }

    @Override
    public ContainerOp deepCopy() {
        ClipHandler copy = new ClipHandler(width, height);
        copy.offset = offset;
        copy.objectNumber = objectNumber;
        for (ContainerOp item : items) {
            copy.addItem(item.deepCopy());
        }
        return copy;
    }
}
