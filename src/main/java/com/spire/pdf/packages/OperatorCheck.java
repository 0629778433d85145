package com.spire.pdf.packages;

/**
 * Tells whether a character of a Word binary document's main text begins a field: the field
 * begin mark (0x13). A field that begins where a paragraph would is read as a group of its own,
 * its result paragraphs and nested fields within it.
 */
public class OperatorCheck {
    /** The field begin character. */
    private static final char FIELD_BEGIN = '\u0013';

    public final boolean isOperator;

    public OperatorCheck(char glyph) {
        this.isOperator = glyph == FIELD_BEGIN;
    }
}
