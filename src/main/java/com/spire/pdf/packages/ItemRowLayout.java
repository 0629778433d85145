package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Arranges elements into rows ordered by their position and keeps
 * the combined bounds of all elements.
 */
public class ItemRowLayout {

    private static boolean debugFlag = false;
    private static boolean strict = true;
    private static String spaceText = " ";
    private static String newlineText = "\n";

    static {
        overlapTolerance = 0.15f;
    }

    private int rowIndex;
    private int columnIndex;
    private ArrayList rows = new ArrayList();
    private PdfRectangle2 bounds = new PdfRectangle2();

    // saved states
    private Stack savedIndexes = new Stack();
    private static float overlapTolerance;

    public ItemRowLayout() {
        reset();
    }  // end constructor

    private boolean isMergeable(BaseIterator element) {

        if ((element instanceof ShapeCollection4) || (element instanceof CompositeElement)) {
            return false;
        }

        BaseIterator currentElement = getCursor().getElement();
        String text = currentElement.getText();
        return !StringUtils2.equalsNullSafe(text, element.getText());

    }  // end private boolean isMergeable(BaseIterator element)

    private void insertSorted(BaseIterator element, boolean merge, boolean adjust) {

        boolean inserted = false;
        do {
            BaseIterator currentElement = getCursor().getElement();
            LineBlock lb = (LineBlock) TypeUtil.cast(currentElement, LineBlock.class);
            if (lb != null) {
                for (Object obj : lb) {
                    ChildNode2 item = (ChildNode2)obj;
                    if (element.getOrigin().getX() < item.getElement().getOrigin().getX()) {
                        ArrayList row = (ArrayList) rows.get(rowIndex);
                        row.add(columnIndex, element);
                        inserted = true;
                        break;
                    }
                }
                if (inserted) {
                    break;
                }
            }
            else {
                if (element.getOrigin().getX() < getCursor().getElement().getOrigin().getX()) {
                    // the new item's x is less than the cursor element's x,
                    // add it before the cursor element
                    ArrayList row = (ArrayList)rows.get(rowIndex);
                    row.add(columnIndex, element);
                    inserted = true;
                    break;
                }
                if (ElementRules.isNearX(element.getOrigin().getX(), getCursor().getElement().getOrigin().getX())) {
                    // the new element is in the same x position
                    if (!adjust) {
                        insertAdjusted(element);  // delegate to special method for items at the same x
                        inserted = true;
                        break;
                    }
                    else {  // adjust mode is on
                        Point4 loc = element.getOrigin();
                        loc.setX(loc.getX() + overlapTolerance/2);
                        element.moveBy(loc);  // move the adjusted element a little
                        break;
                    }
                }
            }
            if (!nextItem()) {
                break;
            }
        } while (true);

        if (!inserted) {
            boolean merged = false;
            ArrayList row = (ArrayList)rows.get(rowIndex);
            if (merge) {
                StyledPath targetPath = (StyledPath)TypeUtil.cast(row.get(row.size() - 1), StyledPath.class);
                StyledPath newPath = (StyledPath)TypeUtil.cast(element, StyledPath.class);
                merged = targetPath != null && newPath != null && tryMerge(targetPath, newPath);
                if (merged) newPath.clearMatrix();
            }
            if (!merged) msArrayList.add(row, element);
        }

    }  // end private void insertSorted(BaseIterator element, boolean merge, boolean adjust)

    private void insertAdjusted(BaseIterator element) {

        if (strict) {
            // items at the same x are not allowed in strict mode
            throw new IllegalStateException(GlyphTable2.decodeString(""));

        }
        else {
            shiftAndInsert(element);
        }

    }  // end private void insertAdjusted(BaseIterator element)

    public static boolean intersectsWithMargin(PdfRectangle2 m, PdfRectangle2 n, FontSizedMetrics style) {

        float offset = 0.5f;
        if (style != null) {
            offset = 0.05f * style.getFontSize();
        }
        m.inflate(offset, offset);
        return m.intersects(n);

    }  // end public static boolean intersectsWithMargin(PdfRectangle2 m, PdfRectangle2 n, FontSizedMetrics style)

