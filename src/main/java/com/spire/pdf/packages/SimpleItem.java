package com.spire.pdf.packages;

/** An item of a content list that stands for one content of its own, as a list item. */
public class SimpleItem extends ContentItem {
    private Object content;

    @Override
    public ItemKind getKind() {
        return ItemKind.ListItem;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
