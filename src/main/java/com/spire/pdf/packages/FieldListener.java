package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfField;

/**
 * Passes the changes of a field's dictionary on to the field.
 */
public class FieldListener extends ObservableBinding {

    public final PdfField field;

    public FieldListener(PdfField field) {
        this.field = field;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder args) {
        PdfField.dispatchChange(this.field, sender, args);
    }
}
