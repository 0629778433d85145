package com.spire.pdf.packages;

/**
 * A section of a laid-out page: its size and insets as attributes (width, height, left, top,
 * bottom, right), and the groups of content placed in it.
 */
public class PageSection extends ElementList3 {

    public PageSection(ObjectKeyMap attributes) {
        super(attributes);
    }

    /** The number of groups in the section. */
    public int getCount() {
        return size();
    }
}
