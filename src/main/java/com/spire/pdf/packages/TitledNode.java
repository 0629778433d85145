package com.spire.pdf.packages;

/**
 * A node of an outline tree: a title and the items below it.
 */
public interface TitledNode {
    String getTitle();

    TreeItemList getChildren();
}
