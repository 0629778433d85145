/*
 * Typed view over PdfStateWidgetItemCollection: get casts each element to WidgetItem through
 * TypeUtil.castTo, while adding an item and finding its index go straight to the collection's
 * internal methods.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfStateWidgetItemCollection;

public class StateWidgetItemList extends PdfStateWidgetItemCollection {
    @Override // com.spire.pdf.widget.PdfStateWidgetItemCollection
    public WidgetItem get(int i) {
        return TypeUtil.castTo(super.get(i), WidgetItem.class);
    }

    public void addItem(WidgetItem widgetItem) {
        super.addInternal(widgetItem);
    }

    public int indexOfItem(WidgetItem widgetItem) {
        return super.indexOfInternal(widgetItem);
    }
}
