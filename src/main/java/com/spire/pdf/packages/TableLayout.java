/*
 * Arranges text items from a report header row into a grid of rows that fits a bounding rectangle,
 * collects them under one content node and places that node on the page. The constructor resolves
 * the bounds and default width. initLayout then resolves the style, runs the style's group hooks,
 * builds the rows, stacks them vertically and adds background and border items, in that order. The
 * hooks receive this layout through renderWith and may call addElement. With frame parameters the
 * grid fills the bounds; without them it is sized to its content and positioned by alignment in
 * arrange, which attaches the node and so must run last.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

 //  *Lays out text items in rows and columns inside a bounding rectangle.

public class TableLayout {
    private StyleResult styleResult;
    private PdfRectangle2 bounds;
    private float defaultWidth;
    /**
     * LookupStrings2 items in insertion order, which computeMaxWidths and layoutColumns read as a
     * row-major grid.
     */
    private ArrayList items;
    /**
     * EntryRow objects, each holding one grid row of up to the chosen column count.
     */
    private ArrayList columns;
    /**
     * Running index into the section's items, advanced by every addElement call whether or not an
     * item is added.
     */
    private int nextIndex;
    /**
     * Layout size set by positionItems: the widest row and the stacked height including gaps, or
     * the full bounds size in framed mode.
     */
    private float width;
    private float height;
    private ContentStateTracker boundsCalculator;
    private TableModel section;
    private PdfContentNode container;
    private DrawingContext page;
    private boolean singleLine;

    /**
     * Order matters: section and page must be set before the bounds, which use the frame
     * parameters, and defaultWidth must exist before initLayout. A null row falls back to a
     * default TextStyle for the width.
     */
    public TableLayout(final ReportSettings reportSettings, final DrawingContext page, final PdfRectangle2 pdfRectangle2) {
        this.bounds = PdfRectangle2.empty();
        this.items = new ArrayList();
        this.columns = new ArrayList();
        this.boundsCalculator = new ContentStateTracker();
        this.section = reportSettings.getHeader().getRow();
        this.page = page;
        this.container = new PdfContentNode();
        this.bounds = NumberFormatHelper.applyCellBounds(pdfRectangle2, this.getFrameInfo(), this.page);
        this.singleLine = reportSettings.getHeader().getStyle().hasSingleChild();
        this.defaultWidth = NumberFormatHelper.getWidth((this.section != null) ? this.section.getFormat() : new TextStyle(), this.page, false);
        this.initLayout(reportSettings);
    }
    
    //  *Computes the maximum item width per column.

    private float[] computeMaxWidths(final int n) {
        // Treats the items as row-major with n columns, so column c takes the widest of items c,
        // c+n, c+2n and so on. For example, five items with n of 2 give column 0 from items 0, 2
        // and 4 and column 1 from items 1 and 3. Columns with no item stay 0.
        final float[] array = new float[n];
        int i = 0;
        int n4 = 0;
        while (i < n) {
            int j = n4;
            int n5 = n4;
            while (j < this.items.size()) {
                array[n4] = Math.max(array[n4], ((LookupStrings2)this.items.get(n5)).getSize().getWidth());
                n5 = (j = n5 + n);
            }
            n4 = ++i;
        }
        return array;
    }

    /**
     * A state holder's own buffer serves as the item's format when the holder exists; otherwise
     * the section's format applies.
     */
    private void addItem(final StateHolder2 stateHolder2, final String s, final ContainerOp containerOp) {
        final LookupStrings2 create = LookupStrings2.create(s, (stateHolder2 != null) ? stateHolder2.getBuffer() : this.section.getFormat(), this.section.getLayout(), this.styleResult, containerOp, this.defaultWidth, this.computeItemWidth(), this.page);
        msArrayList.add(this.items, create);
    }
    
    /**
     * Frame parameters of the header row, or null; whether they exist selects framed mode in every
     * step of the layout.
     */
    private ParamSet getFrameInfo() {
        ParamSet params = null;
        if (this.section != null) {
            params = this.section.getParams();
        }
        return params;
    }
    
    private void layoutColumns() {
        float n3;
        float[] array;
        // Single-column mode uses one column of the widest item and adds no padding.
        if (this.isSingleColumn()) {
            array = this.computeMaxWidths(1);
            n3 = 0.0f;
        }
        else {
            // halve the column count until the columns fit the available width
            int i = this.items.size();
            array = this.computeMaxWidths(i);
            final float computeExcessWidth = this.computeExcessWidth(array);
            int n2 = 1;
            float n = computeExcessWidth;
            // Starts from one column per item and halves the count until the summed widths minus
            // defaultWidth fit. For example, eight items of width 30 in 100 units with
            // defaultWidth 10 give 230, then 110, then 50 at two columns, leaving n2 at 3.
            while (n > this.bounds.getSize().getWidth() && i > 1) {
                i /= 2;
                array = this.computeMaxWidths(i);
                n = this.computeExcessWidth(array);
                ++n2;
            }
            float n4;
            if (this.getFrameInfo() == null) {
                n4 = this.defaultWidth;
            }
            else {
                // Framed mode spreads the leftover width over every item and every attempt: with
                // the numbers above, (100 - 50) / 8 / 3 is about 2.08 per cell. Free mode pads
                // each cell by defaultWidth.
                n4 = (this.bounds.getSize().getWidth() - n) / this.items.size() / n2;
            }
            n3 = n4;
        }
        int n6 = 0;
        // Cuts the items into rows of array.length cells; the last row may be shorter. Each cell's
        // width is its column maximum plus the padding.
        while (n6 < this.items.size()) {
            final EntryRow element = new EntryRow();
            msArrayList.add(this.columns, element);
            int n7 = 0;
            int index = 0;
            while (index < array.length && n7 + n6 < this.items.size()) {
                final LookupStrings2 lookupStrings2 = (LookupStrings2)this.items.get(n6 + index);
                final PdfContentNode node = lookupStrings2.getNode();
                final int n8 = index = index + 1;
                element.addNode(node, new SizeVector(array[index - 1] + n3, lookupStrings2.getSize().getHeight()));
                n7 = n8;
            }
            n6 += array.length;
        }
    }

    /**
     * Without a header row nothing is laid out, and width, height and styleResult keep their
     * defaults. The steps run in this order because rows need every item the hooks add,
     * positioning needs the rows, and the captions need the bounds of the placed content.
     */
    private void initLayout(final ReportSettings reportSettings) {
        if (this.section == null) {
            return;
        }
        this.styleResult = StyleResult.resolve(reportSettings.getHeader().getStyle(), this.defaultWidth, true);
        this.applyLayoutHooks(reportSettings);
        this.layoutColumns();
        this.positionItems();
        this.addCaptions();
    }
    
    /**
     * Framed items take the bounds width. Single-column items take a third of the page width plus
     * two default line widths. All others take the page width less two line widths.
     */
    private float computeItemWidth() {
        float n;
        if (this.getFrameInfo() != null) {
            n = this.bounds.getWidth();
        }
        else if (this.isSingleColumn()) {
            n = this.page.getPageSize().getWidth() / 3.0f + this.page.getMetrics().defaultLineWidth * 2.0f;
        }
        else {
            n = this.page.getPageSize().getWidth() - this.page.getMetrics().defaultLineWidth * 2.0f;
        }
        return n;
    }
    
    /**
     * Framed layouts are never single column. Otherwise alignments 1 and 4 allow several columns,
     * and every other value gives one column; this branch needs a non-null section.
     */
    private boolean isSingleColumn() {
        boolean b;
        if (this.getFrameInfo() != null) {
            b = false;
        }
        else {
            switch (this.section.getAlignment()) {
                case  1:
                case  4: {
                    b = false;
                    break;
                }
                default: {
                    b = true;
                    break;
                }
            }
        }
        return b;
    }
    
    private void applyLayoutHooks(final ReportSettings reportSettings) {
        final Iterator iterator = reportSettings.getHeader().getStyle().getGroups().iterator();
        while (iterator.hasNext()) {
            ((GraphicsNode)iterator.next()).renderWith(this, this.page);
        }
    }
    
    /**
     * Sum of the column widths minus defaultWidth; for example, widths 30 and 30 with defaultWidth
     * 10 give 50.
     */
    private float computeExcessWidth(final float[] array) {
        final int length = array.length;
        int i = 0;
        float n = 0.0f;
        int n2 = 0;
        while (i < length) {
            final float n3 = array[n2];
            i = (n2 = i + 1);
            n += n3;
        }
        return n - this.defaultWidth;
    }
    
    /**
     * width becomes the widest row over all rows. height and the count n2 grow only for rows whose
     * height still fits within the bounds height.
     */
    private void positionItems() {
        int i = 0;
        int n2 = 0;
        final Iterator iterator = this.columns.iterator();
        while (iterator.hasNext()) {
            final EntryRow exceptionText = (EntryRow)iterator.next();
            this.width = Math.max(this.width, exceptionText.getSize().getWidth());
            if (this.height + exceptionText.getSize().getHeight() <= this.bounds.getHeight()) {
                ++n2;
                this.height += exceptionText.getSize().getHeight();
            }
        }
        // n3 is the vertical gap between the placed columns
        float n3;
        // Framed mode spreads the unused height evenly as gaps and takes the full bounds size.
        // Free mode tries a gap of half defaultWidth per row and falls back to spreading the
        // leftover height when that gap would overflow the bounds.
        if (this.getFrameInfo() != null) {
            n3 = (this.bounds.getHeight() - this.height) / n2;
            this.width = this.bounds.getWidth();
            this.height = this.bounds.getHeight();
        }
        else {
            final float height = this.height + n2 * this.defaultWidth / 2.0f;
            if (height < this.bounds.getHeight()) {
                n3 = this.defaultWidth / 2.0f;
                this.height = height;
            }
            else {
                n3 = (this.bounds.getHeight() - this.height) / n2;
                this.height = this.bounds.getHeight();
            }
        }
        float n5 = 0.0f;
        while (i < n2) {
            final EntryRow exceptionText2 = (EntryRow)this.columns.get(i);
            // Each placed row gets a fresh transform and sits half a gap below the end of the
            // previous row; for example, a gap of 4 and heights 10 and 12 put the rows at 2 and
            // 16.
            final float offset = n3 / 2.0f + n5;
            exceptionText2.getNode().setExtraData(new AffineMatrix8());
            exceptionText2.getNode().getTransform().translate(0.0f, offset);
            this.container.addChild(exceptionText2.getNode());
            n5 = exceptionText2.getSize().getHeight() + offset + n3 / 2.0f;
            ++i;
        }
    }
    
    /**
     * Grows the content bounds to the layout width and height, split equally on each side, and
     * uses that box for two items. A fill is inserted first so it draws under the rows, and a
     * border is appended so it draws over them. Each is added only when its brush exists and is
     * not empty.
     */
    private void addCaptions() {
        final PdfRectangle2 computeMatrix = this.boundsCalculator.computeMatrix(this.container);
        final float n = this.getWidth() - computeMatrix.getWidth();
        final float n2 = this.getHeight() - computeMatrix.getHeight();
        final PdfRectangle2 pdfRectangle2 = new PdfRectangle2(computeMatrix.getX() - n / 2.0f, computeMatrix.getY() - n2 / 2.0f, n + computeMatrix.getWidth(), computeMatrix.getHeight() + n2);
        final DrawItem drawItem = DrawItem.fromBounds(pdfRectangle2);
        drawItem.setFormat(NumberFormatHelper.resolveCellFormat(this.section.getLayout(), this.page.getMetrics().getRow(), 0, drawItem));
        drawItem.setBorder(null);
        final DrawItem drawItem2 = DrawItem.fromBounds(pdfRectangle2);
        drawItem2.setBorder(NumberFormatHelper.resolveCellBorder(this.section.getLayout(), this.page.getMetrics().getRow(), 0));
        drawItem2.setFormat(null);
        if (drawItem.getBrush() != null && !drawItem.getBrush().isEmpty()) {
            this.container.insertChild(0, drawItem);
        }
        if (drawItem2.getPen() != null && !drawItem2.getPen().getBrush().isEmpty()) {
            this.container.addChild(drawItem2);
        }
    }
    
    public float getHeight() {
        return this.height;
    }
    
    /**
     * Pairs each call with the next section item by position. The index advances even when nothing
     * is added, and an item is added only when the holder is null or isEnabled returns false.
     */
    public void addElement(final ContainerOp containerOp, final String s) {
        final StateHolder2 item = this.section.getItem(this.nextIndex);
        ++this.nextIndex;
        if (item == null || !item.isEnabled()) {
            this.addItem(item, s, containerOp);
        }
    }
    
    public StyleResult getStyleResult() {
        return this.styleResult;
    }
    
    /**
     * Not visible when there is no header row.
     */
    public boolean isVisible() {
        boolean visible;
        if (this.section == null) {
            visible = false;
        }
        else {
            visible = this.section.isVisible();
        }
        return visible;
    }
    
    public float getWidth() {
        return this.width;
    }
    
    /**
     * Resets the container transform, measures it and moves its top-left corner to the origin.
     * Framed mode first grows the measured box to the layout size, centred, so it matches the fill
     * and border boxes.
     */
    public void arrange() {
        this.container.setExtraData(new AffineMatrix8());
        PdfRectangle2 pdfRectangle2;
        final PdfRectangle2 bounds = pdfRectangle2 = this.boundsCalculator.computeMatrix(this.container);
        if (this.getFrameInfo() != null) {
            final float n = this.getWidth() - bounds.getWidth();
            final float n2 = this.getHeight() - bounds.getHeight();
            pdfRectangle2 = new PdfRectangle2(bounds.getX() - n / 2.0f, bounds.getY() - n2 / 2.0f, n + bounds.getWidth(), bounds.getHeight() + n2);
        }
        this.container.getTransform().translate(-pdfRectangle2.getX(), -pdfRectangle2.getY());
        // Free mode places the content inside the bounds by alignment: 1 centres it horizontally
        // at the far y edge, 2 and 3 centre it vertically at the left and right, 4 centres it
        // horizontally at the bounds' y, and 5 puts it right at the bounds' y. Any other value
        // adds no offset. Framed mode goes to the bounds origin.
        if (this.getFrameInfo() == null) {
            switch (this.getAlignment()) {
                case  1: {
                    this.container.getTransform().translate(this.bounds.getX() + (this.bounds.getWidth() - this.getWidth()) / 2.0f, this.bounds.getY() + this.bounds.getHeight() - this.getHeight());
                    break;
                }
                case  2: {
                    this.container.getTransform().translate(this.bounds.getX(), this.bounds.getY() + (this.bounds.getHeight() - this.getHeight()) / 2.0f);
                    break;
                }
                case  3: {
                    this.container.getTransform().translate(this.bounds.getX() + this.bounds.getWidth() - this.getWidth(), this.bounds.getY() + (this.bounds.getHeight() - this.getHeight()) / 2.0f);
                    break;
                }
                case  4: {
                    this.container.getTransform().translate(this.bounds.getX() + (this.bounds.getWidth() - this.getWidth()) / 2.0f, this.bounds.getY());
                    break;
                }
                case  5: {
                    this.container.getTransform().translate(this.bounds.getX() + this.bounds.getWidth() - this.getWidth(), this.bounds.getY());
                    break;
                }
            }
        }
        else {
            this.container.getTransform().translate(this.bounds.getX(), this.bounds.getY());
        }
        // The container is attached to whichever block is current on the page at call time.
        this.page.currentBlock().addChild(this.container);
    }
    
    public boolean isSingleLine() {
        return this.singleLine;
    }
    
    /**
     * Returns 0 when there is no header row.
     */
    public int getAlignment() {
        int alignment;
        if (this.section == null) {
            alignment = 0;
        }
        else {
            alignment = this.section.getAlignment();
        }
        return alignment;
    }
}
