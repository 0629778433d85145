package com.spire.pdf.widget;

import com.spire.pdf.PdfCollection;

/**
 * The items of a text box field's widgets, one for each kid widget, in order.
 */
public class PdfTextBoxWidgetItemCollection extends PdfCollection {

    public void add(PdfFieldWidgetItem item) {
        getList().add(item);
    }

    public PdfFieldWidgetItem get(int index) {
        return (PdfFieldWidgetItem) getList().get(index);
    }
}
