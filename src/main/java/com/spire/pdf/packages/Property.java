package com.spire.pdf.packages;

/**
 * A declaration of a style rule's block: the value its property is given, read by the value class
 * the property names.
 */
public class Property {
    private final KeyedValue value;

    public Property(KeyedValue value) {
        this.value = value;
    }

    public KeyedValue getValue() {
        return this.value;
    }
}
