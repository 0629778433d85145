package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFieldWidget;

/**
 * Passes the changes of a loaded field's dictionary on to the field widget.
 */
public class FieldDictionaryListener extends ObservableBinding {

    public final PdfFieldWidget field;

    public FieldDictionaryListener(PdfFieldWidget field) {
        this.field = field;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder args) {
        PdfFieldWidget.dispatchChange(this.field, sender, args);
    }
}
