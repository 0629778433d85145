/*
 * Lays out a table's rows onto a single canvas or across a run of pages, drawing each cell's
 * background, border and wrapped text plus an outer frame. layoutContent resolves the column range
 * and bounds and computes the column widths once. It then loops page by page: it raises a
 * begin-page event, calls layoutPageRows to place rows until one no longer fits or the data ends,
 * raises an end-page event and moves to the next page. For each row, layoutRow measures the cell
 * texts with layoutCellTexts, then draws them with layoutCellContent while raising row and cell
 * events. Text that does not fit stays in pendingRemainder, so getRowCells resumes the same row on
 * the next page; columnWidths, columnSpanMap and pageBounds are shared fields that must be set
 * before any row is laid out.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfLinearGradientBrush;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.tables.BeginRowLayoutEventArgs;
import com.spire.pdf.tables.EndCellLayoutEventArgs;
import com.spire.pdf.tables.PdfBorderOverlapStyle;
import com.spire.pdf.tables.PdfCellStyle;
import com.spire.pdf.tables.PdfColumn;
import com.spire.pdf.tables.PdfColumnCollection;
import com.spire.pdf.tables.PdfHeaderSource;
import com.spire.pdf.tables.PdfTable;
import com.spire.pdf.tables.PdfTableLayoutFormat;
import com.spire.pdf.tables.PdfTableLayoutResult;
import com.spire.pdf.tables.PdfTableStyle;

/**
 * Table layouter
 */
public class TableLayouter extends WidgetLayouter {
    //region Fields
    private PdfStringLayoutResult[] cellResults;
    /**
     * Cell spacing copied from the table style at the start of layout; it is added before each row
     * and before each drawn cell.
     */
    private float cellSpacing;
    /**
     * Last column to lay out, inclusive. A value of 0 after reading the format is replaced by the
     * table's last column index in layoutContent.
     */
    private int endColumnIndex;
    /**
     * Client size of the current page, or of the canvas when there is no page; a row whose bottom
     * passes its height is held back for the next page.
     */
    private SizeVector pageBounds;
    private PdfCanvas canvas;
    /**
     * First column to lay out; index 0 of columnWidths and of each sliced row refers to this
     * column.
     */
    private int startColumnIndex;
    /**
     * Area the table may use on the current page; it is recomputed for each following page in
     * layoutContent.
     */
    private RectF2 bounds;
    /**
     * Row index for which a whole row was last pushed to the next page by layoutCellTexts.
     * layoutContent starts it at -2, so no row index matches it, not even the -1 used for column
     * header rows.
     */
    private int lastLayoutPage;
    /**
     * Leftover cell texts of a row that was split at a page end; while it is non-null, getRowCells
     * returns it instead of fetching the next row.
     */
    private String[] pendingRemainder;
    /**
     * Widths of the laid-out columns, one per column from startColumnIndex to endColumnIndex.
     */
    private float[] columnWidths;
    /**
     * Per-row span counts supplied by the begin-row event, or null. A value of -1 marks a cell
     * covered by a spanning cell to its left; it is reset at the start of every row.
     */
    private int[] columnSpanMap;
    /**
     * Current page, or null when drawing straight onto the canvas given to drawTable.
     */
    private PdfPageBase page;
    //endregion
	
	//region Methods
	/**
     * Creates a layouter for the given table.
     * @param widget A {@link PdfTable} object to lay out.
     */
	
	public TableLayouter(PdfTable widget){
		super(widget);
	}
	
	/**
	 * Marks the cells covered by each span as -1 and skips past them. Example: map {1,3,1,1}: at
	 * i=1 the span is 3, jLimit is 1+1+3-1=4, so indexes 2 and 3 become -1 and i jumps to 3,
	 * ending the loop.
	 */
	private void applyColumnSpans()
    {
        if (columnSpanMap != null)
        {
            int columnCount = columnSpanMap.length;
            int i;
            int j;
            for (i = 0; i < columnCount; ++i)
            {
                int span = columnSpanMap[i];
                if (span > 1)
                {
                    int jLimit = i + 1 + span - 1;
                    for (j = i + 1; j < jLimit && j < columnCount; ++j)
                    {
                        columnSpanMap[j] = -1;
                    }
                    i = j - 1;
                }
                else if (span < 0)
                {
                    try {
						throw new LayoutException(StringDecoder.decode(""));
					} catch (LayoutException e) {
						e.printStackTrace();
					}
                }
            }
        }
    }
	
	/**
	 * Raises the begin-cell event only when listeners exist; otherwise it returns null, which the
	 * caller treats as "not cancelled".
	 */
	private CellLayoutEventArgs startCellLayout(PdfCanvas canvas, int rowIndex, int cellIndex, RectF2 bounds, String value)
    {
        CellLayoutEventArgs args = null;
        if (getTable().hasBeginCellListeners())
        {
            args = new CellLayoutEventArgs(canvas, rowIndex, cellIndex, bounds, value);
            getTable().raiseBeginCellLayout(args);
        }

        return args;
    }

    /**
     * Raises the row-end event with the row index and bounds and returns the listener's cancel
     * flag, or false when nobody listens; layoutRow passes in whether the row was completed.
     */
    private boolean fireRowEndEvent(int rowIndex, boolean skipRows, RectF2 bounds)
    {
        boolean cancel = false;
        if (getTable().hasRowEndListeners())
        {
            VisitorContext eventArgs = new VisitorContext(rowIndex, skipRows, bounds);
            getTable().raiseRowEndLayout(eventArgs);
            cancel = eventArgs.isCancelled();
        }

        return cancel;
    }