    private void addNewRow(BaseIterator element) {

        ArrayList row = new ArrayList();
        msArrayList.add(row, element);
        msArrayList.add(rows, row);

    }  // end private addNewRow(BaseIterator element)

    public static boolean isLenient() {
        return !strict;
    }

    public static void setLenient(boolean lenient) {
        strict = !lenient;
    }

    private void shiftAndInsert(BaseIterator element) {

        if (!isMergeable(element)) return;
        do {
            if (ElementRules.isNearX(element.getOrigin().getX(), getCursor().getElement().getOrigin().getX())) {
                element.moveBy(new Point4(element.getOrigin().getX() + 0.025f, element.getOrigin().getY()));
                if (!nextItem()) {
                    break;
                }
            }
            else {
                break;
            }
        } while(true);

        ArrayList row = (ArrayList)rows.get(rowIndex);
        row.add(columnIndex, element);

    }  // end private void shiftAndInsert(BaseIterator element)

    public static boolean isSameStyle(FontSizedMetrics style1, FontSizedMetrics style2) {

        boolean result = true;
        if (style1 != null && style2 != null) {
            if (!StringUtils2.equalsNullSafe(style1.getFontName(), style2.getFontName())) {
                result = false;
            }
            else {
                if (style1.getStyleFlags() != style2.getStyleFlags())
                    result = false;
                else {
                    if (style1.getFontSize() != style2.getFontSize())
                        result = false;
                }
            }
        }
        else {
            if (style1 != style2)
                result = false;
        }
        return result;

    }  // end public static boolean isSameStyle(FontSizedMetrics style1, FontSizedMetrics style2)

    private boolean tryAppendToRow(BaseIterator element) {

        boolean result = false;
        if (rows.size() == 1) {
            result = true;
            ArrayList row = (ArrayList)rows.get(rowIndex);
            msArrayList.add(row, element);
        }
        else {
            rows.remove(rowIndex);
            --rowIndex;
        }
        return result;

    }  // end private boolean tryAppendToRow(BaseIterator element)

    private boolean tryMerge(StyledPath targetPath, StyledPath newPath) {

        boolean result = false;
        // same style and owner, the gap is smaller than the ascent, and the paths do not overlap one-sidedly
        if (isSameStyle(targetPath.getStyle(), newPath.getStyle())
                && targetPath.getOwner().equals(newPath.getOwner())
                && newPath.getMatrix().getLeft() - targetPath.getMatrix().getRight() < targetPath.getStyle().getAscent()
                && (!intersectsWithMargin(targetPath.getMatrix(), newPath.getMatrix(), targetPath.getStyle())
                || intersectsWithMargin(newPath.getMatrix(), targetPath.getMatrix(), targetPath.getStyle()))) {
            // then merge the paths
            targetPath.mergeFrom(newPath);
            result = true;
        }
        return result;

    }  // end private boolean tryMerge(StyledPath targetPath, StyledPath newPath)

    /**
     * Calculates and returns the bounding rectangle of all the rows in the layout.
     *
     * @return {@link PdfRectangle2} representing the union of all row rectangles, or an empty rectangle if there are no rows.
     */
    public PdfRectangle2 getBounds() {

        if (bounds.isEmpty()) {
            saveState();
            reset();
            while (nextRow()) {
                while (nextItem())
                    expandBounds(getCursor().getElement());
            }
            restoreState();
        }
        return bounds.Clone();

    }  // end public PdfRectangle2 getBounds()

    public void recomputeBounds() {
        PdfRectangle2 newBounds = new PdfRectangle2();
        for (Object item : rows) {
            ArrayList row = (ArrayList) item;
            for (Object cell : row) {
                BaseIterator element = (BaseIterator) cell;
                if (element instanceof ExcludedItem)
                    continue;
                if (newBounds.isEmpty()) {
                    newBounds = element.getBounds().Clone();
                }
                else if (!element.getBounds().isEmpty()){
                    newBounds = PdfRectangle2.union(element.getBounds(), newBounds);
                }

            }
        }

        bounds = newBounds;
    }  // end public void recomputeBounds()

