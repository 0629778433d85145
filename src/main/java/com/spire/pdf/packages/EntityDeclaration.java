package com.spire.pdf.packages;

/**
 * A general entity that a document type definition declares with a literal value: its name and
 * its replacement text (character references expanded).
 */
public class EntityDeclaration {
    private final String name;
    private final String value;

    public EntityDeclaration(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The replacement text of the entity. */
    public String getValue() {
        return value;
    }
}
