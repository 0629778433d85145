/*
 * Gives a view of a section's pages without copying them: get and getCount pass straight to the
 * section, so each call reflects the section as it stands then.
 */
package com.spire.pdf;

/**
 * The pages of a section, in order.
 */
public class PdfSectionPageCollection {
    private final PdfSection section;

    public PdfSectionPageCollection(PdfSection section) {
        this.section = section;
    }

    public PdfNewPage get(int index) {
        return section.getPageAt(index);
    }

    public int getCount() {
        return section.getCount();
    }
}
