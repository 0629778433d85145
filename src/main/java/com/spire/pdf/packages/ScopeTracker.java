package com.spire.pdf.packages;

/**
 * Marks where the selector parser enters a bracketed scope of a style sheet (an attribute
 * selector's '[' and its closing ']'): the tokenizer is made to read the bracket's token kind
 * from there on, as {@link TokenGuard#expect} adds the pattern of a kind a parser looks for.
 */
public final class ScopeTracker {
    private ScopeTracker() {
    }

    public static void enter(TokenEnumerator tokens, int bracketKind) {
        TokenGuard.expect(tokens, bracketKind);
    }
}
