package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders sizes by width, and sizes of one width by height.
 */
public class Size2Comparator implements Comparator<Size2> {
    @Override
    public int compare(Size2 first, Size2 second) {
        int result = Integer.compare(first.getWidth(), second.getWidth());
        return result != 0 ? result : Integer.compare(first.getHeight(), second.getHeight());
    }
}
