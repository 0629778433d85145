package com.spire.pdf.packages;

/**
 * The import rule of a style sheet: the token naming the style sheet it imports, whose rules
 * the parser reads and merges into the sheet that imports it.
 */
public class Rule extends StyledElement {
    private final Token3 source;

    public Rule(Token3 source) {
        super(ElementKind.Other);
        this.source = source;
    }
}
