package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTemplate;

/**
 * The template an automatic field's value was drawn into, kept with the text drawn, so that the
 * field draws it again only when its value has changed.
 */
public class FieldCache {
    private final PdfTemplate template;
    private final String text;

    public FieldCache(PdfTemplate template, String text) {
        this.template = template;
        this.text = text;
    }

    public PdfTemplate getTemplate() {
        return this.template;
    }

    public String getText() {
        return this.text;
    }
}
