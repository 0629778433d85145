package com.spire.pdf.packages;

/**
 * What a pattern's content gives: its operators and the path it fills.
 */
public class PatternResult {
    private ItemList5 operators;
    private PdfPath2 path;

    public ItemList5 getOperators() {
        return operators;
    }

    public void setOperators(ItemList5 operators) {
        this.operators = operators;
    }

    public PdfPath2 getPath() {
        return path;
    }

    public void setPath(PdfPath2 path) {
        this.path = path;
    }
}
