package com.spire.pdf.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The widgets of a check box or radio button field, in order.
 */
public class PdfStateWidgetItemCollection {
    private final List<PdfStateWidgetItem> items = new ArrayList<PdfStateWidgetItem>();

    public PdfStateWidgetItem get(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public void addInternal(PdfStateWidgetItem item) {
        items.add(item);
    }

    public int indexOfInternal(PdfStateWidgetItem item) {
        return items.indexOf(item);
    }
}
