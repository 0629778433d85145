package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFieldWidgetItem;
import com.spire.pdf.widget.PdfStyledFieldWidget;

/**
 * One widget (kid) of a text box field, read from its dictionary.
 */
public class TextBoxWidgetItem extends PdfFieldWidgetItem {
    public TextBoxWidgetItem(PdfStyledFieldWidget widget, int index, PdfDictionary5 dictionary) {
        super(widget, index, dictionary);
    }
}
