/*
 * Repeatedly regroups the elements of a WordGroupList into ChainGroup objects until a full round
 * changes nothing. Each round runs mergePass at distances 1 and 2. Those passes grow clusters of
 * connected LineBlocks, split them by vertical spacing and wrap evenly spaced runs into groups.
 * Two further passes let each ChainGroup take in elements found above it. Every pass appends
 * elements whose origin changed to the end of the list once iteration is done, and empty groups
 * are pruned between passes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;
import java.util.ListIterator;

public class ElementMerger {
    /**
     * Largest difference between two gaps, as a fraction of the first gap, for them to count as
     * evenly spaced.
     */
    public static float RATIO_TOLERANCE;
    /**
     * Spacing argument handed to collectAllForward when searching for cluster candidates.
     */
    public static float DEFAULT_SPACING;
    /**
     * A run with at least this many nodes is always grouped by shouldCloseGroup.
     */
    public static int MIN_GROUP_SIZE;

    private static ArrayList collectCoordinates(LayoutFilter items) {
        // Origins are kept in cluster order so pruneStable can compare them by index after
        // grouping.
        ArrayList arrayList = new ArrayList(items.size());
        for (int i = 0; i < items.size(); ++i) {
            final ChildNode2 node = items.get(i);
            msArrayList.add(arrayList, node.getElement().getOrigin());
        }
        return arrayList;
    }

    private static void expandCluster(final LayoutFilter cluster, final ChildNode2 start, final WordGroupList list, final float distance) {
        final LineBlock lineBlock = TypeUtil.cast(start.getElement(), LineBlock.class);
        // Only a LineBlock with at least one letter seeds a cluster; otherwise the cluster is left
        // unchanged.
        if (lineBlock == null || lineBlock.getLetterCount() == 0) {
            return;
        }
        final Iterator<ChildNode2> candidates = list.collectAllForward(start, distance, ElementMerger.DEFAULT_SPACING).iterator();
        while (candidates.hasNext()) {
            final ChildNode2 candidate = candidates.next();
            final LineBlock candidateBlock = TypeUtil.cast(candidate.getElement(), LineBlock.class);
            if (candidateBlock == null) {
                continue;
            }
            if (!PdfHelper.areConnected(lineBlock, candidateBlock, list)) {
                continue;
            }
            // Membership is tested by element identity, which keeps the recursion from revisiting
            // a block and looping forever.
            boolean isNew = true;
            final Iterator<ChildNode2> members = cluster.iterator();
            while (members.hasNext()) {
                if (members.next().getElement() == candidate.getElement()) {
                    isNew = false;
                    break;
                }
            }
            if (!isNew) {
                continue;
            }
            cluster.addItem(candidate);
            // The search is depth-first: each new member looks onward from its own position.
            expandCluster(cluster, candidate, list, distance);
        }
    }

    private static void pruneStable(final WordGroupList moved, final ArrayList origins, final LayoutFilter cluster) {
        for (int i = 0; i < origins.size(); ++i) {
            final ChildNode2 node = cluster.get(i);
            // ExcludedItem elements stay in place; any other element whose origin moved is taken
            // out and queued for re-appending.
            if (!(node.getElement() instanceof ExcludedItem) && Point4.notEquals(node.getElement().getOrigin(), (Point4) origins.get(i))) {
                moved.addElement(node.getElement());
                node.remove();
            }
        }
    }

    private static boolean absorbMatchingItems(final WordGroupList wordGroupList) {
        final WordGroupList moved = new WordGroupList();
        final Iterator<ChildNode2> iterator = wordGroupList.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final ChildNode2 node = iterator.next();
            if (!(node.getElement() instanceof ChainGroup)) {
                continue;
            }
            final ChainGroup group = (ChainGroup)node.getElement();
            // Neighbors that canAbsorb accepts become part of the group, and their nodes leave the
            // list.
            final Iterable<ChildNode2> collectAbove = wordGroupList.collectAbove(node, 0.0f, 0.0f);
            final Point4 origin = group.getOrigin();
            boolean absorbed = false;
            for (final ChildNode2 neighbor : collectAbove) {
                final BaseIterator element = neighbor.getElement();
                if (!ElementRules.canAbsorb(element, group)) {
                    continue;
                }
                group.addElement(element);
                absorbed = true;
                neighbor.remove();
            }
            // A group whose origin shifted after absorbing is queued to the end instead of keeping
            // its old place.
            if (Point4.notEquals(origin, group.getOrigin())) {
                moved.addElement(group);
                node.remove();
            }
            changed |= absorbed;
        }
        if (!moved.isEmpty()) {
            wordGroupList.appendAll(moved);
        }
        return changed;
    }

    private static boolean absorbNeighbors(final WordGroupList wordGroupList) {
        final WordGroupList moved = new WordGroupList();
        final Iterator<ChildNode2> iterator = wordGroupList.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final ChildNode2 node = iterator.next();
            if (!(node.getElement() instanceof ChainGroup)) {
                continue;
            }
            final ChainGroup group = (ChainGroup)node.getElement();
            final Point4 origin = group.getOrigin();
            boolean absorbed = false;
            for (final ChildNode2 neighbor : (Iterable<ChildNode2>) wordGroupList.collectAbove(node, 0.0f, 0.0f)) {
                final Point4 neighborOrigin = neighbor.getElement().getOrigin();
                // Overlapping neighbors are offered to absorbItem; any neighbor whose origin then
                // differs, such as a group that lost members, is moved to the end.
                if (ElementRules.overlapsGroup(neighbor.getElement(), group)) {
                    absorbed = absorbItem(group, neighbor);
                }
                if (!Point4.notEquals(neighbor.getElement().getOrigin(), neighborOrigin)) {
                    continue;
                }
                moved.addElement(neighbor.getElement());
                neighbor.remove();
            }
            if (Point4.notEquals(node.getElement().getOrigin(), origin)) {
                moved.addElement(node.getElement());
                node.remove();
            }
            changed |= absorbed;
        }
        if (!moved.isEmpty()) {
            wordGroupList.appendAll(moved);
        }
        return changed;
    }

    private static ArrayList computeGaps(final LayoutFilter layoutFilter) {
        ChildNode2 current = null;
        final ArrayList list = new ArrayList();
        ListIterator<ChildNode2> iterator = layoutFilter.listIterator();
        ChildNode2 previous = null;
        while (iterator.hasNext()) {
            // The first pass takes the first two nodes, and later passes reuse the previous
            // current node. So n nodes give n-1 gaps; for example, Y values 10, 22 and 34 give
            // gaps 12 and 12.
            if (previous == null) {
                iterator.hasNext();
                previous = iterator.next();
                iterator.hasNext();
            } else {
                previous = current;
            }
            if (iterator.hasNext()) {
                current = iterator.next();
                msArrayList.add(list, Float.valueOf(current.getElement().getOrigin().getY() - previous.getElement().getOrigin().getY()));
            }
        }
        return list;
    }

    private static boolean groupByGap(final LayoutFilter layoutFilter) {
        final ArrayList list = computeGaps(layoutFilter);
        final Iterator<ChildNode2> iterator = layoutFilter.iterator();
        int index = 0;
        boolean changed = false;
        // Each run starts at a node and continues while hasSimilarNext holds for the next gap. It
        // is wrapped into a new ChainGroup through the anchor node when shouldCloseGroup agrees,
        // and the result reports whether any group was made.
        for (int start = 0; start < list.size(); start = index) {
            final LayoutFilter run = new LayoutFilter();
            iterator.hasNext();
            run.addItem(iterator.next());
            final float gap = (Float) list.get(index);
            final ChildNode2 anchor = iterator.next();
            int count = 1;
            boolean similar;
            do {
                count++;
                similar = hasSimilarNext(index, gap, list);
                iterator.hasNext();
                index++;
                run.addItem(iterator.next());
            } while (similar);
            if (shouldCloseGroup(count, index, gap, list)) {
                final ChainGroup group = new ChainGroup();
                final Iterator<ChildNode2> members = run.iterator();
                while (members.hasNext()) {
                    final ChildNode2 member = members.next();
                    group.addElement(member.getElement());
                    member.remove();
                }
                anchor.wrapWith(group);
                changed = true;
            }
            index++;
        }
        return changed;
    }

    private static boolean tryAddToGroup(final ChainGroup group, final BaseIterator element) {
        final Iterator<ChildNode2> iterator = group.iterator();
        while (iterator.hasNext()) {
            final BaseIterator member = iterator.next().getElement();
            if (ElementRules.isNear(element.getOrigin().getY(), member.getOrigin().getY()) && ElementRules.fitsGroup(group, element)) {
                group.addElement(element);
                return true;
            }
        }
        return false;
    }

    private static boolean mergeWithinGroups(final ChainGroup group, final ChainGroup other) {
        // The group with the larger bounding area receives the members; on equal areas the first
        // argument does.
        final double area = group.getBounds().getWidth() * group.getBounds().getHeight();
        ChainGroup target;
        ChainGroup source;
        if (other.getBounds().getWidth() * other.getBounds().getHeight() > area) {
            target = other;
            source = group;
        }
        else {
            target = group;
            source = other;
        }
        final Iterator<ChildNode2> iterator = source.iterator();
        boolean moved = false;
        while (iterator.hasNext()) {
            final ChildNode2 node = iterator.next();
            // Members the target rejects stay in the source group.
            if (!tryAddToGroup(target, node.getElement())) {
                continue;
            }
            moved = true;
            node.remove();
        }
        if (moved) {
            // Pruning runs only after something moved, since only then can the source hold emptied
            // groups.
            source.pruneEmptyGroups();
        }
        return moved;
    }

    private static boolean absorbItem(final ChainGroup group, final ChildNode2 node) {
        boolean absorbed = false;
        if (node.getElement() instanceof ChainGroup) {
            absorbed = mergeWithinGroups(group, (ChainGroup)node.getElement());
        }
        else {
            // Only ChainGroup, LineBlock and StyledPath can be absorbed; any other element type
            // throws.
            if (!(node.getElement() instanceof LineBlock) && !(node.getElement() instanceof StyledPath)) {
                throw new IllegalStateException(PrimaryLabels.decodeString(""));
            }
            if (tryAddToGroup(group, node.getElement())) {
                absorbed = true;
                node.remove();
            }
        }
        return absorbed;
    }

    public static void mergeAll(final WordGroupList wordGroupList) {
        boolean changed;
        do {
            final boolean merged = mergePass(wordGroupList, 1.0f) | false;
            wordGroupList.pruneEmptyGroups();
            // The non-short-circuit | makes every pass run in each round, even after an earlier
            // pass reported a change.
            changed = merged | absorbMatchingItems(wordGroupList) | absorbNeighbors(wordGroupList) | mergePass(wordGroupList, 2.0f);
            wordGroupList.pruneEmptyGroups();
        } while (changed);
    }

    private static boolean hasSimilarNext(final int index, final float gap, final ArrayList list) {
        // For example, gap 12 with next gap 15 gives 3/12 = 0.25, which is similar; a next gap of
        // 17 gives 0.42, which is not. A gap of 0 yields Infinity or NaN, so it never matches.
        return index + 1 < list.size() && Math.abs(gap - ((Float) list.get(index + 1)).floatValue()) / gap < ElementMerger.RATIO_TOLERANCE;
    }

    private static boolean mergePass(final WordGroupList wordGroupList, final float distance) {
        final LayoutFilter layoutFilter = new LayoutFilter();
        final WordGroupList moved = new WordGroupList();
        final Iterator<ChildNode2> iterator = wordGroupList.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final ChildNode2 node = iterator.next();
            layoutFilter.clearItems();
            // The cluster is cleared and rebuilt for each node, so every node is tried as a seed
            // in turn.
            expandCluster(layoutFilter, node, wordGroupList, distance);
            if (layoutFilter.isEmpty()) {
                continue;
            }
            final ArrayList origins = collectCoordinates(layoutFilter);
            // Origins are captured before the start node is removed from the cluster.
            layoutFilter.removeItem(node);
            final boolean grouped = groupByGap(layoutFilter);
            if (grouped) {
                pruneStable(moved, origins, layoutFilter);
            }
            changed = grouped | changed;
        }
        if (!moved.isEmpty()) {
            wordGroupList.appendAll(moved);
        }
        return changed;
    }

    private static boolean shouldCloseGroup(final int count, final int index, final float gap, final ArrayList list) {
        // A run smaller than MIN_GROUP_SIZE is closed only at the last gap or when the next gap is
        // wider; for example, count 2 with gap 12 and next gap 10 returns false.
        if (count < ElementMerger.MIN_GROUP_SIZE) {
            if (index + 1 < list.size()) {
                if (((Float) list.get(index + 1)).floatValue() > gap) {
                    return true;
                }
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
        return false;
    }

    static {
        // A tolerance of 0.34 accepts gaps that differ by up to about a third, and at least three
        // nodes force a group.
        ElementMerger.RATIO_TOLERANCE = 0.34f;
        ElementMerger.DEFAULT_SPACING = 1.0f;
        ElementMerger.MIN_GROUP_SIZE = 3;
    }
}
