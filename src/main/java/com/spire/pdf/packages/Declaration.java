package com.spire.pdf.packages;

/**
 * The declaration entry of a style node, as the array mode it is stored under gives it
 * ({@link PdfArrayObject}): none is the default.
 */
public enum Declaration {
    None;

    /** The declaration of the number the stored array mode gives (its place in the list). */
    public static Declaration fromValue(long value) {
        for (Declaration declaration : values()) {
            if (declaration.ordinal() == value) {
                return declaration;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
