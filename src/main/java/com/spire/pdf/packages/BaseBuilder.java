package com.spire.pdf.packages;

/**
 * Builds the text of a style value from the attributes of a document node.
 * A builder gives the text under one of the names below; each name hands on
 * to the next, round to the first.
 */
public abstract class BaseBuilder {

    protected final DocumentNode2 node;

    protected BaseBuilder(DocumentNode2 node) {
        this.node = node;
    }

    public String build() {
        return buildStyle();
    }

    public String buildStyle() {
        return getDisplayText();
    }

    public String getDisplayText() {
        return build();
    }
}
