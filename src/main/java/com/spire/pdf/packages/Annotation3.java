package com.spire.pdf.packages;

/**
 * A named attribute of a written element, with its value (text, a number or a value that writes
 * itself).
 */
public class Annotation3 {
    private final String name;
    private final Object value;

    public Annotation3(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
