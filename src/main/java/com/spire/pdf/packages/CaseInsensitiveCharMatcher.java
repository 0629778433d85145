/*
 * Matches a code point against a fixed target, either exactly or after folding it to upper then
 * lower case, so a lowercase target 'a' also accepts 'A'.
 */
package com.spire.pdf.packages;

public final class CaseInsensitiveCharMatcher extends CharMatcherBase {
    public final int targetChar;

    public CaseInsensitiveCharMatcher(int targetChar) {
        super(null);
        this.targetChar = targetChar;
    }

    @Override
    public boolean matches(int c) {
        return targetChar == c || targetChar ==
                Character.toLowerCase(
                        Character.toUpperCase(c));
    }
}
