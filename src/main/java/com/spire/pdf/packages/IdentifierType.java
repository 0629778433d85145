package com.spire.pdf.packages;

/**
 * The place of a token the library makes itself, such as the "auto" of a default layout: it
 * stands for no place in any source text. There is one of it.
 */
public final class IdentifierType {

    private static final IdentifierType INSTANCE = new IdentifierType();

    private IdentifierType() {
    }

    public static IdentifierType getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "(no source)";
    }
}
