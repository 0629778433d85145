package com.spire.pdf.packages;

/**
 * The check that a point on a binary curve makes of its coordinates: two field elements that
 * are to be combined must be elements of one and the same field.
 */
public final class FieldElementChecks {

    private FieldElementChecks() {
    }

    public static void checkFieldElements(FieldElement3 a, FieldElement3 b) {
        if (a.getFieldSize() != b.getFieldSize() || !String.valueOf(a.getFieldName()).equals(String.valueOf(b.getFieldName()))) {
            throw new IllegalArgumentException("The field elements are not elements of the same field.");
        }
    }
}
