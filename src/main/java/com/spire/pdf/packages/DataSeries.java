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

    /**
     * The sum of the values of the series' cells.
     */
    public float getTotal()
    {
        float total = 0f;
        for (int i = 0; i < getCount(); i++)
        {
            PdfObject4 item = getItem(i);
            if (item != null)
                total += item.getFloatValue();
        }
        return total;
    }
}
