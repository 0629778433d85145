package com.spire.pdf.packages;

public class Metrics {
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int width;
    public int height;
    public int ascent;
    public int descent;
    public int leading;
    public int trailing;
}
