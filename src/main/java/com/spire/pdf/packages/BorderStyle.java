package com.spire.pdf.packages;

/**
 * A border style, in the three places that give one:
 * <ul>
 * <li>a field's property record: a style code in the first byte, and in the record's long form
 * two more bytes that go with it;</li>
 * <li>a style sheet's rule set, whose border-style leaf marks a range (start offset and length)
 * with its label and description, as every such leaf does ({@link NamedRangeBase});</li>
 * <li>a chart's data table, whose cells are bordered when the table's format asks for it: the
 * table and the padding of its cells, or no border at all ({@link #empty()}).</li>
 * </ul>
 */
public class BorderStyle extends NamedRangeBase {
    private final byte[] values;
    private TableModel table;
    private float cellPadding;
    private boolean outline;

    /** A border-style leaf of a style sheet, filled in as it is read. */
    public BorderStyle() {
        this.values = new byte[0];
    }

    public BorderStyle(byte style) {
        this.values = new byte[]{style};
    }

    public BorderStyle(byte style, byte second, byte third) {
        this.values = new byte[]{style, second, third};
    }

    /** The style code, read unsigned. */
    public int getStyleValue() {
        return values[0] & 0xFF;
    }

    /**
     * The border of a data table's cells: the table it borders, the padding inside each cell, and
     * whether the table's outline is drawn as well as the lines between its cells.
     */
    public static BorderStyle create(TableModel table, float cellPadding, boolean outline) {
        BorderStyle style = new BorderStyle();
        style.table = table;
        style.cellPadding = cellPadding;
        style.outline = outline;
        return style;
    }

    /** The padding inside each cell of the data table. */
    public float getCellPadding() {
        return cellPadding;
    }

    /** The border of a data table whose cells are not bordered. */
    public static BorderStyle empty() {
        return new BorderStyle();
    }
}
