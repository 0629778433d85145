package com.spire.pdf.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a grid, in order, and their widths.
 */
public class PdfGridColumnCollection {
    private final List<PdfGridColumn> columns = new ArrayList<PdfGridColumn>();

    /** The columns of the grid; the grid keeps them. */
    public PdfGridColumnCollection(PdfGrid grid) {
    }

    public void add(PdfGridColumn column) {
        columns.add(column);
    }

    public void clear() {
        columns.clear();
    }

    public PdfGridColumn get(int index) {
        return columns.get(index);
    }

    public int getCount() {
        return columns.size();
    }

    /** The width of the grid: that of the columns whose width is set. */
    public float getWidth() {
        float width = 0.0f;
        for (PdfGridColumn column : columns) {
            if (column.getWidth() > 0.0f) {
                width += column.getWidth();
            }
        }
        return width;
    }

    /**
     * The widths the columns take in the total width: a column whose width is set keeps it, and
     * the others share what remains equally.
     */
    public float[] computeWidths(float totalWidth) {
        float[] widths = new float[columns.size()];
        float remaining = totalWidth;
        int unset = 0;
        for (int i = 0; i < widths.length; i++) {
            float width = columns.get(i).getWidth();
            if (width >= 0.0f) {
                widths[i] = width;
                remaining -= width;
            } else {
                unset++;
            }
        }
        if (unset > 0) {
            float share = Math.max(0.0f, remaining) / unset;
            for (int i = 0; i < widths.length; i++) {
                if (columns.get(i).getWidth() < 0.0f) {
                    widths[i] = share;
                }
            }
        }
        return widths;
    }
}
