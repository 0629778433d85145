/*
 * Lays out a connector made of three or four child parts. onLayout first lays out the cell table,
 * then collectNodes assigns the parts by position to the node fields and fetches each part's
 * points from the ChartAxisRenderer. The rest of onLayout draws borders, one bar per segment and
 * the endpoint decorations from those fields, so every drawing step depends on collectNodes having
 * run first. getForwardTable and getReversedTable expose the first and second inner parts, and
 * both text-run methods add one run per part.
 */
package com.spire.pdf.packages;

public class ConnectorRenderer extends PageLayoutBuilder2
{
    private Point4[] endPoints;
    private Point4[] startPoints;
    private Point4[] labelPoints;
    private Point4[] midPoints;
    private ChildNode secondNode;
    private ConnectorNode connectorNode;
    private ChildNode endNode;
    /**
     * Bar width passed to drawSegment; collectNodes derives it from the line style's resolution,
     * using 0 when there is no line style.
     */
    private float lineWidth;
    private ChildNode startNode;
    private ChildNode firstNode;

    public ConnectorRenderer(final GraphicsNode node) {
        super(node);
        this.connectorNode = (ConnectorNode)node;
    }

    /**
     * With three parts they become firstNode, secondNode and endNode; with four, startNode comes
     * first. Any other part count assigns no node, so the fields keep what an earlier call stored
     * (null on the first call). The three-part case never sets startNode.
     */
    private void collectNodes(final ChartAxisRenderer chartAxisRenderer) {
        final int size = this.connectorNode.getParts().size();
        int n = 1;
        if (size == 3) {
            for (final ChildNode node : (Iterable<ChildNode>) this.connectorNode.getParts()) {
                switch (n) {
                    case 1: {
                        this.firstNode = node;
                        this.midPoints = chartAxisRenderer.getPoints(this.firstNode);
                        break;
                    }
                    case 2: {
                        this.secondNode = node;
                        this.labelPoints = chartAxisRenderer.getPoints(this.secondNode);
                        break;
                    }
                    case 3: {
                        this.endNode = node;
                        this.endPoints = chartAxisRenderer.getPoints(this.endNode);
                        break;
                    }
                }
                ++n;
            }
        }
        else if (size == 4) {
            for (final ChildNode node2 : (Iterable<ChildNode>) this.connectorNode.getParts()) {
                switch (n) {
                    case 1: {
                        this.startNode = node2;
                        this.startPoints = chartAxisRenderer.getPoints(this.startNode);
                        break;
                    }
                    case 2: {
                        this.firstNode = node2;
                        this.midPoints = chartAxisRenderer.getPoints(this.firstNode);
                        break;
                    }
                    case 3: {
                        this.secondNode = node2;
                        this.labelPoints = chartAxisRenderer.getPoints(this.secondNode);
                        break;
                    }
                    case 4: {
                        this.endNode = node2;
                        this.endPoints = chartAxisRenderer.getPoints(this.endNode);
                        break;
                    }
                }
                ++n;
            }
        }
        this.lineWidth = chartAxisRenderer.computeGapWidth(1, (this.connectorNode.getLineStyle() != null) ? this.connectorNode.getLineStyle().getResolution() : 0, 0);
    }

    /**
     * Adds curve segments and anchors for one part's points, then registers listeners for it; a
     * null node, meaning a slot the part count did not fill, is skipped.
     */
    private void drawEndpoint(final DrawingContext drawingContext, final Point4[] array, final ChildNode node) {
        if (node != null) {
            BezierPathBuilder.addCurveSegments(array, true, drawingContext, node, false, false);
            BezierPathBuilder.addAnchors(array, drawingContext, node);
            this.addListeners(AppearanceKeys.create(this.getMapping(), node, array));
        }
    }

