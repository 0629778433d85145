/*
 * Builds a spreadsheet-style table for each page from lists of positioned page elements (text
 * runs, rules, rectangles, text format areas and images), then writes it through an OutputWriter.
 * For each page, extract merges adjoining text runs and picks one of two grid strategies from rule
 * counts. Large ruled regions are grouped into clusters and rendered as cropped images. Column and
 * row spans come from sorted edge coordinates. Text is placed into cellGrid by row and column
 * index and, under layout 1, merged. Rectangles and rules then add style ids and border markup to
 * cells. The fields cellGrid, rowSpans, columnSpans, clusters, styleId and nextOrder carry state
 * from step to step, so the call order inside extract has to be kept.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Collections;

/**
 * One instance keeps all per-page state in its fields. extract resets the counters and clears
 * cellGrid for each page, and whichever grid builder runs clears rowSpans and columnSpans. Calls
 * on one instance from several threads would therefore share and overwrite the same grids.
 */
public class TableExtractor
{
	/**
	 * Holds the style id most recently matched or created in buildCellsAndStyles. It starts at 2,
	 * extract resets it to 2, and buildCellsAndStyles finally sets it to KStyle.nextId, the next
	 * free id, which extract passes to writeStyles.
	 */
	private int styleId = 2;
    /**
     * Running order number given to cells that buildRuleCells marks. It is also threaded through
     * writeCell via a one-element array, so the writer can advance it. extract resets it to 1 once
     * per call, not once per page.
     */
    private int nextOrder = 1;
    /**
     * Converts between points and base units: from base units when building the rendered cluster
     * images, to base units when placing images on the grid.
     */
    private PdfUnitConvertor g2c = new PdfUnitConvertor();
    /**
     * Outer key is the row index and inner key the column index, both taken from the keys of
     * rowSpans and columnSpans. Several steps create entries here: buildCells, buildCellsAndStyles
     * and buildRuleCells. extract clears it for each non-empty page.
     */
    private Dictionary<Integer, Dictionary<Integer, TableCell>> cellGrid = new Dictionary<Integer, Dictionary<Integer, TableCell>>();
    /**
     * Row index to vertical span. The builders number rows from 1, and the first row always starts
     * at 0, so row 1 covers everything above the first detected edge.
     */
    private Dictionary<Integer, GridSpan> rowSpans = new Dictionary<Integer, GridSpan>();
    /**
     * Column index to horizontal span. Both column builders number columns from 0, and column 0
     * starts at coordinate 0.
     */
    private Dictionary<Integer, GridSpan> columnSpans = new Dictionary<Integer, GridSpan>();
    private Dictionary<String, Integer> indexByKey = new Dictionary<String, Integer>();
    /**
     * Key is the element whose bounds define a cluster area, either a HorizontalRule or a
     * PdfTextFormatOptions. The value lists the page elements whose origin falls inside that area.
     * clusterElements fills it and renderClusterImages reads it.
     */
    private Dictionary<PdfElement2, List<PdfElement2>> clusters = new Dictionary<PdfElement2, List<PdfElement2>>();
    private InputSource source = null;
    
    /**
     * initialize TableExtractor
     */
    public TableExtractor(InputSource target)
    {
        // The source is used only at the end of extract, where finishDocument receives it.
        source = target;
    }
   
