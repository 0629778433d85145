package com.spire.pdf.packages;

/**
 * A {@link StringValue} parsed as the value of a schema datatype: a value type, copied rather
 * than shared.
 */
public class StringValueResult extends CloneableBase<StringValueResult> {
    private StringValue value;

    public StringValueResult(StringValue value) {
        this.value = value;
    }

    @Override
    public StringValueResult Clone() {
        return new StringValueResult(value == null ? null : value.Clone());
    }

    @Override
    public void CloneTo(StringValueResult target) {
        target.value = value == null ? null : value.Clone();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
