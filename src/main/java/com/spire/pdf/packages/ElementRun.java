package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A run of laid-out page elements taken together as one element, such as the pieces of one text
 * line: its elements stand in the rows of its layout in reading order, are counted and read by
 * index in that order, move together and are drawn one after another.
 */
public class ElementRun extends CompositeElement {
    /** The layout of the elements, under the name the run's extent is read by. */
    protected final ItemRowLayout extent = items;

    public ElementRun() {
    }

    public ElementRun(ArrayList elements) {
        // Added here rather than by the base, so that the layout is known by its name first.
        for (Object element : elements) {
            addElement((BaseIterator) element);
        }
    }

    public ElementRun(StyledPath element) {
        addElement(element);
    }

    /** The number of elements. */
    public int getCount() {
        return countElements();
    }

    /** The element at the index, counted in reading order. */
    public BaseIterator getItem(int index) {
        return (BaseIterator) flattenItems().get(index);
    }

    /** Whether the run holds no element. */
    public boolean isZero() {
        return getCount() == 0;
    }

    /** The bounds of the run, the union of its elements' bounds. */
    public PdfRectangle2 getLocation() {
        return getBounds();
    }

    /** Takes the bounds anew from the elements, after they have moved or changed. */
    public void recalculateBounds() {
        extent.recomputeBounds();
        invalidate();
    }

    /** Moves every element by the offset. */
    @Override
    public void translate(Point4 offset) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).translate(offset);
        }
        recalculateBounds();
    }

    /** Draws the elements through the handler, one after another. */
    public void collectRenderables(ClipHandler handler) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setStyleHandler(handler);
        }
    }
}
