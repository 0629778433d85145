/*
 * A TableBase whose getTableData always returns null, so it supplies no table.
 */
package com.spire.pdf.packages;

public class NullProvider extends TableBase
{
    @Override
    public TableData getTableData()
    {
        return null;
    }
}
