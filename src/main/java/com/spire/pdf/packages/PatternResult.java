package com.spire.pdf.packages;

/**
 * What a pattern's content gives: its operators and the path it fills.
 */
public class PatternResult {
    private ItemList5 operators;
    private GraphicsPath path;

    public ItemList5 getOperators() {
        return operators;
    }

    public void setOperators(ItemList5 operators) {
        this.operators = operators;
    }

    public GraphicsPath getPath() {
        return path;
    }

    public void setPath(GraphicsPath path) {
        this.path = path;
    }
}
