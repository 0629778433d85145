package com.spire.pdf.packages;

/**
 * A value of a schema datatype parsed from text (a boolean, a number): a value type, copied
 * rather than shared.
 */
public class ValueResult<T> extends CloneableBase<ValueResult<T>> {
    private T value;

    public ValueResult(T value) {
        this.value = value;
    }

    @Override
    public ValueResult<T> Clone() {
        return new ValueResult<T>(value);
    }

    @Override
    public void CloneTo(ValueResult<T> target) {
        target.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
