/*
 * Lays out and draws a table onto PDF pages or canvases, filled either from a bound data source or
 * from rows and cells added directly. Setting a data source or member picks a TableDataBinder for
 * the source's runtime type, then rebuilds a single header row from the column names and one grid
 * row per record, plus one column per field. The canvas and layout paths (drawOnCanvas,
 * drawLayout, layout) refresh the span flags with applySpans and then hand the grid to a new
 * GridPaginator, which does the placement. Unset column widths are negative until autoFitColumns
 * or equalizeColumnWidths fills them.
 */
package com.spire.pdf.grid;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.htmlconverter.qt.Margins;
import com.spire.pdf.packages.PageResult;
import com.spire.pdf.packages.TabularSource;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.MemberDataSource;
import com.spire.pdf.packages.GridPaginator;
import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.TableDataBinder;
import com.spire.pdf.packages.FontFileContext;
import com.spire.pdf.packages.RecordSource;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataTable;

import java.util.Iterator;

public class PdfGrid extends PdfLayoutWidget {
    /**
     * Cache for getSize. It is recomputed only while it still equals a freshly constructed
     * SizeVector, and nothing here resets it, so later row or column changes are not reflected
     * once a size is stored.
     */
    private SizeVector cachedSize = new SizeVector();
    /**
     * Null when the data source is null or of an unsupported type; buildHeaders and
     * buildRowsAndColumns then return without touching the existing rows or headers.
     */
    private TableDataBinder dataBinder;
    private Object dataSource;
    /**
     * Only passed to the binder when the source is a MemberDataSource.
     */
    private String dataMember;
    private PdfGridStyle style;
    private PdfGridHeaderCollection headers;
    private PdfGridColumnCollection columns;
    private PdfGridRowCollection rows;
    private PdfGridCell currentCell;
    private boolean repeatHeader;
    private boolean allowCrossPages = true;

    private boolean layoutFlag;



    /**
     * Converts the internal point to an android PointF and lets the base widget draw with the grid
     * layout format; the result is cast to PageResult.
     */
    private PageResult drawInBounds(PdfNewPage pdfPage, Point4 point, PdfGridLayoutFormat format) {
        return (PageResult)super.draw(pdfPage, Point4.toPointF(point),
                format);
    }

    /**
     * Picks a binder by the source's runtime type, checked in order: ArrayBase2 and Object[][] are
     * first wrapped by asVector, then column, table, tabular, record and member sources, with the
     * member source also taking dataMember. Any other type leaves the binder null. Headers and
     * rows are then rebuilt from the new binder.
     */
    private void rebindData() {
        ArrayBase2 v = null;
        if ((dataSource instanceof ArrayBase2) || (dataSource instanceof Object[][])) {
            v = ArrayBase2.asVector(dataSource);
        }
        dataBinder = (v != null) ? new TableDataBinder(v)
                : ((dataSource != null && dataSource instanceof DataColumn) ? new TableDataBinder(
                (DataColumn) dataSource) : ((dataSource != null && dataSource instanceof com.spire.pdf.tables.table.DataColumn) ? new TableDataBinder(
                (com.spire.pdf.tables.table.DataColumn) dataSource) : ((dataSource != null && dataSource instanceof DataTable) ? new TableDataBinder(
                (DataTable) dataSource) : ((dataSource != null && dataSource instanceof com.spire.pdf.tables.table.DataTable) ? new TableDataBinder(
                (com.spire.pdf.tables.table.DataTable) dataSource) : ((dataSource != null && dataSource instanceof TabularSource) ? new TableDataBinder(
                (TabularSource) dataSource) : ((dataSource != null && dataSource instanceof RecordSource) ? new TableDataBinder(
                (RecordSource) dataSource) : ((dataSource != null && dataSource instanceof MemberDataSource) ? new TableDataBinder(
                (MemberDataSource) dataSource, dataMember) : null)))))));
        buildHeaders();
        buildRowsAndColumns();
    }

    private SizeVector getGridSize() {
        if (SizeVector.same(this.cachedSize, new SizeVector())) {
            this.cachedSize = measureGridSize();
        }
        return this.cachedSize;
    }

