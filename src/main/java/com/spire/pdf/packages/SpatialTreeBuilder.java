/*
 * Builds a rectangle index over items that carry bounds, and searches it. build orders the input
 * two ways, moves up to four small groups from the ends of those orderings into a node's four
 * buckets, and recurses on the rest into two child nodes. It then flattens the buckets into new
 * items and rebuilds, repeating until the root has no children. query descends through the
 * buckets, skips any whose bounds miss the search rectangle, and collects the payloads of the leaf
 * items that match. build must run before query.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * 表示一个构造节点树。
 */
public class SpatialTreeBuilder {
    /**
     * Caps the number of items in each bucket of a node. splitNode reads it, so a change affects
     * only later builds.
     */
    private int maxBranch = 4;
    private GraphNode root = null;

    /**
     * Each non-empty bucket becomes one new item whose bounds are the bucket's union and whose
     * value is the bucket list itself. This nests the existing groups one level deeper on each
     * rebuild.
     */
    private static void collectLeaves(final GraphNode current, final ArrayList result) {
        if (!current.getLastRef().isEmpty()) {
            msArrayList.add(result, new ItemState(current.getLastRef(), current.getInputs()));
        }

        if (!current.getEndRef().isEmpty()) {
            msArrayList.add(result, new ItemState(current.getEndRef(), current.getOutputs()));
        }

        if (!current.getStartRef().isEmpty()) {
            msArrayList.add(result, new ItemState(current.getStartRef(), current.getEdges()));
        }

        if (!current.getPivotRef().isEmpty()) {
            msArrayList.add(result, new ItemState(current.getPivotRef(), current.getLabels()));
        }

        if (current.getPrevNode() != null) {
            collectLeaves(current.getPrevNode(), result);
        }

        if (current.getNextNode() != null) {
            collectLeaves(current.getNextNode(), result);
        }
    }

    private void collectIntersecting(final GraphNode node, final PdfRectangle2 bounds, final ArrayList result) {
        collectMatching(bounds, result, node.getInputs(), node.getLastRef());
        collectMatching(bounds, result, node.getOutputs(), node.getEndRef());
        collectMatching(bounds, result, node.getEdges(), node.getStartRef());
        collectMatching(bounds, result, node.getLabels(), node.getPivotRef());

        if (node.getPrevNode() != null) {
            collectIntersecting(node.getPrevNode(), bounds, result);
        }

        if (node.getNextNode() != null) {
            collectIntersecting(node.getNextNode(), bounds, result);
        }
    }

    private void collectMatching(final PdfRectangle2 bounds,
                                 final ArrayList result,
                                 final ArrayList items,
                                 final PdfRectangle2 parentExtent) {
        // A bucket whose union bounds miss the search area is skipped without visiting any of its
        // items.
        if (PdfRectangle2.intersect(parentExtent, bounds).isEmpty()) {
            return;
        }

        for (ItemState item : (Iterable<ItemState>) items) {
            if (PdfRectangle2.intersect(item.getOwner(), bounds).isEmpty()) {
                continue;
            }

            // Values are handled by type. A node is searched recursively, and a list is searched
            // as a nested bucket using the item's bounds as its extent. Any other value is a
            // payload and is added to result.
            final GraphNode childNode = TypeUtil.tryCast(item.getValue(), GraphNode.class);
            if (childNode != null) {
                collectIntersecting(childNode, bounds, result);
            } else {
                final ArrayList childVector = TypeUtil.tryCast(item.getValue(), ArrayList.class);
                if (childVector != null) {
                    collectMatching(bounds, result, childVector, item.getOwner());
                } else {
                    msArrayList.add(result, item.getValue());
                }
            }
        }
    }

