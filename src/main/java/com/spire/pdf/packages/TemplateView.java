package com.spire.pdf.packages;

/**
 * A property node seen as a template: the node whose properties the template takes.
 */
public class TemplateView {
    private final PropertyNode source;

    public TemplateView(PropertyNode source) {
        this.source = source;
    }
}
