package com.spire.pdf.packages;

/** Matches a name that is exactly the namespace prefix a selector gives (as in {@code ns|E}). */
public class ExactMatcher extends NameMatcher {
    private final String prefix;

    public ExactMatcher(String prefix) {
        super(null);
        this.prefix = prefix;
    }

    @Override
    public boolean matches(String namePath, RenderContext2 context) {
        return this.prefix.equals(namePath);
    }
}