    private PageResult drawInRect(PdfNewPage pdfPage, RectF2 rectF, PdfGridLayoutFormat format) {
        return (PageResult)super.draw(pdfPage, RectF2.toRectF(rectF),
                format);
    }

    /**
     * Replaces all header rows with one row holding a cell per bound column, valued by the column
     * name. If the binder reports no names, the headers stay cleared and empty. The names array
     * must have at least getColumnCount entries.
     */
    private void buildHeaders() {
        if (dataBinder == null)
            return;
        getHeaders().clear();
        String[] s = dataBinder.getColumnNames();
        if (s != null) {
            PdfGridRow row = new PdfGridRow(this);
            int i = 0;
            int j = 0;
            while (i < dataBinder.getColumnCount()) {
                PdfGridCell cell = new PdfGridCell(row);
                cell.setValue(s[j]);
                j++;
                row.getCells().add(cell);
                i++;
            }
            getHeaders().addRow(row);
        }
    }

    // Marks the cells covered by column and row spans.
    private void applySpans() {
        int i = 0;
        int j = getRows().size();
        int k = 0;
        while (i < j) {
            PdfGridRow row = getRows().get_Item(k);
            int i1 = 0;
            int j1 = row.getCells().getCount();
            int k1 = 0;
            while (i1 < j1) {
                PdfGridCell cell = row.getCells().get(k1);
                // Only a cell that starts a span is processed; cells already flagged continued or
                // hidden by an earlier span are skipped, so running this again before each draw
                // only re-sets the same flags.
                if (!cell.isSpanContinued() && !cell.isHidden() && (
                        cell.getColumnSpan() > 1 || cell.getRowSpan() > 1)) {
                    // A span must fit. With 4 cells in the row, a cell at index 3 with column span
                    // 2 gives 5 > 4 and throws; the message arguments are the column index, then
                    // the row index.
                    if (cell.getColumnSpan() + k1 > row.getCells().getCount())
                        throw new IllegalArgumentException(StringUtils2.format(FontFileContext.decode(""), Integer.toString(k1),
                                Integer.toString(k)));
                    if (cell.getRowSpan() + k > getRows().size())
                        throw new IllegalArgumentException(StringUtils2.format(Margins.decode(""), Integer.toString(k1),
                                Integer.toString(k)));
                    // Both spans: the start cell is flagged as merge start and merged, the rest of
                    // its row segment becomes span-continued, and in each of the next rowSpan-1
                    // rows the cell in the same column is hidden and the cells to its right are
                    // continued. For example, row 0, column 1, span 2x3 marks (0,2) continued,
                    // (1,1) and (2,1) hidden, and (1,2) and (2,2) continued.
                    if (cell.getColumnSpan() > 1 && cell.getRowSpan() > 1) {
                        int k2 = cell.getColumnSpan();
                        int l2 = cell.getRowSpan();
                        int j3 = cell.getColumnSpan();
                        int j4 = k;
                        int k3 = l2;
                        cell.setMergeStart(true);
                        cell.setMerged(true);
                        int i4 = k1;
                        while (k2 > 1) {
                            (row.getCells()
                            .get(i4 + 1)).setSpanContinued(true);
                            i4++;
                            k2--;
                        }
                        while (k3 > 1) {
                            int l3;
                            j4++;
                            (
                                    getRows()

                                            .get_Item(j4).getCells()

                                            .get(k1)).setHidden(true);
                            i4 = k1;
                            int i5 = j3;
                            for (l3 = i5; l3 > 1; ) {
                                (
                                        getRows()

                                                .get_Item(j4).getCells()

                                                .get(i4 + 1)).setSpanContinued(true);
                                i4++;
                                l3--;
                            }
                            j3 = cell.getColumnSpan();
                            k3--;
                        }
                    }
                    else if (cell.getColumnSpan() > 1 && cell
                            .getRowSpan() == 1) {
                        int k4 = cell.getColumnSpan();
                        cell.setMergeStart(true);
                        int l4 = k1;
                        while (k4 > 1) {
                            (row.getCells()
                            .get(l4 + 1)).setSpanContinued(true);
                            l4++;
                            k4--;
                        }
                    }
                    else if (cell.getColumnSpan() == 1 && cell
                            .getRowSpan() > 1) {
                        int i5 = cell.getRowSpan();
                        int j5 = k;
                        while (i5 > 1) {
                            (
                                    getRows()

                                            .get_Item(j5 + 1).getCells()

                                            .get(k1)).setHidden(true);
                            j5++;
                            i5--;
                        }
                    }
                }
                i1++;
                k1++;
            }
            i++;
            k++;
        }
    }

