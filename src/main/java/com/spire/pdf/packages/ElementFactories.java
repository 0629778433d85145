package com.spire.pdf.packages;

public class ElementFactories {
    public static PdfColor color96;
    public static PdfColor color61;
    public static PdfColor color99;
    public static PdfColor color37;
    public static PdfColor color141;
    public static PdfColor color79;
    /*
     * The colours the text blocks outline their parts in (a region, a line, and a line's right
     * and left parts): nothing but the outlines reads them, so they only need to differ; each is
     * one of the named colours above.
     */
    public static PdfColor defaultFactory;
    public static PdfColor rawFactory;
    public static PdfColor lzhFactory;
    public static PdfColor dbFactory;
    static {
        color96 = PdfColor.namedColor96();
        color61 = PdfColor.namedColor61();
        color99 = PdfColor.namedColor99();
        color37 = PdfColor.namedColor37();
        color141 = PdfColor.namedColor141();
        color79 = PdfColor.namedColor79();
        defaultFactory = color96;
        rawFactory = color61;
        lzhFactory = color99;
        dbFactory = color37;
    }

    public static void addEntry(ClipHandler handler, PdfRectangle2 rect, PdfColor color) {
        DrawItem item = DrawItem.fromRectangle(rect);
        item.setVisitor(new CellVisitor(ColorConverter2.fromEpc(color)));
        handler.addItem(item);
    }
}
