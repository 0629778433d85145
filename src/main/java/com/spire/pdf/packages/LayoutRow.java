package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * One row of a composite layout element: the elements standing side by
 * side in it, the bounds that cover them all, and their mean default scale.
 */
public class LayoutRow {

    private final ArrayList items;

    public LayoutRow(ArrayList items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public int cellCount() {
        return size();
    }

    public int count() {
        return size();
    }

    public int getCount() {
        return size();
    }

    public BaseIterator get(int index) {
        return (BaseIterator) items.get(index);
    }

    public BaseIterator getElement(int index) {
        return get(index);
    }

    public BaseIterator getChild(int index) {
        return get(index);
    }

    /** The elements of the row, as the layout keeps them. */
    public ArrayList toList() {
        return items;
    }

    /** The bounds that cover every element of the row; empty for an empty row. */
    public PdfRectangle2 getBounds() {
        PdfRectangle2 bounds = new PdfRectangle2();
        for (int i = 0; i < items.size(); i++) {
            PdfRectangle2 element = get(i).getBounds();
            bounds = i == 0 ? element : PdfRectangle2.union(bounds, element);
        }
        return bounds;
    }

    /** The row's line height: the height of the bounds of its elements; 0 for an empty row. */
    public float getLineWidth() {
        return items.size() == 0 ? 0f : getBounds().getHeight();
    }

    /** Where the row stands: the top-left corner of the bounds of its elements. */
    public Point4 getLocation() {
        return getBounds().getLocation();
    }

    /** The width that the row's elements cover together; 0 for an empty row. */
    public float getLength() {
        return items.size() == 0 ? 0f : getBounds().getWidth();
    }

    /** The mean of the elements' default scales; 0 for an empty row. */
    public float getDefaultScale() {
        if (items.size() == 0) {
            return 0f;
        }
        float total = 0f;
        for (int i = 0; i < items.size(); i++) {
            total += get(i).getDefaultScale();
        }
        return total / items.size();
    }

    /**
     * The colour the row's elements are filled with, by name (or ARGB in hexadecimal), as the first
     * element that gives one has it; null where none gives one.
     */
    public String getColor() {
        for (int i = 0; i < items.size(); i++) {
            Color3 color = get(i).getColor();
            if (color != null) {
                return color.getName();
            }
        }
        return null;
    }
}
