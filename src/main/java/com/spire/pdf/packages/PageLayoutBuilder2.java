/*
 * Abstract base for laying out and drawing a table-like graphics node. layout builds a
 * LayoutMapping and then hands over to the subclass's onLayout; draw emits text runs, either the
 * first row's column names or every row's text, and then runs TableDecorator. Two summary tables,
 * a forward one and a reversed one, are built lazily from all rows and used to place border lines,
 * while the frame's type code decides which border and segment lines are drawn. A list of
 * AppearanceKeys listeners is kept and told to update on request.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class PageLayoutBuilder2
{
    /**
     * Source node that every table, border and text run is derived from; its first child row
     * supplies templates, names and styles.
     */
    private GraphicsNode frames;
    /**
     * Assigned only by layout(), so it is null before the first layout call.
     */
    private LayoutMapping mapping;
    /**
     * Built together with forwardTable by buildTables when either getter is first called.
     */
    private ChildNode reversedTable;
    private CellIndex cellTable;
    private ChildNode forwardTable;
    public ArrayList listeners = new ArrayList();

    public PageLayoutBuilder2(GraphicsNode mockup)
    {
        this.frames = mockup;
    }

    /**
     * Requires at least one child row, because the axis templates come from row 0. Each row
     * contributes its X cells to both tables. Its Y cells go to the forward table when they beat
     * the forward table's current value at that column, and to the reversed table when they are
     * smaller than the reversed table's value there. For column values 3, 7 and 5, the put calls
     * leave 7 as the forward candidate and 3 as the reversed one.
     */
    private void buildTables()
    {
        ChildNode row0 = (ChildNode) frames.getChildren().get(0);
        forwardTable = new ChildNode();
        forwardTable.getXAxis().setItems(new AxisItemList(row0.getXAxis().getItems().getTemplate(), false));
        forwardTable.getYAxis().setItems(new AxisItemList(row0.getYAxis().getItems().getTemplate(), false));
        reversedTable = new ChildNode();
        reversedTable.getXAxis().setItems(new AxisItemList(row0.getYAxis().getItems().getTemplate(), false));
        reversedTable.getYAxis().setItems(new AxisItemList(row0.getYAxis().getItems().getTemplate(), false));

        for (ChildNode row : (Iterable<ChildNode>) frames.getChildren()) {
            for (int column = 0; column < frames.getMaxDepth(); column++) {
                PdfObject4 farCell = row.getXAxis().getItem(column);
                if (farCell != null) {
                    forwardTable.getXAxis().getItems().put(farCell);
                    reversedTable.getXAxis().getItems().put(farCell);
                }
                PdfObject4 lineCell = row.getYAxis().getItem(column);
                if (lineCell != null) {
                    PdfObject4 reversedCell = reversedTable.getYAxis().getItem(column);
                    // Missing cells are always replaced, so the first row with a Y cell in a
                    // column seeds both tables.
                    if (reversedCell == null || reversedCell.getFloatValue() > lineCell.getFloatValue())
                        reversedTable.getYAxis().getItems().put(lineCell);
                    PdfObject4 forwardCell = forwardTable.getYAxis().getItem(column);
                    if (forwardCell == null || forwardCell.getFloatValue() < lineCell.getFloatValue())
                        forwardTable.getYAxis().getItems().put(lineCell);
                }
            }
        }
    }

    /**
     * True only for a single frame whose layout node is scaled, has a border and isn't numerically
     * styled; the cast relies on isSingleFrame.
     */
    private boolean isSingleFrameEditable() {
        boolean single = frames.isSingleFrame();
        if (single) {
            SingleFrameNode frame = (SingleFrameNode) frames;
            LayoutNode tOptimizedStyle = frame.getLayoutNode();
            single = tOptimizedStyle.isScaled() && !tOptimizedStyle.isBorderNone() && !NumberFormatHelper.isNumericStyle(frames);
        }
        return single;
    }

    private static void addTextRun(TableLayout layout, DrawingContext document, int zOrder, RunStyle style, String text) {
        layout.addElement(TextRunFactory.create(zOrder, style, layout.getStyleResult().getResult(), document), text);
    }

    /**
     * Builds a line item whose border comes from the style owner resolved against the document's
     * border styles at index 0, then adds it to graphics.
     */
    private static void addLine(Point4 startPointA, Point4 endPointA, PageResources styleOwner, DrawingContext canvas, PdfContentNode graphics) {
        DrawItem pen = DrawItem.createLine(startPointA, endPointA);
        pen.setBorder(NumberFormatHelper.resolveCellBorder(styleOwner, canvas.getMetrics().getBorderStyles(), 0));
        graphics.addItem(pen);
    }

    /**
     * Reads one name per item of row 0's X axis, so every X item below getItemCount() must be
     * present.
     */
    public static String[] collectNames(GraphicsNode mockup, ChildNode row0) {
        String[] names = new String[row0.getItemCount()];
        for (int i = 0; i < row0.getItemCount(); i++) {
            names[i] = row0.getXAxis().getItem(i).getName();
        }
        return names;
    }

    /**
     * Draws per-column lines from the forward table's X and Y cells and the reversed table's Y
     * cell. Style property 4 is used for the top and 6 for the bottom. Columns missing any of the
     * three cells are skipped.
     */
    private void addBorderLines(ChartAxisRenderer border, DrawingContext document, boolean top) {
        Point4 vertex = border.getAnchor();
        PageResources styleA = top
            ? (PageResources) frames.getProperties().get(4)
            : (PageResources) frames.getProperties().get(6);

        for (int column = 0; column < frames.getMaxDepth(); column++) {
            PdfObject4 left = getForwardTable().getXAxis().getItem(column);
            PdfObject4 top0 = getForwardTable().getYAxis().getItem(column);
            PdfObject4 bottom0 = getReversedTable().getYAxis().getItem(column);
            if (left == null || top0 == null || bottom0 == null) continue;
            Point4 topLeft = border.toPoint(left.getFloatValue(), top0.getFloatValue());
            Point4 bottomLeft = border.toPoint(left.getFloatValue(), bottom0.getFloatValue());
            if (top) {
                // topRight shares topLeft's X and takes the anchor's Y, so both top lines end at
                // that point.
                Point4 topRight = new Point4(topLeft.getX(), vertex.getY());
                addLine(topLeft, topRight, styleA, document, document.currentBlock());
                addLine(bottomLeft, topRight, styleA, document, document.currentBlock());
            } else
                addLine(topLeft, bottomLeft, styleA, document, document.currentBlock());
        }
    }

    public ChildNode getReversedTable()
    {
        if (reversedTable == null) {
            buildTables();
        }
        return reversedTable;
    }

    /**
     * Calls update on each listener in insertion order.
     */
    public void notifyListeners(DrawingContext canvas)
    {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AppearanceKeys listener = (AppearanceKeys)iterator.next();
            listener.update();
        }
    }

    public void addListeners(AppearanceKeys[] listeners) {
        for (AppearanceKeys listener : listeners) {
            addListener(listener);
        }
    }

    /**
     * The editable single-frame case adds rows from last to first; every other case adds them
     * first to last, so the runs differ only in order.
     */
    public void drawTextRuns(TableLayout layout, DrawingContext document) {
        if (isSingleFrameEditable()) {
            for (int r = frames.getChildren().size() - 1; r >= 0; r--) {
                ChildNode row = (ChildNode) frames.getChildren().get(r);
                addTextRun(layout, document, row.getZOrder(), row.getStyle(), row.getText());
            }
        } else {
            Iterator iterator = frames.getChildren().iterator();
            while (iterator.hasNext()) {
                ChildNode row = (ChildNode)iterator.next();
                addTextRun(layout, document, row.getZOrder(), row.getStyle(), row.getText());
            }
        }
    }

    /**
     * Type codes 0, 2 and 4 get top border lines.
     */
    public void addTopBorder(ChartAxisRenderer border, DrawingContext document) {
        if ((frames.getType() == 0) || (frames.getType() == 2) || (frames.getType() == 4))
            addBorderLines(border, document, true);
    }

    /**
     * Null listeners are ignored.
     */
    public void addListener(AppearanceKeys listener) {
        if (listener != null) {
            msArrayList.add(listeners, listener);
        }
    }

    public LayoutMapping getMapping() {
        return mapping;
    }

    /**
     * Single-line layouts show only the first row's column names; the decorator runs after the
     * text in both cases.
     */
    public void draw(TableLayout layout, DrawingContext document) {
        if (layout.isSingleLine())
            drawHeaderRuns(layout, document);
        else {
            drawTextRuns(layout, document);
        }

        TableDecorator.decorate(frames, layout, document);
    }

    public abstract void onLayout(PlotElement layouter, DrawingContext document);

    /**
     * Only type codes 1 and 3 draw segments: each break point gets a vertical line down to the
     * corner's Y, using style property 4.
     */
    public void addSegments(Point4[] breaks, Point4 lowerRightCorner, DrawingContext canvas, PdfContentNode graphics) {
        if ((frames.getType() == 1) || (frames.getType() == 3)) {
            PageResources styleA = (PageResources) frames.getProperties().get(4);

            for (Point4 vertexA : breaks) {
                Point4 vertexB = new Point4(vertexA.getX(), lowerRightCorner.getY());
                addLine(vertexA, vertexB, styleA, canvas, graphics);
            }
        }
    }

    /**
     * All names share row 0's z-order, but each name uses its own column style.
     */
    public void drawHeaderRuns(TableLayout layout, DrawingContext document) {
        ChildNode row0 = (ChildNode)frames.getChildren().get(0);
        String[] names = collectNames(frames, row0);

        for (int i = 0; i < names.length; i++) {
            addTextRun(layout, document, row0.getZOrder(), row0.getColumnStyles().getStyle(i), names[i]);
        }
    }

    public void addBottomBorder(ChartAxisRenderer border, DrawingContext document)
    {
        // Type codes 2 and 4 also get bottom border lines, so those types draw both top and bottom
        // lines.
        if ((frames.getType() == 2) || (frames.getType() == 4))
            addBorderLines(border, document, false);
    }

    /**
     * Created once on first request and reused afterwards.
     */
    public CellIndex getCellTable()
    {
        if (cellTable == null) {
            cellTable = new CellIndex(frames);
        }
        return cellTable;
    }

    public ChildNode getForwardTable()
    {
        if (forwardTable == null) {
            buildTables();
        }
        return forwardTable;
    }

    /**
     * The mapping is set before onLayout, so subclasses can read getMapping during their layout.
     */
    public void layout(PlotElement layouter, DrawingContext document) {
        mapping = new LayoutMapping(document, frames, layouter.getBox());
        onLayout(layouter, document);
    }
}
