/*
 * Lays a PdfGrid out across PDF pages, drawing header and body rows cell by cell and moving to
 * following pages when rows do not fit. layoutContent sets up the page, canvas, bounds and column
 * ranges from the LayoutContext, then layoutRows walks each column range and hands every row to
 * layoutRow, which picks layoutCells or layoutCellsSplit. The fields are shared mutable state:
 * each drawn row advances currentBounds, and createNextPage swaps in a new page, canvas, page size
 * and bounds. Begin and end page events are raised through notifyPageStart and wrapResult, and
 * their handlers can cancel layout or replace the bounds and page index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfSection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.grid.PdfGrid;
import com.spire.pdf.grid.PdfGridCell;
import com.spire.pdf.grid.PdfGridLayoutFormat;
import com.spire.pdf.grid.PdfGridRow;

public class GridPaginator extends WidgetLayouter {
    private PdfCanvas canvas;
    private PdfPageBase currentPage;
    /**
     * Each entry is an inclusive {first, last} pair of column indexes drawn together on one page;
     * it must be filled before layoutRows iterates it.
     */
    private List<int[]> columnRanges = new List<>();
    /**
     * Drawing area on the current page; its Y acts as the cursor that each drawn row moves down,
     * and layoutRows treats an unchanged Y as a row that did not fit.
     */
    private PdfRectangle2 currentBounds;
    /**
     * Set only by layoutCellsSplit: the page height when the row carried a pending break height,
     * otherwise zero, which means the height passed in is used instead.
     */
    private float rowHeight;
    /**
     * Top-left of the region laid out on the current page; currentResult measures the laid-out
     * height from its Y down to the cursor.
     */
    private Point4 layoutOrigin;
    /**
     * Inclusive column bounds of the range being drawn; maxCellHeight, layoutCells and
     * layoutCellsSplit loop only over these indexes.
     */
    private int firstColumn;
    private int lastColumn;
    /**
     * Client size of the current page; its height is the bottom limit every fit test in layoutRow
     * compares against.
     */
    private SizeVector pageSize;
    /**
     * Becomes true when the first row's spanned height exceeds the bounds height and is never
     * cleared afterwards, so spanned cells in later rows are split as well.
     */
    private boolean headerSpansPage = false;
    /**
     * Page index passed to begin-page handlers, which may replace it.
     */
    private int pageIndex;

    public GridPaginator(PdfGrid grid) {
        super(grid);
    }

    /**
     * For each column range it raises the begin event, draws the headers, then draws every body
     * row, moving to new pages when a row does not fit, and it starts a fresh page before each
     * following range. Pages are recorded per range so that restorePages can reorder them when
     * horizontal overflow is on.
     */
    private PageResult layoutRows(LayoutContext context) throws Exception {
        PdfGridLayoutFormat gridFormat = toGridFormat(context.getLayout());
        // Holds the first column range drawn on each page; with horizontal overflow, restorePages
        // uses its keys to reorder the pages.
        Dictionary<PdfPageBase, int[]> dictionary = new Dictionary<>();
        for (int[] colRange : columnRanges) {
            firstColumn = colRange[0];
            lastColumn = colRange[1];
            // Single-element arrays let notifyPageStart hand back bounds and an index replaced by
            // the handler.
            PdfRectangle2[] boundsRef = {currentBounds};
            int[] indexRef = {pageIndex};
            boolean startCancelled = notifyPageStart(currentPage, boundsRef, indexRef);
            currentBounds = boundsRef[0];
            pageIndex = indexRef[0];
            // A cancelled begin event ends all remaining column ranges; the final result is then
            // built from the state already reached.
            if (startCancelled) {
                new PageResult(currentPage, PdfRectangle2.toRectF(currentBounds));
                break;
            }
            for (PdfGridRow header : getGrid().getHeaders()) {
                layoutRow(header);
            }
            // rowIndex is 1-based after the increment, so rowIndex < rowCount means more rows
            // follow this one.
            int rowIndex = 0;
            int rowCount = getGrid().getRows().size();
            for (PdfGridRow row : getGrid().getRows()) {
                ++rowIndex;
                float prevY = currentBounds.getY();
                StateHolder3 result;
                if (currentPage != null) {
                    if (!dictionary.containsKey(currentPage)) {
                        dictionary.addItem(currentPage, colRange);
                    }
                }
                result = this.layoutRow(row);
                // the row did not fit when the current Y position is unchanged
                boolean first = prevY == currentBounds.getY();
                // When the row moved the cursor it was drawn, and the loop first adopts its
                // result; when it did not, first is set and its result is used directly.
                boolean useCached = !first;
                StateHolder3 finalResult = first ? result : null;
                // Runs the end-page steps for a row that was not fully rendered; for a row that
                // fits completely it exits on the first check, and with cross-page rows it repeats
                // after each re-layout on a new page.
                for(;;) {
                    if (useCached) {
                        finalResult = result;
                        useCached = false;
                        continue;
                    }
                    // Stops once the row reports fully rendered, or when there is no context page,
                    // as when drawing straight onto a canvas.
                    if (finalResult.isFlag() || context.getPage() == null) {
                        break;
                    }
                    PageResult currentResult = this.currentResult();
                    // When the owner grid reports its layout flag and a current cell, and layout
                    // has left the context page, cell borders are drawn over the paginate bounds
                    // area before the page is closed.
                    if (context.getPage() != currentPage && row.getOwnerGrid().isLayoutFlag() && row.getOwnerGrid().getCurrentCell() != null) {
                        // Starts at the paginate bounds origin, takes the context width and the
                        // height laid out so far, then shifts right by the context X.
                        PdfRectangle2 outsideRect = new PdfRectangle2(PdfRectangle2.fromRectF(gridFormat.getPaginateBounds()).getOrigin(), new SizeVector(PdfRectangle2.fromRectF(context.getBounds()).getWidth(), currentResult.getBounds().height()));
                        int k = 0;
                        outsideRect.setX(outsideRect.getX() + PdfRectangle2.fromRectF(context.getBounds()).getX());
                        // j and k jump past the columns a cell spans: a cell at 0 with span 2 sets
                        // j to 1, so the next cell drawn is at index 2.
                        for (int j = 0; j < row.getCells().getCount(); ++j) {
                            PdfGridCell cell = row.getCells().get(k);
                            // The border box uses the wider of the cell's own width and its column
                            // width.
                            float outsideWidth = Math.max(cell.getWidth(), row.getOwnerGrid().getColumns().get(k).getWidth());
                            PdfCanvas[] cRef = {canvas};
                            cell.drawBordersInRect(cRef, PdfRectangle2.toRectF(new PdfRectangle2(outsideRect.getOrigin(), new SizeVector(outsideWidth, outsideRect.getHeight()))));
                            canvas = cRef[0];
                            outsideRect.setX(outsideRect.getX() + outsideWidth);
                            j = k + cell.getColumnSpan() - 1;
                            k = j + 1;
                        }
                    }
                    PageLayoutEndArgs wrappedResult = wrapResult(currentResult);
                    // A row that never fit is handled after this loop, so the loop ends here, as
                    // it does when the end handler cancels.
                    if (wrappedResult.isCancel() || first) {
                        break;
                    }
                    // Cross-page rows continue on the next page: the row is laid out again there,
                    // where layoutCellsSplit draws the text left over from the previous page.
                    if (getGrid().getAllowCrossPages()) {
                        currentPage = createNextPage(gridFormat);
                        currentBounds.getY();
                        result = this.layoutRow(row);
                        useCached = true;
                    } else if (!getGrid().getAllowCrossPages() && rowIndex < rowCount) {
                        currentPage = createNextPage(gridFormat);
                        break;
                    } else if (rowIndex >= rowCount) {
                        break;
                    }
                    useCached = true;
                }
                // A row that did not fit anywhere on this page is moved whole to a new page,
                // unless the layout is limited to one page.
                if (!result.isFlag() && context.getPage() != null) {
                    if (gridFormat.getLayout() != PdfLayoutType.One_Page && first) {
                        // The grid's X is kept so the new page's bounds are shifted by it: an X of
                        // 50 on a page whose bounds start at 0 places the row at 50.
                        layoutOrigin.setX(currentBounds.getX());
                        currentPage = createNextPage(gridFormat);
                        boundsRef[0] = currentBounds;
                        indexRef[0] = pageIndex;
                        notifyPageStart(currentPage, boundsRef, indexRef);
                        currentBounds = boundsRef[0];
                        pageIndex = indexRef[0];
                        layoutOrigin.setY(currentBounds.getY());
                        currentBounds.setX(currentBounds.getX() + layoutOrigin.getX());
                        // Headers are repeated only when the grid asks for it; the row is drawn
                        // again after them.
                        if (getGrid().getRepeatHeader()) {
                            for (PdfGridRow header : getGrid().getHeaders()) {
                                layoutRow(header);
                            }
                        }
                        this.layoutRow(row);
                    }
                }
                // When the row carries a layout result, the page, canvas, origin and cursor all
                // follow the page and top of that result.
                if (row.getLayoutResult() != null) {
                    currentPage = row.getLayoutResult().getPage();
                    canvas = currentPage.getCanvas();
                    layoutOrigin = PdfRectangle2.fromRectF(row.getLayoutResult().getBounds()).getOrigin();
                    currentBounds.setY(PdfRectangle2.fromRectF(row.getLayoutResult().getBounds()).getTop());
                    // If the row ended on a later page than the context page, borders are drawn on
                    // every section page after the context page up to the current one.
                    if (context.getPage() != currentPage) {
                        PdfSection section = currentPage.getSection();
                        int i = section.indexOf(context.getPage()) + 1;
                        int k = section.indexOf(currentPage);
                        for (; i < k + 1; i++) {
                            PdfCanvas canvas1 = section.getPageAt(i).getCanvas();
                            Point4 rectOrigin = PdfRectangle2.fromRectF(gridFormat.getPaginateBounds()).getOrigin();
                            // On the last page the border height reaches the top of the row's
                            // result bounds; earlier pages use the whole bounds height.
                            float cellHeight = i == k ? PdfRectangle2.fromRectF(row.getLayoutResult().getBounds()).getTop() : currentBounds.getHeight();
                            if (row.getOwnerGrid().isLayoutFlag() && row.getOwnerGrid().getCurrentCell() != null) {
                                rectOrigin.setX(rectOrigin.getX() + PdfRectangle2.fromRectF(context.getBounds()).getX());
                            }
                            int counter = 0;
                            int cellIndex = 0;
                            // counter and cellIndex skip past spanned columns the same way j and k
                            // do above.
                            while (counter < row.getCells().getCount()) {
                                PdfGridCell cell = (row.getCells().get(cellIndex));
                                float cellWidth = Math.max(cell.getWidth(), row.getOwnerGrid().getColumns().get(cellIndex).getWidth());
                                PdfCanvas[] canvasRef = {canvas1};
                                cell.drawBordersInRect(canvasRef, PdfRectangle2.toRectF(new PdfRectangle2(rectOrigin, new SizeVector(cellWidth, cellHeight))));
                                canvas1 = canvasRef[0];
                                rectOrigin.setX(cellWidth + rectOrigin.getX());
                                counter = cell.getColumnSpan() - 1 + cellIndex + 1;
                                cellIndex = counter;
                            }

                        }
                    }
                }
            }
            // A fresh page is opened only between column ranges, so the last range leaves no empty
            // page behind.
            if (columnRanges.indexOf(colRange) < columnRanges.size() - 1 && context.getPage() != null && gridFormat.getLayout() != PdfLayoutType.One_Page) {
                currentPage = createNextPage(gridFormat);
            }
        }
        // The result covers the last page reached; pages are reordered only when overflow is both
        // allowed and horizontal.
        PageResult result4 = currentResult();
        if (getGrid().getStyle().getAllowHorizontalOverflow() && getGrid().getStyle().getHorizontalOverflowType() == OverflowType.HORIZONTAL) {
            restorePages(dictionary);
        }
        wrapResult(result4);
        return result4;
    }

    /**
     * Height is the cursor Y minus the origin Y: an origin at 100 and a cursor at 340 give a
     * rectangle 240 high, as wide as the current bounds.
     */
    private PageResult currentResult() {
        PdfRectangle2 rect = new PdfRectangle2(layoutOrigin, new SizeVector(currentBounds.getWidth(), currentBounds.getY() - layoutOrigin.getY()));
        return new PageResult(currentPage, PdfRectangle2.toRectF(rect));
    }

    /**
     * A PdfGridLayoutFormat is returned as is, any other layout is wrapped in a new one, and null
     * stays null.
     */
    private PdfGridLayoutFormat toGridFormat(PdfTextLayout layout) {
        PdfGridLayoutFormat gridFormat = TypeUtil.tryCast(layout, PdfGridLayoutFormat.class);
        return layout != null && gridFormat == null ? new PdfGridLayoutFormat(layout) : gridFormat;
    }

    /**
     * Compares fifteen properties with exact equality against a freshly built PdfStringFormat, so
     * a column's format replaces only a cell format that was never customised.
     */
    private boolean isDefaultStringFormat(PdfStringFormat format){
        PdfStringFormat defaultFormat=new PdfStringFormat();
        return format.getAlignment()==defaultFormat.getAlignment()
                &&format.getCharacterSpacing()==defaultFormat.getCharacterSpacing()
                &&format.getTrimLeadingSpaces()==defaultFormat.getTrimLeadingSpaces()
                &&format.getFirstLineIndent()==defaultFormat.getFirstLineIndent()
                &&format.getTextScale()==defaultFormat.getTextScale()
                &&format.getLineAlignment()==defaultFormat.getLineAlignment()
                &&format.getLineLimit()==defaultFormat.getLineLimit()
                &&format.getLineSpacing()==defaultFormat.getLineSpacing()
                &&format.getMeasureTrailingSpaces()==defaultFormat.getMeasureTrailingSpaces()
                &&format.getNoClip()==defaultFormat.getNoClip()
                &&format.getParagraphIndent()==defaultFormat.getParagraphIndent()
                &&format.getRightToLeft()==defaultFormat.getRightToLeft()
                &&format.getSubSuperScript()==defaultFormat.getSubSuperScript()
                &&format.getWordSpacing()==defaultFormat.getWordSpacing()
                &&format.getWordWrap()==defaultFormat.getWordWrap();
    }

    /**
     * Splits the columns into ranges that fit the bounds width. With width 500 and four columns of
     * 200, column 2 pushes the sum to 600, so {0,1} is stored and the sum restarts; the trailing
     * {2,3} is added at the end.
     */
    private void computeColumnRanges() {
        float maxWidth = currentBounds.getWidth();
        int columnRangeStart = 0;
        int columnRangeEnd = 0;
        float allColumnsWidth = 0.0F;

        for (int columnIndex = 0; columnIndex < getGrid().getColumns().getCount(); columnIndex++) {
            allColumnsWidth += getGrid().getColumns().get(columnIndex).getWidth();
            if (allColumnsWidth > maxWidth) {
                float columnWidth = 0.0F;

                // Re-adds widths from the range start and stops at the first column that
                // overflows, so columnRangeEnd is the last column that fits.
                for (int j = columnRangeStart; j <= columnIndex; ++j) {
                    columnWidth += getGrid().getColumns().get(j).getWidth();
                    if (columnWidth > maxWidth) {
                        break;
                    }

                    columnRangeEnd = j;
                }

                columnRanges.add(new int[]{columnRangeStart, columnRangeEnd});
                columnRangeStart = columnRangeEnd + 1;
                allColumnsWidth = 0.0F;
            }
        }

        // The remaining columns always form the last range, even when no split happened.
        columnRanges.add(new int[]{columnRangeStart, getGrid().getColumns().getCount() - 1});
    }

    /**
     * Returns the tallest computed height among cells with non-empty text in the current column
     * range, but never less than the given height.
     */
    private float maxCellHeight(PdfGridRow row, float rowHeightLimit) {
        float maxHeight = 0.0F;

        for (int columnIndex = firstColumn; columnIndex <= lastColumn; ++columnIndex) {
            if (!StringUtils2.isNullOrEmpty(row.getCells().get(columnIndex).getText2())) {
                maxHeight = Math.max(maxHeight, row.getCells().get(columnIndex).computeHeight());
            }
        }

        return Math.max(rowHeightLimit, maxHeight);
    }

    /**
     * Draws the row if it fits below the cursor and sets the result flag to whether it was fully
     * rendered; a row that does not fit is not drawn and the cursor stays put, which layoutRows
     * detects.
     */
    private StateHolder3 layoutRow(PdfGridRow row) throws Exception {
        StateHolder3 format = new StateHolder3();
        Point4.origin();
        new SizeVector();
        float SpanheaderHeight = 0;
        // The spanned height sums the heights of all rows covered by the largest row span in this
        // row.
        if (row.hasRowSpan()) {
            int rowIndex = getGrid().getRows().indexOf(row);
            int rowSpan = 0;
            for (PdfGridCell cell : (Iterable<PdfGridCell>) row.getCells()) {
                rowSpan = Math.max(rowSpan, cell.getRowSpan());
            }
            int i = rowIndex;
            for (; i < rowIndex + rowSpan; i++) {
                PdfGridRow rowToDraw = getGrid().getRows().get_Item(i);
                SpanheaderHeight += rowToDraw.getHeight();
            }
            if(rowIndex==0&&SpanheaderHeight>currentBounds.getHeight()){
                headerSpansPage = true;
            }
            if (headerSpansPage) {
                // split spanned cells at the row that would cross the page bottom
                for (PdfGridCell cell : (Iterable<PdfGridCell>) row.getCells()) {
                    // Rows are added until one would pass the page bottom; the spanned cells are
                    // then cut at that row k.
                    int rowspan = cell.getRowSpan();
                    int k = rowIndex;
                    SpanheaderHeight=0;
                    for (; k < rowIndex + rowspan; k++) {
                        PdfGridRow rowToDraw = getGrid().getRows().get_Item(k);
                        SpanheaderHeight += rowToDraw.getHeight();
                        if(currentBounds.getY()+SpanheaderHeight> pageSize.getHeight())
                        {
                            float remainheight=SpanheaderHeight-rowToDraw.getHeight();
                            for (int f = 0; f < getGrid().getRows().get_Item(rowIndex).getCells().getCount(); f++) {
                                PdfGridCell headercell = getGrid().getRows().get_Item(rowIndex).getCells().get(f);
                                if(headercell.getRowSpan()==rowspan){
                                    // Example: a span of 5 starting at row 0 that crosses at row 3
                                    // gives remain 3; the first cell keeps 3 rows and row 3 gets
                                    // the other 2 with a copy of the value, format, style and
                                    // column span.
                                    int remain =(k-1)-rowIndex+1;
                                    getGrid().getRows().get_Item(rowIndex).getCells().get(f).setRowSpan(remain==0?1:remain);
                                    getGrid().getRows().get_Item(k).getCells().get(f).setRowSpan(rowspan-remain);
                                    getGrid().getRows().get_Item(k).getCells().get(f).setStringFormat(getGrid().getRows().get_Item(rowIndex).getCells().get(f).getStringFormat());
                                    getGrid().getRows().get_Item(k).getCells().get(f).setStyle(getGrid().getRows().get_Item(rowIndex).getCells().get(f).getStyle());
                                    getGrid().getRows().get_Item(k).getCells().get(f).setColumnSpan(getGrid().getRows().get_Item(rowIndex).getCells().get(f).getColumnSpan());
                                    getGrid().getRows().get_Item(k).getCells().get(f).setValue(getGrid().getRows().get_Item(rowIndex).getCells().get(f).getValue());
                                    getGrid().getRows().get_Item(k).getCells().get(f).setHidden(false);
                                    getGrid().getRows().get_Item(k).getCells().get(f).setMerged(true);

                                }
                            }
                            SpanheaderHeight=0;
                            break;
                        }
                    }
                }
                // After splitting, the spanned height no longer takes part in the fit test below.
                SpanheaderHeight = 0;
            }
        }
        // A positive break height is what was left over from a row split on the previous page, so
        // only that part is measured.
        float rowHeight = (row.getRowBreakHeight() > 0.0f) ? row.getRowBreakHeight() : row.getHeight();
        // A row taller than a whole page is split when cross-page rows are allowed; otherwise it
        // is drawn anyway but reported as not fully rendered.
        if (rowHeight > pageSize.getHeight()) {
            if (getGrid().getAllowCrossPages()) {
                format.setFlag(true);
                StateHolder3[] formatRef = {format};
                this.layoutCellsSplit(formatRef, row, rowHeight);
                format = formatRef[0];
            } else {
                format.setFlag(false);
                StateHolder3[] formatRef = {format};
                this.layoutCells(formatRef, row, rowHeight);
                format = formatRef[0];
            }
        } else if (currentBounds.getY() + rowHeight > pageSize.getHeight() || currentBounds.getY() + SpanheaderHeight > pageSize.getHeight()) {
            format.setFlag(false);
        } else {
            format.setFlag(true);
            StateHolder3[] formatRef = {format};
            this.layoutCells(formatRef, row, rowHeight);
            format = formatRef[0];
        }

        return format;
    }

    /**
     * The end event is raised only when subscribed; the args are returned either way so callers
     * can read the cancel state.
     */
    private PageLayoutEndArgs wrapResult(PdfLayoutResult result) {
        PageLayoutEndArgs args = new PageLayoutEndArgs(result);
        if (getWidget().isEndPageLayoutSubscribed()) {
            getWidget().raiseEndPageLayout(args);
        }
        return args;
    }

    /**
     * The break height is how far the row runs past the page bottom: a cursor at 600 and a height
     * of 400 on an 842 page leave 158 for the next page.
     */
    private void layoutCellsSplit(StateHolder3[] format, PdfGridRow row, float rowHeight) throws Exception {
        Point4 originPoint = currentBounds.getOrigin();
        format[0].setState(new PdfRectangle2(originPoint, new SizeVector()));
        this.rowHeight = row.getRowBreakHeight() > 0.0f ? pageSize.getHeight() : 0.0f;
        row.setRowBreakHeight(currentBounds.getY() + rowHeight - pageSize.getHeight());
        for (PdfGridCell cell : (Iterable<PdfGridCell>) row.getCells()) {
            float cellToSpan = cell.computeHeight();
            // A cell as tall as the row that holds a nested grid clears the break height; any
            // other cell of that height sets it again.
            if (cellToSpan == rowHeight && cell.getValue() instanceof PdfGrid) {
                row.setRowBreakHeight(0.0f);
            } else if (cellToSpan == rowHeight && TypeUtil.tryCast(cell.getValue(), PdfGrid.class) == null) {
                row.setRowBreakHeight(currentBounds.getY() + rowHeight - pageSize.getHeight());
            }
        }
        for (int i = firstColumn; i <= lastColumn; ++i) {
            // A cell is multi-span when its span runs past the last column of the range, as a span
            // of 3 at column 2 does when the range ends at 3.
            boolean isMultiSpan = row.getCells().get(i).getColumnSpan() + i > lastColumn + 1 && row.getCells().get(i).getColumnSpan() > 1;
            if (!isMultiSpan) {
                int k = 1;
                // The columns covered by a cell's span are marked as continued so they are not
                // drawn as separate cells.
                for (int j = 1; k < row.getCells().get(i).getColumnSpan(); ++k) {
                    row.getCells().get(i + j++).setSpanContinued(true);
                }
            }
            SizeVector size = new SizeVector(getGrid().getColumns().get(i).getWidth(), this.rowHeight > 0.0 ? this.rowHeight : pageSize.getHeight());
            if (!isDefaultStringFormat(getGrid().getColumns().get(i).getFormat()) && isDefaultStringFormat(row.getCells().get(i).getStringFormat())) {
                row.getCells().get(i).setStringFormat(getGrid().getColumns().get(i).getFormat());
            }
            PdfStringLayoutResult result = row.getCells().get(i).drawInRect(canvas, PdfRectangle2.toRectF(new PdfRectangle2(originPoint, size)), isMultiSpan);
            // While a break height remains, the cell's text becomes the part that did not fit and
            // it is marked unrendered, so the next layout on a new page draws the rest.
            if (row.getRowBreakHeight() > 0.0 && result != null) {
                row.getCells().get(i).setValueRendered(false);
                row.getCells().get(i).setText(result.getRemainder() == null ? "" : result.getRemainder());
            }
            // Once any cell is unrendered the flag stays false; otherwise it follows each cell's
            // rendered state.
            format[0].setFlag(!format[0].isFlag() ? format[0].isFlag() : row.getCells().get(i).isValueRendered());
            float x = originPoint.getX();
            originPoint.setX(getGrid().getColumns().get(i).getWidth() + x);
        }
        // The cursor advances by the page height when this.rowHeight is set, otherwise by the row
        // height passed in.
        currentBounds.setY(currentBounds.getY() + (this.rowHeight > 0.0 ? this.rowHeight : rowHeight));
        format[0].setState(new PdfRectangle2(format[0].getState().getOrigin(), new SizeVector(originPoint.getX(), originPoint.getY())));
    }

    /**
     * Removes every recorded page from the document and adds them back in strides of pages per
     * range. With keys in the order added, two ranges of two pages each [a0, a1, b0, b1] come back
     * as a0, b0, a1, b1.
     */
    private void restorePages(Dictionary<PdfPageBase, int[]> pages) throws Exception {
        PdfDocumentBase doc = currentPage.getDocument();
        List<PdfPageBase> newPages = new List<>();
        for (PdfPageBase page : pages.getKeys()) {
            page.setSection(null);
            newPages.add(page);
            doc.getPages().remove(page);
        }
        int page1 = 0;

        int k;
        // Later starting offsets revisit pages already added; the index check skips those, and
        // only PdfNewPage instances are added back.
        for (int i = 0; i < pages.size(); i = ++page1) {
            int j = pages.size() / columnRanges.size();

            for (k = page1; k < pages.size(); k += j) {
                PdfPageBase cachedPage = newPages.get_Item(k);
                if (doc.getPages().indexOf(cachedPage) == -1 && cachedPage instanceof PdfNewPage) {
                    doc.getPages().addNewPage(TypeUtil.tryCast(cachedPage, PdfNewPage.class));
                }
            }
        }

    }

    /**
     * Draws each cell of the current range in its column width, using the row height raised to the
     * tallest text cell, then moves the cursor down by that height.
     */
    private void layoutCells(StateHolder3[] format, PdfGridRow row, float rowHeight) throws Exception {
        Point4 originPoint = currentBounds.getOrigin();
        format[0].setState(new PdfRectangle2(originPoint, new SizeVector()));
        rowHeight = maxCellHeight(row, rowHeight);
        for (int i = firstColumn; i <= lastColumn; ++i) {
            boolean isMultiSpan = i > lastColumn + 1 && row.getCells().get(i).getColumnSpan() > 1;
            // Columns covered by the cell's span are marked as continued so they are not drawn on
            // their own.
            if (!isMultiSpan) {
                int k = 1;
                for (int j = k; k < row.getCells().get(i).getColumnSpan(); ++k) {
                    row.getCells().get(i + j++).setSpanContinued(true);
                }
            }

            SizeVector size = new SizeVector(getGrid().getColumns().get(i).getWidth(), rowHeight);
            if (!isDefaultStringFormat(getGrid().getColumns().get(i).getFormat()) && isDefaultStringFormat(row.getCells().get(i).getStringFormat())) {
                row.getCells().get(i).setStringFormat(getGrid().getColumns().get(i).getFormat());
            }
            // With horizontal overflow, a cell spanning past the range end records the range's
            // last column as the row's overflow index.
            if (row.getOwnerGrid().getStyle().getAllowHorizontalOverflow() && row.getCells().get(i).getColumnSpan() > lastColumn && lastColumn < row.getCells().getCount() - 1) {
                row.setOverflowColumnIndex(lastColumn);
            }
            PdfStringLayoutResult result = row.getCells().get(i).drawInRect(canvas, PdfRectangle2.toRectF(new PdfRectangle2(originPoint, size)), isMultiSpan);
            // Text that did not fit is handed to the cell just after the overflow column, together
            // with the source cell's format and style, so the next range draws it.
            if (row.getOwnerGrid().getStyle().getAllowHorizontalOverflow() && row.getOverflowColumnIndex() > 0 && row.getCells().get(i).getColumnSpan() > lastColumn && result != null && result.remainder != null) {
                row.getCells().get(row.getOverflowColumnIndex() + 1).setValue(result.remainder);
                row.getCells().get(row.getOverflowColumnIndex() + 1).setStringFormat(row.getCells().get(i).getStringFormat());
                row.getCells().get(row.getOverflowColumnIndex() + 1).setStyle(row.getCells().get(i).getStyle());
            }

            float x = originPoint.getX();
            originPoint.setX(getGrid().getColumns().get(i).getWidth() + x);
        }

        currentBounds.setY(currentBounds.getY() + rowHeight);
        format[0].setState(new PdfRectangle2(format[0].getState().getOrigin(), new SizeVector(originPoint.getX(), originPoint.getY())));
    }

    /**
     * Without a subscriber the bounds and index are left unchanged and false is returned;
     * otherwise the handler's bounds, index and cancel state come back.
     */
    private boolean notifyPageStart(PdfPageBase page, PdfRectangle2[] boundsRef, int[] indexRef) {
        boolean cancelled = false;
        if (getWidget().isBeginPageLayoutSubscribed()) {
            IndexedPageLayoutEventArgs2 args = new IndexedPageLayoutEventArgs2(PdfRectangle2.toRectF(boundsRef[0]), page, indexRef[0]);
            getWidget().raiseBeginPageLayout(args);
            cancelled = args.isCancel();
            boundsRef[0] = args.getBoundsRect();
            indexRef[0] = args.getIndex();
        }

        return cancelled;
    }

    /** Lays the grid out in the given context; the name the grid and its cells call. */
    public PdfLayoutResult layout(LayoutContext context) {
        // Delegates to the base class's doLayout.
        return doLayout(context);
    }

    /**
     * Setup must happen in this order: page size and canvas come from the context page or the
     * existing canvas, and the bounds use the context origin and width, falling back to the canvas
     * width when the context width is not positive. Without horizontal overflow, columns are
     * fitted into one range; with it, widths are equalised and split into ranges. Exceptions from
     * layoutRows are printed and null is returned.
     */
    @Override
    public PdfLayoutResult layoutContent(LayoutContext context) {
        if (context == null) {
            throw new NullPointerException(TextCodec4.decodeText(""));
        }

        toGridFormat(context.getLayout());
        this.currentPage = context.getPage();

        try {
            this.pageSize = this.currentPage != null ? SizeVector.fromSizeF(this.currentPage.getClientSize()) : SizeVector.fromSizeF(canvas.getClientSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.canvas = this.currentPage != null ? this.currentPage.getCanvas() : this.canvas;
        } catch (Exception e) {
            e.printStackTrace();
        }


        this.currentBounds = new PdfRectangle2(PdfRectangle2.fromRectF(context.getBounds()).getOrigin(), SizeVector.fromSizeF(canvas.getClientSize()));
        this.currentBounds.setWidth(PdfRectangle2.fromRectF(context.getBounds()).getWidth() > 0.0F ? PdfRectangle2.fromRectF(context.getBounds()).getWidth() : this.currentBounds.getWidth());
        this.layoutOrigin = PdfRectangle2.fromRectF(context.getBounds()).getOrigin();
        if (!getGrid().getStyle().getAllowHorizontalOverflow()) {
            getGrid().fitColumnsToRect(PdfRectangle2.toRectF(this.currentBounds));
            columnRanges.add(new int[]{0, getGrid().getColumns().getCount() - 1});
        } else {
            getGrid().equalizeColumnWidths();
            this.computeColumnRanges();
        }
        PageResult va = null;
        try {
            va = this.layoutRows(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return va;
    }

    /**
     * The context has bounds but no page, so layoutRows takes its no-page paths and draws onto the
     * given canvas without opening new pages.
     */
    public void draw(PdfCanvas canvas, PdfRectangle2 bounds) {
        if (canvas == null) {
            throw new NullPointerException(ParserState.decode(""));
        }
        float x = canvas.getClientSize().getWidth()-bounds.getX();
        LayoutContext context = new LayoutContext();
        context.setBounds(PdfRectangle2.toRectF(bounds));
        this.canvas = canvas;
        try {
            this.layoutContent(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the section's next page, creating one when the current page is last, and resets the
     * page size, canvas and bounds to the whole client area; a non-empty paginate bounds supplies
     * the X, Y and height instead.
     */
    public PdfNewPage createNextPage(PdfTextLayout format) throws Exception {
        PdfNewPage nextPage;
        PdfSection section = currentPage.getSection();
        int index = section.indexOf(currentPage);
        if (index == section.getCount() - 1) {
            nextPage = section.createPage();
        } else {
            nextPage = section.getPageAt(index + 1);
        }

        this.pageSize = nextPage != null ? SizeVector.fromSizeF(nextPage.getClientSize()) : SizeVector.fromSizeF(canvas.getClientSize());
        PdfCanvas canvas = nextPage.getCanvas();
        this.canvas = canvas;
        this.currentBounds = new PdfRectangle2(Point4.origin(), SizeVector.fromSizeF(nextPage.getClientSize()));
        if (!PdfRectangle2.equals(PdfRectangle2.fromRectF(format.getPaginateBounds()), PdfRectangle2.EMPTY)) {

            this.currentBounds.setX(format.getPaginateBounds().left);
            this.currentBounds.setY(format.getPaginateBounds().top);
            this.currentBounds.setHeight(PdfRectangle2.fromRectF(format.getPaginateBounds()).getSize().getHeight());
        }
        return nextPage;
    }

    /**
     * Returns null when the widget is not a PdfGrid.
     */
    public PdfGrid getGrid() {
        return TypeUtil.tryCast(super.getWidget(), PdfGrid.class);
    }
    /**
     * A zero-size rectangle gives bounds with width 0, so layoutContent falls back to the canvas
     * width.
     */
    public void drawAt(PdfCanvas canvas1, Point4 location){
        draw(canvas1,new PdfRectangle2(location,new SizeVector()));
    }
}
