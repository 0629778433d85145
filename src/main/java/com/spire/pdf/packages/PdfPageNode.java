package com.spire.pdf.packages;

/**
 * A node of a document's page tree (the Pages dictionary or one of its kids) as the pages under
 * it read it: the entries they inherit, such as the fonts of its resources.
 */
public class PdfPageNode extends PdfDictionary5 {

    public PdfPageNode(PdfDictionary5 node) {
        super(node);
    }
}
