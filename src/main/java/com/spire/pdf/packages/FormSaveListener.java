package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfForm;

/**
 * Prepares a form's fields when the form's dictionary is about to be saved.
 */
public class FormSaveListener extends ObservableBinding
{
    public final PdfForm form;

    public FormSaveListener(PdfForm form)
    {
        this.form = form;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder)
    {
        try {
            form.prepareForSave(sender, holder);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
