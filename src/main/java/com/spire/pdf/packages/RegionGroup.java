/*
 * A group of layout elements laid out in one direction, vertical or horizontal, that buildLayout
 * turns into a tree of LayoutWrapper segments with MatchRect boxes. buildLayout first prunes empty
 * groups and merges neighbouring items into composite blocks with splitOverlaps. It then orders
 * the children by left or top edge and adds a disabled, selected gap box wherever two consecutive
 * items leave positive space. Each item becomes a segment of its own, except that a ChainGroup
 * overlapping the previous segment is merged into it. previousSegment carries that state between
 * addSegment calls. hasDenseRuns and isSparse test the children's density ratios against a shared
 * threshold.
 */
package com.spire.pdf.packages;

/**
 * 按水平或垂直方向排列的区域组。
 *
 */
public class RegionGroup extends CompositeElement {

    /**
     * 用于判断行密度的比值阈值。
     */
    private static final float MAX_DENSITY_RATIO = 1.3f;
    /**
     * Fixed at construction; it chooses the neighbour search, ordering edge, gap axis and box
     * orientation.
     */
    private boolean vertical;

    public RegionGroup(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * 将为每个非布局项收集到的相邻项移入该项所属的块。
     */
    private void splitOverlaps() {
        // LayoutWrapper children are already laid out and are skipped.
        for (ChildNode2 item : (Iterable<ChildNode2>) this)
        {
            if (item.getValue() instanceof LayoutWrapper)
                continue;

            ItemCollection segments;
            if (isVertical())
                segments = collectAbove(item, 0.5f, 0);
            else
                segments = collectPeersForward(item, 0, 0.5f);
            // Neighbours overlapping the item along the group's direction are dropped; only the
            // rest are moved into it.
            segments.excludeAll(collectOverlaps(item, isVertical(), segments));

            if (segments.isEmpty())
                continue;

            // Only a composite item can take the neighbours; for any other item they stay where
            // they are.
            CompositeElement block = TypeUtil.tryCast(item.getValue(), CompositeElement.class);
            if (block != null)
            {
                for (ChildNode2 segment : (Iterable<ChildNode2>) segments)
                {
                    block.addElement(segment.getValue());
                    // Each moved neighbour is detached, so it is no longer a separate child of
                    // this group.
                    segment.detach();
                }
            }
        }
    }

    /**
     * 将矩形在排列方向之外对齐到本组的边界
     */
    private RectF2 alignToReference(RectF2 eb) {

        // The box is changed in place: a vertical group copies its own height and top, keeping x
        // and width; a horizontal group copies its width and left, keeping y and height.
        if (isVertical()) {
            eb.setHeight(getBounds().getHeight());
            eb.setLocation(new Point4(eb.getLocation().getX(), getBounds().getLocation().getY()));
        } else {
            eb.setWidth(getBounds().getWidth());
            eb.setLocation(new Point4(getBounds().getLocation().getX(), eb.getLocation().getY()));
        }
        return eb;
    }

    /**
     * 由矩形的四条边创建边界框
     */
    private static MatchRect createBox(PdfRectangle2 box, boolean vertical) {

        Quadrangle quad = new Quadrangle(box);
        SegmentGeometry[] edges = quad.getSides();

        // The fourth side is passed first, followed by the first three sides in order.
        return new MatchRect(edges[3], edges[0], edges[1], edges[2], vertical);
    }

    private LayoutWrapper splitContainer(LayoutWrapper item, MatchRect selection) {

        MatchRect box = createBox(item.getBox(), isVertical());
        // The new box is disabled and nested under the selection; the item's own container becomes
        // a child of it.
        box.setEnabled(false);
        LayoutWrapper segment = new LayoutWrapper(box);

        selection.addChild(box);
        segment.addElement(item);

        box.addChild(item.getContainer());
        return segment;
    }

    /**
     * 返回一个矩形与另一矩形在水平方向上的重叠宽度
     */
    private static float overlapWidth(RectF2 rect, RectF2 area) {
        // The clip takes its x span from area and its y span from rect, so the intersection width
        // is the horizontal overlap: x 0 to 10 against 6 to 20 gives 4.
        RectF2 clip = new RectF2(area.getX(), rect.getY(), area.getWidth(), rect.getHeight());
        return RectF2.intersect(rect, clip).getWidth();
    }

    /**
     * 返回与指定项重叠的项
     */
    private static ItemCollection collectOverlaps(ChildNode2 item, boolean vertical, ItemCollection primitives) {
        ItemCollection newList = new ItemCollection();

        for (ChildNode2 entry : (Iterable<ChildNode2>) primitives)
        {
            boolean selected = vertical
                    ? ElementRules.overlapsVertically(entry.getValue(), item.getValue())
                    : ElementRules.overlapsHorizontally(entry.getValue(), item.getValue());

            if (selected)
                newList.add(entry);
        }
        return newList;
    }

    /**
     * 添加由指定项表示的片段
     */
    private void addSegment(ChildNode2 item, LayoutWrapper container, MatchRect selection) {

        LayoutWrapper segment;
        // A ChainGroup overlapping the previous segment by more than 1 unit of width is merged
        // into it, and previousSegment stays the same.
        if (previousSegment != null &&
                item.getValue() instanceof ChainGroup &&
                overlapWidth(previousSegment.getBox(), item.getValue().getBox()) > 1) {
            for (ChildNode2 entry : (Iterable<ChildNode2>) item.getValue())
                previousSegment.addElement(entry.getValue());

        } else {
            // The item's box is cloned before alignment so the item's own bounds are left
            // unchanged.
            MatchRect box = createBox(alignToReference(item.getValue().getBox().Clone()), isVertical());
            box.setEnabled(false);
            segment = new LayoutWrapper(box);
            selection.addChild(box);

            if (item.getValue() instanceof ChainGroup) {
                flattenInto((ChainGroup) item.getValue(), segment);
            } else if (item.getValue() instanceof RegionGroup) {
                // A nested group becomes a new vertical group that keeps the nested group's
                // neighbour; its ChainGroup children are flattened and others are copied as they
                // are.
                RegionGroup segments = new RegionGroup(true);
                segments.setNeighbour(item.getValue().getNeighbour());
                for (ChildNode2 entry : (Iterable<ChildNode2>) item.getValue()) {
                    ChainGroup c = TypeUtil.tryCast(entry.getValue(), ChainGroup.class);
                    if (c != null)
                        flattenInto(c, segments);
                    else
                        segments.addElement(entry.getValue());
                }
                segment.addElement(segments);
            } else {
                segment.addElement(item.getValue());
            }
            container.addElement(segment);
            // Later ChainGroup items are compared against this segment.
            previousSegment = segment;
        }
    }

    /**
     * 展平指定的组并将结果加入目标元素
     */
    private void flattenInto(ChainGroup source, CompositeElement target) {

        // The path is simplified, collected into a list, extended with the sorted items and merged
        // before the results are copied into target.
        Iterable<ChainGroup> result = PathSimplifier.simplifyPath(source, false);
        WordGroupList newList = new WordGroupList();
        for (ChainGroup entry : result)
            newList.addElement(entry);
        newList.appendAll(new GroupSorter(newList).sortedItems());
        ElementMerger.mergeAll(newList);

        for (ChildNode2 entry : (Iterable<ChildNode2>) newList)
            target.addElement(entry.getValue());
    }

    /**
     * Shared between addSegment calls; buildLayout does not reset it.
     */
    private LayoutWrapper previousSegment = null;
    private WordGroupList sortedSegments = null;

    public void setSortedSegments(WordGroupList sortedSegments) {
        this.sortedSegments = sortedSegments;
    }

    /**
     * 返回垂直组中是否有项的密度比低于阈值。
     */
    public boolean hasDenseRuns() {

        if (!isVertical())
            return false;

        for (ChildNode2 item : (Iterable<ChildNode2>) this) {
            float ratio = ElementRules.densityRatio(item.getValue());
            // A ratio below 1.3 counts as dense; horizontal groups always answer false.
            if (ratio < MAX_DENSITY_RATIO)
                return true;
        }
        return false;
    }

    /**
     * 构建布局的片段
     */

    public LayoutWrapper buildLayout() {

        pruneEmptyGroups();
        // The root box takes the orientation opposite to the group's.
        MatchRect mrect = createBox(getBounds(), !isVertical());
        LayoutWrapper segments = new LayoutWrapper(mrect);

        splitOverlaps();
        RectF2 prevBox = RectF2.EMPTY.Clone();

        ItemCollection items = isVertical()
                ? buildSelection(GroupMode.Left, false)
                : buildSelection(GroupMode.Top, false);

        for (ChildNode2 item : (Iterable<ChildNode2>) items) {

            // The first item has no predecessor, since prevBox is still EMPTY, so no gap is
            // checked before it.
            if (!RectF2.equalsRect(prevBox,RectF2.EMPTY)) {
                float off;
                // The gap is measured along the group's direction: in a vertical group with
                // previous right edge 100 and item left edge 112 it is 12.
                off = isVertical() ? (item.getValue().getBox().getLeft() - prevBox.getRight()) :  (item.getValue().getBox().getTop() - prevBox.getBottom());

                // Touching or overlapping items, with off 0 or less, get no gap box.
                if (off > 0) {

                    RectF2 gapBox;
                    // The gap spans the whole group across the other axis, for example 12 wide
                    // from x 100 over the full height.
                    gapBox = isVertical() ? new RectF2(prevBox.getRight(), getBounds().getTop(), off, getBounds().getHeight()) : new RectF2(getBounds().getLeft(), prevBox.getBottom(), getBounds().getWidth(), off);

                    MatchRect gapRect = createBox(gapBox, isVertical());
                    gapRect.setSelected(true);
                    gapRect.setEnabled(false);
                    LayoutWrapper gap = new LayoutWrapper(gapRect);
                    mrect.addChild(gapRect);
                    segments.addElement(gap);
                }
            }

            prevBox = item.getValue().getBox();
            if (item.getValue() instanceof LayoutWrapper) {
                LayoutWrapper block = (LayoutWrapper) item.getValue();

                // A block whose container differs from the root in isReversed is added directly
                // under the root; otherwise it is wrapped by splitContainer.
                if (mrect.isReversed() != block.getContainer().isReversed()) {
                    segments.addElement(block);
                    mrect.addChild(block.getContainer());
                } else {
                    LayoutWrapper segment = splitContainer(block, mrect);
                    segments.addElement(segment);
                }
            } else {
                addSegment(item, segments, mrect);
            }
        }

        segments.setNeighbour(getNeighbour());
        return segments;
    }

    public WordGroupList getSortedSegments() {
        return sortedSegments;
    }

    @Override
    public void setStyleHandler(ClipHandler resourceCreator) {
        super.setStyleHandler(resourceCreator);
        // Besides the base handling, the default factory is registered for this group's bounds.
        ElementFactories.addEntry(resourceCreator, getBounds(), ElementFactories.defaultFactory);
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * 返回垂直组中是否所有项的密度比都不高于阈值。
     */
    public boolean isSparse() {

        if (!isVertical())
            return false;

        for (ChildNode2 item : (Iterable<ChildNode2>) this) {
            float ratio = ElementRules.densityRatio(item.getValue());
            // Any ratio above 1.3 makes the group not sparse; a ratio of exactly 1.3 counts as
            // neither dense nor blocking sparseness.
            if (ratio > MAX_DENSITY_RATIO)
                return false;
        }
        return true;
    }
}