    /**
     * Header rows take the header style; other rows alternate by parity, e.g. row 3 (3&1=1) takes
     * the alternate style and row 4 the default. Any null style falls back to the default and
     * clears the header flag, which is returned through the one-element array.
     */
    private PdfCellStyle selectCellStyle(int rowIndex, boolean isTitle, boolean[] isHeaderStyle)
    {
        PdfTableStyle tableStyle = getTable().getStyle();
        PdfCellStyle style;
        isHeaderStyle[0] = false;
        if (isTitle)
        {
            style = tableStyle.getHeaderStyle();
            isHeaderStyle[0] = true;
        }
        else
        {
            if ((rowIndex & 1) > 0)
            {
                style = tableStyle.getAlternateStyle();
            }
            else
            {
                style = tableStyle.getDefaultStyle();
            }
        }

        if (style == null)
        {
            style = tableStyle.getDefaultStyle();
            isHeaderStyle[0] = false;
        }

        return style;
    }

    /**
     * Draws one cell's background, border and text into the given bounds and returns the layout
     * result. Cells covered by a span get an empty result and nothing is drawn.
     */
    private PdfStringLayoutResult layoutCellContent(
            PdfStringLayoutResult result,
            RectF2 cellBounds,
            int rowIndex,
            int cellIndex,
            PdfCellStyle style,
            boolean ignoreColumnFormat) throws Exception
    {
        // Pages are drawn through their own canvas; without a page the canvas stored by drawTable
        // is used.
        PdfCanvas gfx = page != null ? page.getCanvas() : canvas;
        boolean overlay = getTable().getStyle().getBorderOverlapStyle() == PdfBorderOverlapStyle.Overlap;
        float padding = getTable().getStyle().getCellPadding();
        PdfPen pen = style.getBorderPen();
        PdfBrush brush = style.getBackgroundBrush();
        
        if (columnSpanMap != null && columnSpanMap[cellIndex] == -1)
        {
            result = new PdfStringLayoutResult();
        }
        else
        {
            // For border styles other than Overlap, the drawn rectangle is inset by half the pen
            // width on each side so the stroke lies within the cell. applyBorderOverlap changes
            // the rectangle it is given before it is cloned.
            if (!overlay)
            {
                cellBounds = applyBorderOverlap(cellBounds, pen, PdfBorderOverlapStyle.Overlap).Clone();
            }

            if (brush != null)
            {
                // The background is drawn with an opacity taken from the brush; save and restore
                // keep that transparency from leaking into later drawing.
                float backgroundTransparency = getBrushOpacity(brush);
                gfx.save();
                gfx.setTransparency(backgroundTransparency);
                gfx.drawRectangle(null, brush, RectF2.toRectF(cellBounds));
                gfx.restore();
            }

            if (pen != null)
            {
                // The alpha is masked with 0xFF so it reads as 0 to 255, then divided by 255, e.g.
                // 255 gives 1.0 and 128 about 0.5.
                float penTransparency = (pen.getColor().getAlpha() & 0xFF) / 255.0f;
                gfx.save();
                gfx.setTransparency(penTransparency);
                gfx.drawRectangle(pen, null, RectF2.toRectF(cellBounds));
                gfx.restore();
            }

            // The text area is inset by half the pen width and then by the padding on all four
            // sides, e.g. padding 2 on a cell 100 wide gives x+2 and width 96.
            RectF2 textBounds = applyBorderOverlap(cellBounds.Clone(), pen, PdfBorderOverlapStyle.Overlap);
            if (padding > 0)
            {
                textBounds.setX(textBounds.getX() + padding);
                textBounds.setY(textBounds.getY() + padding);
                textBounds.setWidth(textBounds.getWidth() - (padding * 2.0f));
                textBounds.setHeight(textBounds.getHeight() - (padding * 2.0f));

            }
            if (!result.isEmpty())
            {
            	PdfColumn column = getTable().getColumns().get(cellIndex);
                // The style's format is used when column formats are ignored; otherwise the
                // column's format is used, falling back to the style's format when the column has
                // none.
                PdfStringFormat format = ignoreColumnFormat ?  style.getStringFormat() : column.getStringFormat();
                if(format == null) format = style.getStringFormat();

                RectF2 toMesure  = textBounds.Clone();
                // computeFormRect places the measured text size at the text origin using the
                // format. That box is used only to replace a width or height that shrank to zero
                // or below, so the text still gets an area to draw in.
                RectF2 actualBounds = RectF2.fromRectF(gfx.computeFormRect(result.getActualSize(), toMesure.getX(), toMesure.getY(), format));

                if (toMesure.getWidth() <= 0)
                {
                    toMesure.setX(actualBounds.getX());
                    toMesure.setWidth(actualBounds.getWidth());
                }
                if (toMesure.getHeight() <= 0)
                {
                    toMesure.setY(actualBounds.getY());
                    toMesure.setHeight(actualBounds.getHeight());
                }

                gfx.drawLayoutResultRect(result, style
                        .getFont(), style.getTextPen(), style.getTextBrush(), RectF2.toRectF(toMesure), format);
            }
            

        }
        return result;
    }

    /**
     * Builds a layout result and raises the end-page event only when it is subscribed; otherwise
     * it returns null and layoutContent treats the page as not cancelled.
     */
    private TableLayoutOutcome fireLayoutFinished(PageLayoutState pageState)
    {
        TableLayoutOutcome outcome = null;
        if (getWidget().isEndPageLayoutSubscribed())
        {
            PdfTableLayoutResult result = createLayoutResult(pageState);
            int pageIndex = pageState.pageIndex;

            // The state's pageIndex holds the row index reached on the page. When no row was
            // split, that index already points past the last drawn row, so it is reduced by one,
            // e.g. 10 becomes 9.
            if (pendingRemainder == null)
            {
                --pageIndex;
            }
            outcome = new TableLayoutOutcome(result, pageState.rotation, pageIndex);
            getWidget().raiseLayoutFinished(outcome);
        }

        return outcome;
    }

