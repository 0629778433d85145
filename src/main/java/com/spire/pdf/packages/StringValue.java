package com.spire.pdf.packages;

/** A string held as a value: copying it gives a new holder of the same string. */
public class StringValue extends CloneableBase<StringValue> {
    private String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public StringValue Clone() {
        return new StringValue(value);
    }

    @Override
    public void CloneTo(StringValue target) {
        target.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