    /**
     * Asks the column collection for widths that fit the given space and applies them only to
     * columns whose width is still negative, so widths set explicitly are kept.
     */
    private void autoFitColumns(RectF2 rectF2) {
        float[] arr = getColumns().computeWidths(rectF2.getWidth() - rectF2
                .getX());
        int i = 0;
        int j = getColumns().getCount();
        int k = 0;
        while (i < j) {
            if (getColumns().get(k).getWidth() < 0.0F)
                getColumns().get(k).setWidth(arr[k]);
            i++;
            k++;
        }
    }

    private PageResult drawAtPoint(PdfNewPage pdfPage1, Point4 point) {
        return (PageResult)super.draw(pdfPage1, Point4.toPointF(point));
    }

    /**
     * Width is the columns' combined width; height is the sum of every header row height and every
     * body row height.
     */
    private SizeVector measureGridSize() {
        float f1 = getColumns().getWidth();
        float f2 = 0.0F;
        Iterator headerIterator = getHeaders().iterator();
        while (headerIterator.hasNext())
            f2 += ((PdfGridRow) headerIterator.next()).getHeight();
        Iterator rowIterator = getRows().iterator();
        while (rowIterator.hasNext())
            f2 += ((PdfGridRow) rowIterator.next()).getHeight();
        return new SizeVector(f1, f2);
    }

    private PageResult drawInRectangle(PdfNewPage pdfPage, RectF2 rectF) {
        return (PageResult)super.draw(pdfPage, RectF2.toRectF(rectF));
    }

    /**
     * Span flags are refreshed first, and each call builds a new paginator, so no pagination state
     * carries over between draws.
     */
    private void drawLayout(PdfCanvas pdfCanvas, RectF2 rectF2) {
        applySpans();
        new GridPaginator(
                this).draw(pdfCanvas, rectF2);
    }

    private void drawAtLocation(PdfCanvas pdfCanvas, Point4 point, float f) {
        drawAtCoords(pdfCanvas, point.getX(), point.getY(), f);
    }

    /**
     * Replaces all rows and columns with the binder's data: one row per record, each with one cell
     * per bound column, then one fresh column per field.
     */
    private void buildRowsAndColumns() {
        if (this.dataBinder != null) {
            getRows().clear();
            getColumns().clear();
            // readRow advances the row index it is given
            for (int i = 0, j = 0; i < this.dataBinder.getRowCount(); i = j) {
                PdfGridRow row = new PdfGridRow(this);
                // The index goes in and comes back through a one-element array, and j takes the
                // advanced value; the loop ends only once readRow has moved the index to
                // getRowCount or beyond.
                int[] arrayOfInt = { j };
                String[] s = this.dataBinder.readRow(arrayOfInt);
                j = arrayOfInt[0];
                int k = 0, m = 0;
                while (k < this.dataBinder.getColumnCount()) {
                    PdfGridCell cell = new PdfGridCell(row);
                    cell.setValue(s[m]);
                    m++;
                    row.getCells().add(cell);
                    k++;
                }
                getRows().add(row);
            }
            for (int i = 0; i < this.dataBinder.getColumnCount(); i++)
                getColumns().add(new PdfGridColumn(this));
        }
    }


    /**
     * Returns null when there are no body rows; header rows are not considered.
     */
    public PdfGridRow getLastRow() {
        return (getRows().size() > 0) ? getRows().get_Item(getRows().size() - 1) : null;
    }


    /**
     * Draws at the canvas origin through a new paginator, after refreshing the span flags.
     */
    @Override
    public void drawOnCanvas(PdfCanvas pdfCanvas) {
        applySpans();
        new GridPaginator(
                this).drawAt(pdfCanvas, Point4
                .origin());
    }

