package com.spire.pdf.packages;

/**
 * The state a chart data cache keeps for one element, keyed by the element's object number:
 * the name the element was last read with.
 */
public class NumberedNameEntry {
    private final int objectNumber;
    private String name;

    public NumberedNameEntry(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
