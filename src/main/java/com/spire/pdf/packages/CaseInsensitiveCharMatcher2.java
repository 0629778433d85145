/*
 * Matches a character when it, its upper-case form, or the lower-case form of that upper-case form
 * lies in rangeStart..rangeEnd as NativeContext.isBetween tests it, so a range given in one case
 * also accepts the other.
 */
package com.spire.pdf.packages;

public class CaseInsensitiveCharMatcher2 extends CharClassMatcher {

    public final NativeContext source;
    public final int rangeStart;
    public final int rangeEnd;

    public CaseInsensitiveCharMatcher2(final NativeContext source, final int rangeStart, final int rangeEnd) {
        super(null);
        this.source = source;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public boolean matches(final int ch) {
        return NativeContext.isBetween(this.rangeStart, ch, this.rangeEnd) || NativeContext.isBetween(this.rangeStart, Character.toUpperCase(ch), this.rangeEnd) || NativeContext.isBetween(this.rangeStart, Character.toLowerCase(Character.toUpperCase(ch)), this.rangeEnd);
    }
}
