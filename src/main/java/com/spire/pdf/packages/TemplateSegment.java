package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The value of a template entry: the tokens it was written with, kept in order, or none for
 * the entry's default (empty) template.
 */
public class TemplateSegment extends Content {
    private final IGenericList<Token3> tokens;

    private TemplateSegment() {
        super(Token3.createEmpty());
        this.tokens = null;
    }

    public TemplateSegment(IGenericList<Token3> tokens) {
        super(tokens.get_Item(0));
        this.tokens = tokens;
    }

    /** The default template: no tokens. */
    public static TemplateSegment create() {
        return new TemplateSegment();
    }
}
