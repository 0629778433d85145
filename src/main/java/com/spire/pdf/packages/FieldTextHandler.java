package com.spire.pdf.packages;

/**
 * The handler a form field's text is given to: the field's name, the layouter to set the text
 * with, the text, and whether the field is enabled.
 */
public abstract class FieldTextHandler {

    public abstract void handleFieldText(String name, PdfTextLayouter layouter, String text, boolean enabled);
}
