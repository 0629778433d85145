package com.spire.pdf.packages;

/**
 * The context that a change of a data table is handed on with to its handlers ({@link Visitor3}),
 * and that a table row is rendered in: the style that applies where the row gives none.
 */
public class Context4 {
    private final ShapeNode defaultStyle;

    public Context4(ShapeNode defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    /** The style applied to each row before the row's own, or null. */
    public ShapeNode getDefaultStyle() {
        return defaultStyle;
    }
}
