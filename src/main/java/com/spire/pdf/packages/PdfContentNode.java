package com.spire.pdf.packages;

/**
 * A group of page content (paths, text runs, images and nested groups) with its transform,
 * clip and resources: the content group under the name the renderers and extractors use.
 * Its transform is the group's extra data, its clip the path kept as its enclosing parent.
 */
public class PdfContentNode extends ContentGroup implements ElementContainer {

    /** The number of items the group holds, as a view of its drawn items. */
    public int size() {
        return getChildCount();
    }

    /** The item at the index, in drawing order. */
    public ContainerOp get(int index) {
        return getChild(index);
    }

    /** The area the group's laid-out items take; empty until one is added. */
    private PdfRectangle2 bounds = new PdfRectangle2();

    /** Widens the group's area to take in the given item area as well. */
    public void union(PdfRectangle2 area) {
        this.bounds = this.bounds.isEmpty() ? area.Clone() : PdfRectangle2.union(this.bounds, area);
    }

    /** Drops the group's own transform, so its content is drawn where it stands. */
    public void normalize() {
        setExtraData(null);
    }

    /** The group's transform; null while it has none. */
    public AffineMatrix8 getTransform() {
        return getPublicKey();
    }

    public AffineMatrix8 getMatrix() {
        return getPublicKey();
    }

    public AffineMatrix8 getExtraData() {
        return getPublicKey();
    }

    public void setTransform(AffineMatrix8 transform) {
        setExtraData(transform);
    }

    /** The path the group's content is clipped to; null while it has none. */
    public DrawItem getClip() {
        return getPrivateKey();
    }

    public DrawItem getOutline() {
        return getPrivateKey();
    }

    public DrawItem getFilter() {
        return getPrivateKey();
    }

    public void setClipPath(DrawItem clip) {
        setParentRef(clip);
    }

    public ContainerOp getItem(int index) {
        return getChild(index);
    }

    public int getCount() {
        return getChildCount();
    }

    public void add(ContainerOp item) {
        addChild(item);
    }

    public void addNode(ContainerOp item) {
        addChild(item);
    }

    public void addItem(ContainerOp item) {
        addChild(item);
    }

    public void addContent(ContainerOp item) {
        addChild(item);
    }

    public void addElement(ContainerOp item) {
        addChild(item);
    }

    public void insertChild(int index, ContainerOp item) {
        insertAt(index, item);
    }
}
