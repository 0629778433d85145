/*
 * Walks a figure's elements as an ElementVisitor and writes their geometry to a PdfContentWriter.
 * Each point goes out as two formatted coordinates through writeNameLine, followed by a closing
 * line whose text depends on the point's role. startFigure sets firstPending, so a figure's first
 * point gets the prefix form and later points the separator form. endFigure adds one more line for
 * closed figures.
 */
package com.spire.pdf.packages;

public class NameWriter extends ElementVisitor {
    private PdfContentWriter writer;
    /**
     * True from startFigure until visitCurve or visitLines writes a point; visitPair leaves it
     * unchanged.
     */
    private boolean firstPending;

    public NameWriter(PdfContentWriter contentWriter) {
        this.writer = contentWriter;
    }

    private void writeNamesWithSeparator(Point4 point) {
        writeNames(point);
        this.writer.writeLine(AffineMatrix2.decodeString(""));
    }

    private void writeNames(Point4 point) {
        this.writer.writeNameLine(HexFormat.format(point.getX()));
        this.writer.writeNameLine(HexFormat.format(point.getY()));
    }

    private void writeNamesWithPrefix(Point4 point) {
        writeNames(point);
        this.writer.writeLine(HintingContext.decodeString(""));
    }

    /**
     * All the points are written first, and a single line follows the whole group, unlike the
     * per-point forms above.
     */
    private void writeNameArray(Point4[] points) {
        for (Point4 point4 : points) {
            writeNames(point4);
        }
        this.writer.writeLine(HintingContext.decodeString(""));
    }

    @Override // com.spire.pdf.packages.ElementVisitor
    public void startFigure(NodeFactory2 figure) {
        this.firstPending = true;
    }

    public void visitBlock(DrawItem drawItem) {
        this.writer.writeLine(HintingContext.decodeString(""));
        drawItem.accept(this);
    }

    public void visitPair(FontResourceRef fontResourceRef) {
        writeNamesWithPrefix(fontResourceRef.start);
        writeNamesWithSeparator(fontResourceRef.end);
    }

    @Override // com.spire.pdf.packages.ElementVisitor
    public void visitCurve(ColorOperation curve) {
        if (this.firstPending) {
            writeNamesWithPrefix(curve.getSegment().getStartPoint());
            this.firstPending = false;
        } else {
            writeNamesWithSeparator(curve.getSegment().getStartPoint());
        }
        Point4[] points = {curve.getSegment().getFirstHandle(), curve.getSegment().getSecondHandle(), curve.getSegment().getEndPoint()};
        writeNameArray(points);
    }

    @Override // com.spire.pdf.packages.ElementVisitor
    public void visitLines(PathPointOp path) {
        int i = 0;
        // With firstPending set, index 0 is written in prefix form and the loop carries on from
        // index 1, so each point is written once. An empty list writes nothing and leaves
        // firstPending set.
        if (path.getPoints().size() > 0) {
            while (i < path.getPoints().size()) {
                if (this.firstPending) {
                    writeNamesWithPrefix((Point4) path.getPoints().get(0));
                    this.firstPending = false;
                } else {
                    writeNamesWithSeparator((Point4) path.getPoints().get(i));
                }
                i++;
            }
        }
    }

    @Override // com.spire.pdf.packages.ElementVisitor
    public void endFigure(NodeFactory2 figure) {
        if (figure.isClosed()) {
            this.writer.writeLine(AffineMatrix2.decodeString(""));
        }
    }
}
