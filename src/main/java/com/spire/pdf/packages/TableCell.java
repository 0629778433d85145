package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a table that the extractor finds on a page: where its text stands
 * and the grid lines it lies between, the columns and rows it spans, its text
 * and font, the pieces of text merged into it, and the borders drawn around it.
 * It also holds the way back to hidden strings; they stay hidden, the method
 * hands back its text.
 */
public class TableCell {
    private String key;
    private float x;
    private float y;
    private float width;
    private float height;
    /** The left grid line and the right one. */
    private float left;
    private float endPosition;
    private int startColumn;
    private int endColumn;
    private int startRow;
    private int endRow;
    private String text = "";
    private String formattedText = "";
    private boolean formatted;
    private String fontName;
    private float fontSize;
    private int style;
    private Color3 color = new Color3();
    private float charWidth;
    private CellType cellType;
    private final List<TableCell> cells = new ArrayList<TableCell>();
    private Color3 borderColor;
    private int styleId;
    private Color3 ruleColor;
    private String leadingMarkup;
    private String trailingMarkup;
    private String enclosingMarkup;
    private boolean marked;
    private boolean numeric;
    private int order;

    public static String decode(String value) {
        return value;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getX() {
        return this.x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return this.y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeft() {
        return this.left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    /** The right grid line of the cell. */
    public float getEndPosition() {
        return this.endPosition;
    }

    public void setOffset(float endPosition) {
        this.endPosition = endPosition;
    }

    /** The first column the cell spans. */
    public int getStartRow() {
        return this.startColumn;
    }

    public void setStartIndex(int startColumn) {
        this.startColumn = startColumn;
    }

    /** The last column the cell spans. */
    public int getEndRow() {
        return this.endColumn;
    }

    public void setEndIndex(int endColumn) {
        this.endColumn = endColumn;
    }

    /** The first row the cell spans. */
    public void setRowEnd(int startRow) {
        this.startRow = startRow;
    }

    /** The last row the cell spans. */
    public void setColumnEnd(int endRow) {
        this.endRow = endRow;
    }

    /** Whether the cell spans more than one column or row. */
    public boolean isMerged() {
        return this.startColumn != this.endColumn || this.startRow != this.endRow;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFormattedText() {
        return this.formattedText;
    }

    public void setFormattedText(String formattedText) {
        this.formattedText = formattedText;
    }

    public boolean isFormatted() {
        return this.formatted;
    }

    public void setFormatted(boolean formatted) {
        this.formatted = formatted;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    /** The style bits: 1 bold, 2 italic, 4 underline. */
    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /** Whether the cell's text is a number, as the page extractor marks its text. */
    public void setItalic(boolean numeric) {
        this.numeric = numeric;
    }

    public Color3 getColor() {
        return this.color;
    }

    public void setColor(PdfColor color) {
        this.color = Color3.fromEpc(color);
    }

    /** The width of one character of the cell's text. */
    public float getCharWidth() {
        return this.charWidth;
    }

    public void setCharWidth(float charWidth) {
        this.charWidth = charWidth;
    }

    public void setCellType(CellType cellType) {
        this.cellType = cellType;
    }

    /** The pieces of text found in the cell before they are merged into it. */
    public List<TableCell> getCells() {
        return this.cells;
    }

    public void setBorderColor(Color3 borderColor) {
        this.borderColor = borderColor;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /** The style of the box drawn over the cell. */
    public int getColumn() {
        return this.styleId;
    }

    public void setRuleColor(Color3 ruleColor) {
        this.ruleColor = ruleColor;
    }

    public void setLeadingMarkup(String markup) {
        this.leadingMarkup = markup;
    }

    public void setTrailingMarkup(String markup) {
        this.trailingMarkup = markup;
    }

    public void setEnclosingMarkup(String markup) {
        this.enclosingMarkup = markup;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** The order of the borders (the page's lines, across or down) drawn around the cell, 0 where it has none. */
    public int getFlags() {
        return this.marked ? this.order : 0;
    }

    @Override
    public String toString() {
        return this.key + " " + this.cellType + " \"" + this.text + "\" " + this.fontName + " " + this.color
                + (this.borderColor == null ? "" : " border " + this.borderColor)
                + (this.ruleColor == null ? "" : " rule " + this.ruleColor)
                + (this.leadingMarkup == null ? "" : " " + this.leadingMarkup)
                + (this.trailingMarkup == null ? "" : " " + this.trailingMarkup)
                + (this.enclosingMarkup == null ? "" : " " + this.enclosingMarkup);
    }

    // ---- the row of a chart's data table that one series makes (see TableRowLayout) ----

    private TableRowLayout rowLayout;
    private ChildNode seriesNode;
    private LookupStrings2 legendEntry;
    private int index;
    private final List<RenderedContent> valueBlocks = new ArrayList<RenderedContent>();

    public TableCell() {
    }

    /** The row of the series at the given index: its legend entry heads the row. */
    public TableCell(TableRowLayout rowLayout, ChildNode seriesNode, LookupStrings2 legendEntry, int index) {
        this.rowLayout = rowLayout;
        this.seriesNode = seriesNode;
        this.legendEntry = legendEntry;
        this.index = index;
        this.height = legendEntry.getSize().getHeight();
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Lays out the series' values under the categories that show, in reading order, each as wide
     * as a column; the row is as high as its tallest block.
     */
    public void arrange(float columnWidth, PdfObject4[] categories, boolean rightToLeft) {
        this.valueBlocks.clear();
        float rowHeight = this.legendEntry.getSize().getHeight();
        DataSeries values = this.seriesNode.getYAxis();
        for (int i = 0; i < categories.length; ++i) {
            int column = rightToLeft ? categories.length - (i + 1) : i;
            if (categories[column].getKind() != 0) {
                PdfObject4 value = values == null || column >= values.getCount() ? null : values.getItem(column);
                RenderedContent block = this.rowLayout.createTextBlock(columnWidth, value);
                this.valueBlocks.add(block);
                rowHeight = Math.max(rowHeight, block.getBounds().getHeight());
            }
        }
        this.height = rowHeight;
    }

    /**
     * Writes the cell into a formatting-objects table row: a table cell holding one block with the
     * cell's text, in its font where one is named, and the row's style on the cell.
     */
    public void render(BlockElement row, Context4 context, Entry properties, TableRowElement owner, ShapeNode style) {
        BlockElement cell = new BlockElement("table-cell");
        row.appendChild(BlockElement.toNode(cell));
        if (style != null) style.applyStyle(cell, context);
        BlockElement block = new BlockElement("block");
        cell.appendChild(BlockElement.toNode(block));
        if (this.fontName != null) block.addAttribute(new XslFoElement("font-family", this.fontName));
        if (this.fontSize > 0) block.addAttribute(new XslFoElement("font-size", LengthFormatter.format(this.fontSize)));
        block.setText(this.text);
    }

    /**
     * The row drawn from its top left corner: the legend entry in the header column, then each
     * value centred in its column.
     */
    public ContentGroup render(float columnWidth, float headerWidth) {
        ContentGroup group = new ContentGroup();
        PdfContentNode legend = this.legendEntry.getNode();
        legend.getMatrix().translate(0.0F, (this.height - this.legendEntry.getSize().getHeight()) / 2.0F);
        group.add(legend);
        float x = headerWidth;
        for (RenderedContent block : this.valueBlocks) {
            float dx = (columnWidth - block.getBounds().getWidth()) / 2.0F;
            float dy = (this.height - block.getBounds().getHeight()) / 2.0F;
            block.getShape().getMatrix().translate(x + dx, dy);
            group.add(block.getShape());
            x += columnWidth;
        }
        return group;
    }
}