    private void splitNode(final GraphNode node, final ItemCursor orderedByMinX, final ItemCursor orderedByMaxX) {
        // The group size is a quarter of the remaining items rounded up, capped at maxBranch. With
        // maxBranch 4, 10 items give ceil(2.5) = 3, and 40 items give min(4, 10) = 4.
        final int groupSize = Math.min(maxBranch, (int) Math.ceil(orderedByMinX.size() / 4.0F));

        // Buckets are filled from both ends of both orderings: inputs from the front of
        // orderedByMinX, outputs from the back of orderedByMaxX, edges from the back of
        // orderedByMinX and labels from the front of orderedByMaxX. Each item taken is marked
        // modified.
        while (node.getInputs().size() < groupSize && orderedByMinX.moveNext()) {
            final ItemState item1 = orderedByMinX.current();
            item1.setModified(true);
            msArrayList.add(node.getInputs(), item1);
        }

        // Each bucket's bounds are set right after it is filled, so that collectMatching can prune
        // by them later.
        node.setLastRef(unionBounds(node.getInputs()));

        while (node.getOutputs().size() < groupSize && orderedByMaxX.movePrevious()) {
            final ItemState item2 = orderedByMaxX.last();
            item2.setModified(true);
            msArrayList.add(node.getOutputs(), item2);
        }

        node.setEndRef(unionBounds(node.getOutputs()));

        while (node.getEdges().size() < groupSize && orderedByMinX.movePrevious()) {
            final ItemState item3 = orderedByMinX.last();
            item3.setModified(true);
            msArrayList.add(node.getEdges(), item3);
        }

        node.setStartRef(unionBounds(node.getEdges()));

        while (node.getLabels().size() < groupSize && orderedByMaxX.moveNext()) {
            final ItemState item4 = orderedByMaxX.current();
            item4.setModified(true);
            msArrayList.add(node.getLabels(), item4);
        }

        node.setPivotRef(unionBounds(node.getLabels()));

        // Each ordering's remaining items are split into two groups. Group 0 of each feeds the
        // previous child and group 1 the next child, and both cursors are cleared once their items
        // have been passed on.
        final ArrayList minXGroups = orderedByMinX.splitWithLimit(groupSize);
        final ArrayList maxXGroups = orderedByMaxX.splitByKind();

        orderedByMinX.clear();
        orderedByMaxX.clear();

        // A child is created only when its orderedByMinX group has items, which is what ends the
        // recursion.
        if (((ArrayList) minXGroups.get(0)).size() > 0) {
            node.setPrevNode(new GraphNode());
            splitNode(
                    node.getPrevNode(),
                    new ItemCursor((ArrayList) minXGroups.get(0)),
                    new ItemCursor((ArrayList) maxXGroups.get(0)));
        }

        if (((ArrayList) minXGroups.get(1)).size() > 0) {
            node.setNextNode(new GraphNode());
            splitNode(
                    node.getNextNode(),
                    new ItemCursor((ArrayList) minXGroups.get(1)),
                    new ItemCursor((ArrayList) maxXGroups.get(1)));
        }
    }

    private void countItems(final ArrayList items, final int[] count) {
        for (ItemState item : (Iterable<ItemState>) items) {
            final GraphNode child = TypeUtil.tryCast(item.getValue(), GraphNode.class);
            if (child != null) {
                countNodes(child, count);
            } else {
                final ArrayList childItems = TypeUtil.tryCast(item.getValue(), ArrayList.class);
                if (childItems != null) {
                    countItems(childItems, count);
                } else {
                    // Only payload items are counted. Nodes and nested lists are descended into
                    // instead, so count[0] grows by the number of leaf values below.
                    ++count[0];
                }
            }
        }
    }

    private static PdfRectangle2 unionBounds(final ArrayList items) {
        // An empty bucket gets the EMPTY rectangle as its bounds.
        if (items.size() == 0) {
            return PdfRectangle2.EMPTY.Clone();
        }

        final ItemState initial = (ItemState) items.get(0);
        float leftmost = initial.getOwner().getLeft();
        float topmost = initial.getOwner().getTop();
        float rightmost = initial.getOwner().getRight();
        float bottommost = initial.getOwner().getBottom();

        int i = 1;
        int index = 1;
        while (i < items.size()) {
            final ItemState entry = (ItemState) items.get(index);
            // Keeps the smallest left and top and the largest right and bottom. For example,
            // (0,0)-(2,2) and (1,-1)-(5,1) give left 0, top -1, right 5 and bottom 2.
            leftmost = Math.min(leftmost, entry.getOwner().getLeft());
            topmost = Math.min(topmost, entry.getOwner().getTop());
            rightmost = Math.max(rightmost, entry.getOwner().getRight());
            bottommost = Math.max(bottommost, entry.getOwner().getBottom());

            final int tmpVal = index + 1;
            i = tmpVal;
            index = tmpVal;
        }

        return PdfRectangle2.fromLTRB(leftmost, topmost, rightmost, bottommost);
    }

    public void query(final PdfRectangle2 bounds, final ArrayList result) {
        // root stays null until build runs, and in that case the first bucket getter throws
        // NullPointerException.
        collectIntersecting(root, bounds, result);
    }

    public int getMaxBranch() {
        return maxBranch;
    }

    public void build(final ArrayList source) {
        this.root = new GraphNode();
        // The two cursors get the source list and its deepClone, and each orders its list with its
        // own comparator.
        splitNode(
                this.root,
                new ItemCursor(source, new KeyComparator(null)),
                new ItemCursor((ArrayList) source.deepClone(), new KeyComparator2()));

        // Each pass regroups the buckets from the previous pass, and the loop stops once a single
        // root node with no children holds everything.
        while (this.root.getPrevNode() != null || this.root.getNextNode() != null) {
            final ArrayList leaves = new ArrayList();
            collectLeaves(this.root, leaves);
            this.root = new GraphNode();
            splitNode(
                    this.root,
                    new ItemCursor(leaves, new KeyComparator(null)),
                    new ItemCursor((ArrayList) leaves.deepClone(), new KeyComparator2()));
        }
    }

    public void setMaxBranch(final int value) {
        maxBranch = value;
    }

    /**
     * count is a one-element array used as an accumulator, so a caller passes a fresh {0} to get a
     * total.
     */
    public void countNodes(final GraphNode item, final int[] count) {
        countItems(item.getInputs(), count);
        countItems(item.getOutputs(), count);
        countItems(item.getEdges(), count);
        countItems(item.getLabels(), count);

        if (item.getPrevNode() != null) {
            countNodes(item.getPrevNode(), count);
        }

        if (item.getNextNode() != null) {
            countNodes(item.getNextNode(), count);
        }
    }
}
