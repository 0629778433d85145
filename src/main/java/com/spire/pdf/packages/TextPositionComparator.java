package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

import java.util.Comparator;

/**
 * Orders the positions of a page's text runs, each kept as "y|x": from the top
 * of the page down, and along a line from left to right.
 */
public class TextPositionComparator implements Comparator<String> {
    private final PdfPageBase page;

    /** {@code unused} stands where the caller gives a second, empty argument. */
    public TextPositionComparator(PdfPageBase page, Object unused) {
        this.page = page;
    }

    public static float coordinate(String position, int index) {
        return Float.parseFloat(position.split("\\|")[index]);
    }

    @Override
    public int compare(String first, String second) {
        int byY = Float.compare(coordinate(first, 0), coordinate(second, 0));
        return byY != 0 ? byY : Float.compare(coordinate(first, 1), coordinate(second, 1));
    }
}
