package com.spire.pdf.packages;

/**
 * A value given to an expression for one of its variables: the variable's name and
 * its value.
 */
public class Argument {
    private final String name;
    private final double value;

    public Argument(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
