package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

/**
 * Builds the outline of a glyph from the drawing operators of its charstring: each figure starts
 * where a move puts it, takes lines and cubic curves, and ends with a close; another glyph's
 * outline (the parts of an accented character) can be drawn into it, moved or as it is. The
 * segments go into the glyph's own path, as the glyph data readers write them.
 */
public class FigurePathBuilder {
    private final Glyph glyph;
    private boolean figureOpen;

    public FigurePathBuilder(Glyph glyph) {
        this.glyph = glyph;
    }

    private PathSegmentCollection segments() {
        return glyph.getPath();
    }

    /** Starts a new figure at the point, closing the one before it. */
    public void moveTo(double x, double y) {
        closeFigure();
        segments().add(new LineSegment(x, y));
        figureOpen = true;
    }

    /** A straight line from the current point to the point. */
    public void addLine(DoublePoint point) {
        lineTo(point.getX(), point.getY());
    }

    public void addPoint(Point2 point) {
        lineTo(point.getX(), point.getY());
    }

    private void lineTo(double x, double y) {
        segments().add(new MutablePoint(x, y));
        figureOpen = true;
    }

    /** A cubic curve from the current point: two control points, then the end point. */
    public void addCurve(AffineMatrix9 curve) {
        segments().add(new ControlPointSet(curve.getM00(), curve.getM01(), curve.getM10(), curve.getM11(),
                curve.getM20(), curve.getM21()));
        figureOpen = true;
    }

    /** Closes the current figure. */
    public void clipPath(ClipPath close) {
        closeFigure();
    }

    private void closeFigure() {
        if (figureOpen) {
            segments().add(new ClosePathSegment());
            figureOpen = false;
        }
    }

    /** Draws another glyph's outline into this one, moved by the offset. */
    public void fillGlyph(PathSegmentCollection outline, double dx, double dy) {
        closeFigure();
        for (FontRenderer segment : outline) {
            FontRenderer copy = segment.copy();
            copy.setLocation(dx, dy);
            segments().add(copy);
        }
    }

    /** Draws another glyph's outline into this one as it is. */
    public void addGlyphPath(PathSegmentCollection outline) {
        fillGlyph(outline, 0.0, 0.0);
    }

    /** Ends the outline: the figure still open is closed. */
    public void strokePaths() {
        closeFigure();
    }
}
