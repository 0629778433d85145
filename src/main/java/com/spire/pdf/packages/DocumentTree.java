package com.spire.pdf.packages;

/** A document held as a tree of nodes under one root. */
public class DocumentTree {

    private PdfNode root;

    public PdfNode getRoot() {
        return root;
    }

    public void setRoot(PdfNode root) {
        this.root = root;
    }
}
