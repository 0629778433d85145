package com.spire.pdf.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a table, and how a table's width is shared among a run of them.
 */
public class PdfColumnCollection {
    private final List<PdfColumn> columns = new ArrayList<PdfColumn>();

    public PdfColumn get(int index) {
        return columns.get(index);
    }

    public int getCount() {
        return columns.size();
    }

    /**
     * The widths of the columns from start to end that fill the given width: in proportion to
     * the widths the columns ask for, columns that ask for none sharing what those leave
     * equally (all share it equally where none asks).
     */
    public float[] distributeWidths(float totalWidth, int start, int end) {
        int count = end - start + 1;
        float[] widths = new float[count];
        float asked = 0;
        int free = 0;
        for (int i = 0; i < count; i++) {
            float w = columns.get(start + i).getWidth();
            widths[i] = w;
            asked += w;
            if (w <= 0) {
                free++;
            }
        }
        if (free == count) {
            java.util.Arrays.fill(widths, totalWidth / count);
        } else if (free > 0 && asked < totalWidth) {
            float share = (totalWidth - asked) / free;
            for (int i = 0; i < count; i++) {
                if (widths[i] <= 0) {
                    widths[i] = share;
                }
            }
        } else {
            float scale = totalWidth / asked;
            for (int i = 0; i < count; i++) {
                widths[i] = widths[i] > 0 ? widths[i] * scale : 0;
            }
        }
        return widths;
    }
}
