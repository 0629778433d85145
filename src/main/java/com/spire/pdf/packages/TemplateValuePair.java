package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTemplate;

/**
 * A template that a field has drawn on a canvas, kept with the value it shows.
 */
public class TemplateValuePair {
    private final PdfTemplate template;
    private final String value;

    public TemplateValuePair(PdfTemplate template, String value) {
        this.template = template;
        this.value = value;
    }

    public PdfTemplate getTemplate() {
        return template;
    }

    public String getValue() {
        return value;
    }
}