    /** The horizontal gap from the right side of the first element to the left side of the second. */
    private static double horizontalGap(BaseIterator first, BaseIterator second) {
        return second.getBounds().getLeft() - first.getBounds().getRight();
    }

    public double computeSpacingCost() {
        double mean = 0.0;
        double variance = 0.0;
        ArrayList spaces = new ArrayList();
        for (int row = 0; row < getRowCount(); ++row) {
            ArrayList stripe = (ArrayList)rows.get(row);
            if (stripe.size() > 1) {
                for (int col = 1; col < stripe.size(); ++col) {
                    double value =
                            horizontalGap((BaseIterator)stripe.get(col - 1), (BaseIterator)stripe.get(col));
                    if (value < 1) {
                        msArrayList.add(spaces, Double.valueOf(value));
                    }
                }
            }
        }
        if (spaces.size() != 0) {
            double[] meanRef = {mean};
            double[] varRef = {variance};
            Statistics.meanAndVariance(spaces, meanRef, varRef);
            mean = meanRef[0];
            variance = varRef[0];
        }

        final float factor = 1.8f;
        return mean + factor * variance;

    }  // end public double computeSpacingCost()

    public void reset() {
        rowIndex = -1;
        columnIndex = -1;
    }

    public void insert(BaseIterator element, boolean merge) {

        boolean adjust = false;
        saveState();
        reset();
        boolean inserted = false;

        while (nextRow()) {
            inserted = false;
            if (nextItem()) {
                // check whether the element lies on the same line as the row
                if (ElementRules.isWithin(element.getOrigin().getY(), getCursor().getElement().getOrigin().getY(), overlapTolerance)
                        || ElementRules.isWithin(element.getBounds().getY(), getCursor().getElement().getBounds().getY(), 1.5)) {
                    // if both within the "same line"
                    // the adjust mode is on if certain type of element is involved
                    adjust = (element instanceof ImageElement) || getCursor().getElement() instanceof ImageElement;
                    insertSorted(element, merge, adjust);
                    inserted = true;
                    break;

                }
                else {
                    // insert & break
                    ArrayList row = new ArrayList();
                    msArrayList.add(row, element);
                    rows.add(rowIndex, row);
                    inserted = true;
                    break;
                }
            }
            else {
                inserted = tryAppendToRow(element);
                // returns true on success, false otherwise
                if (inserted) break;
            }
        }
        if (!inserted) {
            addNewRow(element);
        }
        expandBounds(element);
        restoreState();

    }  // end public void insert(BaseIterator element, boolean merge)

    public boolean removeBlankItems() {

        for (int row = getRowCount()-1; row >= 0; row--) {
            ArrayList rowEntry = getRow(row);
            for (int col = rowEntry.size()-1; col >= 0; col--) {
                BaseIterator item = (BaseIterator) rowEntry.get(col);
                if (StringUtils2.equalsNullSafe(item.getText(), spaceText) || StringUtils2.equalsNullSafe(item.getText(), newlineText)) {
                    rowEntry.remove(col);
                }
            }
            if (rowEntry.size() == 0) {
                rows.remove(row);
            }
            else {
                setRow(row, rowEntry);
            }

        }

        return false;

    }  // end public boolean removeBlankItems()

    public ArrayList getRow(int row) {
        return (ArrayList)rows.get(row);
    }

    public void add2(BaseIterator element) {
        insert(element, false);
    }

    public ChildNode2 getCursor() {
        return new ChildNode2(rowIndex, columnIndex, this);
    }

    public void clear() {
        rows.clear();
    }

    public void saveState() {
        savedIndexes.push(rowIndex);
        savedIndexes.push(columnIndex);
    }

