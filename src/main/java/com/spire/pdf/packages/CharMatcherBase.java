package com.spire.pdf.packages;

/**
 * A test of one character (a code point) that a compiled regular expression's character class
 * is made of. It belongs to the expression it was compiled for, where it has one.
 */
public abstract class CharMatcherBase {
    protected final NativeContext context;

    protected CharMatcherBase(NativeContext context) {
        this.context = context;
    }

    /** Whether the character belongs to the class. */
    public abstract boolean matches(int codePoint);
}
