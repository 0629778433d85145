package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

import java.util.Comparator;

/**
 * Orders the runs of one text line, each kept as "y|x", from left to right.
 */
public class TextRunComparator implements Comparator<String> {
    private final PdfPageBase page;

    /** {@code unused} stands where the caller gives a second, empty argument. */
    public TextRunComparator(PdfPageBase page, Object unused) {
        this.page = page;
    }

    @Override
    public int compare(String first, String second) {
        return Float.compare(TextPositionComparator.coordinate(first, 1), TextPositionComparator.coordinate(second, 1));
    }
}
