package com.spire.pdf.packages;

/**
 * A marker of a content list: an item that stands alone and begins a group of its own, a marker
 * cell with no items of its own.
 */
public class MarkerItem extends ContentItem {
    @Override
    public ItemKind getKind() {
        return ItemKind.Standalone;
    }
}
