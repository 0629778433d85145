package com.spire.pdf.packages;

/**
 * An item of a content list that is read as a simple item with the same label and content.
 */
public class ConvertibleItem extends ContentItem {
    private final Object content;

    public ConvertibleItem(Object content) {
        this.content = content;
    }

    @Override
    public ItemKind getKind() {
        return ItemKind.ListItem;
    }

    public Object getContent() {
        return content;
    }
}
