package com.spire.pdf;

import com.spire.pdf.packages.TypeMapBase;
import com.spire.pdf.packages.TypeRegistry4;

/**
 * How a viewer lays the pages out when the document opens (the catalog's /PageLayout): one page
 * at a time, one column, two columns with odd pages left or right, or two pages at a time with
 * odd pages left or right.
 */
public enum PdfPageLayout {
    Single_Page(0, "SinglePage"),
    One_Column(1, "OneColumn"),
    Two_Column_Left(2, "TwoColumnLeft"),
    Two_Column_Right(3, "TwoColumnRight"),
    Two_Page_Left(4, "TwoPageLeft"),
    Two_Page_Right(5, "TwoPageRight");

    private final int value;
    private final String name;

    static {
        TypeRegistry4.register(new TypeMapBase(PdfPageLayout.class, Integer.class) {
            {
                for (PdfPageLayout layout : PdfPageLayout.values()) {
                    addValue(layout.name, layout.value);
                }
            }
        });
    }

    PdfPageLayout(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** The name the catalog gives the layout. */
    public String getName() {
        return name;
    }

    public static PdfPageLayout fromValue(long value) {
        for (PdfPageLayout layout : values()) {
            if (layout.value == value) {
                return layout;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
