package com.spire.pdf.packages;

/**
 * Writes a type name as the part of a generated name that a generic type argument gives: the
 * name with its first letter in upper case.
 */
public final class TypeNameConverter {

    private TypeNameConverter() {
    }

    public static String convert(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