    /**
     * Lays out one row and returns true when it could not be finished on this page, either because
     * it was held back or because it was split. The arrays carry values back to the caller:
     * rowIndex is advanced only when the row is completed, rowHeight receives the height used and
     * cancel receives the cancellation flag.
     */
    private boolean layoutRow(LayoutContext context, int[] rowIndex, String[] row, RectF2 cellBounds, float[] rowHeight, boolean skipRows, boolean[] cancel) throws Exception
    {
        int cellCount = columnWidths.length;
        boolean isFinal = false;
        boolean skip;

        boolean[] isHeaderStyle = new boolean[1]; {
	        // A true skipRows marks a header row, which selects the header style.
	        PdfCellStyle style = selectCellStyle(rowIndex[0], skipRows, isHeaderStyle);
	
	        BeginRowLayoutEventArgs beginRow = fireBeginRowLayout(rowIndex[0], style);
	
	        // Clearing the span map keeps spans from the previous row from applying to this one.
	        columnSpanMap = null;
	        rowHeight[0] = 0;
	
	        // The begin-row event may cancel the row, skip drawing, supply column spans, replace
	        // the style and set a minimal height.
	        if (beginRow != null)
	        {
	            cancel[0] = beginRow.getCancel();
	            skip = beginRow.getSkip();
	            columnSpanMap = beginRow.getColumnSpanMap();
	            style = beginRow.getCellStyle();
	            applyColumnSpans();
	            rowHeight[0] = Math.max(beginRow.getMinimalHeight(), rowHeight[0]);
	        }
	        else
	        {
	            cancel[0] = skip = false;
	        }
	
	        PdfStringLayoutResult[] layoutResults ;
	
	        if (!cancel[0])
	        {
	            PdfStringLayoutResult[][] resultsHolder = new PdfStringLayoutResult[1][];
	            // A positive measured height is raised to at least the minimal height. A zero
	            // means the row must wait for the next page, and in that case the minimal height
	            // is dropped.
	            float maxCellHeight = layoutCellTexts(context, rowIndex[0], row, cellBounds, resultsHolder, style);
	            layoutResults = resultsHolder[0];
	            if (maxCellHeight > 0)
                {
                    rowHeight[0] = Math.max(maxCellHeight, rowHeight[0]);
	            } else {
	                rowHeight[0] = maxCellHeight;
	            }
	            cellResults = layoutResults;
	        }
	        else
	        {
	            layoutResults = null;
	        }
	
	        // The row is drawn only when it has a positive height and was not cancelled.
	        if (rowHeight[0] > 0 && !cancel[0])
	        {
	            cellBounds.setHeight(rowHeight[0]);
	            // On a page, a row whose bottom would pass the page height is not drawn and is
	            // reported as final, so it is retried on the next page. On a bare canvas, rows may
	            // run past the bottom.
	            boolean doNotAlloweOverflow = (cellBounds.getY() + cellBounds.getHeight()) > pageBounds.getHeight()
	                    && page != null;
	
	            if (doNotAlloweOverflow)
	            {
	                isFinal = true;
	            }else {
		            // The working copy moves across the columns, while cellBounds keeps the row's
		            // origin for the row-end event.
		            RectF2 workingCellBounds = cellBounds.Clone();
		            PdfCanvas gfx = page != null ? page.getCanvas() : canvas;
		            int emptyCellCounter = 0;
		            
		            if (!skip)
		            {
		
		                for (int j = 0; j < cellCount; ++j)
		                {
		                    // The width covers any spanned columns; getColumnOffset also marks the
		                    // covered cells -1.
		                    workingCellBounds.setWidth(getColumnOffset(j));
		                    // Covered cells get no spacing, no cell events and no x advance, so
		                    // the widened spanning cell sits over them.
		                    boolean isSpanned = columnSpanMap != null && columnSpanMap[j] < 0;
		
		                    String cellValue = row[j];
		                    boolean cancelCell = false;
		
		                    if (!isSpanned)
		                    {
		                        // Spacing is added before every drawn cell, so x runs start+s,
		                        // start+s+w0+s, and so on.
		                        workingCellBounds.setX(workingCellBounds.getX() + cellSpacing);
		                        CellLayoutEventArgs args = startCellLayout(gfx, rowIndex[0], j, workingCellBounds, cellValue);
		                        if (args != null)
		                        {
		                            cancelCell = args.isCancelled();
		                        }
		                        if (cancelCell)
		                        {
		                            // When every cell is cancelled, the row height is set to 0
		                            // below, so the next row is placed at the same y.
		                            ++emptyCellCounter;
		                        }
		                    }
		
		                    PdfStringLayoutResult lresult = layoutResults[j];
		
		                    if (!skip && !cancelCell && !lresult.isEmpty())
		                    {
		                        boolean ignoreColumnFormat = false;
		                        if (beginRow != null)
		                        {
		                            ignoreColumnFormat = beginRow.getIgnoreColumnFormat();
		                        }
		
		                        // Header rows always use the style's string format rather than the
		                        // column's.
		                        if (skipRows && isHeaderStyle[0])
		                        {
		                            ignoreColumnFormat = true;
		                        }
		                        lresult = layoutCellContent(lresult, workingCellBounds, rowIndex[0], j, style, ignoreColumnFormat);
		                    }
		
		                    if (!isSpanned)
		                    {
		                        endCellLayout(gfx, rowIndex[0], j, workingCellBounds, cellValue);
		                    }
		
		                    // Each cell's leftover text replaces its content in the row array, and
		                    // any non-empty leftover marks the row as split. Cells that fit leave
		                    // a null or empty remainder, so the next page shows only the text that
		                    // was cut off.
		                    String cellRemainder = lresult.getRemainder();
		                    if (!isFinal)
		                    {
		                        isFinal = cellRemainder != null && !StringUtils2.equalsNullSafe(cellRemainder, "");
		                    }
		                    row[j] = cellRemainder;
		                    if (!isSpanned)
		                    {
		                        workingCellBounds.setX(workingCellBounds.getX() + workingCellBounds.getWidth());
		                    }
		                }
		            }
		            else
		            {
		                // A skipped row takes no height but still counts as laid out, so the row
		                // index advances.
		                rowHeight[0] = 0;
		            }
		
		            if (emptyCellCounter == cellCount)
		            {
		                rowHeight[0] = 0;
		            }
		
		            // A completed row clears pendingRemainder and moves to the next index; a split
		            // row keeps its leftover array for the next page.
		            if (!isFinal)
		            {
		                pendingRemainder = null;
		                ++rowIndex[0];
		            }
		            else
		            {
		                pendingRemainder = row;
		            }
		            cancel[0] = fireRowEndEvent(rowIndex[0], !isFinal, cellBounds);
		        }
            } else {
                // When the row was not drawn, it counts as final if any cell has leftover text (or
                // there are no results at all) or the row starts at or below the page bottom.
                isFinal = hasRemainder(layoutResults) | ((pageBounds.getHeight() - cellBounds.getY()) <=  0) ;
            }
        
        	return isFinal;
        }
    }

