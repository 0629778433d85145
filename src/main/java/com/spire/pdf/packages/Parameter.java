package com.spire.pdf.packages;

/**
 * A descriptor of a font-face rule's block: the value its descriptor is given, read as a
 * declaration of that name is.
 */
public class Parameter extends Property {
    public Parameter(KeyedValue value) {
        super(value);
    }
}
