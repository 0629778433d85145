package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is a laid-out cell of a chart's table or legend: the node that draws it and the size
// it takes.
public class LookupStrings2 {

    private final PdfContentNode node;

    private final SizeVector size;

    public LookupStrings2(PdfContentNode node, SizeVector size) {
        this.node = node;
        this.size = size;
    }

    public static String decodeString(String value) {
        return value;
    }

    public PdfContentNode getNode() {
        return node;
    }

    public SizeVector getSize() {
        return size;
    }
}
