package com.spire.pdf.packages;

/** The character class of letters (\p{L}) of a compiled regular expression. */
public final class LetterCharFilter extends CodePointMatcher {
    public LetterCharFilter() {
        super(null);
    }

    @Override
    public boolean matches(int codePoint) {
        return Character.isLetter(codePoint);
    }
}
