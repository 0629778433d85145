package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The items below a node of an outline tree ({@link TitledNode#getChildren()}), in order.
 */
public class TreeItemList extends ArrayList<TreeItem> {
    private static final long serialVersionUID = 1L;
}
