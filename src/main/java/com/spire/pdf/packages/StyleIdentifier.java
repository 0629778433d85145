package com.spire.pdf.packages;

/**
 * The identifier of a style of a Word document (its sti): the number of a built-in style, or
 * 0x0FFE for a style the user defined, or 0x0FFF for none. The user and none identifiers are
 * single instances, so that they compare by reference.
 */
public final class StyleIdentifier {
    /** A style the user defined. */
    public static final StyleIdentifier USER = new StyleIdentifier(0x0FFE);
    /** No style. */
    public static final StyleIdentifier NIL = new StyleIdentifier(0x0FFF);

    private final int value;

    private StyleIdentifier(int value) {
        this.value = value;
    }

    public static StyleIdentifier fromValue(int value) {
        if (value == USER.value) {
            return USER;
        }
        if (value == NIL.value) {
            return NIL;
        }
        return new StyleIdentifier(value);
    }
}
