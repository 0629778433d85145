package com.spire.pdf.packages;

/**
 * Makes the renderer that lays a chart node out and draws it: the renderer made for the node's
 * kind, as each renderer takes the node it draws (a scatter group before the line groups it is
 * one of).
 */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    /** The renderer of the node; a node of a kind no renderer draws is refused. */
    public static PageLayoutBuilder2 create(GraphicsNode node) {
        if (node instanceof ScatterGroupNode) {
            return new TableVisitor(node);
        }
        if (node instanceof PathConnector) {
            return new BezierPathBuilder(node);
        }
        if (node instanceof ContourModel) {
            return new ContourPainter(node);
        }
        if (node instanceof ConnectorNode) {
            return new ConnectorRenderer(node);
        }
        if (node instanceof OfPieChartGroup) {
            return new CircleSeriesRenderer(node);
        }
        throw new IllegalArgumentException("No renderer draws a chart node of type " + node.getType());
    }
}
