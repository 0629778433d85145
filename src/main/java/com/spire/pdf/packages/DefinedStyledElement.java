package com.spire.pdf.packages;

/**
 * The styled element of one entry of a grouping at-rule's list: the rules of the at-rule's block
 * are added to its format, for that entry.
 */
public class DefinedStyledElement extends StyledElement {
    private final Definition definition;

    public DefinedStyledElement(Definition definition) {
        super(ElementKind.Other);
        this.definition = definition;
    }
}
