package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A chain of layout elements: the group, laid out row by row, that the element merger gathers
 * neighbouring elements into and the layout engine lays out as one body. Its rows are the
 * segments that path simplification splits it by.
 */
public class ChainGroup extends CompositeElement {

    public ChainGroup() {
    }

    /** The row of the given index. */
    public LayoutRow getSegment(int index) {
        return getRow(index);
    }

    public int getSegmentCount() {
        return rowCount();
    }

    /** The number of elements in all rows. */
    public int getNodeCount() {
        return countElements();
    }

    /** Drops the rows that moving segments out left empty and works the bounds out again. */
    public void update() {
        ArrayList kept = new ArrayList();
        for (int i = 0; i < items.rowCount(); i++) {
            ArrayList row = items.getRow(i);
            if (row.size() != 0) {
                kept.add(row);
            }
        }
        items.clear();
        for (Object row : kept) {
            items.addRow((ArrayList) row);
        }
        items.reset();
        items.recomputeBounds();
        invalidate();
    }

    /** The mean height of the rows: the line height the gaps between rows are measured against. */
    public float getLineWidth() {
        int rows = rowCount();
        if (rows == 0) {
            return 0f;
        }
        float total = 0f;
        for (int i = 0; i < rows; i++) {
            total += getRow(i).getBounds().getHeight();
        }
        return total / rows;
    }

    /**
     * The vertical distances from each row to the next, for the rows from start up to the one
     * before end: entry i is the distance between rows start + i and start + i + 1.
     */
    public ArrayList getDistances(int start, int end) {
        ArrayList distances = new ArrayList(Math.max(0, end - start - 1));
        for (int i = start; i + 1 < end; i++) {
            distances.add(Double.valueOf(getRow(i + 1).getBounds().getTop() - getRow(i).getBounds().getTop()));
        }
        return distances;
    }

    /** Makes the group part of the given layout node. */
    public void attachTo(LayoutWrapper node) {
        setParent(node);
    }
}
