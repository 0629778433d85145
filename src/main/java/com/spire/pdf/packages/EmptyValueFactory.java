package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is one named entry of a font program or a form's layout: its key, its kind and
// its value, whose type the value itself tells.
public class EmptyValueFactory {

    private String name;
    private Object kind;
    private Object value;

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public String getKey() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKind(EntryKind kind) {
        this.kind = kind;
    }

    /** The kind of the value being built, as a value built from text sets it. */
    public void setValueKind(ValueKind kind) {
        this.kind = kind;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** A text entry: its value is the text. */
    public void setText(String text) {
        this.value = text;
    }

    /** Adds text at the end of a text entry's value. */
    public void appendText(String text) {
        this.value = this.value instanceof String ? (String) this.value + text : text;
    }

    /** Adds the key a pattern node read at the end of the entry's key. */
    public void appendPattern(String key) {
        this.name = this.name == null ? key : this.name + key;
    }

    /** The type of the value: a string, a number, an integer, bytes, an array, or a dictionary of entries. */
    public ValueType getType() {
        if (value instanceof String) {
            return ValueType.STRING;
        }
        if (value instanceof Integer) {
            return ValueType.INTEGER;
        }
        if (value instanceof Number) {
            return ValueType.NUMBER;
        }
        if (value instanceof byte[]) {
            return ValueType.BYTES;
        }
        if (value instanceof double[]) {
            return ValueType.NUMBER_LIST;
        }
        if (value instanceof RawCollectionHolder) {
            return ValueType.ARRAY;
        }
        return value instanceof EntryDictionary ? ValueType.DICTIONARY : null;
    }
}