    /**
     * Builds the target rectangle from the three floats, with its fourth value zero.
     */
    public void drawAtCoords(PdfCanvas pdfCanvas, float f1, float f2, float f3) {
        drawLayout(pdfCanvas, new RectF2(f1, f2, f3, 0.0F));
    }

    public void fitColumnsToRect(RectF rectF) {
        autoFitColumns(RectF2.fromRectF(rectF));
    }

    public void drawInRectOnCanvas(PdfCanvas pdfCanvas, RectF rectF) {
        drawLayout(pdfCanvas,
                RectF2.fromRectF(rectF));
    }

    /**
     * A layout whose bounds have negative width is rejected before any span flags are touched;
     * otherwise the flags are refreshed and pagination is delegated, with the result cast to
     * PageResult.
     */
    @Override
    public PdfLayoutResult layout(LayoutContext layoutContext) {
        RectF2 rectF2 = RectF2.fromRectF(layoutContext
                .getBounds());
        if (rectF2.getWidth() < 0.0F)
            throw new IllegalArgumentException(Margins.decode(""));
        applySpans();
        return (PageResult) new GridPaginator(this).layout(layoutContext);
    }

    public boolean isLayoutFlag() {
        return this.layoutFlag;
    }

    public void setCurrentCell(PdfGridCell pdfGridCell) {
        this.currentCell = pdfGridCell;
    }

    public void setLayoutFlag(boolean bl) {
        this.layoutFlag = bl;
    }

    public SizeF getSize() {
        return SizeVector.toSizeF(getGridSize());
    }

    public void setStyle(PdfGridStyle pdfGridStyle) {
        this.style = pdfGridStyle;
    }

    public PageResult drawAtXY(PdfNewPage pdfPage, float f1, float f2,
                        PdfGridLayoutFormat pdfGridLayoutFormat) {
        return (PageResult)super.drawAtPosition(pdfPage, f1, f2,
                pdfGridLayoutFormat);
    }

    public PageResult draw(PdfNewPage pdfPage, float f1, float f2) {
        return (PageResult)super.draw(pdfPage, f1, f2);
    }

    public PageResult draw(PdfNewPage pdfPage, PointF pointF) {
        return drawAtPoint(pdfPage, Point4.fromPointF(pointF));
    }

    public PageResult draw(PdfNewPage pdfPage, PointF pointF,
                        PdfGridLayoutFormat pdfGridLayoutFormat) {
        return drawInBounds(pdfPage, Point4.fromPointF(pointF), pdfGridLayoutFormat);
    }

    public PageResult draw(PdfNewPage pdfPage, RectF rectF) {
        return drawInRectangle(pdfPage, RectF2.fromRectF(rectF));
    }

    public PageResult draw(PdfNewPage pdfPage, RectF rectF,
                        PdfGridLayoutFormat pdfGridLayoutFormat) {
        return drawInRect(pdfPage, RectF2.fromRectF(rectF), pdfGridLayoutFormat);
    }

