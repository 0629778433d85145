/*
 * Builds a flat list of groups from an ItemSource. Each ItemContainer is split into ContentItems,
 * and runs of compatible items are gathered into one group, while each SeparatorNode adds an empty
 * NumericCell. processGroup starts from the last element already built, so a run can continue
 * across consecutive containers unless a separator or an incompatible item ends it. needsNewGroup
 * decides when a run ends, and the item's kind picks the kind of group that starts next.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ContentGrouper {

    /**
     * Adds an empty cell, so the next container finds a cell with no items as its current group.
     */
    private void addSeparator() {
        msArrayList.add(elements, new NumericCell());
    }

    /**
     * Marker items only open a new cell and are not stored in it.
     */
    private NumericValue2 addNewGroup(ContentItem item) {
        NumericCell cell = new NumericCell();
        msArrayList.add(elements, cell);
        return cell;
    }

    private ItemRunGroup addLeaf(ContentItem item) {
        ItemRunGroup leaf;
        // Block and Standalone items both start a BlockItemGroup; any other kind throws
        // IllegalArgumentException.
        switch(item.getKind()) {
            case ListItem:
                leaf = new ListGroup();
                break;
            case Block:
                leaf = new BlockItemGroup();
                break;
            case Standalone:
                leaf = new BlockItemGroup();
                break;
            default:
                throw new IllegalArgumentException();
        }
        msArrayList.add(elements, leaf);
        return leaf;
    }

    /**
     * A new group is needed when there is none yet, when the current one is Closed, or when a List
     * or Block group meets an item of another kind; any other group kind accepts every item.
     */
    private boolean needsNewGroup(ContentItem item, NumericValue2 current) {
        return current == null ||
                current.getGroupKind() == GroupKind.Closed ||
                current.getGroupKind() == GroupKind.List && item.getKind() != ItemKind.ListItem ||
                current.getGroupKind() == GroupKind.Block && item.getKind() != ItemKind.Block;
    }

    private void processGroup(ItemContainer container) {
        // Continues the last group from an earlier container instead of always starting afresh.
        NumericValue2 current = elements.size() > 0 ? (NumericValue2)elements.get(elements.size() - 1) : null;
        for (ContentItem item : (Iterable<ContentItem>) ContentSplitter.split(container)) {
            if (needsNewGroup(item, current)) {
                if (item instanceof MarkerItem) {
                    current = addNewGroup(item);
                }
                else {
                    current = addLeaf(item);
                    ((ItemRunGroup)current).addItem(item);
                }
            }
            else {
                ((ItemRunGroup)current).addItem(item);
            }
        }
    }

    private ArrayList elements;

    public ArrayList buildElements(ItemSource source) {
        // Each call replaces the list, so an earlier result stays with its caller and is not added
        // to.
        this.elements = new ArrayList();
        for (Object node : source.getItems()) {
            if (node instanceof ItemContainer) {
                processGroup((ItemContainer)node);
                continue;
            }
            // Nodes that are neither containers nor separators are skipped.
            if (node instanceof SeparatorNode) {
                addSeparator();
            }
        }
        return this.elements;
    }
}
