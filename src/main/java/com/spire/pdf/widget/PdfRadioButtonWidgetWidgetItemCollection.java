package com.spire.pdf.widget;

/**
 * The widgets of a radio button list field.
 */
public class PdfRadioButtonWidgetWidgetItemCollection extends PdfStateWidgetItemCollection {

    @Override
    public PdfRadioButtonWidgetItem get(int index) {
        return (PdfRadioButtonWidgetItem) super.get(index);
    }

    public int indexOf(PdfRadioButtonWidgetItem item) {
        return indexOfInternal(item);
    }
}
