package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFormFieldWidgetCollection;

/**
 * Told the new name of a loaded field of a form: the form's field collection checks that no
 * other field has it.
 */
public class FieldValueChangedHandler extends AbstractActionSource {

    public final PdfFormFieldWidgetCollection collection;

    public FieldValueChangedHandler(PdfFormFieldWidgetCollection collection) {
        this.collection = collection;
    }

    @Override
    public void processCommand(String command) {
        PdfFormFieldWidgetCollection.checkNameAvailable(this.collection, command);
    }
}
