package com.spire.pdf.packages;

/**
 * Converts between the values of one property type and their text: reads a value from a string
 * or a token, and writes a value as text. Subclasses give each conversion under one of the names
 * in its group below; each name hands on to the next, round to the first, so that a call under
 * any name of a group reaches the one that the subclass gives. A subclass gives at least one
 * name of each conversion it is used for.
 *
 * @param <T> the property type
 */
public abstract class BaseConverter<T> {

    // Reads or writes the value that the text names, into result[0]; false where the text names none.

    public boolean tryParse(String text, T[] result) {
        return parseValue(text, result);
    }

    public boolean parseValue(String text, T[] result) {
        return parseString(text, result);
    }

    public boolean parseString(String text, T[] result) {
        return parse(text, result);
    }

    public boolean parse(String text, T[] result) {
        return parseText(text, result);
    }

    public boolean parseText(String text, T[] result) {
        return parseName(text, result);
    }

    public boolean parseName(String text, T[] result) {
        return tryParseString(text, result);
    }

    public boolean tryParseString(String text, T[] result) {
        return tryFromString(text, result);
    }

    public boolean tryFromString(String text, T[] result) {
        return parseDisplay(text, result);
    }

    public boolean parseDisplay(String text, T[] result) {
        return fromText(text, result);
    }

    public boolean fromText(String text, T[] result) {
        return fromString(text, result);
    }

    public boolean fromString(String text, T[] result) {
        return fromName(text, result);
    }

    public boolean fromName(String text, T[] result) {
        return decodeName(text, result);
    }

    public boolean decodeName(String text, T[] result) {
        return matchString(text, result);
    }

    public boolean matchString(String text, T[] result) {
        return parseArrowName(text, result);
    }

    public boolean parseArrowName(String text, T[] result) {
        return tryParse(text, result);
    }

    // Reads or writes the value that the token names, into result[0]; false where it names none.

    public boolean tryParseToken(Token3 token, T[] result) {
        return parseCode(token, result);
    }

    public boolean parseCode(Token3 token, T[] result) {
        return readValue(token, result);
    }

    public boolean readValue(Token3 token, T[] result) {
        return parseToken(token, result);
    }

    public boolean parseToken(Token3 token, T[] result) {
        return fromToken(token, result);
    }

    public boolean fromToken(Token3 token, T[] result) {
        return tryFromToken(token, result);
    }

    public boolean tryFromToken(Token3 token, T[] result) {
        return parseValue(token, result);
    }

    public boolean parseValue(Token3 token, T[] result) {
        return fromCode(token, result);
    }

    public boolean fromCode(Token3 token, T[] result) {
        return tryGetFromCode(token, result);
    }

    public boolean tryGetFromCode(Token3 token, T[] result) {
        return tryFromNumeric(token, result);
    }

    public boolean tryFromNumeric(Token3 token, T[] result) {
        return tryConvert(token, result);
    }

    public boolean tryConvert(Token3 token, T[] result) {
        return readFromToken(token, result);
    }

    public boolean readFromToken(Token3 token, T[] result) {
        return parseNative(token, result);
    }

    public boolean parseNative(Token3 token, T[] result) {
        return parseFromCode(token, result);
    }

    public boolean parseFromCode(Token3 token, T[] result) {
        return fromValue(token, result);
    }

    public boolean fromValue(Token3 token, T[] result) {
        return extract(token, result);
    }

    public boolean extract(Token3 token, T[] result) {
        return decodeCode(token, result);
    }

    public boolean decodeCode(Token3 token, T[] result) {
        return decode(token, result);
    }

    public boolean decode(Token3 token, T[] result) {
        return parseNode(token, result);
    }

    public boolean parseNode(Token3 token, T[] result) {
        return parseDisplayToken(token, result);
    }

    public boolean parseDisplayToken(Token3 token, T[] result) {
        return convertToken(token, result);
    }

    public boolean convertToken(Token3 token, T[] result) {
        return matchToken(token, result);
    }

    public boolean matchToken(Token3 token, T[] result) {
        return parseArrow(token, result);
    }

    public boolean parseArrow(Token3 token, T[] result) {
        return tryParseToken(token, result);
    }

    // Reads or writes the text that names the value.

    public String format(T value) {
        return formatValue(value);
    }

    public String formatValue(T value) {
        return toText(value);
    }

    public String toText(T value) {
        return toName(value);
    }

    public String toName(T value) {
        return toCssString(value);
    }

    public String toCssString(T value) {
        return formatName(value);
    }

    public String formatName(T value) {
        return toKeyword(value);
    }

    public String toKeyword(T value) {
        return toDisplayName(value);
    }

    public String toDisplayName(T value) {
        return encodeName(value);
    }

    public String encodeName(T value) {
        return formatArrow(value);
    }

    public String formatArrow(T value) {
        return toString(value);
    }

    public String toString(T value) {
        return format(value);
    }

    // Forms that hand back the result instead of filling an array.

    /** The text of the value, as format gives it. */
    public String nameOf(T value) {
        return format(value);
    }

    /** The value the token names, or null where it names none. */
    @SuppressWarnings("unchecked")
    public T valueOf(Token3 token) {
        Object[] result = (Object[]) java.lang.reflect.Array.newInstance(getValueClass(), 1);
        return tryParseToken(token, (T[]) result) ? (T) result[0] : null;
    }

    /** The value a keyword token names, read through the text form; false where it names none. */
    public boolean tryParseKeyword(Token3 token, T[] result) {
        try {
            return tryParse(token.getText(), result);
        } catch (IllegalArgumentException unknown) {
            return false;
        }
    }

    public T convert(Token3 token) {
        return valueOf(token);
    }

    /** The value the text names, or null where it names none. */
    @SuppressWarnings("unchecked")
    public T resolve(String text) {
        Object[] result = (Object[]) java.lang.reflect.Array.newInstance(getValueClass(), 1);
        return tryParse(text, (T[]) result) ? (T) result[0] : null;
    }

    public boolean tryGetValue(String text, T[] result) {
        return tryParse(text, result);
    }

    /** The property type that the subclass (or the one between) gives as T. */
    private Class<?> getValueClass() {
        for (Class<?> type = getClass(); type != BaseConverter.class; type = type.getSuperclass()) {
            java.lang.reflect.Type superType = type.getGenericSuperclass();
            if (superType instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return Object.class;
    }
}
