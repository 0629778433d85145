package com.spire.pdf.packages;

/**
 * The value a schema datatype parsed from text, held as a value: a clone holds the same value.
 */
public class ParsedValue<T> implements ParseResult2<ParsedValue<T>> {

    private final T value;

    public ParsedValue(T value) {
        this.value = value;
    }

    @Override
    public ParsedValue<T> Clone() {
        return new ParsedValue<T>(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
