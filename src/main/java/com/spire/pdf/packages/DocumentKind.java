package com.spire.pdf.packages;

/**
 * The kind of document a settings block describes; a normal document unless it says otherwise.
 */
public enum DocumentKind {
    Normal;

    /** The constant with the ordinal value a style or a document stores. */
    public static DocumentKind fromValue(int value) {
        return values()[value];
    }
}
