/*
 * Pairs two raw lists, segments and parts, fixed at construction.
 */
package com.spire.pdf.packages;

import java.util.List;

public class ListPair
{
    public final List segments;
    public final List parts;

    public ListPair(List segments, List parts) {
        this.segments = segments;
        this.parts = parts;
    }
}