	/**
	 * Builds rowSpans for layout 0. It collects every distinct text top and the top and bottom
	 * edge of both rule kinds, with no difference between text and rules. It sorts them, drops
	 * edges closer than TableConstants.defaultSize to the last kept one, and turns each kept edge
	 * into the end of a span starting at the previous edge. rowSpans is cleared only when at least
	 * one edge exists, so on a page with no such elements the previous page's rows remain.
	 */
	private void buildRowGridSimple(List<PdfElement2> elements)
    {
        int rowCount = 1;
        List<Float> rowEdges = new List<Float>();

        for (PdfElement2 e : elements)
        {
            // Only the top of a text run is used. Its bottom does not create a row edge, so a tall
            // run can stretch over several rows.
            if (e instanceof TextSettings)
            {
                TextSettings ti = TypeUtil.cast(e, TextSettings.class);
                if (!rowEdges.contains(ti.getY()))
                    rowEdges.add(ti.getY());
            }

            if (e instanceof HorizontalRule)
            {
                HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);

                // Both edges of a rectangle are added, so a rectangle yields a row boundary above
                // and below it.
                if (!rowEdges.contains(hr.getY()))
                    rowEdges.add(hr.getY());

                if (!rowEdges.contains(hr.getY() + hr.getHeight()))
                    rowEdges.add(hr.getY() + hr.getHeight());
            }

            if (e instanceof VerticalRule)
            {
            	VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);
                // In this simple builder a VerticalRule contributes both its top and bottom,
                // whatever its orientation. buildRowGrid, by contrast, only accepts flat ones.
                if (!rowEdges.contains(vr.getY()))
                    rowEdges.add(vr.getY());
                if (!rowEdges.contains(vr.getY() + vr.getHeight()))
                    rowEdges.add(vr.getY() + vr.getHeight());
            }
        }

        rowSpans.clear();
        if (rowEdges.size() != 0)
        {
            rowEdges.sort();

            List<Float> rowEdgesFiltered = new List<Float>();
            rowEdgesFiltered.add(rowEdges.get_Item(0));
            float previousHeight = (rowEdges.get_Item(0));

            for (int i=1;i < rowEdges.size();i++)
            {
                // Distance is measured from the last kept edge, not from the previous raw edge. If
                // defaultSize were 5, sorted edges 10, 13, 16, 19 keep 10 and 16: 13 is 3 from 10,
                // 16 is 6 from 10, and 19 is 3 from 16.
                if (rowEdges.get_Item(i) - previousHeight >= TableConstants.defaultSize)
                {
                    if (!rowEdgesFiltered.contains(rowEdges.get_Item(i)))
                        rowEdgesFiltered.add(rowEdges.get_Item(i));

                    previousHeight = rowEdgesFiltered.get_Item(rowEdgesFiltered.size() - 1);
                }

            }

            rowEdgesFiltered.sort();

            // The first span starts at coordinate 0. With kept edges 10 and 16 the rows become
            // 1:[0,10] and 2:[10,16].
            float previousEdge = 0;
            
            for (float edge : rowEdgesFiltered)
            {
                rowSpans.addItem(rowCount++, new GridSpan(previousEdge, edge, edge - previousEdge));
                previousEdge = edge;
            }

            if (rowEdgesFiltered.size() > 0)
            {
                // Adds one more row below the last edge, tall enough for the tallest text whose
                // top is at or below that edge, plus 4. With no such text the result is 4, so the
                // extra row is always added here. Continuing the example, a tallest height of 12
                // gives row 3 as [16,32].
                float width = maxTextWidthFrom(elements,previousEdge) + 4;
                if (width > 0)
                    rowSpans.addItem(rowCount, new GridSpan(previousEdge, previousEdge + width, width));
            }

            rowEdgesFiltered.clear();
        }
    }
	
    /**
     * Alternative row builder that treats text and rules separately. Flat VerticalRules and
     * rectangle edges define grid lines. Text tops count only above the first grid line or at or
     * below the last one, because rows between grid lines come from the lines themselves. Without
     * grid lines, every text top is treated as lying above the grid.
     */
    private void buildRowGrid(List<PdfElement2> elements)
    {
        int rowCount = 1;
        List<Float> allHeights = new List<Float>();
        List<Float> gridHeights = new List<Float>();

        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings)
            {
                TextSettings ti = TypeUtil.cast(e, TextSettings.class);
                if (!allHeights.contains(ti.getY()))
                    allHeights.add(ti.getY());
            }

            if (e instanceof VerticalRule)
            {
            	VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);
                // Only a VerticalRule at least as wide as it is tall marks a row line. Taller ones
                // are column lines.
                if (vr.getHeight() <= vr.getWidth() && !gridHeights.contains(vr.getY()))
                    gridHeights.add(vr.getY());
            }

            if (e instanceof HorizontalRule)
            {
                HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);
                if (!gridHeights.contains(hr.getY()))
                    gridHeights.add(hr.getY());
                if (!gridHeights.contains(hr.getY() + hr.getHeight()))
                    gridHeights.add(hr.getY() + hr.getHeight());
            }
        }

        gridHeights.sort();
        allHeights.sort();

        List<Float> topHeights = new List<Float>();
        List<Float> bottomHeights = new List<Float>();

        if (gridHeights.size() > 0)
        {

            // Text tops strictly between the first and last grid line are ignored. For lines at
            // 100 and 300, text at 90 goes to topHeights, text at 310 goes to bottomHeights, and
            // text at 200 is dropped.
            for (float h : allHeights)
            {
                if (h <= gridHeights.get_Item(0))
                {
                    if (!topHeights.contains(h))
                        topHeights.add(h);

                }
                else if (h >= gridHeights.get_Item(gridHeights.size() - 1))
                {
                    if (!bottomHeights.contains(h))
                        bottomHeights.add(h);
                }
            }
        }
        else
        {
            for (float h : allHeights)
            {
                if (!topHeights.contains(h))
                    topHeights.add(h);
            }
        }


        topHeights.sort();
        bottomHeights.sort();

        List<Float> topHeightsFiltered = new List<Float>();
        if (topHeights.size() > 0)
        {

            // Same spacing filter as buildRowGridSimple: keep the first top, then only tops at
            // least defaultSize below the last kept one.
            topHeightsFiltered.add(topHeights.get_Item(0));
            float previousHeight = topHeights.get_Item(0);

            for (int i=1;i < topHeights.size();i++)
            {
                if (topHeights.get_Item(i) - previousHeight >= TableConstants.defaultSize)
                {

                    if (!topHeightsFiltered.contains(topHeights.get_Item(i)))
                        topHeightsFiltered.add(topHeights.get_Item(i));
                    previousHeight = topHeightsFiltered.get_Item(topHeightsFiltered.size() - 1);

                }
            }
        }

        topHeightsFiltered.sort();


        if (bottomHeights.size() > 0)
        {
            // The first bottom top is added without checking its distance to the top group. Later
            // bottom tops are compared with the previous accepted bottom top.
            if (!topHeightsFiltered.contains(bottomHeights.get_Item(0)))
                topHeightsFiltered.add(bottomHeights.get_Item(0));

            float previousHeight = bottomHeights.get_Item(0);

            for (int i=1;i < bottomHeights.size();i++)
            {
                if (bottomHeights.get_Item(i) - previousHeight >= TableConstants.defaultSize)
                {
                    if (!topHeightsFiltered.contains(bottomHeights.get_Item(i)))
                        topHeightsFiltered.add(bottomHeights.get_Item(i));

                    previousHeight = topHeightsFiltered.get_Item(topHeightsFiltered.size() - 1);
                }
            }
        }


        topHeightsFiltered.sort();

        if (gridHeights.size() > 0)
        {
            float previousHeight = gridHeights.get_Item(0);

            if (!topHeightsFiltered.contains(gridHeights.get_Item(0)))
            {
                if (topHeightsFiltered.size() > 0 && topHeightsFiltered.get_Item(topHeightsFiltered.size() - 1) + 1 == gridHeights.get_Item(0))
                {
                }
                else topHeightsFiltered.add(gridHeights.get_Item(0));
            }

            boolean found = false;
            for (float h : gridHeights)
            {
                // Grid lines within 1 unit of the previous grid line are treated as one double
                // line and skipped, as are lines that sit exactly 1 above an existing edge.
                if (h - previousHeight > 1)
                {
                    if (!topHeightsFiltered.contains(h))
                    {
                        for (int i=0;i < topHeightsFiltered.size();i++)
                        {
                            if (h + 1 == topHeightsFiltered.get_Item(i))
                            {
                                found = true;
                                break;
                            }
                        }

                        if (!found)
                        {
                            topHeightsFiltered.add(h);
                            // The list is re-sorted after each insertion, because later checks
                            // look at neighbouring edges.
                            topHeightsFiltered.sort();
                        }
                    }
                }
                previousHeight = h;
            }
        }

        topHeightsFiltered.sort();
        rowSpans.clear();

        // Turns the merged edges into spans from 0 and adds the padded extra bottom row, the same
        // way as buildRowGridSimple.
        float previousEdge = 0;
        for (float edge : topHeightsFiltered)
        {
            rowSpans.addItem(rowCount++, new GridSpan(previousEdge, edge, edge - previousEdge));
            previousEdge = edge;
        }

        if (topHeightsFiltered.size() > 0)
        {
            float width = maxTextWidthFrom(elements,previousEdge) + 4;
            if (width > 0)
                rowSpans.addItem(rowCount, new GridSpan(previousEdge, previousEdge + width, width));
        }

        topHeightsFiltered.clear();
    }

    /**
     * Counts rectangle elements in a list. clusterElements uses the count to keep a cluster only
     * when more than 3 rectangles fall inside it.
     */
    private int countRules(List<PdfElement2> elements)
    {
        int ruleCount = 0;

        for (PdfElement2 e : elements)
        {
            if (e instanceof HorizontalRule)
            {
                ruleCount++;
            }        
        }

        return ruleCount;
    }
    
    /**
     * Sets a cell's type by comparing where its text sits inside its column span, where left is
     * the span start and getEndPosition its end. The tolerance is 1.4 times the font size. Text
     * close to the span start is FITTED, text ending close to the span end is WRAPPED, and text
     * centred within the tolerance is OVERFLOWED. In the remaining case, it either marks the cell
     * WRAPPED or keeps the offset by prefixing spaces. fixSpaces does not affect the result.
     */
    private void adjustCell(TableCell cell, boolean fixSpaces)
    {
        // For a 10-point font the tolerance is 14. A cell whose text starts at 105 in a span
        // starting at 100 has topRoad 5, so it becomes FITTED.
        float margin = cell.getFontSize() * 1.4f;
        float topRoad = cell.getX() - cell.getLeft();
        float bottomRoad = cell.getEndPosition() - (cell.getX() + cell.getWidth());
        // x is the horizontal middle of the text and y the middle of the span. The centred test
        // compares them within the tolerance. Text from 150 to 170 in span [100,220] has both
        // middles at 160, so it is OVERFLOWED.
        float x = cell.getX() + cell.getWidth() / 2;
        float y = cell.getLeft() + (cell.getEndPosition() - cell.getLeft()) / 2;

        if (topRoad <= margin)
            cell.setCellType(CellType.FITTED);
        else
        {
            if (bottomRoad <= margin)
                cell.setCellType(CellType.WRAPPED);
            else
            {
                // If line is centered
                if (x == y || (y > x && y - x <= margin) || (x > y && x - y <= margin))
                    cell.setCellType(CellType.OVERFLOWED);
                else
                {
                    // Chosen when the span is wider than the text by more than 1.33 times the font
                    // size, and the text's right edge ends no more than 6 units before the span
                    // end.
                    if (cell.getEndPosition() - cell.getLeft() - cell.getWidth() > cell.getFontSize() * 1.33f && cell.getX() + cell.getWidth() - cell.getEndPosition() >= -6)
                        cell.setCellType(CellType.WRAPPED);
                    else
                    {
                        float space = 0;
                        String str = "";

                        // Here topRoad already exceeds the tolerance, so with a positive font size
                        // the gap is positive. The space count is the gap divided by the character
                        // width, rounded down: a gap of 20 with charWidth 5 gives 4 spaces.
                        if (cell.getX() - cell.getLeft() > 0)
                            space = (int)PdfMath.floor((cell.getX() - cell.getLeft()) / cell.getCharWidth());

                        for(int i=0;i < space;i++)
                            str = StringUtils2.concatChar(str, ' ');

                        if (!StringUtils2.isNullOrEmpty(str))
                        {
                            cell.setText(str + cell.getText());
                            
                            // The formatted text gets its own run of spaces, built with the cell's
                            // font, size, style and colour. This keeps the plain and formatted
                            // forms aligned.
                            String formattedText = buildStyleMarkup(str, cell.getFontName(), cell.getStyle(), cell.getFontSize(), cell.getColor());
                            cell.setFormattedText(formattedText + cell.getFormattedText());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Turns each cluster into an ImageState cut from a 300-dpi render of the page and appends it
     * to elements, so the image loop in extract places it later. The page is rendered once and
     * only when clusters exist. Clusters of zero width or height are skipped.
     */
    private void renderClusterImages(PdfDocumentBase doc, List<PdfElement2> elements, int page)
    {
        // Scale from the 96-units-per-inch coordinate space to the 300-dpi render, about 3.125. A
        // cluster at x=100 therefore starts near pixel 312.5 in the rendered page.
        float zoomX = 300 / 96f;
        float zoomY = 300 / 96f;

        if (clusters.size() > 0)
        {
        	Image2 image = doc.renderPageToImage(page, 300, 300);

            PdfRectangle2.reset();
            PdfRectangle2.reset();
            PdfRectangle2.reset();

            for (KeyValuePair<PdfElement2, List<PdfElement2>> kv : clusters)
            {
                if (kv.getKey().getWidth() == 0)
                    continue;

                if (kv.getKey().getHeight() == 0)
                    continue;

                // The cluster bounds are scaled to render pixels and converted from base units to
                // points. Only its width and height are used, as the size of the crop.
                PdfRectangle2 invalidArea = new PdfRectangle2(
                		g2c.fromBaseUnits(kv.getKey().getX() * zoomX, PdfGraphicsUnit.Point),
                		g2c.fromBaseUnits(kv.getKey().getY() * zoomY, PdfGraphicsUnit.Point),
                		g2c.fromBaseUnits(kv.getKey().getWidth() * zoomX, PdfGraphicsUnit.Point),
                		g2c.fromBaseUnits(kv.getKey().getHeight() * zoomY, PdfGraphicsUnit.Point));


                // The crop bitmap is created with exactly this size, so copyRect covers the whole
                // crop from its origin. Rounding up keeps a fractional pixel edge inside.
                PdfRectangle2 copyRect = new PdfRectangle2(
                    0,
                    0,
                    (float)Math.ceil(invalidArea.getWidth()),
                    (float)Math.ceil(invalidArea.getHeight())
                );                    

                // Region of the rendered page, in render pixels, widened by 2 on the left and 4 in
                // total, moved down by 1 and made 2 taller. At x=100 it starts at 310.5 and is 4
                // pixels wider than the scaled cluster.
                PdfRectangle2 pasteRect = new PdfRectangle2(
                		kv.getKey().getX() * zoomX - 2,
                		1 + kv.getKey().getY() * zoomY,
                        4 + kv.getKey().getWidth() * zoomX,
                        kv.getKey().getHeight() * zoomY + 2);

                // The image element takes the cluster's position and size converted from base
                // units to points. The image loop in extract converts them back to base units to
                // find grid cells.
                PdfElement2 img = new ImageState();
                img.setX(g2c.fromBaseUnits(kv.getKey().getX(), PdfGraphicsUnit.Point));
                img.setY(g2c.fromBaseUnits(kv.getKey().getY(), PdfGraphicsUnit.Point));
                img.setWidth(g2c.fromBaseUnits(kv.getKey().getWidth(), PdfGraphicsUnit.Point));
                img.setHeight(g2c.fromBaseUnits(kv.getKey().getHeight(), PdfGraphicsUnit.Point));
                
                TypeUtil.cast(img, ImageState.class).setDescription("");                
                
                Image2 crop;
                crop = new PdfBitmap4((int)copyRect.getWidth(), (int)copyRect.getHeight());
                crop.setResolution(300, 300);

                // The canvas is disposed in the finally block, so a failing draw still releases it
                // before the loop moves on.
                PdfCanvas2 g = PdfCanvas2.of(crop);
                try
                {                	
                	g.drawImage(image, copyRect,pasteRect, 2);
                }
                finally
                {
                    if (g != null)
                        g.dispose();
                }

                TypeUtil.cast(img, ImageState.class).setImage(crop);
                elements.add(img);
            }
        }
    }

    
    /**
     * Appends each position of aspaces from start up to end minus 1 to values, but only when it
     * lies at least that position's own text height below the current last value. It expects
     * values to be non-empty and every key in that index range to map to a SpaceEntry.
     * buildGridFromElements ensures this by passing only the entries between two gaps.
     */
    private void appendSpacedValues(Dictionary<Float, Object> spaces, ArrayList aspaces, List<Float> values, int start, int end)
    {
        for (int i = start; i < end; i++)
        {
            float nextX = (float)aspaces.get(i);

            // Last value 100 and a text top at 112 with height 10 are 12 apart, so 112 is added. A
            // following top at 118 is only 6 from 112, so it is skipped.
            if (nextX - values.get_Item(values.size() - 1) >= TypeUtil.cast(spaces.get_Item(nextX), SpaceEntry.class).getHeight())
            {
                if (!values.contains(nextX))
                    values.add(nextX);
            }
        }       
    }

    /**
     * Builds columnSpans for layout 0 from every text left edge, both edges of every rule, and the
     * rightmost text end. Edges closer than defaultSize to the last kept one are dropped, but the
     * rightmost text end is added regardless of spacing. Spans start at 0: edges 50, 120 and a
     * text end of 300 give columns 0:[0,50], 1:[50,120] and 2:[120,300].
     */
    private void buildColumnGridSimple(List<PdfElement2> elements)
    {
        int colCount = 1;
        float lastPos = 0;
        float rightPos=0;
        List<Float> columnSeamsConvergentPath = new List<Float>();
        

        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings)
            {
                TextSettings ti = TypeUtil.cast(e, TextSettings.class);

                if (!columnSeamsConvergentPath.contains(ti.getX()))
                    columnSeamsConvergentPath.add(ti.getX());

                // rightPos ends as the largest text right edge. Without text it stays 0, and is
                // then added as an edge, forming a zero-width column 0 at [0,0].
                if (ti.getX() + ti.getWidth() > rightPos)
                	rightPos = ti.getX() + ti.getWidth();
            }
            
            if (e instanceof HorizontalRule)
            {            	
                HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);

                if (!columnSeamsConvergentPath.contains(hr.getX()))
                    columnSeamsConvergentPath.add(hr.getX());

                if (!columnSeamsConvergentPath.contains(hr.getX() + hr.getWidth()))
                    columnSeamsConvergentPath.add(hr.getX() + hr.getWidth());
            }
            
            if (e instanceof VerticalRule)
            {            	
            	VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);
                if (!columnSeamsConvergentPath.contains(vr.getX()))
                	columnSeamsConvergentPath.add(vr.getX());
                if (!columnSeamsConvergentPath.contains(vr.getX() + vr.getWidth()))
                	columnSeamsConvergentPath.add(vr.getX() + vr.getWidth());
            }
        }
        
        columnSpans.clear();
        if (columnSeamsConvergentPath.size() != 0)
        {
            columnSeamsConvergentPath.sort();

            List<Float> columnSeamsStrictlyFiltered = new List<Float>();
            columnSeamsStrictlyFiltered.add(columnSeamsConvergentPath.get_Item(0));
            float previousWidth = (columnSeamsConvergentPath.get_Item(0));

            for (int i=1;i < columnSeamsConvergentPath.size();i++)
            {
                if (columnSeamsConvergentPath.get_Item(i) - previousWidth >= TableConstants.defaultSize)
                {
                    if (!columnSeamsStrictlyFiltered.contains(columnSeamsConvergentPath.get_Item(i)))
                    	columnSeamsStrictlyFiltered.add(columnSeamsConvergentPath.get_Item(i));

                    previousWidth = columnSeamsStrictlyFiltered.get_Item(columnSeamsStrictlyFiltered.size() - 1);
                }

            }

            if(!columnSeamsStrictlyFiltered.contains(rightPos))
            	columnSeamsStrictlyFiltered.add(rightPos);
            
            columnSeamsStrictlyFiltered.sort();

            // Keys begin at colCount-1, which is 0, so the numbering matches buildColumnGrid's.
            for (float edge : columnSeamsStrictlyFiltered)
            {
                columnSpans.addItem(colCount-1, new GridSpan(lastPos, edge, edge - lastPos));
                colCount++;
                lastPos = edge;
            }

            columnSeamsStrictlyFiltered.clear();
        }
        
    }

    /**
     * Prefixes the plain text with one space per character width of the gap between the span start
     * (left) and the text start, rounded down. A gap of 30 with charWidth 6 adds 5 spaces. The
     * formatted text is not touched, and nothing changes when the gap is zero or negative.
     */
    private void padCellText(TableCell cell)
    {
        float space = cell.getX() - cell.getLeft();

        if (space > 0)
        {
        	int spaces = (int)PdfMath.floor(space / cell.getCharWidth()); 

            String str = "";
            for (int i = 0; i < spaces; i++)
                str = StringUtils2.concatChar(str, ' ');

            cell.setText(str + cell.getText());
        }
    }
    
    /**
     * Runs only for layout 1, after buildCells. Three passes follow. First, each slot's collected
     * text pieces collapse into one cell. Second, neighbouring cells in a row whose row ranges
     * meet are merged. Third, adjustCell classifies every remaining cell. Each pass walks the grid
     * produced by the one before.
     */
    private void mergeCells()
    {
        for (KeyValuePair<Integer, Dictionary<Integer, TableCell>> row : cellGrid)
        {
            for (KeyValuePair<Integer, TableCell> cell : row.getValue())
            {
                // Under layout 1 buildCells puts each slot's first cell into its own piece list,
                // so a list with more than one entry means several runs landed in the same slot.
                // Single-piece lists are just cleared.
                if (cell.getValue().getCells().size() > 1)
                {
                    Dictionary<Float, TableCell> copyCells = new Dictionary<Float, TableCell>();

                    // Copy values to alter them
                    for (TableCell c : cell.getValue().getCells())
                    {
                        // Pieces are keyed by X. A second piece at the same X appends its text to
                        // the first one's text and is otherwise dropped.
                        if (!copyCells.containsKey(c.getX()))
                            copyCells.addItem(c.getX(), c);
                        else
                        	copyCells.get_Item(c.getX()).setText(copyCells.get_Item(c.getX()).getText() + c.getText());            
                    }

                    // Formatted markup is built only when the pieces differ in style, font, size
                    // or colour. Uniform pieces are joined as plain text only.
                    boolean hasStyleDiff = hasDifferentFormatting(copyCells);
                    
                    ArrayList orderedValues = new ArrayList();
                    for (Float f : copyCells.getKeys())
                    	orderedValues.add(f);
                    
                    Collections.sort(orderedValues);

                    float lastX = 0;		                	
                    int i=0;
                    String str = "";
                    String formattedText = "";
                    
                    for (Object value : orderedValues)
                    {
                        float fx = (Float) value;
                        if(i == 0)
                        {
                            if (hasStyleDiff)
                                formattedText = StringUtils2.concat(formattedText, buildCellStyleMarkup(copyCells.get_Item(fx)));

                            str = StringUtils2.concat(str, copyCells.get_Item(fx).getText());
                        }
                        else
                        {
                            // Each later piece gets its left set to the previous piece's right
                            // edge, so padCellText adds spaces for the horizontal gap. Pieces at
                            // x=100 width 40 and x=160 become the first text plus floor(20 /
                            // charWidth) spaces and the second text.
                            copyCells.get_Item(fx).setLeft(lastX);
                            padCellText(copyCells.get_Item(fx));

                            if (hasStyleDiff)
                                formattedText = StringUtils2.concat(formattedText, buildCellStyleMarkup(copyCells.get_Item(fx)));

                            str = StringUtils2.concat(str, copyCells.get_Item(fx).getText());
                        }
                        lastX = (copyCells.get_Item(fx).getX() + copyCells.get_Item(fx).getWidth());                                  
                        i++;
                    }

                    // Moves the owning cell's X to the leftmost piece while keeping its right
                    // edge. A cell at x=120 width 30 with a piece at 100 becomes x=100 width 50.
                    for (TableCell c : cell.getValue().getCells())
                    {
                        // adjust position to leftmost
                        if (cell.getValue().getX() >= c.getX())
                        {
                            cell.getValue().setWidth(cell.getValue().getX() + cell.getValue().getWidth() - c.getX());
                            cell.getValue().setX(c.getX());
                        }
                    }

                    if (hasStyleDiff)
                    {
                        cell.getValue().setFormatted(true);
                        cell.getValue().setFormattedText(formattedText);
                    }

                    cell.getValue().setText(str);

                    // Widens the cell so its right edge reaches the rightmost piece. With x=100
                    // width 50 and a piece at x=160 width 40, the width becomes 100.
                    for (TableCell c : cell.getValue().getCells())
                    {
                        if (cell.getValue().getX() + cell.getValue().getWidth() > c.getX() + c.getWidth())
                        {
                            if (cell.getValue().getX() >= c.getX())
                                cell.getValue().setWidth(cell.getValue().getX() + cell.getValue().getWidth() - c.getX());
                        }
                        else if (cell.getValue().getX() <= c.getX())
                            cell.getValue().setWidth(c.getX() + c.getWidth() - cell.getValue().getX());
                    }

                    // Row and column indexes, key and span bounds are recomputed from the merged
                    // geometry. The slot key in cellGrid stays the same.
                    assignCellSpans(cell.getValue());
                    cell.getValue().getCells().clear();
                }
                else
                    cell.getValue().getCells().clear();
            }
        }

        // Second pass: walks each row's cells in column order. An anchor cell absorbs the
        // following cells while the anchor's getEndRow is at least the next cell's getStartRow.
        for (KeyValuePair<Integer, Dictionary<Integer, TableCell>> row : cellGrid)
        {
            ArrayList order = new ArrayList();
            for (int h:row.getValue().getKeys())
                order.add(h);

            Collections.sort(order);

            if (order.size() > 1)
            {
                Dictionary<Integer, TableCell> mergeCells = new Dictionary<Integer, TableCell>();
                float lastCellEnd = 0;
                int cellIndex = (int)order.get(0);

                // lastCellEnd is measured from the anchor's X, so it equals the merged width. It
                // starts as the anchor's own width.
                lastCellEnd = row.getValue().get_Item(cellIndex).getWidth();

                for (int i=1;i < order.size();i++)
                {
                    int nextIndex = (int)order.get(i);
                  
                    if (row.getValue().get_Item(cellIndex).getEndRow() >= row.getValue().get_Item(nextIndex).getStartRow())
                    {
                        // The absorbed cell's left is set to the anchor's current right edge, so
                        // the padding covers the gap. Anchor x=100 width 50 and next x=170 width
                        // 30 give left 150, 20 units of spaces, and a merged width of max(50,
                        // 200-100) = 100.
                        row.getValue().get_Item(nextIndex).setLeft(row.getValue().get_Item(cellIndex).getX() + lastCellEnd);
                        padCellText(row.getValue().get_Item(nextIndex));
                        
                        lastCellEnd = Math.max(lastCellEnd, row.getValue().get_Item(nextIndex).getX() + row.getValue().get_Item(nextIndex).getWidth() - row.getValue().get_Item(cellIndex).getX());

                        // As soon as either cell is formatted, both contribute markup to the
                        // anchor's formatted text. An unformatted cell's markup is built from its
                        // style and text at that moment.
                        if (row.getValue().get_Item(nextIndex).isFormatted() || row.getValue().get_Item(cellIndex).isFormatted())
                        {
                            //check if current cell is formatted and build markup
                            if (!row.getValue().get_Item(cellIndex).isFormatted())
                            {
                                row.getValue().get_Item(cellIndex).setFormatted(true);
                                row.getValue().get_Item(cellIndex).setFormattedText(row.getValue().get_Item(cellIndex).getFormattedText()+ buildCellStyleMarkup(row.getValue().get_Item(cellIndex)));
                            }

                            if (!row.getValue().get_Item(nextIndex).isFormatted())
                            {
                                row.getValue().get_Item(nextIndex).setFormatted(true);
                                row.getValue().get_Item(cellIndex).setFormattedText(row.getValue().get_Item(cellIndex).getFormattedText()+ buildCellStyleMarkup(row.getValue().get_Item(nextIndex)));
                            }
                            else
                            	row.getValue().get_Item(cellIndex).setFormattedText(row.getValue().get_Item(cellIndex).getFormattedText()+ row.getValue().get_Item(nextIndex).getFormattedText());                           
                        }

                        row.getValue().get_Item(cellIndex).setText(row.getValue().get_Item(cellIndex).getText() + row.getValue().get_Item(nextIndex).getText());
                        row.getValue().get_Item(cellIndex).setEndIndex(Math.max(row.getValue().get_Item(cellIndex).getEndRow(), row.getValue().get_Item(nextIndex).getEndRow()));
                        row.getValue().get_Item(cellIndex).setWidth(lastCellEnd);

                        // Absorbed cells are collected and removed after the loop, because the row
                        // dictionary is being read by key inside it.
                        if (!mergeCells.containsKey(nextIndex))
                            mergeCells.addItem(nextIndex, row.getValue().get_Item(nextIndex));                        
                    }
                    else
                    {
                        // When the row ranges do not meet, the anchor's spans are recomputed and
                        // the next cell becomes the new anchor with its own width as the running
                        // width.
                        assignCellSpans(row.getValue().get_Item(cellIndex));

                        lastCellEnd = row.getValue().get_Item(nextIndex).getWidth();
                        cellIndex = nextIndex;
                    }
                }

                for (int removeKey : mergeCells.getKeys())
                    row.getValue().removeItemByKey(removeKey);
            }
        }

        // Third pass: adjustCell sets the cell type, and may pad the text, for every cell left in
        // the grid, in column order within each row.
        for (KeyValuePair<Integer, Dictionary<Integer, TableCell>> row : cellGrid)
        {

        	ArrayList order = new ArrayList();
            for (int h : row.getValue().getKeys())
                order.add(h);

            Collections.sort(order);

            for (int i2=0;i2 < order.size();i2++)
                adjustCell(row.getValue().get_Item(Integer.valueOf(order.get(i2).toString())), true);
        }
    }
    
    /**
     * Maps a cell's geometry back onto rowSpans and columnSpans. It stores the span start as left,
     * the column span end as offset, and the start and end column indexes. It passes the start row
     * to setRowEnd and the end row to setColumnEnd, and builds the key from indexToLetters of the
     * start column followed by the start row. A span contains a coordinate when start is less than
     * or equal to it and it is below end. A coordinate past every span maps to one beyond the span
     * visited last.
     */
    private void assignCellSpans(TableCell cell)
    {
        int rowStart = 0;
        int rowEnd = 0;
        int colStart = 0;
        int colEnd = 0;
        float spanCellEnd = 0;
        float startPos = 0;

        boolean spanFound = false;
        boolean rowStartFound = false;
        boolean columnSpanFound = false;


        // check which row span cell belongs to
        for (KeyValuePair<Integer, GridSpan> row : rowSpans)
        {

            if ((cell.getY() > row.getValue().getStart() || cell.getY() == row.getValue().getStart()) && cell.getY() < row.getValue().getEnd())
            {
                spanFound = true;
                rowStartFound = true;
                // Text whose top lies within 2 units of the span end is counted in the next row
                // when one exists. For span [100,120], a top at 119 starts in the following row.
                if (row.getValue().getEnd() - cell.getY() > 2)
                    rowStart = row.getKey();
                // if cell spans two or more lines
                else if (rowSpans.containsKey(row.getKey() + 1))
                    rowStart = row.getKey() + 1;
                else
                    rowStart = row.getKey();

                break;
            }
        }


        // find the row span in which the cell ends
        if (spanFound)
        {
            int index = 1;

            for (KeyValuePair<Integer, GridSpan> row : rowSpans)
            {

                // The end row is the first span whose end is at or below the cell bottom. A bottom
                // past every span gives the last key plus one.
                if (cell.getY() + cell.getHeight() < row.getValue().getEnd() || cell.getY() +
                    cell.getHeight() == row.getValue().getEnd())
                {
                    rowEnd = row.getKey();
                    break;
                }
                else if (index == rowSpans.size())
                    rowEnd = row.getKey() + 1;

                index++;
            }
        }

        // if no span found - take the row after the last one
        if (!rowStartFound)
        {
        	// A top outside every span puts the cell one row beyond the span visited last, and the
        	// end row stays 0.
        	int index = 1;
        	for(KeyValuePair<Integer,GridSpan> row:rowSpans){
        		if(index==rowSpans.size())
        			rowStart = row.getKey()+1;
        		index++;
        	}
        }

        // check in which span cell starts
        for (KeyValuePair<Integer, GridSpan> col : columnSpans)
        {

            if ((cell.getX() > col.getValue().getStart() || cell.getX() == col.getValue().getStart()) &&
                cell.getX() < col.getValue().getEnd())
            {
                colStart = col.getKey();
                startPos = col.getValue().getStart();
                columnSpanFound = true;
                break;
            }
        }

        // find the column span in which the cell ends
        if (columnSpanFound)
        {
            int index = 1;
            spanCellEnd = 0;

            for (KeyValuePair<Integer, GridSpan> col : columnSpans)
            {

                // A right edge up to 1 unit past a span end still counts as ending in that span,
                // so slight overhangs do not add a column.
                if (cell.getX() + cell.getWidth() - 1 < col.getValue().getEnd())
                {
                    colEnd = col.getKey();
                    spanCellEnd = col.getValue().getEnd();
                    break;
                }
                else if (cell.getX() + cell.getWidth() == col.getValue().getEnd())
                {
                    colEnd = col.getKey();
                    spanCellEnd = col.getValue().getEnd();
                    break;
                }
                else if (index == columnSpans.size())
                {
                    // Past the last span, an overhang of at most defaultSize stays in the last
                    // column. A larger one opens a virtual extra column ending at the cell's own
                    // right edge.
                    if (cell.getX() + cell.getWidth() - col.getValue().getEnd() <= TableConstants.defaultSize)
                    {
                        colEnd = col.getKey();
                        spanCellEnd = col.getValue().getEnd();
                    }
                    else
                    {
                        colEnd = col.getKey() + 1;
                        spanCellEnd = cell.getX() + cell.getWidth();
                    }
                }

                index++;
            }
        }

        // if no span found - take the column after the last one
        if (!columnSpanFound)
        {
            // A left edge outside every span starts the cell one column beyond the span visited
            // last, at that span's end. colEnd and offset stay 0.
            int index = 1;

            for (KeyValuePair<Integer, GridSpan> col : columnSpans)
            {
                if (index == columnSpans.size())
                {
                    colStart = col.getKey() + 1;
                    startPos = col.getValue().getEnd();
                }
                index++;
            }
        }

        cell.setLeft(startPos);
        cell.setOffset(spanCellEnd);
        cell.setStartIndex(colStart);
        cell.setEndIndex(colEnd);
        cell.setRowEnd(rowStart);
        cell.setColumnEnd(rowEnd);
        cell.setKey(TableConstants.indexToLetters(colStart) + rowStart);
    }
    
    /**
     * Gives every grid position covered by a rectangle its border colour and a style id, and
     * returns the style definitions as text. The row and column range is found from the
     * rectangle's edges the same way as for cells. Equal styles (same colour) share an id, and new
     * ones take KStyle.nextId, which is then incremented. The returned text has one
     * CRLF-terminated line per distinct style, containing its upper-cased colour name.
     */
    private String buildCellsAndStyles(List<PdfElement2> elements)
    {
    	List<KStyle> styles = new List<KStyle>();
        
        for (PdfElement2 e : elements)
        {
            if (e instanceof HorizontalRule)
            {
                int yStart = 0;
                int xStart = 0;
                int xEnd = 0;
                int yEnd = 0;

                boolean foundTop = false;
                boolean foundLeft = false;
      
                // check which row span cell belongs to
                for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                {
                    if ((e.getY() > row.getValue().getStart() || e.getY() == row.getValue().getStart()) && e.getY() <
                        row.getValue().getEnd())
                    {
                        foundTop = true;
                        yStart = row.getKey();
                        break;
                    }
                }

                if (foundTop)
                {
                    int columnIndex = 1;
   
                    for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                    {
                        if (e.getY() + e.getHeight() < row.getValue().getEnd())
                        {
                            // A rectangle whose bottom enters a span by less than defaultSize ends
                            // in the row before it. If defaultSize were 5, a bottom at 103 in span
                            // [100,120] ends in the previous row.
                            if (TableConstants.defaultSize > 0 && e.getY() +
                                e.getHeight() - row.getValue().getStart() < TableConstants.defaultSize)
                            {
                                yEnd = row.getKey() - 1;
                            }
                            else
                                yEnd = row.getKey();
                            break;
                        }
                        else if (e.getY() + e.getHeight() == row.getValue().getEnd())
                        {
                            yEnd = row.getKey();
                            break;
                        }
                        else if (columnIndex == rowSpans.size())
                            yEnd = row.getKey() + 1;

                        columnIndex++;
                    }
                }

                // if no span found - take the row after the last one
                if (!foundTop)
                {
                	int columnIndex = 1;

                	for(KeyValuePair<Integer,GridSpan> row:rowSpans){
                		if(columnIndex==rowSpans.size())
                			yStart = row.getKey()+1;
                		columnIndex++;
                	}
                }

                // check in which span cell starts
                for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                {
                    if ((e.getX() > col.getValue().getStart() || e.getX() == col.getValue().getStart()) && e.getX() <
                        col.getValue().getEnd())
                    {
                        foundLeft = true;
                        xStart = col.getKey();
                        break;
                    }
                }

                // find the column span in which the cell ends
                if (foundLeft)
                {
                    int columnIndex = 1;

                    for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                    {
                        if (e.getX() + e.getWidth() < col.getValue().getEnd()) 
                        {
                            if (TableConstants.defaultSize > 0 && e.getX() +
                                e.getWidth() - col.getValue().getStart() < TableConstants.defaultSize)
                            {
                                if (e.getWidth() > e.getHeight())
                                    xEnd = col.getKey() - 1;
                                else
                                    xEnd = col.getKey() - 1;

                            }
                            else
                                xEnd = col.getKey();
                            break;
                        }
                        else if (e.getX() + e.getWidth() == col.getValue().getEnd())
                        {
                            xEnd = col.getKey();
                            break;
                        }
                        else if (columnIndex == columnSpans.size())
                            xEnd = col.getKey() + 1;

                        columnIndex++;
                    }
                }

                // if no span found - take the column after the last one
                if (!foundLeft)
                {
                    int columnIndex = 1;
                	for(KeyValuePair<Integer,GridSpan> col:columnSpans){
                		if(columnIndex==columnSpans.size())
                			xStart = col.getKey()+1;
                		columnIndex++;
                	}
                }

                boolean formattedCell = false;
                KStyle style = new KStyle();
                style.setColor(PdfColor.fromArgbInt(TypeUtil.cast(e, HorizontalRule.class).getColor().getArgb()));

                
                // Compares against styles already collected on this page, using KStyle.equals. A
                // match reuses that id; otherwise the new style is numbered from the static
                // counter.
                for (KStyle s : styles)
                {
                    if (s.equals(style))
                    {
                        styleId = s.getId();
                        formattedCell = true;
                        break;
                    }
                }

                if (!formattedCell)
                {
                    styleId = KStyle.nextId;
                    style.setId(styleId);               

                    styles.add(style);                   
                    KStyle.nextId++;
                }

                // Fills every slot from (yStart, xStart) to (yEnd, xEnd) inclusive. Rows 2–3 and
                // columns 1–2 give four cells. If the end lies before the start, nothing is
                // written.
                for (int i=yStart;i <= yEnd;i++)
                {
                    for (int j = xStart; j <= xEnd; j++)
                    {
                        String key = TableConstants.indexToLetters(j) + i;

                        if (cellGrid.containsKey(i))
                        {
                            // check if cell notation in the row added
                            Dictionary<Integer, TableCell> cellRow = cellGrid.get_Item(i);
                            if (cellRow.containsKey(j))
                            {
                                // if exists - update the existing cell
                                TableCell c = cellRow.get_Item(j);
                                // An existing cell, such as one holding text, keeps its content
                                // and only gets the border colour and style id. Missing slots get
                                // an empty cell carrying just those and the key.
                                c.setBorderColor(TypeUtil.cast(e, HorizontalRule.class).getColor());
                                c.setStyleId(styleId);
                            }
                            else
                            {
                                TableCell cell = new TableCell();
                                cell.setKey(key);
                                cell.setBorderColor(TypeUtil.cast(e, HorizontalRule.class).getColor());
                                cell.setStyleId(styleId);
                           
                                cellRow.addItem(j, cell);
                            }
                        }
                        else
                        {
                            TableCell cell = new TableCell();
                            cell.setKey(key);
                            cell.setBorderColor(TypeUtil.cast(e, HorizontalRule.class).getColor());
                            cell.setStyleId(styleId);
                            
                            Dictionary<Integer, TableCell> cellRow = new Dictionary<Integer, TableCell>();
                            cellRow.addItem(j, cell);
                            cellGrid.addItem(i, cellRow);                                                    
                        }
                    }
                }
            }
        }

        String stylesStr = "";

        // The markup pieces around each colour name come from helper calls. The colour name is the
        // only per-style value in each line.
        for (KStyle k : styles)
        {
           
            stylesStr += PackedBytes.decryptString("") + Labels2.decodeLabel("") + PackedBytes.decryptString("");                    
            stylesStr += k.getColor().getName().toUpperCase() + Labels2.decodeLabel("") + PackedBytes.decryptString("");
            stylesStr += Labels2.decodeLabel("") + "\r\n";
        }

        // Leaves styleId at the next free id, which extract passes to writeStyles along with the
        // returned text.
        styleId = KStyle.nextId;

        return stylesStr;
    }
    
    /**
     * Builds columnSpans for layout 1. Rule positions come from tall VerticalRules and rectangle
     * edges, and text left edges are used only outside the ruled area. Text left of the first rule
     * line and text at or right of the last one are filtered by defaultSize. The rule positions
     * are merged in afterwards, skipping near-duplicates. Columns are numbered from 0 and the
     * first starts at 0.
     */
    private void buildColumnGrid(List<PdfElement2> elements)
    {
        int colCount = 0;
        float lastPos = 0;

        List<Float> allPos = new List<Float>();
        List<Float> columnPos = new List<Float>();

        for (PdfElement2 e : elements)
        {
            if (e instanceof VerticalRule)
            {
            	VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);                
                // Only a VerticalRule at least as tall as it is wide marks a column line. A square
                // one counts here and in the row builders alike.
                if (vr.getHeight() >= vr.getWidth() && !columnPos.contains(vr.getX()))
                    columnPos.add(vr.getX());
            }
            
            if (e instanceof HorizontalRule)
            {
                HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);

                if (!columnPos.contains(hr.getX()))
                    columnPos.add(hr.getX());

                if (!columnPos.contains(hr.getX() + hr.getWidth()))
                    columnPos.add(hr.getX() + hr.getWidth());
            }

        }

        List<Float> columnPosFiltered = new List<Float>();
        float rightPos = 0;

        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings)
            {
                TextSettings ti = TypeUtil.cast(e, TextSettings.class);

                if (!allPos.contains(ti.getX()))
                    allPos.add(ti.getX());

                if (ti.getX() + ti.getWidth() > rightPos)
                    rightPos = ti.getX() + ti.getWidth();
            }
        }
        
        columnPos.sort();
        allPos.sort();

        // remove the rightmost border if it lies within 3 units of the previous one
        if (columnPos.size() > 1)
        {
            if (columnPos.get_Item(columnPos.size() - 1) - columnPos.get_Item(columnPos.size() - 2) <= 3)
            	columnPos.removeAt(columnPos.size() - 1);
        }

        List<Float> left = new List<Float>();
        List<Float> right = new List<Float>();

        if (columnPos.size() > 0)
        {

            // split text positions into those left of the first line and right of the last line
            for (float w : allPos)
            {
                // Text between the first and last rule line is ignored, since the lines define
                // those columns. For lines at 100 and 500, text at 80 goes left, text at 520 goes
                // right, and text at 300 is dropped.
                if (w < columnPos.get_Item(0))
                {
                    if (!left.contains(w)) left.add(w);                    
                }
                else if (w >= columnPos.get_Item(columnPos.size() - 1))
                {
                    if (!right.contains(w)) right.add(w);
                }
            }
        }
        else
        	for (float w : allPos)
                if (!left.contains(w)) left.add(w);

        left.sort();
        right.sort();


        // filter left positions, skipping those that are too close
        if (left.size() > 0)
        {

            columnPosFiltered.add(left.get_Item(0));
            float lastPosTmp = left.get_Item(0);

            for (int i=1;i < left.size();i++)
            {
                // if cells coordinates are too close ignore them
                if (left.get_Item(i) - lastPosTmp >= TableConstants.defaultSize)
                {
                    if (!columnPosFiltered.contains(left.get_Item(i)))
                        columnPosFiltered.add(left.get_Item(i));

                   
                    lastPosTmp = columnPosFiltered.get_Item(columnPosFiltered.size() - 1);
                }

            }

            // The rightmost text end closes the grid here only if no text lies right of the rules.
            // Otherwise it is added after the right group.
            if (right.size() == 0)
            {
                if (!columnPosFiltered.contains(rightPos)) columnPosFiltered.add(rightPos);
            }
        }


        columnPosFiltered.sort();

        // same thing for rightmost line
        if (right.size() > 0)
        {
            if (!columnPosFiltered.contains(right.get_Item(0)))
                columnPosFiltered.add(right.get_Item(0));

            float lastPosTmp = right.get_Item(0);
            for (int i=1;i < right.size();i++)
            {

                if (right.get_Item(i) - lastPosTmp >= TableConstants.defaultSize)
                {
                    if (!columnPosFiltered.contains(right.get_Item(i)))
                    	columnPosFiltered.add(right.get_Item(i));
                              
                    lastPosTmp = columnPosFiltered.get_Item(columnPosFiltered.size() - 1);
                }
            }

            if (!columnPosFiltered.contains(rightPos))
                columnPosFiltered.add(rightPos);
           
        }

        columnPosFiltered.sort();

        // merge line positions into the column edges
        if (columnPos.size() > 0)
        {
            float previousPos = columnPos.get_Item(0);

            if (!columnPosFiltered.contains(columnPos.get_Item(0)))
            {
                if (columnPosFiltered.size() > 0 && columnPosFiltered.get_Item(columnPosFiltered.size() - 1) + 1 == columnPos.get_Item(0))
                {
                }
                else
                	columnPosFiltered.add(columnPos.get_Item(0));
            }

            for (float pos : columnPos)
            {

                // A rule line within 1 unit of the previous rule line is taken as part of a double
                // line and skipped. So is one lying exactly 1 before an existing edge. foundPos is
                // reset for each line.
                if (pos - previousPos > 1)
                {
                    if (!columnPosFiltered.contains(pos))
                    {
                        boolean foundPos = false;
                        for (int i=0;i < columnPosFiltered.size();i++)
                        {
                            if (pos + 1 == columnPosFiltered.get_Item(i))
                            {
                                foundPos = true;
                                break;
                            }
                        }

                        if (!foundPos)
                        {
                            columnPosFiltered.add(pos);
                            columnPosFiltered.sort();
                        }
                    }
                }

                previousPos = pos;
            }
        }

        columnPosFiltered.sort();
        columnSpans.clear();

        for (float edge : columnPosFiltered)
        {
            columnSpans.addItem(colCount++, new GridSpan(lastPos, edge, edge - lastPos));
            lastPos = edge;
        }

        columnPosFiltered.clear();
    }
    
    /**
     * Returns true when at least one element is a PdfTextFormatOptions. clusterElements keeps any
     * cluster that contains one, whatever its size.
     */
    private boolean hasTextFormat(List<PdfElement2> elements)
    {
    	boolean hasFormat = false;

        for (PdfElement2 pi : elements)
        {
        	if(pi instanceof PdfTextFormatOptions)
        		hasFormat = true;
        }

        return hasFormat;
    }
    
    /**
     * Returns a new list with non-text elements in their original order. Each text element either
     * becomes a new entry or is folded by addOrMergeText into an earlier text element already in
     * the result.
     */
    private List<PdfElement2> mergeTextElements(List<PdfElement2> elements)
    {
    	
    	List<PdfElement2> output = new List<PdfElement2>();

        for (PdfElement2 pi : elements)
        {
            if (pi instanceof TextSettings)
                addOrMergeText(output, pi);
            else
                output.add(pi);
        }

        return output;
    }
    
    /**
     * Turns each VerticalRule into border markup on grid cells. It first finds the rule's row
     * range and column range. pos is 1 when the rule stays in one row and 2 when it stays in one
     * column, so 3 means a single cell. In that case vOffset chooses leading markup for a wide
     * rule, trailing for a tall one, or enclosing for a rule at or past the last column's end. A
     * one-row rule marks every column it crosses, and a one-column rule marks every row it
     * crosses. A rule covering several rows and columns (pos 0) adds nothing.
     */
    private void buildRuleCells(List<PdfElement2> elements)
    {
        // add borders
        for (PdfElement2 e : elements)
        {
        	if(e instanceof VerticalRule)
            {
                int rowIndex = 0;
                boolean foundTop = false;

                // check which row span cell belongs to
                for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                {
                    if ((e.getY() > row.getValue().getStart() || e.getY() == row.getValue().getStart()) && e.getY() < row.getValue().getEnd())
                    {
                        foundTop = true;
                        rowIndex = row.getKey();
                        break;
                    }
                }
                
                int yEnd = 0;
                if (foundTop) {

                    int columnIndex = 1;
                    for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                    {
                        // check where borders ends
                        if (e.getY() + e.getHeight() < row.getValue().getEnd())
                        {
                            // A rule whose bottom reaches less than defaultSize into a span ends
                            // in the previous row only if it is taller than wide. A flat rule
                            // keeps that row, so a horizontal line at the top of a row stays in
                            // it.
                            if (TableConstants.defaultSize > 0 && e.getY() + e.getHeight() - row.getValue().getStart() < TableConstants.defaultSize)
                            {
                                if (e.getHeight() > e.getWidth())
                                    yEnd = row.getKey() - 1;
                                else
                                    yEnd = row.getKey();
                            }
                            else
                                yEnd = row.getKey();
                            break;
                        }
                        else if (e.getY() + e.getHeight() == row.getValue().getEnd())
                        {
                            yEnd = row.getKey();
                            break;
                        }
                        else if (columnIndex == rowSpans.size())
                            yEnd = row.getKey() + 1;

                        columnIndex++;
                    }
                }

                // if no span found - take the row after the last one
                if (!foundTop)
                {
                	int columnIndex = 1;
                	for(KeyValuePair<Integer,GridSpan> row:rowSpans){
                		if(columnIndex==rowSpans.size())
                			rowIndex = row.getKey()+1;
                		columnIndex++;
                	}
                }

                int colIndex = 0;
                boolean foundLeft = false;
                // check in which span cell starts
                for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                {
                    if ((e.getX() > col.getValue().getStart() || e.getX() == col.getValue().getStart()) && e.getX() < col.getValue().getEnd())
                    {
                        foundLeft = true;
                        colIndex = col.getKey();
                        break;
                    }
                }

                int xEnd = 0;
                if (foundLeft)
                {

                    int columnIndex = 1;
                    for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                    {
                        // check where borders ends
                        if (e.getX() + e.getWidth() < col.getValue().getEnd())
                        {
                            // Symmetric to the row case: a wide rule barely entering a column ends
                            // in the previous column, while a tall rule keeps the column it
                            // enters.
                            if (TableConstants.defaultSize > 0 && e.getX() +
                                    e.getWidth() - col.getValue().getStart() < TableConstants.defaultSize)
                            {
                                if (e.getWidth() > e.getHeight())
                                    xEnd = col.getKey() - 1;
                                else
                                    xEnd = col.getKey();
                            }
                            else
                                xEnd = col.getKey();
                            break;
                        }
                        else if (e.getX() + e.getWidth() == col.getValue().getEnd())
                        {
                            xEnd = col.getKey();
                            break;
                        }
                        else if (columnIndex == columnSpans.size())
                            xEnd = col.getKey() + 1;

                        columnIndex++;
                    }
                }

                int vOffset = 0;
                // if no span found - use the last column, marking a right border when the rule is at or past its end
                if (!foundLeft)
                {
                    // A rule left of or past all spans is put in the span visited last. If its X
                    // lies at or beyond that span's end, it is a right border and gets enclosing
                    // markup.
                    int columnIndex = 1;
                    for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                    {
                        if (columnIndex == columnSpans.size())
                        {
                            colIndex = col.getKey();
                            xEnd = col.getKey();

                            if (e.getX() == col.getValue().getEnd())
                                vOffset = 2;
                            else if (e.getX() > col.getValue().getEnd())
                                vOffset = 2;
                        }
                        columnIndex++;
                    }
                }

                // The upper-cased name of the rule's text format becomes one part of the border
                // markup. Shape kinds 5, 1 and 11 each reassign the other part, and any other kind
                // keeps its initial value.
                String char_openBracket = TypeUtil.cast(e, VerticalRule.class).getTextFormat().getName().toUpperCase();
       
                int pos = 0;

                if (rowIndex == yEnd)
                    pos = 1;
                if (colIndex == xEnd)
                    pos += 2;
                
                String char_closeBracket = "";
                if(TypeUtil.cast(e, VerticalRule.class).getShapeKind()==5)
                	char_closeBracket = "";
                if(TypeUtil.cast(e, VerticalRule.class).getShapeKind()==1)         
                	char_closeBracket = "";
                if(TypeUtil.cast(e, VerticalRule.class).getShapeKind()==11)
                	char_closeBracket = "";
                
                if (pos == 3)
                {
                    // single cell: horizontal, vertical or right border
                    if (vOffset != 2)
                    {
                        // vOffset 2 from the right-border case is kept. Otherwise a
                        // wider-than-tall rule gives 1 (leading markup) and any other gives 0
                        // (trailing markup).
                        if (e.getWidth() > e.getHeight())
                            vOffset = 1;
                        else
                            vOffset = 0;
                    }

                    String key = TableConstants.indexToLetters(colIndex) + rowIndex;

                    if (cellGrid.containsKey(rowIndex))
                    {
                        // check if cell notation in the row added
                        Dictionary<Integer, TableCell> cellRow = cellGrid.get_Item(rowIndex);
                        if (cellRow.containsKey(colIndex))
                        {
                            TableCell c = cellRow.get_Item(colIndex);
                            if (vOffset == 1)
                                c.setLeadingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                            if (vOffset == 0)
                                c.setTrailingMarkup(Labels2.decodeLabel("") + char_closeBracket + PackedBytes.decryptString("") + char_openBracket + Labels2.decodeLabel(""));
                            if (vOffset == 2)
                                c.setEnclosingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));

                            c.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());

                            // An existing cell is given an order number and marked only the first
                            // time a rule touches it. Later rules replace its markup and colour
                            // but keep that order.
                            if (c.getOrder() == 0)
                            {
                                c.setMarked(true);
                                c.setOrder(nextOrder);
                                nextOrder++;
                            }
                        }
                        else
                        {
                            // A slot without a cell gets a new marked cell holding only the key,
                            // the markup, the rule colour and the next order number.
                            TableCell cell = new TableCell();
                            cell.setKey(key);
                            cell.setMarked(true);
                            if (vOffset == 1)
                                cell.setLeadingMarkup(Labels2.decodeLabel("") + char_closeBracket + PackedBytes.decryptString("") + char_openBracket + Labels2.decodeLabel(""));
                            if (vOffset == 0)
                                cell.setTrailingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                            if (vOffset == 2)
                                cell.setEnclosingMarkup(Labels2.decodeLabel("") + char_closeBracket + PackedBytes.decryptString("") + char_openBracket + Labels2.decodeLabel(""));

                            cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                            cell.setOrder(nextOrder);
                            nextOrder++;
                            cellRow.addItem(colIndex, cell);
                        }
                    }
                    else
                    {
                        TableCell cell = new TableCell();
                        cell.setKey(key);
                        cell.setMarked(true);
                        if (vOffset == 1)
                            cell.setLeadingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                        if (vOffset == 0)
                            cell.setTrailingMarkup(Labels2.decodeLabel("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + Labels2.decodeLabel(""));
                        if (vOffset == 2)
                            cell.setEnclosingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));

                        cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                        cell.setOrder(nextOrder);
                        nextOrder++;
                        Dictionary<Integer, TableCell> cellRow2 = new Dictionary<Integer, TableCell>();
                        cellRow2.addItem(colIndex, cell);
                        cellGrid.addItem(rowIndex, cellRow2);
                    }
                }
                else if (pos == 1)
                {
                    // horizontal border over several columns
                    for (int j=colIndex;j <= xEnd;j++)
                    {
                        String key = TableConstants.indexToLetters(j) + rowIndex;

                        if (cellGrid.containsKey(rowIndex))
                        {
                            // check if cell notation in the row added
                            Dictionary<Integer, TableCell> cellRow = cellGrid.get_Item(rowIndex);
                            if (cellRow.containsKey(j))
                            {
                                TableCell c = cellRow.get_Item(j);
                                c.setLeadingMarkup(Labels2.decodeLabel("") + char_closeBracket + PackedBytes.decryptString("") + char_openBracket + Labels2.decodeLabel(""));
                                c.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                                if (c.getOrder() == 0)
                                {
                                    c.setMarked(true);
                                    c.setOrder(nextOrder);
                                    nextOrder++;
                                }
                            }
                            else
                            {
                                TableCell cell = new TableCell();
                                cell.setKey(key);
                                cell.setMarked(true);
                                cell.setLeadingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                                cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                                cell.setOrder(nextOrder);
                                nextOrder++;
                                
                                cellRow.addItem(j, cell);
                            }
                        }
                        else
                        {
                            TableCell cell = new TableCell();
                            cell.setKey(key);
                            cell.setMarked(true);
                            cell.setLeadingMarkup(Labels2.decodeLabel("") + char_closeBracket + PackedBytes.decryptString("") + char_openBracket + Labels2.decodeLabel(""));
                            cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                            cell.setOrder(nextOrder);
                            nextOrder++;
                            
                            Dictionary<Integer, TableCell> cellRow2 = new Dictionary<Integer, TableCell>();
                            cellRow2.addItem(j, cell);
                            cellGrid.addItem(rowIndex, cellRow2);
                        }
                    }
                }
                else if (pos == 2)
                {
                    // vertical border over several rows
                    for (int i=rowIndex;i <= yEnd;i++)
                    {
                        String key = TableConstants.indexToLetters(colIndex) + i;

                        if (cellGrid.containsKey(i))
                        {
                            // check if cell notation in the row added
                            Dictionary<Integer, TableCell> cellRow = cellGrid.get_Item(i);
                            if (cellRow.containsKey(colIndex))
                            {
                                TableCell c = cellRow.get_Item(colIndex);
                                if (vOffset == 2)
                                    c.setEnclosingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                                if (vOffset == 0)
                                    c.setTrailingMarkup(Labels2.decodeLabel("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + Labels2.decodeLabel(""));
                                if (c.getOrder() == 0)
                                {
                                    c.setMarked(true);
                                    c.setOrder(nextOrder);
                                    nextOrder++;
                                }
                                c.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                            }
                            else
                            {

                                TableCell cell = new TableCell();
                                cell.setKey(key);
                                cell.setMarked(true);
                                if (vOffset == 2)
                                    cell.setEnclosingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                                if (vOffset == 0)
                                    cell.setTrailingMarkup(Labels2.decodeLabel("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + Labels2.decodeLabel(""));
                                cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                                cell.setOrder(nextOrder);
                                nextOrder++;
                                cellRow.addItem(colIndex, cell);
                            }
                        }
                        else
                        {
                            TableCell cell = new TableCell();
                            cell.setKey(key);
                            cell.setMarked(true);
                            if (vOffset == 2)
                                cell.setEnclosingMarkup(PackedBytes.decryptString("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + PackedBytes.decryptString(""));
                            if (vOffset == 0)
                                cell.setTrailingMarkup(Labels2.decodeLabel("") + char_closeBracket + Labels2.decodeLabel("") + char_openBracket + Labels2.decodeLabel(""));
                            cell.setRuleColor(TypeUtil.cast(e, VerticalRule.class).getTextFormat());
                            cell.setOrder(nextOrder);
                            nextOrder++;
                            Dictionary<Integer, TableCell> cellRow2 = new Dictionary<Integer, TableCell>();
                            cellRow2.addItem(colIndex, cell);
                            cellGrid.addItem(i, cellRow2);                                                               
                        }
                    }
                }

            }
        }
    }

    
    /**
     * Largest cell height in a row, or 0 for an empty row. extract adds 2 to it before comparing
     * it with the row span size.
     */
    private float maxCellHeight(Dictionary<Integer,TableCell> row)
    {
    	float maxHeight = 0;
    	for(KeyValuePair<Integer,TableCell> cell:row){
    		if(cell.getValue().getHeight() > maxHeight)
    			maxHeight = cell.getValue().getHeight();
    	}
        return maxHeight;
    }
    
    /**
     * Compares each cell with the first one visited by style flags, font name (null-safe), font
     * size and colour ARGB, and returns true at the first difference. Zero or one cell gives
     * false.
     */
    private boolean hasDifferentFormatting(Dictionary<Float,TableCell> cells)
    {
        boolean hasDifferentFormatting = false;
        int cellIndex = 0;
        String fontName = "";
        float fontSize = 0;
        Color3 fontColor = new Color3();
        int style = 0;

        for (KeyValuePair<Float, TableCell> cell : cells)
        {

            if (cellIndex == 0)
            {
                style = cell.getValue().getStyle();
                fontName = cell.getValue().getFontName();
                fontSize = cell.getValue().getFontSize();
                fontColor = cell.getValue().getColor();
            }
            else
            {

                if (style != cell.getValue().getStyle() || !StringUtils2.equalsNullSafe(fontName,cell.getValue().getFontName()) || fontSize != cell.getValue().getFontSize() || fontColor.getArgb() != cell.getValue().getColor().getArgb())
                {
                    hasDifferentFormatting = true;
                    break;
                }
            }
            cellIndex++;                
        }

        return hasDifferentFormatting; 
    }
    
    /**
     * Returns 1 when the rules look like a full grid and 0 otherwise. It counts distinct Y values
     * of flat VerticalRules (vRowCounter), distinct X values of tall VerticalRules
     * (hColumnCounter), and the same two counts for rectangles (hRowCounter and vColumnCounter). A
     * square rule counts as both flat and tall. Three or more flat rule rows together with three
     * or more tall rule columns always choose 1.
     */
    private int chooseLayoutMode(List<PdfElement2> elements)
    {
        List<Float> verticalXPosition = new List<Float>();
        List<Float> verticalYPosition = new List<Float>();

        List<Float> horizontalXPosition = new List<Float>();
        List<Float> horizontalYPosition = new List<Float>();

        int hColumnCounter = 0;
        int vRowCounter = 0;
        
        int hRowCounter = 0;
        int vColumnCounter = 0;
        
        int returnValue = 0;

        for (PdfElement2 e : elements)
        {           
            if(e instanceof VerticalRule)
            {
                VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);

                if (vr.getWidth() >= vr.getHeight() && !verticalYPosition.contains(vr.getY()))
                {
                    vRowCounter++;
                    verticalYPosition.add(vr.getY());
                }

                if (vr.getHeight() >= vr.getWidth() && !verticalXPosition.contains(vr.getX()))
                {
                    hColumnCounter++;
                    verticalXPosition.add(vr.getX());
                } 
            }

            if (e instanceof HorizontalRule)
            {
            	HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);

                if (hr.getWidth() >= hr.getHeight() && !horizontalYPosition.contains(hr.getY()))
                {
                    hRowCounter++;
                    horizontalYPosition.add(hr.getY());
                }

                if (hr.getHeight() >= hr.getWidth() && !horizontalXPosition.contains(hr.getX()))
                {
                    horizontalXPosition.add(hr.getX());
                    vColumnCounter++;
                }

            }
        }


        verticalXPosition.clear();
        verticalYPosition.clear();
        horizontalXPosition.clear();
        horizontalYPosition.clear();

        if (vRowCounter >= 3 && hColumnCounter >= 3)
            returnValue = 1;
        else if (vRowCounter >= 3 && hColumnCounter < 3)
        {

            // Reached with 3 or more flat rule rows but fewer than 3 tall rule columns, so the
            // rectangles decide. With 5 rectangle rows and 4 rectangle columns, the first three
            // tests fail and the last gives 1. Any case with 3 or fewer rectangle rows and at
            // least 3 rectangle columns also gives 1.
            if (hRowCounter >= 3 && vColumnCounter <= 3)
                returnValue = 0;
            else if (hRowCounter <= 3 && vColumnCounter >= 3)
                returnValue = 1;
            else if (hRowCounter <= 3 && vColumnCounter <= 3)
                returnValue = 0;
            else if (hRowCounter >= 3 && vColumnCounter >= 3)
                returnValue = 1;
        }
        else if (vRowCounter > 0 && vRowCounter < 3)
        {
            // One flat rule row gives 0. Two give 1 only with more than 3 tall rule columns. With
            // no flat rule rows at all, the result stays 0.
            if (vRowCounter == 1)
                returnValue = 0;

            if (vRowCounter == 2)
            {
                if (hColumnCounter > 3)
                    returnValue = 1;
                else
                    returnValue = 0;
            }

        }

        return returnValue;
    }
    
    /**
     * Appends obj's text to the first text element in buffer that obj continues. obj must start at
     * or right of that element's X and at most 1 past its rounded-up right edge, overlap it
     * vertically, and have the same font size, alignment value and colour. If none qualifies, obj
     * is appended as a new element. Runs are checked only against buffer entries, so the page
     * order of the elements decides which runs join.
     */
    private void addOrMergeText(List<PdfElement2> buffer, PdfElement2 obj)
    {
        boolean added = false;

        // check if current text chunk continues any of existing text blocks on page
        for (PdfElement2 pi : buffer)
        {
            if (pi instanceof TextSettings)
            {
                // For pi at x=100 with width 50, obj at 151 merges if roundUp leaves 150 as 150,
                // because 151 - 1 <= 150. A run starting left of pi never merges into it.
                if (obj.getX() - 1 <= TableConstants.roundUp(pi.getX() + pi.getWidth()) && obj.getX() >= pi.getX())
                {
                    // Vertical overlap test: same top, or obj starts above pi and reaches below
                    // pi's top, or obj starts below pi's top while pi extends more than 1 beyond
                    // it. For pi at y=100 with height 12, obj at y=105 merges because 112 - 105 =
                    // 7 > 1.
                    if (obj.getY() == pi.getY() || (obj.getY() < pi.getY() && obj.getY() + obj.getHeight() > pi.getY())
                        || (obj.getY() > pi.getY() && pi.getY() + pi.getHeight() - obj.getY() > 1))
                    {
                        if (TypeUtil.cast(pi, TextSettings.class).getFontSize() == TypeUtil.cast(obj, TextSettings.class).getFontSize()
                            && TypeUtil.cast(pi, TextSettings.class).getAlignment() == TypeUtil.cast(obj, TextSettings.class).getAlignment() && TypeUtil.cast(pi, TextSettings.class).getColor().getArgb() == TypeUtil.cast(obj, TextSettings.class).getColor().getArgb())
                        {
                            // text is in same style and can be merged
                            TypeUtil.cast(pi, TextSettings.class).setText(TypeUtil.cast(pi, TextSettings.class).getText()+ TypeUtil.cast(obj, TextSettings.class).getText());
                            // Width grows by obj's width only, so a small gap between the runs
                            // does not widen the merged element.
                            pi.setRight(pi.getX()+pi.getWidth() + obj.getWidth());
                            pi.setWidth(pi.getWidth()+ obj.getWidth());

                            if (TypeUtil.cast(obj, TextSettings.class).getFontSize()> TypeUtil.cast(pi, TextSettings.class).getFontSize())
                            {
                            	TypeUtil.cast(pi, TextSettings.class).setFontSize(TypeUtil.cast(obj, TextSettings.class).getFontSize());
                            }

                            added = true;
                            break;
                        }
                    }
                }
            }               
        }

        if (!added)
            buffer.add(obj);
    }
    
    /**
     * Builds formatted markup for a piece of text. Fixed opening pieces come first, then one piece
     * each for style bits 1, 2 and 4, then the font size, colour name and font name each wrapped
     * in helper-made pieces. The text, passed through normalizeSymbols, follows, and closing
     * pieces end it. adjustCell uses it for the padding spaces it prefixes.
     */
    private String buildStyleMarkup(String targetText, String fontName, int style, float fontSize, Color3 color)
    {
        StringBuilder builder = new StringBuilder();

        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));

        if ((style & 1) == 1)
        	BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));

        if ((style & 2) == 2)
        	BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));

        if ((style & 4) == 4)
        	BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));

        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString("") + fontSize + Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString("") + color.getName() + Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString("") + fontName + Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel("") + TableConstants.normalizeSymbols(targetText));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));

        return builder.toString();
    }
    
    /**
     * Adds an area as a cluster unless it lies strictly inside an existing one. Existing clusters
     * fully contained in the new area are replaced by it. With a cluster at [0,0,100,100], a new
     * [10,10,50,50] is ignored, and a new [0,0,200,200] replaces it. Partly overlapping areas are
     * kept side by side, and an area equal to an existing one replaces it.
     */
    private void registerCluster(PdfElement2 corner, List<PdfElement2> allObjects)
    {
        // skip if the area lies inside an existing cluster
        for (KeyValuePair<PdfElement2, List<PdfElement2>> kv : clusters)
        {
            if (corner.getX() >= kv.getKey().getX() && corner.getY() >= kv.getKey().getY())
            {
                if (corner.getX() + corner.getWidth() < kv.getKey().getX() + kv.getKey().getWidth())
                {
                    if (corner.getY() + corner.getHeight() < kv.getKey().getY() + kv.getKey().getHeight())                                            
                        return;                    
                }
            }
        }

        List<PdfElement2> toRemove = new List<PdfElement2>();
        // remove overlapped
        for (KeyValuePair<PdfElement2, List<PdfElement2>> kv : clusters)
        {
            if (corner.getX() <= kv.getKey().getX() && corner.getY() <= kv.getKey().getY())
            {
                if (corner.getX() + corner.getWidth() >= kv.getKey().getX() + kv.getKey().getWidth())
                {
                    if (corner.getY() + corner.getHeight() >= kv.getKey().getY() + kv.getKey().getHeight())                                            
                        toRemove.add(kv.getKey());                    
                }
            }
        }

        if (toRemove.size() == 0)
            clusters.addItem(corner, allObjects);
        else
        {
            // replace the clusters contained in the new area
            for (PdfElement2 c : toRemove)            
                clusters.removeItemByKey(c);            

            clusters.addItem(corner, allObjects);
        }    
    }
    
    /**
     * Despite the name, returns the largest height of any text element whose top is at or below
     * maxY, or 0 if there is none. The row builders use it to size the extra row below the last
     * edge.
     */
    private float maxTextWidthFrom(List<PdfElement2> elements, float maxY)
    {
        float maxWidth = 0;

        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings && e.getY() >= maxY)
            {
                if (TypeUtil.cast(e, TextSettings.class).getHeight() > maxWidth)
                    maxWidth = TypeUtil.cast(e, TextSettings.class).getHeight();
            }
        }

        return maxWidth;
    }
    
    /**
     * Returns the key of the first cell after cellKey, in the sorted key list, that has non-empty
     * text, or -1 if none follows. For keys [1,3,4] where cell 3 is empty and cell 4 has text,
     * cellKey 1 gives 4. A key missing from the list starts the search at the first position.
     */
    private int findNextKey(Dictionary<Integer, TableCell> currentRow, ArrayList currentRowIndexes, int cellKey)
    {
        // search starts at the first index when the key is not in the list
        int searchIndex = 0;

        for (int i=0;i < currentRowIndexes.size();i++)
        {
            if (cellKey == (int)currentRowIndexes.get(i))
            {
                searchIndex = i;
                break;
            }
        }

        for (int i=searchIndex;i < currentRowIndexes.size();i++)
        {
            if (i + 1 < currentRowIndexes.size())
            {
                if (!StringUtils2.isNullOrEmpty(currentRow.get_Item(Integer.valueOf(currentRowIndexes.get(i+1).toString())).getText()))
                    return (int)currentRowIndexes.get(i + 1);
            }
        }

        return -1;
    }
    
    /**
     * Same markup layout as buildStyleMarkup, but it takes the style flags, font, size, colour and
     * text from a cell. mergeCells uses it to join pieces that differ in formatting.
     */
    private String buildCellStyleMarkup(TableCell cell)
    {
        StringBuilder builder = new StringBuilder();
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));

        if ((cell.getStyle() & 1) == 1)
        	BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));

        if ((cell.getStyle() & 2) == 2)
        	BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));

        if ((cell.getStyle() & 4) == 4)
        	BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));

        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel("") + cell.getFontSize() + PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel("") + cell.getColor().getName() + PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel("") + cell.getFontName() + PackedBytes.decryptString(""));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString("") +  TableConstants.normalizeSymbols(cell.getText()));
        BuilderUtil.appendIfNotNull(builder, Labels2.decodeLabel(""));
        BuilderUtil.appendIfNotNull(builder, PackedBytes.decryptString(""));

        return builder.toString();        
    }
    
    /**
     * Builds rowSpans for layout 1. Rule lines (flat VerticalRules and rectangle tops and bottoms)
     * become GapEntry positions, and text tops become SpaceEntry positions that carry their
     * height. A text top at the same Y as a rule is kept as a rule, because rules are added first.
     * Text above the first gap and text below the last gap are filtered by defaultSize, like the
     * other builders. Text between two gaps is kept only when spaced by at least its own height.
     */
    private void buildGridFromElements(List<PdfElement2> elements)
    {
        int rowCount = 1;

        Dictionary<Float, Object> allPos2 = new Dictionary<Float, Object>();

        for (PdfElement2 e : elements)
        {
            if (e instanceof VerticalRule)
            {
                VerticalRule vr = TypeUtil.cast(e, VerticalRule.class);

                // horizontal lines mark row borders
                if (vr.getHeight() <= vr.getWidth() && !allPos2.containsKey(vr.getY()))
                    allPos2.addItem(vr.getY(), new GapEntry(vr.getY()));          
            }

            if (e instanceof HorizontalRule)
            {
                HorizontalRule hr = TypeUtil.cast(e, HorizontalRule.class);

                // top and bottom edges of the rectangle
                if (!allPos2.containsKey(hr.getY()))
                    allPos2.addItem(hr.getY(), new GapEntry(hr.getY()));

                if (!allPos2.containsKey(hr.getY() + hr.getHeight()))
                    allPos2.addItem(hr.getY() + hr.getHeight(), new GapEntry(hr.getY() + hr.getHeight()));
            }  
        }

        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings)
            {
                TextSettings ti = TypeUtil.cast(e, TextSettings.class);

                // text top edge together with its height
                if (!allPos2.containsKey(ti.getY()))
                    allPos2.addItem(ti.getY(), new SpaceEntry(ti.getY(), ti.getHeight()));
               
            }
        }

        ArrayList arr = new ArrayList();
        for (float k : allPos2.getKeys())
            arr.add(k);

        // allPos2's key order is not relied on. The keys are sorted and copied into sortedPos so
        // the next loop sees positions in ascending order.
        Collections.sort(arr);

        Dictionary<Float, Object> sortedPos = new Dictionary<Float, Object>();
        for (Object k : arr)
            sortedPos.addItem((Float) k, allPos2.get_Item((Float) k));

        Dictionary<Float, Object> allGaps = new Dictionary<Float, Object>();

        boolean coordinatesPlaced = false;
        float lastFoundPos = 0;

        // drop gap lines one unit after the previous one, skip those two units after it
        for (KeyValuePair<Float, Object> pair : sortedPos)
        {
            // Any text position breaks a run of rule lines, so the next rule line after text is
            // always kept.
            if (pair.getValue() instanceof SpaceEntry)
            {
                allGaps.addItem(pair.getKey(), pair.getValue());
                coordinatesPlaced = false;
            }
            if (pair.getValue() instanceof GapEntry)
            {
                if (!coordinatesPlaced)
                {
                    lastFoundPos = pair.getKey();
                    allGaps.addItem(pair.getKey(), pair.getValue());
                    coordinatesPlaced = true;
                }
                else
                {
                    // Within a run of rule lines, those exactly 1 or 2 above the last kept line
                    // are dropped as parts of a thick or double line. Lines at 100, 101, 102, 103
                    // keep 100 and 103: lastFoundPos stays 100 until 103 is kept.
                    if (lastFoundPos + 1 != pair.getKey())
                    {
                        if (lastFoundPos + 2 == pair.getKey())
                        {
                            // skip this line
                        }
                        else
                        {
                            lastFoundPos = pair.getKey();
                            allGaps.addItem(pair.getKey(), pair.getValue());
                            coordinatesPlaced = true;
                        }
                    }
                }
            }
        }

        ArrayList arr2 = new ArrayList();
        for (float k : allGaps.getKeys())
            arr2.add(k);

        Collections.sort(arr2);

        List<Float> allPos = new List<Float>();
        List<Float> lines = new List<Float>();

        int index = 0;
        int index2 = 0;

        // text positions before the first gap
        while (index < arr2.size())
        {
            // index2 always equals index here. The loop collects text tops until the first gap and
            // stops there.
            if (allGaps.get_Item((float)arr2.get(index2)) instanceof SpaceEntry)
            {
                if (!lines.contains((float)arr2.get(index2)))
                    lines.add((float)arr2.get(index2));
            }

            if (allGaps.get_Item((float)arr2.get(index2)) instanceof GapEntry)
                break;

            index2 = ++index;
        }

        lines.sort();
        // filter out close by lines
        if (lines.size() > 0)
        {
            allPos.add(lines.get_Item(0));
            float lastPosTmp = lines.get_Item(0);

            for (int i=1;i < lines.size();i++)
            {
                // if cells coordinates are too close ignore them
                if (lines.get_Item(i) - lastPosTmp >= TableConstants.defaultSize)
                {
                    if (!allPos.contains(lines.get_Item(i)))
                        allPos.add(lines.get_Item(i));
                    lastPosTmp = allPos.get_Item(allPos.size() - 1);
                }
            }
        }

        lines.clear();
        allPos.sort();
        index = 0;

        boolean gapPlaced = false;
        int lastGap = 0;

        // gaps, with spaced text positions between consecutive gaps
        while (index < arr2.size())
        {
            // Every gap is added as a row edge. Between two consecutive gaps, appendSpacedValues
            // adds the text tops from just after the earlier gap up to just before the current
            // one.
            if (allGaps.get_Item((float)arr2.get(index)) instanceof GapEntry)
            {
                if (!gapPlaced)
                {
                    if (!allPos.contains((float)arr2.get(index)))
                    {
                        allPos.add((float)arr2.get(index));
                        gapPlaced = true;
                        lastGap = index;
                    }
                    else
                    {
                        gapPlaced = true;
                        lastGap = index;
                    }
                }
                else
                {
                    // lastGap points at the previous gap, so incrementing it starts the range at
                    // the first entry after that gap.
                    lastGap++;
                    appendSpacedValues(allGaps, arr2, allPos, lastGap, index);

                    if (!allPos.contains((float)arr2.get(index)))
                        allPos.add((float)arr2.get(index));

                    lastGap = index;
                }
            }
  
            index++;
        }

        allPos.sort();

        List<Float> lines2 = new List<Float>();

        // text positions after the last gap
        for (int i=arr2.size() - 1;i >= 0;i--)
        {
            if (allGaps.get_Item((float)arr2.get(i)) instanceof SpaceEntry)
            {
                if (!lines2.contains((float)arr2.get(i)))
                	lines2.add((float)arr2.get(i));
            }

            if (allGaps.get_Item((float)arr2.get(i)) instanceof GapEntry)
                break;
        }

        lines2.sort();
        // filter out close by lines
        if (lines2.size() > 0)
        {
            allPos.add(lines2.get_Item(0));
            float lastPosTmp = lines2.get_Item(0);

            for (int i=1;i < lines2.size();i++)
            {
                // if cells coordinates are too close ignore them
                if (lines2.get_Item(i) - lastPosTmp >= TableConstants.defaultSize)
                {
                    if (!allPos.contains(lines2.get_Item(i)))
                        allPos.add(lines2.get_Item(i));
                    lastPosTmp = allPos.get_Item(allPos.size() - 1);
                }
            }
        }

       lines2.clear();
       allPos.sort();

       rowSpans.clear();
       float lastEdge = 0;

        // build row spans
       for (float edge : allPos)
       {
           rowSpans.addItem(rowCount++, new GridSpan(lastEdge, edge, edge - lastEdge));
           lastEdge = edge;
       }

       if (allPos.size() > 0)
       {
           float width = maxTextWidthFrom(elements,lastEdge) + 4;
           if (width > 0)
               rowSpans.addItem(rowCount, new GridSpan(lastEdge, lastEdge + width, width));
       }

       allPos.clear();
    }
    
    /**
     * Creates a cell for each text element and places it in cellGrid at its start row and start
     * column. Indexes are found the same way as in assignCellSpans, except that a right edge up to
     * 1.2 past a span end still ends in that span. Under layout 1, runs in an occupied slot are
     * queued in that slot's piece list for mergeCells. Under layout 0 their text is appended
     * straight onto the existing cell.
     */
    private void buildCells(List<PdfElement2> elements, int layoutOption)
    {
        for (PdfElement2 e : elements)
        {
            if (e instanceof TextSettings)
            {
                int xStart = 0;
                int xEnd = 0;
                int yStart = 0;
                int yEnd = 0;
                boolean foundTop = false;
                boolean foundLeft = false;

                float startPos = 0;
                float endPos = 0;

                // get row position for cell
                // check which row span cell belongs to
                for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                {
                    if ((e.getY() > row.getValue().getStart() || e.getY() == row.getValue().getStart()) && e.getY() <
                        row.getValue().getEnd())
                    {
                        foundTop = true;
                        // A top within 2 units of the span end moves the cell to the next row when
                        // one exists, as in assignCellSpans.
                        if (row.getValue().getEnd() - e.getY() > 2)
                            yStart = row.getKey();
                        // if cell spans two or more lines
                        else if (rowSpans.containsKey(row.getKey() + 1))
                            yStart = row.getKey() + 1;
                        else
                            yStart = row.getKey();

                        break;
                    }
                }

                // find the row span in which the cell ends
                if (foundTop)
                {
                    int columnIndex = 1;

                    for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                    {
                        // check where borders ends
                        if (e.getY() + e.getHeight() < row.getValue().getEnd())
                        {
                            yEnd = row.getKey();                               
                            break;
                        }
                        else if (e.getY() + e.getHeight() == row.getValue().getEnd())
                        {
                            yEnd = row.getKey();
                            break;
                        }
                        else if (columnIndex == rowSpans.size())
                            yEnd = row.getKey() + 1;

                        columnIndex++;
                    }
                }

                // if no span found - take the row after the last one
                if (!foundTop)
                {
                    int columnIndex = 1;
                    for(KeyValuePair<Integer,GridSpan> row:rowSpans)
                    {
                        if(columnIndex==rowSpans.size())
                            yStart = row.getKey()+1;
                        columnIndex++;                        	
                    }
                }

                // check in which span cell starts
                for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                {

                    if ((e.getX() > col.getValue().getStart() || e.getX() == col.getValue().getStart()) && e.getX() <
                        col.getValue().getEnd())
                    {
                        foundLeft = true;
                        xStart = col.getKey();
                        startPos = col.getValue().getStart();
                        break;
                    }
                }

                // find the column span in which the cell ends
                if (foundLeft)
                {
                    int columnIndex = 1;

                    for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                    {
                        if (e.getX() + e.getWidth() - 1.2f < col.getValue().getEnd())
                        {                                                       
                            xEnd = col.getKey();
                            endPos = col.getValue().getEnd();
                            break;
                        }
                        else if (e.getX() + e.getWidth() == col.getValue().getEnd())
                        {
                            xEnd = col.getKey();
                            endPos = col.getValue().getEnd();
                            break;
                        }
                        else if (columnIndex == columnSpans.size())
                        {
                            if (e.getX() + e.getWidth() - col.getValue().getEnd() <= TableConstants.defaultSize)
                            {
                                xEnd = col.getKey();
                                endPos = col.getValue().getEnd();
                            }
                            else
                            {
                                xEnd = col.getKey() + 1;
                                endPos = e.getX() + e.getWidth();
                            }
                        }

                        columnIndex++;
                    }
                }

                // if no span found - take the column after the last one
                if (!foundLeft)
                {
                    int columnIndex = 1;
                    for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                    {
                        if (columnIndex == columnSpans.size())
                        {
                            xStart = col.getKey() + 1;
                            startPos = col.getValue().getEnd();
                        }
                        columnIndex++;
                    }
                }

                TableCell cell = new TableCell();
                cell.setLeft(startPos);
                cell.setOffset(endPos);
                cell.setStartIndex(xStart);
                cell.setEndIndex(xEnd);
                cell.setRowEnd(yStart);
                cell.setColumnEnd(yEnd);               
                cell.setColor(TypeUtil.cast(e, TextSettings.class).getColor());
                cell.setFontName(TypeUtil.cast(e, TextSettings.class).getFontName());
                cell.setFontSize(TypeUtil.cast(e, TextSettings.class).getFontSize());
                // The alignment value of the text becomes the cell's style flags, which are later
                // tested as bits 1, 2 and 4 for markup and passed to getStyleIndex.
                cell.setStyle(TypeUtil.cast(e, TextSettings.class).getAlignment());
                cell.setText(TypeUtil.cast(e, TextSettings.class).getText());                                                
                cell.setItalic(TypeUtil.cast(e, TextSettings.class).isItalic());
                // getLineSpacing supplies the character width that padCellText and adjustCell
                // divide gaps by when counting padding spaces.
                cell.setCharWidth(TypeUtil.cast(e, TextSettings.class).getLineSpacing());
                cell.setX(e.getX());
                cell.setY(e.getY());
                cell.setWidth(e.getWidth());
                cell.setHeight(e.getHeight());  

                // The key is indexToLetters of the start column followed by the start row.
                // buildCellsAndStyles and buildRuleCells use the same form for the cells they
                // create.
                cell.setKey(TableConstants.indexToLetters(xStart) + yStart);

                if (cellGrid.containsKey(yStart))
                {
                    Dictionary<Integer, TableCell> c = cellGrid.get_Item(yStart);

                    if (layoutOption == 1)
                    {
                        // The first cell in a slot of an existing row is its own first piece.
                        // Later runs are only added to its piece list, and mergeCells joins them
                        // by X.
                        if (c.containsKey(xStart))
                            c.get_Item(xStart).getCells().add(cell);
                        else
                        {
                            cell.getCells().add(cell);
                            c.addItem(xStart, cell);
                        }
                    }
                    else if (layoutOption == 0)
                    {
                        // Layout 0 keeps the first cell's geometry and font and appends the new
                        // text directly, with no spacing. Runs "A" and "B" in the same slot become
                        // "AB".
                        if (c.containsKey(xStart))
                            c.get_Item(xStart).setText(c.get_Item(xStart).getText() + cell.getText());
                        else                         
                        	c.addItem(xStart, cell);
                    }

                }
                else
                {
                    // A new row always starts with a cell that is its own first piece, whatever
                    // the layout. Under layout 0 that list is never read.
                    Dictionary<Integer, TableCell> newCell = new Dictionary<Integer, TableCell>();
                    cell.getCells().add(cell);
                    newCell.addItem(xStart, cell);
                    cellGrid.addItem(yStart, newCell);
                }
            }
        }
    }
    
    /**
     * Every rectangle and text format area starts as a candidate cluster. Each element, including
     * the areas themselves, joins the first cluster whose bounds contain its origin, with edges
     * inclusive. A cluster is kept if it is at least 100 by 100 with more than 3 rectangles among
     * its members, or if it contains a text format area. For kept clusters, the area element and
     * the members lying fully inside it are removed from the page, and renderClusterImages later
     * replaces them with an image. Clusters that do not qualify are dropped.
     */
    private void clusterElements(List<PdfElement2> workItems)
    {
        // register rectangles and text format areas as clusters
        clusters.clear(); 
        
        for (PdfElement2 e : workItems)
        {
            if (e instanceof HorizontalRule || e instanceof PdfTextFormatOptions)            
                registerCluster(e,new List<PdfElement2>());
        }

        // assign each element to the first cluster containing its origin
        for (PdfElement2 e : workItems)
        {

            for (KeyValuePair<PdfElement2, List<PdfElement2>> kv : clusters)
            {
                if (e.getX() >= kv.getKey().getX() && e.getY() >= kv.getKey().getY())
                {
                    if (e.getX() <= kv.getKey().getX() + kv.getKey().getWidth())
                    {
                        if (e.getY() <= kv.getKey().getY() + kv.getKey().getHeight())
                        {
                            kv.getValue().add(e);
                            break;
                        }
                    }
                }
            }
        }


        List<PdfElement2> toRemove = new List<PdfElement2>();

        for (KeyValuePair<PdfElement2, List<PdfElement2>> kv : clusters)
        {
            // A 200 by 150 rectangle holding four rectangles qualifies. A 50 by 50 one qualifies
            // only if a text format area falls inside it.
            if ((kv.getKey().getWidth() >= 100 && kv.getKey().getHeight() >= 100 && countRules(kv.getValue()) > 3) || hasTextFormat(kv.getValue()))
            {
            	workItems.remove(kv.getKey());               

                for (PdfElement2 e : kv.getValue())
                {

                    if (e.getX() >= kv.getKey().getX() && e.getY() >= kv.getKey().getY())
                    {

                        // A flat rule is removed when its right edge stays inside the cluster, and
                        // a tall rule when its bottom does. The other edge is not checked.
                        if (e instanceof VerticalRule)
                        {
                            // remove rules lying inside the cluster
                            if (e.getWidth() > e.getHeight())
                            {
                                if (e.getX() + e.getWidth() <= kv.getKey().getX() + kv.getKey().getWidth())                                
                                    workItems.remove(e);                                
                            }
                            else
                            {
                                if (e.getY() + e.getHeight() <= kv.getKey().getY() + kv.getKey().getHeight())
                                    workItems.remove(e);                               
                            }
                        }
                        else if (e instanceof TextSettings)
                        {
                            // remove text lying inside the cluster
                            if (e.getX() + e.getWidth() <= kv.getKey().getX() + kv.getKey().getWidth())
                            {
                                if (e.getY() + e.getHeight() <= kv.getKey().getY() + kv.getKey().getHeight())
                                    workItems.remove(e);
                            }                           
                        }
                        else
                        {
                        	
                            if (e.getX() + e.getWidth() <= kv.getKey().getX() + kv.getKey().getWidth())
                            {
                                if (e.getY() + e.getHeight() <= kv.getKey().getY() + kv.getKey().getHeight())
                                    workItems.remove(e);
                            } 
                        }
                    }

                }
            }
            else
                toRemove.add(kv.getKey());
        }

        // drop clusters that were not processed
        for (PdfElement2 remove : toRemove)
            clusters.removeItemByKey(remove);
    }
    
    /**
     * build table from supplied extracted pages data
     */
    public boolean extract(PdfDocumentBase sourceDoc,Dictionary<Integer, List<PdfElement2>> extractorItems)
    {
        // Processes the pages in the dictionary's order, writing one table per page into a single
        // writer. finishDocument runs once after all pages. The result is true only if at least
        // one page with elements was processed; a call where every page is empty returns false.
        OutputWriter writer = new OutputWriter();

        // KStyle.nextId is a static counter, so resetting it here also affects any other instance.
        // Style numbering restarts at 2 for each call.
        styleId = 2;
        KStyle.nextId = styleId;
        nextOrder = 1;
        // Counts non-empty cells written, across all pages of this call, and is passed to
        // writeCell.
        int simpleIndex = 0;

        boolean success = false;

        // iterate through all pages
        for (KeyValuePair<Integer, List<PdfElement2>> kv : extractorItems)
        {
            // page without elements: write an empty table
            if (kv.getValue() != null && kv.getValue().size() <= 0)
            {
                writer.resetState();
                writer.resetRowState();
                writer.resetColumnState();
              
                writer.getTableWriter().beginTable();
                writer.finishBlock();
                writer.getTableWriter().endRows();
                writer.endTable();
            }
            else
            {
                cellGrid.clear();
                indexByKey.clear();

                int layoutStrategy = 0; // 0 or 1 - cell grid type

                // The order below matters: merged text feeds the layout choice and clustering, and
                // clustering removes elements before images are rendered. The grids must exist
                // before buildCells, and cells must exist before rectangles and rules add their
                // styles and borders.
                List<PdfElement2> finalPage = mergeTextElements(kv.getValue());

                // try decide grid type 
                layoutStrategy = chooseLayoutMode(finalPage);
                // define local clusters to process them separately
                clusterElements(finalPage);
                // extract images from split area
                renderClusterImages(sourceDoc, finalPage, kv.getKey() - 1);

                if (1 == layoutStrategy)
                {
                    // detect column borders
                    buildColumnGrid(finalPage);
                    // create row grid using text and borders
                    buildGridFromElements(finalPage);
                }

                if (layoutStrategy == 0)
                {
                    // detect column borders
                	buildColumnGridSimple(finalPage);
                    // create row grid using text
                	buildRowGridSimple(finalPage);
                }

                // merge with text and build cells
                buildCells(finalPage, layoutStrategy);
                // merge text cells sharing a grid cell
                if (1 == layoutStrategy)
                    mergeCells();

                // add style cells for rectangles and collect their styles
                String formattedStylesBuffer = buildCellsAndStyles(finalPage);      
                // Build table borders
                buildRuleCells(finalPage);

                // Reset table state               
                writer.resetState();
                writer.resetRowState();
                writer.resetColumnState();

                writer.getTableWriter().setColumnSpans(columnSpans);
                // set table style
                writer.getTableWriter().beginTable();

                // process all rows and cells in row
                for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                {
                    GridSpan actualSpan = rowSpans.get_Item(row.getKey());

                    if (cellGrid.containsKey(row.getKey()))
                    {
                        float maxHeight = 0;
                        
                        // The row height is the larger of the span size and the tallest cell plus
                        // 2. A span of 14 with a tallest cell of 15 gives 17.
                        float maxCellHeight = maxCellHeight(cellGrid.get_Item(row.getKey())) + 2;

                        if (actualSpan.getSize() > maxCellHeight)
                            maxHeight = actualSpan.getSize();
                        else
                            maxHeight = maxCellHeight;

                        // row height is the larger of the span size and the tallest cell
                        writer.getTableWriter().setRowHeight(row.getKey(), maxHeight);
                        // fill row with cells
                        Dictionary<Integer, TableCell> cell = cellGrid.get_Item(row.getKey());

                        // sort cells in row by X position
                        ArrayList cellKeys = new ArrayList();
                        for (int key : cell.getKeys())
                            cellKeys.addItem(key);

                        Collections.sort(cellKeys);

                        // write all cells in table, including empty
                        for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                        {
                            int nextKey = -1;
                            TableCell nextCell = null;

                            // write only columns that have a cell
                            if (cellKeys.contains(col.getKey()))
                            {
                                TableCell currentCell = cell.get_Item(col.getKey());

                                if (cellKeys.size() > 1)
                                    nextKey = findNextKey(cell, cellKeys, col.getKey());

                                // next non-empty cell in the row
                                if (nextKey > -1)
                                    nextCell = cell.get_Item(nextKey);

                                currentCell.getKey();
                                String currentText = currentCell.getText();

                                // write not empty cells
                                if (!StringUtils2.isNullOrEmpty(currentText))
                                {
                                    // Get Style and font size using styles list
                                    int styleId = writer.getMetrics().getStyleIndex(currentCell.getFontName(), currentCell.getStyle(), currentCell.getFontSize(), currentCell.getColor());

                                    // write cell component
                                    int[] holder = new int[]{nextOrder};
                                    writer.getTableWriter().writeCell(cell, currentCell, nextCell, simpleIndex, holder);
                                    nextOrder = holder[0];
                                    
                                    int objectIndex = 0;

                                    // Merged cells pass their span count to computeIndex. Other
                                    // cells pass 0 spans.
                                    if (currentCell.isMerged())
                                    {
                                        int spanCount = writer.getMetrics().getSpanCount(currentCell);
                                        objectIndex = writer.getMetrics().computeIndex(styleId, currentCell.getColumn(), spanCount, currentCell.getFlags());
                                    }
                                    else
                                        objectIndex = writer.getMetrics().computeIndex(styleId, currentCell.getColumn(), 0, currentCell.getFlags());

                                    writer.getTableWriter().addAttribute(Labels2.decodeLabel(""), Integer.toString(objectIndex));

                                    if (currentCell.isFormatted())
                                        writer.getCellWriter().writeText(currentCell.getFormattedText(), true);
                                    else
                                        writer.getCellWriter().writeText(currentCell.getText(), false);

                                    simpleIndex++;
                                }
                                else
                                {
                                    // A cell without text, from a rectangle or rule, is recorded
                                    // only as a reference with style 0. Keys the writer has
                                    // already written are skipped, so a slot covered by a spanned
                                    // cell is not listed twice.
                                    if (!writer.getTableWriter().getWrittenKeys().contains(currentCell.getKey()))
                                    {
                                        int objectIndex = 0;

                                        if (currentCell.isMerged())
                                        {
                                            int spanCount = writer.getMetrics().getSpanCount(currentCell);
                                            objectIndex = writer.getMetrics().computeIndex(0, currentCell.getColumn(), spanCount, currentCell.getFlags());
                                        }
                                        else
                                            objectIndex = writer.getMetrics().computeIndex(0, currentCell.getColumn(), 0, currentCell.getFlags());

                                        writer.getTableWriter().addCellRef(currentCell.getKey(), objectIndex);
                                    }
                                }
                            }
                        }
                    }
                    else
                        writer.getTableWriter().setRowHeight(row.getKey(), actualSpan.getSize());

                    // finish table row
                    writer.getTableWriter().endRow();                
                }

                // process page elements
                for (PdfElement2 picture : finalPage)
                {
                    if (picture instanceof ImageState)
                    {
                        int leftColumn = 0;
                        int rightColumn = 0;
                        float leftColumnWidth = 0;
                        float rightColumnWidth = 0;
                        int topRow = 0;
                        int bottomRow = 0;
                        float topRowHeight = 0;
                        float bottomRowHeight = 0;

                        float left = 0;
                        float top = 0;
                        float width = 0;
                        float height = 0;

                        // Cropped cluster images and other images with bounds are placed from
                        // those bounds. Images without bounds use the element's own position,
                        // converted to base units and normalized to a positive size.
                        if (TypeUtil.cast(picture, ImageState.class).hasBounds())
                        {
                        	left = g2c.toBaseUnits(TypeUtil.cast(picture, ImageState.class).getBounds().getLeft(), PdfGraphicsUnit.Point);
                        	top = g2c.toBaseUnits(TypeUtil.cast(picture, ImageState.class).getBounds().getTop(), PdfGraphicsUnit.Point);
                        	width = g2c.toBaseUnits(TypeUtil.cast(picture, ImageState.class).getBounds().getWidth(), PdfGraphicsUnit.Point);
                        	height = g2c.toBaseUnits(TypeUtil.cast(picture, ImageState.class).getBounds().getHeight(), PdfGraphicsUnit.Point);

                        }
                        else
                        {
                        	left = g2c.toBaseUnits(picture.getX(), PdfGraphicsUnit.Point);
                        	top = g2c.toBaseUnits(picture.getY(), PdfGraphicsUnit.Point);
                        	width = g2c.toBaseUnits(picture.getWidth(), PdfGraphicsUnit.Point);
                        	// an image drawn upside down comes with its top at y and a negative height
                        	height = Math.abs(g2c.toBaseUnits(picture.getHeight(), PdfGraphicsUnit.Point));
                        	// one drawn right to left comes with its right edge at x and a negative width
                        	left = Math.min(left, left + width);
                        	width = Math.abs(width);
                        }

                        boolean leftB = false;
                        boolean topB = false;
                        boolean rightB = false;
                        boolean bottomB = false;

                        // Finds the column containing the left edge and the one containing the
                        // right edge, along with each edge's offset from its column start. Left
                        // 130 in span [100,200] of column 1 gives leftColumn 1 and offset 30.
                        for (KeyValuePair<Integer, GridSpan> col : columnSpans)
                        {
                            if (left >= col.getValue().getStart() && left < col.getValue().getEnd())
                            {
                                leftColumn = col.getKey();
                                leftColumnWidth = left - col.getValue().getStart();
                                leftB = true;
                            }

                            if (left + width >= col.getValue().getStart() && left + width < col.getValue().getEnd())
                            {
                                rightColumn = col.getKey();
                                rightColumnWidth = left + width - col.getValue().getStart();
                                rightB = true;
                            }
                        }

                        // Same search for rows using the top and bottom edges. A coordinate equal
                        // to a span's end belongs to the next span.
                        for (KeyValuePair<Integer, GridSpan> row : rowSpans)
                        {
                            if (top >= row.getValue().getStart() && top < row.getValue().getEnd())
                            {
                                topRow = row.getKey();
                                topRowHeight = top - row.getValue().getStart();
                                topB = true;
                            }

                            if (top + height >= row.getValue().getStart() && top + height < row.getValue().getEnd())
                            {
                                bottomRow = row.getKey();
                                bottomRowHeight = top + height - row.getValue().getStart();
                                bottomB = true;
                            }
                        }

                        // anchor the image to grid cells when all its edges fall into the grid, else write absolute position
                        if (leftB && topB && rightB && bottomB)
                        {
                        	// Rows are numbered from 1 in rowSpans, so 1 is subtracted to give
                        	// zero-based rows, while columns pass through as they are. The in-cell
                        	// offsets are converted to points.
                        	writer.writeImageSpan(leftColumn, topRow - 1, rightColumn, bottomRow - 1,
                								g2c.fromBaseUnits(leftColumnWidth, PdfGraphicsUnit.Point),
                								g2c.fromBaseUnits(topRowHeight, PdfGraphicsUnit.Point),
                								g2c.fromBaseUnits(rightColumnWidth, PdfGraphicsUnit.Point),
                								g2c.fromBaseUnits(bottomRowHeight, PdfGraphicsUnit.Point),
                								TypeUtil.cast(picture, ImageState.class)
                				);
                        }
                        else
                        {
                        	// When any edge lies outside the grid, the image is written at its raw
                        	// element position and size, truncated to integers.
                        	writer.writeImage(
                					(int)picture.getX(), (int)picture.getY(),
                					(int)picture.getWidth(), (int)picture.getHeight(),
                					TypeUtil.cast(picture, ImageState.class)                					
                				);
                        }                       

                    }
                }


                // write collected styles
               	writer.getMetrics().writeStyles(formattedStylesBuffer, this.styleId);
                writer.finishBlock();
                writer.getTableWriter().endRows();
                writer.getTableWriter().endTableBody();
                writer.endTable();
                // Set for every page that had elements, so a later empty page does not reset it.
                success = true;
            }
        }

        // Write the document        
        writer.finishDocument(source);

        return success;
    }
}
