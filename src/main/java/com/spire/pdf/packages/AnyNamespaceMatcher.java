package com.spire.pdf.packages;

/** Matches whatever the name is: the selector gives no namespace prefix (as in {@code E}). */
public class AnyNamespaceMatcher extends NameMatcher {
    private AnyNamespaceMatcher() {
        super(null);
    }

    public AnyNamespaceMatcher(AnyNamespaceMatcher unused) {
        this();
    }

    @Override
    public boolean matches(String namePath, RenderContext2 context) {
        return true;
    }
}