    /**
     * Subtracts one spacing gap per column plus one, and the border width (doubled for Inside),
     * before the columns share the width. Example: width 500, 4 columns, spacing 2, pen 1 with
     * Overlap gives 500-5*2-1=489.
     */
    private float[] computeColumnWidths(RectF2 effectiveBounds)
    {
        int columns = endColumnIndex - startColumnIndex + 1;
        PdfTableStyle tableStyle = getTable().getStyle();
        PdfPen borderPen = tableStyle.getBorderPen();
        float borderWidth = borderPen == null ? 0 : borderPen.getWidth();
        if (tableStyle.getBorderOverlapStyle() == PdfBorderOverlapStyle.Inside)
        {
            borderWidth *= 2;
        }

        float availableWidth = effectiveBounds.getWidth();
        float spacing = tableStyle.getCellSpacing();
        float adjust = availableWidth - (columns + 1) * spacing - borderWidth;
        return getTable().getColumns().distributeWidths(adjust, startColumnIndex, endColumnIndex);
    }

    /**
     * Reuses the format when it already is a PdfTableLayoutFormat and otherwise wraps it in one; a
     * null format stays null.
     */
    private PdfTableLayoutFormat getLayoutFormat(PdfTextLayout plf)
    {
        PdfTableLayoutFormat format = TypeUtil.castTo(plf, PdfTableLayoutFormat.class);
        if (plf != null && format == null)
        {
            format = new PdfTableLayoutFormat(plf);
        }

        return format;

    }
    /**
     * Opacity is the alpha divided by 255 for a solid brush, and 1 for brushes that are neither
     * solid nor linear gradient. For a linear gradient the first color's alpha is used, unless
     * both colors are empty or fully transparent, in which case the first blend color's alpha is
     * used.
     */
    private float getBrushOpacity(PdfBrush brush)
    {
        float transparency ;
        PdfSolidBrush solidBrush = TypeUtil.castTo(brush, PdfSolidBrush.class);
        PdfLinearGradientBrush gradientBrush = TypeUtil.castTo(brush, PdfLinearGradientBrush.class);
        if (solidBrush != null)
        {
            transparency = (solidBrush.getColor().getAlpha() & 0xFF)/255.0f;
        }
        else if (gradientBrush != null)
        {
            PdfRGBColor color1 = new  PdfRGBColor((byte)0, (byte)0, (byte)0);
            PdfRGBColor color2 = new  PdfRGBColor((byte)0, (byte)0, (byte)0);
            PdfRGBColor[] colors = gradientBrush.getColors();
            if (colors != null)
            {
                color1 = colors[0];
                color2 = colors[1];
            }
            
            transparency = ((color1.isEmpty() && color2.isEmpty() || color1.getAlpha() == 0 && color2.getAlpha() == 0
                    ? gradientBrush.getColorBlend().getBlendColors()[0] : color1).getAlpha() & 0xFF) / 255.0f;
        }
        else
        {
            transparency = 1;
        }

        return transparency;
    }

    /**
     * Gives every cell its full text as remainder and a zero size, so the whole row is carried to
     * the next page untouched.
     */
    private void fillRemainderResults(PdfStringLayoutResult[] result, int cellCount, String[] row)
    {
        for (int i = 0; i < cellCount; ++i)
        {
            PdfStringLayoutResult stringResult = new PdfStringLayoutResult();
            stringResult.remainder = row[i];
            stringResult.measuredSize = new SizeVector();
            result[i] = stringResult;
        }
    }

