package com.spire.pdf.packages;

/** The definition that a document's DTD gives of one element: its name and the attributes it declares. */
public class ElementDefinition {
    private final String name;
    private final AttributeDefinition[] attributes;

    public ElementDefinition(String name, AttributeDefinition[] attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /** The attribute the element declares under the name, or null. */
    public AttributeDefinition findAttribute(String name) {
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i].getName().equals(name)) {
                return attributes[i];
            }
        }
        return null;
    }
}
