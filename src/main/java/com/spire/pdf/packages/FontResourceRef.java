package com.spire.pdf.packages;

/**
 * A straight line of the content tree, stroked with its pen: from its start point to its end
 * point. Its readers take the points and the pen under several names: the start as
 * {@link #fontName}, the end as {@link #fontStyle}, both as {@link #points} (with their
 * {@link #pointTypes}: a move to the start and a line to the end), and the pen as {@link #font},
 * {@link #fontSize} and {@link #pen}.
 */
public class FontResourceRef extends ContainerOp {
    public final Point4 start;
    public final Point4 end;
    public final Point4 fontName;
    public final Point4 fontStyle;
    public final Point4[] points;
    public final byte[] pointTypes = { 0, 1 };
    public final CellVisitor pen;
    public final CellVisitor font;
    public final CellVisitor fontSize;

    public FontResourceRef(Point4 start, Point4 end, CellVisitor pen) {
        this.start = start;
        this.end = end;
        this.fontName = start;
        this.fontStyle = end;
        this.points = new Point4[] { start, end };
        this.pen = pen;
        this.font = pen;
        this.fontSize = pen;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitFontResource(this);
    }
}