    /**
     * Computes one width per column in three passes: the widest header cell in each header column,
     * then for each column the largest of that value, every body cell width and the column's
     * current width, and finally assigns the result only where the width is unset. For example, a
     * header cell of 40, body cells of 30 and 55 and an unset column give 55.
     */
    public void equalizeColumnWidths() {
        float f = 0.0F;
        int i = 0;
        float[] arrayOfFloat = new float[getColumns().getCount()];
        // The first header row's cell count sets how many columns are scanned here, so it must not
        // exceed the column count, and every header row needs that many cells.
        if (getHeaders().getCount() > 0) {
            int j = 0;
            int k = getHeaders().get(0).getCells().getCount();
            int m = 0;
            while (j < k) {
                int n = getHeaders().getCount();
                int i1 = 0;
                int i2 = 0;
                while (i1 < n) {
                    PdfGridCell cell = getHeaders().get(i2).getCells().get(m);
                    f = Math.max(f, cell.getWidth());
                    i1++;
                    i2++;
                }
                arrayOfFloat[m] = f;
                f = 0.0F;
                j++;
                m++;
            }
        }
        int j = getColumns().getCount();
        int k = 0;
        int m = 0;
        while (k < j) {
            int n = getRows().size();
            int i1 = 0;
            int i2 = 0;
            while (i1 < n) {
                PdfGridRow row = getRows().get_Item(i2);
                PdfGridCell cell = row.getCells().get(m);
                // The column's own width is folded in as well. An unset width is negative, so it
                // never beats the zero start of the array.
                f = Math.max(arrayOfFloat[m], Math.max(f, cell.getWidth()));
                PdfGridColumn pdfGridColumn = getColumns().get(m);
                float f1 = pdfGridColumn.getWidth();
                f = Math.max(f1, f);
                i1++;
                i2++;
            }
            arrayOfFloat[m] = Math.max(arrayOfFloat[m], f);
            k++;
            m++;
            f = 0.0F;
        }
        // Only negative (unset) widths are replaced, so widths the caller set are kept.
        int k1 = getColumns().getCount();
        int m1 = 0;
        int n1 = 0;
        while (m1 < k1) {
            if (getColumns().get(n1).getWidth() < 0.0F)
                getColumns().get(n1).setWidth(arrayOfFloat[n1]);
            m1++;
            n1++;
        }
    }

    /**
     * Same as drawWithWidthAndFormat, without a layout format.
     */
    public PageResult drawWithWidth(PdfNewPage pdfPage, float f1, float f2, float f3) {
        return drawWithWidthAndFormat(pdfPage, f1, f2, f3, (PdfGridLayoutFormat)null);
    }

    public boolean getAllowCrossPages() {
        return this.allowCrossPages;
    }

    /**
     * Created on first access and kept, so repeated calls return the same collection; the header
     * and row getters below work the same way.
     */
    public PdfGridColumnCollection getColumns() {
        if (this.columns == null)
            this.columns = new PdfGridColumnCollection(this);
        return this.columns;
    }

    public String getDataMember() {
        return this.dataMember;
    }

    public Object getDataSource() {
        return this.dataSource;
    }

    public PdfGridHeaderCollection getHeaders() {
        if (this.headers == null)
            this.headers = new PdfGridHeaderCollection(this);
        return this.headers;
    }

    public boolean getRepeatHeader() {
        return this.repeatHeader;
    }

    public PdfGridRowCollection getRows() {
        if (this.rows == null)
            this.rows = new PdfGridRowCollection(this);
        return this.rows;
    }

    public PdfGridStyle getStyle() {
        if (this.style == null)
            this.style = new PdfGridStyle();
        // A default style is created if none is set, so setStyle(null) makes the next call build a
        // new one.
        return this.style;
    }

    public PdfGridCell getCurrentCell() {
        return this.currentCell;
    }

    public void drawOnCanvasAt(PdfCanvas pdfCanvas, PointF pointF, float f) {
        drawAtLocation(pdfCanvas, Point4.fromPointF(pointF), f);
    }

    public PageResult drawWithWidthAndFormat(PdfNewPage pdfPage, float f1, float f2, float f3, PdfGridLayoutFormat pdfGridLayoutFormat) {
        // The rectangle's third value is x plus the given width, and its fourth is zero.
        return (PageResult)super.draw(pdfPage, RectF2.toRectF(new RectF2(f1, f2,
                f1 + f3, 0.0F)), pdfGridLayoutFormat);
    }

    public void setAllowCrossPages(boolean newValue) {
        this.allowCrossPages = newValue;
    }

    public void setDataMember(String newValue) {
        if (newValue != null || !StringUtils2.equalsNullSafe(this.dataMember, newValue)) {
            this.dataMember = newValue;
            rebindData();
        }
    }

    /**
     * Null and the same instance are ignored, so re-setting a changed source does not rebind.
     * Columns are cleared here before rebinding; if the new source's type is unsupported, the
     * columns end up empty while the old rows and headers stay.
     */
    public void setDataSource(Object newValue) {
        if (newValue != null && newValue != this.dataSource) {
            this.dataSource = newValue;
            getColumns().clear();
            rebindData();
        }
    }

    public void setRepeatHeader(boolean newValue) {
        this.repeatHeader = newValue;
    }
}
