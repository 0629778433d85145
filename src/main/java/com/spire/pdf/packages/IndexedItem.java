package com.spire.pdf.packages;

public class IndexedItem implements IndexHolder
{
    public int idx;

    @Override
    @Alias
    @Deprecated
    public void setIndex(int value)
    {
        idx = value;
    }
}
