package com.spire.pdf.packages;

public class ElementFactories {
    public static PdfColor color96;
    public static PdfColor color61;
    public static PdfColor color99;
    public static PdfColor color37;
    public static PdfColor color141;
    public static PdfColor color79;
    static {
        color96 = PdfColor.namedColor96();
        color61 = PdfColor.namedColor61();
        color99 = PdfColor.namedColor99();
        color37 = PdfColor.namedColor37();
        color141 = PdfColor.namedColor141();
        color79 = PdfColor.namedColor79();
    }

    public static void addEntry(ClipHandler handler, PdfRectangle2 rect, PdfColor color) {
        DrawItem item = DrawItem.fromRectangle(rect);
        item.setVisitor(new CellVisitor(ColorConverter2.fromEpc(color)));
        handler.addItem(item);
    }
}
