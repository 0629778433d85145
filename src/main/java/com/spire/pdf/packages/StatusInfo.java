package com.spire.pdf.packages;

/**
 * The status part of a style as its parser reads it: a nested rule node, a
 * text, and a colour.
 */
public class StatusInfo {
    private PdfNode node;
    private String text;
    private ColorSpec kind;

    public PdfNode getNode() {
        return node;
    }

    public void setChild(PdfNode node) {
        this.node = node;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setKind(ColorSpec kind) {
        this.kind = kind;
    }
}
