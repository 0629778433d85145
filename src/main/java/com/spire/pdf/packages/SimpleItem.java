package com.spire.pdf.packages;

/**
 * A simple item of a content list: a label and the content it carries, with no items of its own.
 */
public class SimpleItem extends ContentItem {
    private Object content;

    @Override
    public ItemKind getKind() {
        return ItemKind.SIMPLE;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
