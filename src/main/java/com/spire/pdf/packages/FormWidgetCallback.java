package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFormWidget;

/**
 * Forwards events to {@link PdfFormWidget#flatten}.
 *
 */
public class FormWidgetCallback extends ObservableBinding
{
    /**
     * PdfFormWidget to flatten.
     */
    public final PdfFormWidget widget;

    /**
     * Stores a PdfFormWidget.
     * @param widget PdfFormWidget to store
     */
    public FormWidgetCallback(PdfFormWidget widget)
    {
        super();
        this.widget = widget;
    }

    /**
     * Calls PdfFormWidget.flatten of stored widget.
     * @param Sender An Sender object.
     * @param args An arguments object.
     */
    @Override
    public void apply(Object Sender, PdfObjectHolder args)
    {
        this.widget.flatten(Sender, args);
    }
}
