package com.spire.pdf.packages;

/**
 * The values a style sheet's decoration list (ItemList4) holds: the default, normal (no line),
 * then the lines the CSS text-decoration property names (underline, overline, line-through) and
 * blink, as {@link TextDecoration} gives them for drawing.
 */
public enum ItemMode {
    Normal, Underline, Overline, LineThrough, Blink;

    /** The value's number: its place in the list. */
    public int getValue() {
        return ordinal();
    }
}
