package com.spire.pdf.packages;

/**
 * The cells a chart series holds along one axis, kept by column.
 */
public class DataSeries
{
    private AxisItemList items;

    public AxisItemList getItems()
    {
        return items;
    }

    public void setItems(AxisItemList items)
    {
        this.items = items;
    }

    /**
     * The cell in the given column, or null where the series has none.
     */
    public PdfObject4 getItem(int column)
    {
        if (items == null || column < 0 || column >= items.size())
            return null;
        return items.get(column);
    }

    public int getCount()
    {
        return items == null ? 0 : items.size();
    }
}
