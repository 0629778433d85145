package com.spire.pdf.packages;

/** A string parsed as the value of a schema datatype: a value type, copied rather than shared. */
public class StringParseResult extends CloneableBase<StringParseResult> {
    private String value;

    public StringParseResult(String value) {
        this.value = value;
    }

    @Override
    public StringParseResult Clone() {
        return new StringParseResult(value);
    }

    @Override
    public void CloneTo(StringParseResult target) {
        target.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
