/*
 * Hands the base keyword converter the six CSS keywords, in the same order as UnicodeBidiKind's
 * constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS unicode-bidi keywords. */
public class UnicodeBidiConverter extends ValueKeywordConverter<UnicodeBidiKind> {
    public UnicodeBidiConverter() {
        super(UnicodeBidiKind.class, "normal", "embed", "isolate", "bidi-override", "isolate-override", "plaintext");
    }
}
