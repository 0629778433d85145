package com.spire.pdf.packages;

/**
 * Thrown when an element is stored in, or copied to, an array of an incompatible type. Its static
 * lookup returns the library's hidden strings as they are: they stay hidden.
 */
public class ArrayTypeException extends RuntimeException {
    public ArrayTypeException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeException(String message) {
        super(message);
    }

    public static String decode(String text) {
        return text;
    }
}
