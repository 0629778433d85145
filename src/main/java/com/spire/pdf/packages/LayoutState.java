package com.spire.pdf.packages;

public final class LayoutState {
    public int[] widths;
    public int count;
    public int rows;
    public int columns;
    public int flags;
    public long offset;
    public LongWrapper owner;
}
