/*
 * Name matcher, built with a null base argument, that accepts a name path just when
 * StringUtils2.isNullOrEmpty holds for it, ignoring the render context.
 */
package com.spire.pdf.packages;

public class EmptyNameMatcher extends NameMatcher {
    private EmptyNameMatcher() {
        super(null);
    }

    public EmptyNameMatcher(EmptyMarker4 ph) {
        this();
    }

    @Override
    public boolean matches(String namePath, RenderContext2 context) {
        return StringUtils2.isNullOrEmpty(namePath);
    }
}
