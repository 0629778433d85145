package com.spire.pdf.packages;

/**
 * Writes a path as path markup text: the fill rule ("F0" even-odd, "F1" non-zero), then for each
 * figure a move to its start ("M x,y"), its lines ("L") and cubic curves ("C"), and "Z" where the
 * figure is closed. The text reads back through {@link PathTokenizer}.
 */
public class PathTextExtractor {

    /** The path's markup, led by its fill rule. */
    public String extract(DrawItem path) {
        return encode(path, true);
    }

    public String toPathData(DrawItem path) {
        return extract(path);
    }

    public String extractPath(DrawItem path) {
        return extract(path);
    }

    /** The path's markup; led by its fill rule where {@code withFillRule} is set. */
    public String encode(DrawItem path, boolean withFillRule) {
        StringBuilder text = new StringBuilder();
        if (path == null) {
            return "";
        }
        if (withFillRule) {
            text.append('F').append(path.getFillMode() == 0 ? '0' : '1');
        }
        for (Object item : path.getFigures()) {
            if (item instanceof NodeFactory2) {
                appendFigure(text, (NodeFactory2) item);
            }
        }
        return text.toString().trim();
    }

    private static void appendFigure(StringBuilder text, NodeFactory2 figure) {
        Point4 current = figure.getStartPoint();
        if (current == null) {
            return;
        }
        text.append(" M").append(point(current));
        for (ContainerOp child : figure.getChildren()) {
            if (child instanceof PathPointOp) {
                StringBuilder line = new StringBuilder();
                for (Object p : ((PathPointOp) child).getPoints()) {
                    Point4 next = (Point4) p;
                    if (!Point4.areEqual(next, current)) {
                        line.append(' ').append(point(next));
                        current = next;
                    }
                }
                if (line.length() > 0) {
                    text.append(" L").append(line.substring(1));
                }
            } else if (child instanceof ColorOperation) {
                CubicBezier3 curve = ((ColorOperation) child).getSegment();
                if (!Point4.areEqual(curve.getStartPoint(), current)) {
                    text.append(" L").append(point(curve.getStartPoint()));
                }
                text.append(" C").append(point(curve.getFirstHandle()))
                        .append(' ').append(point(curve.getSecondHandle()))
                        .append(' ').append(point(curve.getEndPoint()));
                current = curve.getEndPoint();
            }
        }
        if (figure.isClosed()) {
            text.append(" Z");
        }
    }

    private static String point(Point4 p) {
        return HexFormat.formatNumber(p.getX()) + "," + HexFormat.formatNumber(p.getY());
    }
}
