package com.spire.pdf.packages;

public class ObjectEntry4 {

    public FontFileHeader ref;

    public int index;
}
