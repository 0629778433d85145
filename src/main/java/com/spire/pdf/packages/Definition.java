package com.spire.pdf.packages;

/**
 * One entry of the list a grouping at-rule of a style sheet starts with (a medium or media query
 * such as "print" or "screen and (color)"), as its text.
 */
public class Definition {
    private final String text;

    public Definition(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
