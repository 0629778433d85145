package com.spire.pdf.packages;

/** The definition that a document's DTD gives of one attribute of an element, found by its name. */
public class AttributeDefinition {
    private final String name;

    public AttributeDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
