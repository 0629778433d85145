package com.spire.pdf.packages;

/**
 * One value of a pattern style property, read from its token: a prefix, a wildcard comparison
 * or a size; the value holds the one its token gave.
 */
public class PatternElement extends Content {

    private final SizedFont size;

    public PatternElement(Token3 token, PrefixValue prefix) {
        this(token, prefix, null, null);
    }

    public PatternElement(Token3 token, Comparison wildcard) {
        this(token, null, wildcard, null);
    }

    public PatternElement(Token3 token, SizedFont size) {
        this(token, null, null, size);
    }

    private PatternElement(Token3 token, PrefixValue prefix, Comparison wildcard, SizedFont size) {
        super(token);
        this.size = size;
    }

    /** Whether the value is a size (a length in its unit). */
    public boolean hasSpace() {
        return this.size != null;
    }

    /** The size the value gives, with its unit; null when it gives none. */
    public SizedFont getColorSpace() {
        return this.size;
    }

    /** The value a pattern property has when none is written: no prefix, wildcard or size. */
    public static PatternElement createDefault() {
        return new PatternElement(Token3.defaultToken(), null, null, null);
    }
}
