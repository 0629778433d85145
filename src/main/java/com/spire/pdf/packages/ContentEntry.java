/*
 * Pairs a name with a value that may be absent.
 */
package com.spire.pdf.packages;

/**
 * A named entry that may carry a value.
 */
public class ContentEntry {

    private final String name;
    private final Object value;

    public ContentEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A null value, not an empty one, is what counts as no value here.
     */
    public boolean hasValue() {
        return this.value != null;
    }

    public Object getValue() {
        return this.value;
    }
}
