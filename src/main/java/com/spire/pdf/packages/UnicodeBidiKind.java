package com.spire.pdf.packages;

/**
 * The CSS unicode-bidi values: how an element takes part in bidirectional reordering.
 */
public enum UnicodeBidiKind {
    Normal, Embed, Isolate, BidiOverride, IsolateOverride, Plaintext
}