    /**
     * Measures every cell of the row in the space left on the page and returns the tallest cell's
     * height with the border and padding added back. It returns 0 when the row has to move to the
     * next page.
     */
    private float layoutCellTexts(LayoutContext context, int rowIndex, String[] row, RectF2 bounds, PdfStringLayoutResult[][] cellResults, PdfCellStyle style)
    {
        int rowCount = row.length;
        float maximumCellHeight = 0;

        float cellHeight = 0;
        // On a page, the available height runs from the row top to the page bottom, capped at the
        // bounds height; on a canvas it stays 0.
        if (page != null)
        {
            cellHeight = pageBounds.getHeight() - bounds.Clone().getY();
            cellHeight = Math.min(cellHeight, bounds.Clone().getHeight());
        }

        SizeVector cellSize = new SizeVector(columnWidths[0], cellHeight);
        PdfPen borderPen = style.getBorderPen();
        float penWidth = borderPen != null ? borderPen.getWidth() : 0;
        float cellPadding = getTable().getStyle().getCellPadding();
        boolean bordersOverlay = getTable().getStyle().getBorderOverlapStyle() == PdfBorderOverlapStyle.Overlap;
        // The height is reduced by the pen width once (Overlap) or twice (other styles), then by
        // twice the padding, with a floor of 0. Example: 50 high, pen 1, Overlap, padding 3 gives
        // 49, then 43.
        cellSize.setHeight(clampSize(cellSize.getHeight(), penWidth, bordersOverlay));
        if (cellPadding > 0)
        {
            cellSize.setHeight(clampSize(cellSize.getHeight(), cellPadding, false));
        }

        cellResults[0] = new PdfStringLayoutResult[rowCount];

        PdfColumnCollection columns = getTable().getColumns();
        for (int i = 0, column = 0; i < rowCount; column = ++i)
        {
            PdfStringLayoutResult result;
            // Covered cells get an empty, zero-sized result and are not measured.
            if (columnSpanMap != null && columnSpanMap[column] < 0)
            {
                result = new PdfStringLayoutResult();
                result.measuredSize = new SizeVector();
            }
            else
            {
                String cellText = row[column];
                cellSize.setWidth(getColumnOffset(column));
                cellSize.setWidth(clampSize(cellSize.getWidth(), penWidth, bordersOverlay));
                if (cellPadding > 0)
                {
                    cellSize.setWidth(clampSize(cellSize.getWidth(), cellPadding, false));
                }

                // Null text becomes empty text and empty text becomes a single space before
                // measuring.
                if (cellText != null)
                {
                    if (cellText.equals(""))
                    {
                        cellText = " ";
                    }
                }
                else
                {
                    cellText = "";
                }

                PdfStringLayouter helper = new PdfStringLayouter();
                PdfColumn column1 = columns.get(column);
                PdfStringFormat stringFormat = column1.getStringFormat();
                if(stringFormat == null) stringFormat = style.getStringFormat();

                result = helper.layout(cellText, style.getFont(), stringFormat, SizeVector.toSizeF(cellSize));
                boolean fitElement = context.getLayoutFormat() != null && context.getLayoutFormat().getBreak() == PdfLayoutBreakType.Fit_Element;

                String remainder = result.getRemainder();

                // When cross-page tables are allowed, only the Fit_Element break pushes a row with
                // leftover text to the next page; otherwise any leftover text does. The
                // lastLayoutPage check lets a row be pushed only once, so on its next attempt it
                // is split instead of being pushed again forever.
                if ((getTable().getAllowCrossPages() ? fitElement
                        & !StringUtils2.isNullOrEmpty(remainder) : !StringUtils2.isNullOrEmpty(remainder))
                        && lastLayoutPage != rowIndex)
                {
                    maximumCellHeight = 0;
                    fillRemainderResults(cellResults[0], rowCount, row);
                    lastLayoutPage = rowIndex;
                    break;
                }
                // When the page has no room left, the cell keeps its full text as remainder with a
                // zero size instead of a partial layout.
                if (cellSize.getHeight() > 0 || page == null)
                {
                    maximumCellHeight = Math.max(result.getActualSize().getHeight(), maximumCellHeight);
                }
                else
                {
                    result = new PdfStringLayoutResult();
                    result.remainder = cellText;
                    result.measuredSize = new SizeVector();
                }
            }
            cellResults[0][column] = result;
        }

        if (maximumCellHeight > 0)
        {
            if (page != null)
            {
                // On a page, the height is capped at the bounds height before the border and
                // padding are added back.
                maximumCellHeight = Math.min(bounds.Clone().getHeight(), maximumCellHeight);
            }

            // Negative amounts make clampSize add instead of subtract. Example: 43 with padding 3
            // and pen 1 under Overlap gives 43+6=49, then 50.
            maximumCellHeight =
                    clampSize(
                            cellPadding > 0 ? clampSize(maximumCellHeight, -cellPadding, false) : maximumCellHeight,
                            -penWidth, bordersOverlay);

        }

        return  maximumCellHeight;
    }

    /**
     * Raises the end-cell event only when listeners exist.
     */
    private void endCellLayout(PdfCanvas canvas, int rowIndex, int cellIndex, RectF2 bounds, String value)
    {
        if (getTable().hasEndCellListeners())
        {
            EndCellLayoutEventArgs args = new EndCellLayoutEventArgs(canvas, rowIndex, cellIndex, RectF2.toRectF(bounds), value);
            getTable().raiseEndCellLayout(args);
        }
    }

    /**
     * Copies the columns startColumnIndex through endColumnIndex into a new array, e.g. start 2
     * and end 4 give three cells taken from index 2. When both indexes are 0, the array is
     * returned as it is.
     */
    private String[] sliceColumns(String[] row)
    {
        if (row != null)
        {
            if (endColumnIndex != 0 || startColumnIndex != 0)
            {
                int rowCount = endColumnIndex - startColumnIndex + 1;
                String[] tempRow = new String[rowCount];
                System.arraycopy(row, startColumnIndex, tempRow, 0, rowCount);
                row = tempRow;
            }
        }

        return row;
    }

    /**
     * Subtracts toClamp once when the flag is set and twice otherwise, never going below 0.
     * Example: (10,3,false) gives 4 and (10,-3,false) gives 16.
     */
    private static float clampSize(float size, float toClamp, boolean substraction)
    {
        float sizeclampad = 0.0f;
        if (substraction)
        {
            sizeclampad = size - toClamp;
        }
        else
        {
            sizeclampad = size - (toClamp * 2);
        }

        if (sizeclampad < 0)
        {
            sizeclampad = 0;
        }
        return sizeclampad;
    }

