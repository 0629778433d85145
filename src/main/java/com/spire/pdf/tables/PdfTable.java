package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.packages.BeginRowLayoutEvent;
import com.spire.pdf.packages.CellLayoutEventArgs;
import com.spire.pdf.packages.ChildListVisitor;
import com.spire.pdf.packages.CompositeVisitor7;
import com.spire.pdf.packages.ItemVisitor;
import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.ListVisitor;
import com.spire.pdf.packages.NamedStringArray;
import com.spire.pdf.packages.PdfTableEvent;
import com.spire.pdf.packages.PdfTableEvent2;
import com.spire.pdf.packages.RequestDispatcher;
import com.spire.pdf.packages.Subscriber;
import com.spire.pdf.packages.TableEvent;
import com.spire.pdf.packages.TableLayouter;
import com.spire.pdf.packages.VisitorContext;

import java.util.ArrayList;

/**
 * A table of text cells laid out over one page or more. Its columns give the cells' widths and
 * formats, its style the cells' styles, borders and header; its rows come from the handlers of
 * queryNextRow, asked for one row at a time until they give none. While it is laid out it tells
 * the handlers of its row and cell events.
 */
public class PdfTable extends PdfLayoutWidget {

    /** Handles the event a table raises before it lays out a cell. */
    public abstract static class BeginCellLayoutHandler {
        public abstract void invoke(Object sender, CellLayoutEventArgs args);
    }

    /** Handles the event a table raises after it has laid out a cell. */
    public abstract static class EndCellLayoutHandler {
        public abstract void invoke(Object sender, EndCellLayoutEventArgs args);
    }

    /** The handlers told before each cell is laid out. */
    public static final class BeginCellLayoutEvent extends Event<BeginCellLayoutHandler> {
        void raise(Object sender, CellLayoutEventArgs args) {
            for (BeginCellLayoutHandler handler : new ArrayList<BeginCellLayoutHandler>(handlers)) {
                handler.invoke(sender, args);
            }
        }
    }

    /** The handlers told after each cell is laid out. */
    public static final class EndCellLayoutEvent extends Event<EndCellLayoutHandler> {
        void raise(Object sender, EndCellLayoutEventArgs args) {
            for (EndCellLayoutHandler handler : new ArrayList<EndCellLayoutHandler>(handlers)) {
                handler.invoke(sender, args);
            }
        }
    }

    private final PdfColumnCollection columns = new PdfColumnCollection();
    private PdfTableStyle style = new PdfTableStyle();
    private boolean allowCrossPages = true;

    private BeginRowLayoutEventHandler beginRowLayoutRelay;
    private Subscriber endRowLayoutRelay;
    private RequestDispatcher queryNextRowRelay;
    private ItemVisitor visitRelay;

    /** Told before each row is laid out. */
    public final BeginRowLayoutEvent beginRowLayout;
    /** Told after each row is laid out; may cancel the rest. */
    public final PdfTableEvent endRowLayout;
    /** Asked for each next row's values. */
    public final TableEvent queryNextRow;
    /** Told when the table is visited. */
    public final PdfTableEvent2 visited;
    public final BeginCellLayoutEvent beginCellLayout = new BeginCellLayoutEvent();
    public final EndCellLayoutEvent endCellLayout = new EndCellLayoutEvent();

    public PdfTable() {
        beginRowLayout = new BeginRowLayoutEvent(this);
        endRowLayout = new PdfTableEvent(this);
        queryNextRow = new TableEvent(this);
        visited = new PdfTableEvent2(this);
    }

    public static void setBeginRowLayoutHandler(PdfTable table, BeginRowLayoutEventHandler relay) {
        table.beginRowLayoutRelay = relay;
    }

    public static void attachHandler(PdfTable table, CompositeVisitor7 relay) {
        table.endRowLayoutRelay = relay;
    }

    public static void attachHandler(PdfTable table, ChildListVisitor relay) {
        table.queryNextRowRelay = relay;
    }

    public static void attachVisitor(PdfTable table, ListVisitor relay) {
        table.visitRelay = relay;
    }

    @Override
    public PdfLayoutResult layout(LayoutContext context) {
        return new TableLayouter(this).doLayout(context);
    }

    public PdfColumnCollection getColumns() {
        return columns;
    }

    public PdfTableStyle getStyle() {
        return style;
    }

    /** Whether a cell's text that does not fit may go on over the next page. */
    public boolean getAllowCrossPages() {
        return allowCrossPages;
    }

    /** The values of the row at the index, asked of the queryNextRow handlers; null past the last row. */
    private String[] queryRow(int index) {
        if (queryNextRow.isEmpty()) {
            return null;
        }
        NamedStringArray args = new NamedStringArray(columns.getCount(), index);
        queryNextRowRelay.handleRequest(this, args);
        return args.getNames();
    }

    /** The header's values: the first row, when the style shows a header taken from the rows. */
    public String[] getHeaderValues() {
        if (!style.getShowHeader() || style.getHeaderSource() != PdfHeaderSource.Rows) {
            return null;
        }
        return queryRow(0);
    }

    /** The values of the row at the index, moved past the header rows where the header shows. */
    public String[] getRowValues(int[] rowIndex) {
        if (style.getShowHeader() && style.getHeaderSource() == PdfHeaderSource.Rows
                && rowIndex[0] < style.getHeaderRowCount()) {
            rowIndex[0] = style.getHeaderRowCount();
        }
        return queryRow(rowIndex[0]);
    }

    public boolean isBeginRowLayoutEnabled() {
        return !beginRowLayout.isEmpty();
    }

    public void raiseBeginRowLayout(BeginRowLayoutEventArgs args) {
        beginRowLayoutRelay.invoke(this, args);
    }

    public boolean hasRowEndListeners() {
        return !endRowLayout.isEmpty();
    }

    public void raiseRowEndLayout(VisitorContext args) {
        endRowLayoutRelay.onEvent(this, args);
    }

    public boolean hasBeginCellListeners() {
        return !beginCellLayout.isEmpty();
    }

    public void raiseBeginCellLayout(CellLayoutEventArgs args) {
        beginCellLayout.raise(this, args);
    }

    public boolean hasEndCellListeners() {
        return !endCellLayout.isEmpty();
    }

    public void raiseEndCellLayout(EndCellLayoutEventArgs args) {
        endCellLayout.raise(this, args);
    }
}
