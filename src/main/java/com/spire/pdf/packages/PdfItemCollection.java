/*
 * Gives typed access to a PdfCollection's list of ListItemWidget items. Reads are bounds-checked
 * against getCount, and appends reject null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;

public class PdfItemCollection extends PdfCollection {
    public ListItemWidget getItemAt(int index) {
        // An index equal to getCount is already out of range.
        if (index >= 0 && index < getCount()) {
            return TypeUtil.cast(getList().get_Item(index), ListItemWidget.class);
        }
        throw new IndexOutOfBoundsException("index");
    }

    public void appendItem(ListItemWidget listItemWidget) {
        if (listItemWidget == null) {
            throw new NullPointerException(FieldLabelDecoder.decodeString(""));
        }
        getList().addItem(listItemWidget);
    }
}
