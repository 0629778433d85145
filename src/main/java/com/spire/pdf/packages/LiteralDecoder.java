package com.spire.pdf.packages;

// Visits a document's nodes: a document's begin and end, each element's begin and end, and each
// point an attribute holds. It also holds hidden strings of the library, which stay hidden, so
// each one is handed back as it is.
public abstract class LiteralDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String decodeLiteral(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public void visit(Point3 point) {
        visitAttribute(point);
    }

    public abstract void beginDocument(DocumentNode node);

    public abstract void endDocument(DocumentNode node);

    public abstract void beginElement(ElementNode node);

    public abstract void endElement(ElementNode node);

    public abstract void visitAttribute(Point3 point);
}