    public void removeItem(BaseIterator element) {
        ArrayList row = null;
        for (int i = 0; i < rows.size(); i++) {
            row = (ArrayList)rows.get(i);
            if (element.getOrigin().getY() == ((BaseIterator)row.get(0)).getOrigin().getY())
                break;
        }
        if (row != null)
            row.remove(element);
    }

    public void restoreState() {
        columnIndex = (Integer) savedIndexes.pop();
        rowIndex = (Integer) savedIndexes.pop();
    }

    public void addRow(ArrayList row) {
        msArrayList.add(rows, row);
    }

    public void setRow(int rowIndex, ArrayList row) {
        rows.set(rowIndex, row);
    }

    public void expandBounds(BaseIterator element) {

        if (bounds.isEmpty()) {
            bounds = element.getBounds().Clone();
        }
        else {
            //left
            if (element.getBounds().getLeft() < bounds.getLeft()) {
                bounds.setHeight(bounds.getHeight() + (bounds.getLeft() - element.getBounds().getLeft()));
                bounds.setX(element.getBounds().getX());
            }
            // right
            if (element.getBounds().getRight() > bounds.getRight()) {
                bounds.setHeight(bounds.getHeight() + (element.getBounds().getRight() - bounds.getRight()));
            }
            // bottom
            if (element.getBounds().getBottom() < bounds.getBottom()) {
                bounds.setWidth(bounds.getWidth() + (bounds.getBottom() - element.getBounds().getBottom()));
                bounds.setY(element.getBounds().getY());
            }
            // top
            if (element.getBounds().getTop() > bounds.getTop()) {
                bounds.setWidth(bounds.getWidth() + (element.getBounds().getTop() - bounds.getTop()));
            }
        }

    }  // end public void expandBounds(BaseIterator element)

    public int getRowCount() {
        return rows.size();
    }

    public int rowCount() {
        return getRowCount();
    }

    /**
     * nextRow() - boolean
     * moves to the next row and returns true if there is one, otherwise it returns false
     */
    public boolean nextRow() {
        if (rowIndex < rows.size()-1) {
            rowIndex++;
            columnIndex = -1;
            return true;
        }
        else {
            return false;
        }
    }  // end public boolean nextRow()

    public boolean removeMarkers() {

        boolean result = false;
        for (int i = 0; i < getRowCount(); i++) {
            ArrayList row = (ArrayList)rows.get(i);
            for (int j = 0; j < row.size(); j++) {
                BaseIterator element = (BaseIterator)row.get(j);
                if (element instanceof ExcludedItem) {
                    row.remove(j);
                    j = j - 1;  //the next few items then will not be skipped
                }
            }
            if (row.size() == 0) {
                rows.remove(i);
                result = true;
                i = i - 1;  //the next few rows then will not be skipped
            }
        }
        return result;
    }  // end public boolean removeMarkers()

    /**
     * Add all elements in list to this layout.
     *
     * @param list BaseIterators to add
     */
    public void addAll(ArrayList list) {
        for (Object item : list) {
            BaseIterator iter = (BaseIterator)TypeUtil.cast(item, BaseIterator.class);
            add2(iter);
        }
    }  // end public void addAll(ArrayList list)

    /**
     * Ignoring any markers in the current row, moves the cursor to the next item
     * and returns true if another item exists or false if there are no more elements.
     *
     * @return boolean indicating whether more elements exist.
     */
    public boolean nextItem() {

        boolean hasNext = false;
        if (rowIndex != -1) {
            boolean flag;
            do {
                flag = columnIndex < ((ArrayList)rows.get(rowIndex)).size() - 1;
                columnIndex++;
                if (flag) {
                    getCursor().advance();
                }
                if (flag && !(getCursor().getElement() instanceof ExcludedItem)) {
                    hasNext = true;
                    break;
                }
            } while(flag);
        }
        return hasNext;

    }  // end public boolean nextItem()

}  // end public class ItemRowLayout
