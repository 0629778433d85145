package com.spire.pdf.packages;

/**
 * The keyword an object node's document-info property gives ({@link ObjectAccessor}), from the
 * number of its shape list's keyword; normal is the default. (The document's Info dictionary is
 * {@link DocumentInfo}.)
 */
public enum DocumentInfoKeyword {
    Normal;

    /** The keyword of the number: its place in the list. */
    public static DocumentInfoKeyword getInstance(int value) {
        for (DocumentInfoKeyword kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
