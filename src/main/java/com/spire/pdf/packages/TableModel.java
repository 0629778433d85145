package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A part of a chart that is laid out as a table: the legend (its text format, its layout
 * resources, its frame, its position and its entries, each of which may be deleted) and the plot
 * area's data table (the chart groups whose series are its rows, and the table's format).
 */
public class TableModel {
    private TextStyle format;
    private PageResources layout;
    private ParamSet params;
    private int alignment;
    private boolean visible = true;
    private final ArrayList items = new ArrayList();
    private final ArrayList groups = new ArrayList();
    private TableFormat tableFormat;

    /** The text format of the entries. */
    public TextStyle getFormat() {
        return format;
    }

    /** The fill and border resources of the entries. */
    public PageResources getLayout() {
        return layout;
    }

    /** The manual frame of the part, or null when it is placed automatically. */
    public ParamSet getParams() {
        return params;
    }

    /** The position of the part beside the plot area (1 and 4 lay it out across the chart). */
    public int getAlignment() {
        return alignment;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The settings of the entry at the given index, or null when the entry has none. */
    public StateHolder2 getItem(int index) {
        for (int i = 0; i < items.size(); i++) {
            StateHolder2 item = (StateHolder2) items.get(i);
            if (item.getCount() == index) {
                return item;
            }
        }
        return null;
    }

    /** The chart groups whose series are the rows of the data table. */
    public ArrayList getGroups() {
        return groups;
    }

    /** Whether the chart has one group of one series, whose points the legend then lists. */
    public boolean hasSingleChild() {
        return groups.size() == 1 && ((GraphicsNode) groups.get(0)).hasSingleChild();
    }

    /** The format of the data table, or null when the chart shows none. */
    public TableFormat getTableFormat() {
        return tableFormat;
    }
}
