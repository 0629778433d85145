package com.spire.pdf.packages;

/** Matches a name in any namespace or in none: the selector gives the prefix "*" (as in {@code *|E}). */
public class WildcardMatcher extends NameMatcher {
    private WildcardMatcher() {
        super(null);
    }

    public WildcardMatcher(WildcardMatcher unused) {
        this();
    }

    @Override
    public boolean matches(String namePath, RenderContext2 context) {
        return true;
    }
}
