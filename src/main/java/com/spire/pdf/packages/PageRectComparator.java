package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders the table records of a font's table directory by their tags (held in {@code left}),
 * as unsigned 32-bit numbers: the order a font file's directory must have.
 */
public class PageRectComparator implements Comparator<PageRect> {

    @Override
    public int compare(PageRect a, PageRect b) {
        return Long.compare(a.left & 0xFFFFFFFFL, b.left & 0xFFFFFFFFL);
    }
}
