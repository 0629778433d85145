package com.spire.pdf.packages;

import java.util.List;

public class ListPair
{
    public final List first;
    public final List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
