/*
 * Immutable name-value pair whose name is stored upper-cased at construction; a null name throws
 * NullPointerException.
 */
package com.spire.pdf.packages;

public class Field3 {
    private String name;
    private double value;

    public Field3(String name, double value) {
        this.name = name.toUpperCase();
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
