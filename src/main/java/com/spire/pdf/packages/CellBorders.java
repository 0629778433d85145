/*
 * Holds a cell's four border edges plus its alignment, weight and offset style, and exposes them
 * as lists of named attributes. Edges are set either through the setters or through addSide, which
 * picks the edge from the opcode in a tagged value's header. getBorders always lists top, left,
 * bottom and right in that order, with null for any edge not yet set. getProperties lists
 * alignment, weight and style in that order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.tables.table.DataColumn;

public class CellBorders implements FieldSource {
    private EdgeSpec top;
    private EdgeSpec left;
    private EdgeSpec bottom;
    private EdgeSpec right;
    private CellAlignment alignment;
    private CellWeight weight;
    /**
     * The style feeds both getProperties and getPositionMode.
     */
    private PageBorderOffset style;

    @Override
    public Attribute2[] getBorders() {
        // A new array is built on each call, but the EdgeSpec objects in it are the stored ones.
        java.util.ArrayList arrayList = new java.util.ArrayList();
        msArrayList.add(arrayList, new Attribute2("top", top));
        msArrayList.add(arrayList, new Attribute2("left", left));
        msArrayList.add(arrayList, new Attribute2("bottom", bottom));
        msArrayList.add(arrayList, new Attribute2("right", right));
        return (Attribute2[]) msArrayList.toArray(arrayList, Attribute2.class);
    }

    /**
     * Each side accepts two opcode kinds, and a later call for the same side replaces the earlier
     * EdgeSpec. Any other opcode returns false and leaves every field unchanged.
     */
    public boolean addSide(TaggedValue obj) throws Exception {
        boolean result = true;
        switch (OpcodeKind.fromValue(obj.getHeader().getValue())) {
            case TOP_A:
            case TOP_B:
                top = new EdgeSpec(obj);
                break;
            case LEFT_A:
            case LEFT_B:
                left = new EdgeSpec(obj);
                break;
            case BOTTOM_A:
            case BOTTOM_B:
                bottom = new EdgeSpec(obj);
                break;
            case RIGHT_A:
            case RIGHT_B:
                right = new EdgeSpec(obj);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setTop(EdgeSpec top) {
        this.top = top;
    }

    public void setStyle(PageBorderOffset style) {
        this.style = style;
    }

    public void setRight(EdgeSpec right) {
        this.right = right;
    }

    public void setLeft(EdgeSpec left) {
        this.left = left;
    }

    public EdgeSpec getBottom() {
        return this.bottom;
    }

    public EdgeSpec getRight() {
        return this.right;
    }

    public PageBorderOffset getStyle() {
        return this.style;
    }

    public EdgeSpec getTop() {
        return this.top;
    }

    public void setBottom(EdgeSpec edgeSpec) {
        this.bottom = edgeSpec;
    }

    @Override
    public Attribute3[] getProperties() {
        // The values are the current fields, which keep their constructor defaults unless changed.
        java.util.ArrayList arrayList = new java.util.ArrayList();
        msArrayList.add(arrayList, new Attribute3(DataColumn.decodeString(""), alignment));
        msArrayList.add(arrayList, new Attribute3(PostScriptPathHolder.decodeString(""), weight));
        msArrayList.add(arrayList, new Attribute3(DataColumn.decodeString(""), style));
        return (Attribute3[]) msArrayList.toArray(arrayList, Attribute3.class);
    }

    public void validateLabel(BlockElement blockElement, Options3 options3, String key) {
        if (key == null || key.length() == 0) {
            PostScriptPathHolder.decodeString("");
        }
    }

    /** What the borders' distances are measured from: the page, or the text (null). */
    public PositionMode getPositionMode() {
        // Any style other than PAGE, including the DEFAULT set by the constructor, yields null.
        return this.style == PageBorderOffset.PAGE ? PositionMode.Page : null;
    }

    public EdgeSpec getLeft() {
        return this.left;
    }

    /**
     * The edges are left null; only the three enumerated settings get default values.
     */
    public CellBorders() {
        this.alignment = CellAlignment.DEFAULT;
        this.weight = CellWeight.DEFAULT;
        this.style = PageBorderOffset.DEFAULT;
    }
}
