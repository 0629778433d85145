/*
 * Produces a table shape's drawing: labels through drawTextRuns and drawHeaderRuns, and per-cell
 * curve segments, anchors and listeners in onLayout. Both label methods pass the table's
 * header-row flag to BezierPathBuilder.
 */
package com.spire.pdf.packages;

public class TableVisitor extends PageLayoutBuilder2
{
    private ScatterGroupNode table;


    public TableVisitor(GraphicsNode shape)
    {
        super(shape);
        // The shape must be a ScatterGroupNode; any other type throws ClassCastException here.
        table = (ScatterGroupNode)shape;
    }


    @Override
    public void drawTextRuns(TableLayout cx, DrawingContext dx)
    {
        BezierPathBuilder.addPlainLabels(table,
            table.hasHeaderRow(), cx, dx);
    }


    @Override
    public void onLayout(PlotElement layout, DrawingContext dx)
    {
        for (ChildNode cell : (Iterable<ChildNode>) table.getChildren())
        {
            getCellTable().layout(layout, dx);
            Point4[] bounds = layout.getPoints(cell);

            // A cell with no layout points is skipped, so it gets no segments, anchors or
            // listeners.
            if (bounds.length == 0) { continue; }

            // A cell's own smooth setting wins when it is set; otherwise the table's bold flag
            // decides, so a bold table with the cell's setting unset gives true.
            boolean horizontalFlip = (table.isBold() && !cell.isSmoothSet()) ||
                (cell.isSmooth() && cell.isSmoothSet());

            if (table.hasBorders())
            {
                BezierPathBuilder.addCurveSegments(bounds, true, dx,
                    cell, false, horizontalFlip);
            }
            if (table.hasHeaderRow())
            {
                BezierPathBuilder.addAnchors(bounds,
                    dx, cell);
            }
            addListeners(AppearanceKeys.create(getMapping(),
                    cell, bounds));
        }
        // This runs once, after all cells.
        SeriesExtrasRenderer.render(table, layout, dx);
    }

    @Override
    public void drawHeaderRuns(TableLayout cx, DrawingContext dx)
    {
        BezierPathBuilder.addTextLabels(table,
            table.hasHeaderRow(), cx, dx);
    }
}
