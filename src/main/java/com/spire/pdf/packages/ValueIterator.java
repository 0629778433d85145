package com.spire.pdf.packages;

import java.util.List;

/**
 * Reads the values of a function's arguments one after another. Reading past the last value
 * gives an empty one, as the style sheet token readers do.
 */
public class ValueIterator {
    private final List<ValueData> values;
    private int index;

    public ValueIterator(List<ValueData> values) {
        this.values = values;
    }

    public boolean hasNext() {
        return index < values.size();
    }

    public ValueData next() {
        if (index >= values.size()) {
            return new ValueData("", -1);
        }
        return values.get(index++);
    }
}
