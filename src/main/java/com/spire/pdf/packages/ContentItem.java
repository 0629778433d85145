package com.spire.pdf.packages;

/**
 * An item of a content list (a marker, a simple item, a composite one): its label, and the kind
 * of item it is, which tells what group of items it goes in.
 */
public abstract class ContentItem {
    private String label;

    /** The kind of the item: a list item, a block, or one that stands alone. */
    public abstract ItemKind getKind();

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
