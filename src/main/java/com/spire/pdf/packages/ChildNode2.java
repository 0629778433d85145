package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A place in a row layout: the row and column of one element of an
 * ItemRowLayout. It reads the element that stands there, puts another one in its
 * place, or takes it out (leaving a marker that the layout removes later, so that
 * the places of the other elements stay as they are).
 */
public class ChildNode2 {

    private final int rowIndex;

    private final int columnIndex;

    private final ItemRowLayout layout;

    public ChildNode2(int rowIndex, int columnIndex, ItemRowLayout layout) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.layout = layout;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    private ArrayList row() {
        return layout.getRow(rowIndex);
    }

    /** The element at this place. */
    public BaseIterator getElement() {
        return (BaseIterator) row().get(columnIndex);
    }

    public BaseIterator getValue() {
        return getElement();
    }

    public BaseIterator getItem() {
        return getElement();
    }

    public BaseIterator getContent() {
        return getElement();
    }

    public BaseIterator getTarget() {
        return getElement();
    }

    public BaseIterator getProvider() {
        return getElement();
    }

    public BaseIterator getPayload() {
        return getElement();
    }

    /** The group that the place belongs to: its row. */
    public int getGroupId() {
        return rowIndex;
    }

    /** The next place in the same row. */
    public ChildNode2 advance() {
        return new ChildNode2(rowIndex, columnIndex + 1, layout);
    }

    /** Puts the given element at this place instead of the one that stood there. */
    public void setElement(BaseIterator element) {
        row().set(columnIndex, element);
    }

    public void attach(BaseIterator element) {
        setElement(element);
    }

    /** Puts the group that gathered the elements of a run at this place. */
    public void wrapWith(BaseIterator group) {
        setElement(group);
    }

    /** Takes the element out of the layout, leaving a marker in its place. */
    public void detach() {
        setElement(new DetachedElement());
    }

    public void consume() {
        detach();
    }

    public void remove() {
        detach();
    }
}