    /**
     * Draws a bar of width n centred on origin.x, running vertically from origin.y to target.y.
     * For origin (10, 20), target (10, 5) and n = 4 the rectangle has left 8, top 20, width 4 and
     * height -15, and the negative height picks the negative fill of both the default style and
     * ele. With ele null, a new PageResources is used in place of ele's fill.
     */
    public static void drawSegment(final Point4 origin, final Point4 target, final float n, final PageSettings2 ele, final DrawingContext drawingContext) {
        final float bottom = target.getY() - origin.getY();
        final float left = origin.getX() - n / 2.0f;
        final float top = origin.getY();
        final RectF2 bounds = new RectF2(left, top, n, bottom);
        ElementRenderer2 c = (bottom < 0.0f) ? drawingContext.getDefaultStyle().getNegativeFill() : drawingContext.getDefaultStyle().getPositiveFill();
        final PageResources mapper = new PageResources();
        PageResources c2 = mapper;
        if (ele != null) {
            c2 = ((bottom < 0.0f) ? ele.getNegativeFill() : ele.getPositiveFill());
        }
        final DrawItem item = DrawItem.fromRect(bounds);
        NumberFormatHelper.applyCellStyle(item, c2, null, c, 0);
        drawingContext.currentBlock().add(item);
    }

    /**
     * Needs both start and end parts, and reads index n from startPoints and endPoints, so both
     * must hold at least segmentCount entries.
     */
    private void drawSegmentAt(final int n, final DrawingContext drawingContext) {
        if (this.startNode != null && this.endNode != null) {
            drawSegment(this.startPoints[n], this.endPoints[n], this.lineWidth, this.connectorNode.getLineStyle(), drawingContext);
        }
    }

    @Override
    public ChildNode getReversedTable() {
        return this.secondNode;
    }

    @Override
    public void drawTextRuns(final TableLayout tableLayout, final DrawingContext drawingContext) {
        for (final ChildNode node : (Iterable<ChildNode>) this.connectorNode.getParts()) {
            // One run per part, in part order, built from the part's z-order and style and the
            // layout's current style result.
            tableLayout.addElement(TextRunFactory.create(node.getZOrder(), node.getStyle(), tableLayout.getStyleResult().getResult(), drawingContext), node.getText());
        }
    }

    @Override
    public void onLayout(final PlotElement ele, final DrawingContext drawingContext) {
        this.getCellTable().layout(ele, drawingContext);
        final ChartAxisRenderer chartAxisRenderer = (ChartAxisRenderer)ele;
        this.collectNodes(chartAxisRenderer);
        // Borders need both the first and second inner parts; the top border also depends on the
        // connector's own flag.
        if (this.getForwardTable() != null && this.getReversedTable() != null) {
            if (this.connectorNode.hasTopBorder()) {
                this.addTopBorder(chartAxisRenderer, drawingContext);
            }
            this.addBottomBorder(chartAxisRenderer, drawingContext);
        }
        // Calls drawSegmentAt with 0 through segmentCount - 1. For a count of 2, n2 = 0 draws
        // index 0, n2 = 1 draws index 1, and n = 2 then ends the loop; a count of 0 draws nothing.
        int n = 0;
        int n2 = 0;
        while (n < this.connectorNode.getSegmentCount()) {
            n = n2 + 1;
            this.drawSegmentAt(n2, drawingContext);
            n2 = n;
        }
        this.drawEndpoint(drawingContext, this.startPoints, this.startNode);
        this.drawEndpoint(drawingContext, this.endPoints, this.endNode);
        this.drawEndpoint(drawingContext, this.midPoints, this.firstNode);
        this.drawEndpoint(drawingContext, this.labelPoints, this.secondNode);
        SeriesExtrasRenderer.render(this.connectorNode, ele, drawingContext);
    }

    @Override
    public void drawHeaderRuns(final TableLayout tableLayout, final DrawingContext drawingContext) {
        this.drawTextRuns(tableLayout, drawingContext);
    }

    @Override
    public ChildNode getForwardTable() {
        return this.firstNode;
    }
}