    /** A float rectangle of the same place and size, to work on without changing the given one. */
    private static RectF2 toRectF2(PdfRectangle2 rect)
    {
        return new RectF2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Changes the given rectangle in place and returns it. Overlap insets it by half the pen width
     * on each side, while Inside doubles the width and so insets by a full pen width on each side
     * (pen 2: x+2, width-4). Other styles throw, and a null pen leaves it unchanged.
     */
    private static RectF2 applyBorderOverlap(RectF2 bounds, PdfPen pen, PdfBorderOverlapStyle border)
    {
        if (pen != null)
        {
            float penWidth = pen.getWidth();
            if (border == PdfBorderOverlapStyle.Overlap)
            {
                    float halfBorderWidth = penWidth / 2;
                    bounds.setX(bounds.getX() + halfBorderWidth);
                    bounds.setY(bounds.getY() + halfBorderWidth);
                    bounds.setWidth(bounds.getWidth() - penWidth);
                    bounds.setHeight(bounds.getHeight() - penWidth);
            }
            else if (border == PdfBorderOverlapStyle.Inside)
            {
                    penWidth *= 2;
                    bounds.setX(bounds.getX() + penWidth / 2);
                    bounds.setY(bounds.getY() + penWidth / 2);
                    bounds.setWidth(bounds.getWidth() - penWidth);
                    bounds.setHeight(bounds.getHeight() - penWidth);
            }
            else
            {
                    throw new IllegalArgumentException(MessageDecoder.decode(""));
            }
        }
        return bounds;
    }

    /**
     * Returns a cell's width plus the widths and spacing of the columns its span covers, marking
     * those columns -1. Example: widths {100,80,60}, span 2 at index 0, spacing 2 gives
     * 100+80+2=182. The span map is applied only when its length equals the column count.
     */
    private float getColumnOffset(int index)
    {
        float offset = columnWidths[index];
        if (columnSpanMap != null && columnSpanMap.length == columnWidths.length)
        {
            int span = columnSpanMap[index];
            if (span > 1)
            {
                int columnCount = columnSpanMap.length;
                int jLimit = index + 1 + span - 1;
                float spacing = getTable().getStyle().getCellSpacing();
                for (int j = index + 1; j < jLimit && j < columnCount; ++j)
                {
                    offset += columnWidths[j] + spacing;
                    columnSpanMap[j] = -1;
                }
            }
        }

        return offset;
    }

    /**
     * Places rows on one page from startRowIndex onward, preceded by header rows when needed. It
     * stops at a final, cancelled or missing row, draws the outer frame and returns the page, the
     * used bounds and the start and reached row indexes.
     */
    private PageLayoutState layoutPageRows(int startRowIndex, LayoutContext context, boolean skipRows) throws Exception
    {
        RectF2 cellBounds = bounds.Clone();

        // A zero height on a page means the table may use everything down to the page bottom.
        if (cellBounds.getHeight() == 0 && page != null)
        {
            cellBounds.setHeight(pageBounds.getHeight() - cellBounds.getY());
        }

        // The uncut bounds are kept for the frame and for the height reported in the result.
        RectF2 originalBounds = cellBounds.Clone();
        PdfTableStyle style = getTable().getStyle();
        PdfPen borderPen = style.getBorderPen();
        if (borderPen != null)
        {
            cellBounds = applyBorderOverlap(cellBounds, borderPen, style.getBorderOverlapStyle());
        }

        // Space is kept for the spacing after the last row and column.
        cellBounds.setHeight(cellBounds.getHeight() - cellSpacing);
        cellBounds.setWidth(cellBounds.getWidth() - cellSpacing);

        PageLayoutState state = new PageLayoutState();
        boolean visible = false;
        // Headers are drawn on the first page, or on every page when repeating is set, and only
        // when showHeader is on. skipDataHeader is true when the header comes from the table's
        // header values rather than from data rows.
        boolean skipHeader = style.getShowHeader() && (skipRows || style.getRepeatHeader());
        boolean skipDataHeader = (style.getHeaderSource() != PdfHeaderSource.Rows);
        int rowsToSkip = style.getHeaderRowCount();

        int rowIndex = startRowIndex;

        // With headers taken from data rows, layout restarts at row 0 to redraw them; with no
        // header rows, no header is drawn.
        if (skipHeader && !skipDataHeader)
        {
            if (rowsToSkip > 0)
            {
                rowIndex = 0;
            }
            else
            {
                skipHeader = false;
                rowIndex = startRowIndex;
            }
        }

        float rowHeight = 0;

        String[] row;
        boolean cancel;

        boolean isFinal = false;

        // The split data row is set aside while the header is drawn so header rows cannot consume
        // it, and it is restored once data rows begin.
        String[] existingRemainder = pendingRemainder;
        if (skipHeader)
        {
            pendingRemainder = null;
        }

        PdfCanvas gfx = page != null ? page.getCanvas() : canvas;
        do
        {
            // Header values are laid out with row index -1. When the table has none, layout
            // switches straight to data rows and the loop starts again.
            if (skipHeader && skipDataHeader)
            {
                rowIndex = -1;
                row = getTable().getHeaderValues();
                if (row == null)
                {
                    skipHeader = false;
                    rowIndex = startRowIndex;
                    pendingRemainder = existingRemainder;
                    continue;
                }

                row = sliceColumns(row);
            }
            else
            {
                row = getRowCells(rowIndex, context);
            }

            // A null row means the data has ended; state.visible then ends the page loop in
            // layoutContent.
            cancel = row == null;
            if (row != null)
            {
                // Spacing is added before every row.
                cellBounds.setY(cellBounds.getY()+cellSpacing);
                cellBounds.setHeight(cellBounds.getHeight()-cellSpacing);
                
                int[] rowIndexArray = { rowIndex };
                float[] rowHeightArray = { rowHeight };
                boolean[] cancelArray = { cancel };
                
                isFinal = layoutRow(context, rowIndexArray, row,
                        cellBounds.Clone(), rowHeightArray, skipHeader,cancelArray);
                rowIndex = rowIndexArray[0];
                rowHeight = rowHeightArray[0];
                cancel = cancelArray[0];
                // The next row starts below this one by the height it used.
                cellBounds.setY(cellBounds.getY() + rowHeight );
                cellBounds.setHeight(cellBounds.getHeight() - rowHeight );
                // A zero-height row that was the first on the page or part of the header means
                // nothing could be placed; the flag stops the loop and leads to the exception
                // below.
                visible |= rowHeight <= 0 && (startRowIndex == rowIndex || skipHeader);
                cancel |= isFinal | visible;
            }
            else
            {
                state.visible = true;
            }

            // Finishing the page: the trailing spacing and border width are added, the state is
            // recorded and the outer frame is drawn.
            if (cancel)
            {
                if (rowHeight > 0)
                {
                    cellBounds.setY(cellBounds.getY() + cellSpacing);
                }
                if (borderPen != null)
                {
                    cellBounds.setY(cellBounds.getY() + borderPen.getWidth());
                }

                state.page = page;
                // rotation holds the page's starting row index, pageIndex the row index reached
                // and context the bounds actually used; layoutContent continues from pageIndex.
                state.rotation = startRowIndex;
                state.pageIndex = rowIndex;
                state.context = originalBounds;
                // The used height runs from the original top to the current row bottom.
                state.context.setHeight(cellBounds.getY() - originalBounds.getY());
                RectF2 borderBounds = toRectF2(state.context);
                if (borderPen != null)
                {
                    // Under Overlap, a further half pen width is taken off the bottom before the
                    // usual half-pen inset.
                    if (style.getBorderOverlapStyle() == PdfBorderOverlapStyle.Overlap)
                    {
                    	// adding additional border width/2 to bottom cell boundary
                        borderBounds.setHeight(borderBounds.getHeight() - (borderPen.getWidth() / 2));
                    }

                    borderBounds = applyBorderOverlap(borderBounds,
                            borderPen, PdfBorderOverlapStyle.Overlap);
                }

                if (borderPen != null)
                {
                    // The frame is drawn only when its bottom lies above the page height.
                    if (borderBounds.getBottom() < pageBounds.getHeight())
                    {
                        float transparency = (borderPen.getColor().getAlpha() & 0xFF) / 255.0f;
                        gfx.save();
                        gfx.setTransparency(transparency);
                        gfx.drawRectangle(borderPen, RectF2.toRectF(borderBounds));
                        gfx.restore();
                    }
                }

                // A One_Page layout, or a layout with no format, ends after this page.
                state.visible |= context.getLayoutFormat() != null ? context.getLayoutFormat().getLayout() == PdfLayoutType.One_Page : true;

                // Layout fails when a first row or header row got no height, or when a split row
                // is still pending while the header repeats.
                if (visible || (pendingRemainder != null && skipHeader))
                {
                    throw new LayoutException(StringDecoder.decode(""));
                }

                break;
            }
            // Once the header is done (one row of header values, or rowIndex reaching the header
            // row count), layout moves to data rows from startRowIndex and restores the set-aside
            // remainder. Example: with 2 header rows, rows 0 and 1 are drawn and then data starts
            // at startRowIndex.
            if (skipHeader && (skipDataHeader || rowIndex >= rowsToSkip))
            {
                skipHeader = false;
                rowIndex = startRowIndex;
                pendingRemainder = existingRemainder;
            }
        }
        while (true);

        return state;
    }

    /**
     * Raises the begin-row event only when it is enabled; otherwise it returns null and the row
     * keeps its selected style.
     */
    private BeginRowLayoutEventArgs fireBeginRowLayout(int rowIndex, PdfCellStyle style)
    {
        BeginRowLayoutEventArgs beginRow = null;
        if (getTable().isBeginRowLayoutEnabled())
        {
            beginRow = new BeginRowLayoutEventArgs(rowIndex, style);
            getTable().raiseBeginRowLayout(beginRow);
        }

        return beginRow;
    }

    /**
     * A pending split row takes priority; otherwise the next row is fetched by index and cut to
     * the laid-out columns.
     */
    private String[] getRowCells(int rowIndex, LayoutContext context)
    {
        String[] row;
        if (pendingRemainder != null)
        {
            row = pendingRemainder;
        }
        else
        {
            int[] rowIndexArray = { rowIndex };
            row = getTable().getRowValues(rowIndexArray);
            rowIndex = rowIndexArray[0];
            row = sliceColumns(row);
        }
        return row;
    }

    /**
     * Packs the page, the used bounds, the reached row index and the last row's cell results into
     * the public result.
     */
    private PdfTableLayoutResult createLayoutResult(PageLayoutState pageState)
    {
        PdfPageBase currentPage = pageState != null ? pageState.page : page;
        RectF2 currentBounds = pageState != null ? toRectF2(pageState.context) : toRectF2(RectF2.EMPTY);
        return new PdfTableLayoutResult(currentPage, RectF2.toRectF(currentBounds), pageState.pageIndex, cellResults);
    }

    /**
     * Returns true for a null array, or when any cell has non-empty leftover text.
     */
    private boolean hasRemainder(PdfStringLayoutResult[] cellResults)
    {
        boolean remainder = true;
        if (cellResults != null)
        {
            remainder = false;
            for (PdfStringLayoutResult cell : cellResults)
            {
                if (cell.getRemainder() != null && !StringUtils2.equalsNullSafe(cell.getRemainder(), ""))
                {
                    remainder = true;
                    break;
                }
            }
        }

        return remainder;
    }

	/**
	 * A begin-page listener may cancel the page and may change the bounds and the starting row
	 * index, which are returned through the one-element arrays.
	 */
	private boolean fireBeforePage(PdfPageBase page,
            RectF2[] bounds, int[] pageIndex)
	{
		boolean cancel = false;
		if (getWidget().isBeginPageLayoutSubscribed())
		{
			IndexedPageLayoutEventArgs args = new IndexedPageLayoutEventArgs(bounds[0], page, pageIndex[0]);
			getWidget().raiseBeginPageLayout(args);
			cancel = args.isCancelled();
			bounds[0] = RectF2.fromRectF(args.getBounds()).Clone();
			pageIndex[0] = args.getPageIndex();
		}
		
		return cancel;
	}

	@Override
	public PdfLayoutResult layoutContent(LayoutContext context) {
		if(context == null) throw new NullPointerException(StringDecoder.decode(""));

        // The column range comes from the table layout format when there is one.
        PdfTableLayoutFormat format = getLayoutFormat(context.getLayoutFormat());
        if (format != null)
        {
            startColumnIndex = format.getStartColumnIndex();
            endColumnIndex = format.getEndColumnIndex();
        }
        if (endColumnIndex == 0)
        {
            endColumnIndex = getTable().getColumns().getCount() - 1;
        }

        if (endColumnIndex < startColumnIndex)
        {
        	try {
				throw new LayoutException(MessageDecoder.decode(""));
			} catch (LayoutException e) {
				e.printStackTrace();
			}
        }

        int totalColumns = getTable().getColumns().getCount();

        if (startColumnIndex < 0 || startColumnIndex >= totalColumns || endColumnIndex >= totalColumns || endColumnIndex - startColumnIndex > totalColumns)
        {
        	try {
				throw new LayoutException(StringDecoder.decode(""));
			} catch (LayoutException e) {
				e.printStackTrace();
			}
        }

        // State from an earlier layout is cleared so split rows and deferrals do not carry over.
        lastLayoutPage = -2;
        pendingRemainder = null;
        cellResults = null;

        page = context.getPage();

        pageBounds = page != null ? SizeVector.fromSizeF(page.getClientSize()) : SizeVector.fromSizeF(canvas.getClientSize());
        bounds = RectF2.fromRectF(context.getBounds());
        // When the format asks for it, the bounds come from getLayoutBounds instead of the
        // context.
        if (format != null && context.getLayoutFormat().shouldAdjustBounds())
        {
            bounds = toRectF2(getLayoutBounds(context));
        }
        // A width of zero or less stretches the table to the right edge of the page or canvas.
        if (bounds.getWidth() <= 0)
        {
            float availableWidth = pageBounds.getWidth() - bounds.getX();
            if (availableWidth < 0)
            {
            	try {
					throw new LayoutException(MessageDecoder.decode(""));
				} catch (LayoutException e) {
					e.printStackTrace();
				}
            }
            bounds.setWidth(availableWidth);
        }

        // The resolved bounds are written back because the column widths below are computed from
        // the context's bounds.
        context.setBounds(RectF2.toRectF(bounds));

        PdfTableStyle tableStyle = getTable().getStyle();

        cellSpacing = tableStyle.getCellSpacing();
        // When the header comes from data rows, data begins after the header rows.
        int startRowIndex = tableStyle.getHeaderSource() == PdfHeaderSource.Rows ? tableStyle.getHeaderRowCount() : 0;
        columnWidths = computeColumnWidths(RectF2.fromRectF(context.getBounds()));

        PageLayoutState state = null;
        // True only for the first page, so the header is drawn there even when it does not repeat.
        boolean skip = true;

        do
        {
            boolean isCancel;
            RectF2[] boundsArray = { bounds.Clone() };
            int[] indexArray = { startRowIndex };
            isCancel = fireBeforePage(page, boundsArray, indexArray);
            
            bounds = boundsArray[0];
            startRowIndex = indexArray[0];
            if (!isCancel)
            {
                try {
					state = layoutPageRows(startRowIndex, context, skip);
				} catch (Exception e) {
					e.printStackTrace();
				}

                TableLayoutOutcome outcome = fireLayoutFinished(state);
                isCancel = outcome != null ? outcome.isCancelled() : false;
            }

            // Layout ends when a listener cancels or the page state says it is done (data ended,
            // One_Page, or no format).
            if (isCancel || state.visible)
            {
                break;
            }

            try {
				page = getNextPage(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

            pageBounds = page != null ? SizeVector.fromSizeF(page.getClientSize()) : SizeVector.fromSizeF(canvas.getClientSize());
            // The next page resumes from the row index reached, and pendingRemainder still holds
            // any split row.
            startRowIndex = state.pageIndex;
            skip = false;

            // Following pages get their bounds from getLayoutBounds.
            bounds = toRectF2(getLayoutBounds(context));

            if (bounds.getHeight() == 0)
            {
                // layout to top of the page
                bounds.setY(0);
            }
        }
        while (true);

        // The result describes the last page laid out.
        return createLayoutResult(state);
	}
	
	/**
	 * Lays out the table onto a bare canvas. The canvas is stored so that, with no page, drawing
	 * and page size both use it.
	 */
	public void drawTable(PdfCanvas canvas, RectF2 rect){
		if(canvas == null) throw new NullPointerException(MessageDecoder.decode(""));
		float remainSpace = canvas.getClientSize().getWidth() - rect.getX();
		LayoutContext context = new LayoutContext();
	    context.setBounds(RectF2.toRectF(rect));
	    this.canvas = canvas;
	    try {
			layoutContent(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//endregion
	
	/**
     * Gets the table being laid out.
     * @return the table
     */
	public PdfTable getTable(){
		// The widget given to the constructor, cast to a table.
		return TypeUtil.castTo(super.getWidget(), PdfTable.class);
	}
	
	 /**
     * 将表格绘制到指定的PdfCanvas
     * @param canvas
     * @param location
     */
	public void draw(PdfCanvas canvas, Point4 location) {
		// Passes a default-constructed size, so a non-positive width is widened by layoutContent
		// to the canvas's right edge.
		drawTable(canvas, new RectF2(location,new SizeVector()));
	}
}
