package com.spire.pdf.packages;

/**
 * The kinds of node of an XML document, by the numbers that readers give them.
 */
public final class XmlNodeType {
    public static final int Element = 1;
    public static final int Text = 3;
    public static final int CData = 4;
    public static final int ProcessingInstruction = 7;
    public static final int Comment = 8;
    public static final int Document = 9;
    public static final int DocumentType = 10;
    public static final int EndElement = 15;

    private XmlNodeType() {
    }
}
