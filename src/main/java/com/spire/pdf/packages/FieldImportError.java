package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFieldWidget;

/**
 * A field whose value could not be imported into a form, with the exception that stopped it;
 * the form's import methods return one for each such field.
 */
public class FieldImportError {
    private final PdfFieldWidget field;
    private final Exception exception;

    public FieldImportError(PdfFieldWidget field, Exception exception) {
        this.field = field;
        this.exception = exception;
    }
}
