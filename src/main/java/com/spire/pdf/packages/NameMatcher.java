/*
 * Abstract test of a text against a RenderContext2; subclasses must use the EmptyMarker4
 * constructor, which ignores its argument.
 */
package com.spire.pdf.packages;

public abstract class NameMatcher {
    private NameMatcher() {
    }

    public NameMatcher(EmptyMarker4 emptyMarker) {
        this();
    }

    public abstract boolean matches(String text, RenderContext2 context);
}
