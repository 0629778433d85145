package com.spire.pdf.packages;

/**
 * The array-type properties of a property node, as its object-type view hands them out.
 */
public class ArrayType {
    private final PropertyNode node;

    public ArrayType(PropertyNode node) {
        this.node = node;
    }
}
