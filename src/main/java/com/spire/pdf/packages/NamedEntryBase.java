package com.spire.pdf.packages;

/**
 * An entry of a parsed list that its subclasses tag with a kind: the kind and the token the
 * entry was read from.
 */
public abstract class NamedEntryBase {
    private final EntryKind kind;

    protected NamedEntryBase(EntryKind kind, Token3 token) {
        this.kind = kind;
    }
}
