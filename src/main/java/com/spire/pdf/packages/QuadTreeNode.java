/*
 * Base of a quadtree whose subclasses supply parent and child links through the abstract methods.
 * The constructor grows the tree by calling extend once per level, choosing row and column
 * ValueProviders by level. subdivide gives four children their sizes, offsets, levels and location
 * codes from the parent's fields. Nodes with placeholder set are treated as inner nodes: the
 * lookup and stepping loops descend through them with childNW or by point. nextNode and
 * nextNeighbor step between leaves in NW, NE, SW, SE order, while findLeafAt and findNodeAt locate
 * nodes by point or by level and code.
 */
package com.spire.pdf.packages;

/**
 * 四叉树节点抽象类。
 */
public abstract class QuadTreeNode {
    public static final int POS_NW = 0;
    public static final int POS_NE = 1;
    public static final int POS_SW = 2;
    public static final int POS_SE = 3;

    /**
     * Size of the node's region in the same units as x and y; the four children's widths add up to
     * the parent width, and likewise for heights.
     */
    public int width;
    public int height;
    public int x;
    public int y;
    /**
     * Second size that subdivide halves alongside width and height; NW and SW take the rounded-up
     * half, NE and SE the rounded-down half.
     */
    public int cellWidth;
    public int cellHeight;
    /**
     * Each subdivide shifts the parent's code left by two bits and adds the child position 0 to 3,
     * so a parent with code 2 gets children 8, 9, 10 and 11.
     */
    public int locationCode = 0;
    public int position;
    public int level;
    public int depth;
    public int mark;
    public int extra;
    public Point5 payload = null;
    /**
     * Copied unchanged to NW, plus one for NE and SW, plus two for SE.
     */
    public int branchIndex;
    public boolean placeholder;

    public QuadTreeNode() {
    }

    public QuadTreeNode(int width, int height, int cellWidth, int cellHeight, int depth,
                ValueProvider[] dataRows, ValueProvider[] dataCols) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.width = width;
        this.height = height;
        this.level = depth;
        int i = 0;
        QuadTreeNode current = this;
        // 逐级扩展；数据按当前节点的层级选取，层级超出数组长度时取最后一项
        while (i < depth) {
            // Data is chosen by the level of the node returned from the previous extend. An index
            // past the end falls back to the last entry: with three providers, level 2 uses index
            // 1 and level 5 uses index 2.
            ValueProvider rowData = dataRows[current.level <= dataRows.length ? current.level - 1 : dataRows.length - 1];
            ValueProvider colData = dataCols[current.level <= dataCols.length ? current.level - 1 : dataCols.length - 1];
            i++;
            current = current.extend(rowData, colData);
        }
    }

    public abstract QuadTreeNode childNW();
    public abstract QuadTreeNode childNE();
    public abstract QuadTreeNode childSW();
    public abstract QuadTreeNode childSE();
    public abstract QuadTreeNode extend(ValueProvider row, ValueProvider col);
    public abstract QuadTreeNode getParent();
    public abstract ValueProvider getReference();
    public abstract ValueProvider getSample();

    public void subdivide() {
        // Adding one before shifting rounds up, so cellWidth 5 gives 3 to NW and 5 >> 1 = 2 to NE,
        // which together give back 5.
        int newCellWidth = (this.cellWidth + 1) >> 1;
        int newCellHeight = (this.cellHeight + 1) >> 1;
        // The split point pairs cellWidth with width. For width 10 and cellWidth 5 it is 8, so NW
        // gets 8 - 3 = 5 and NE gets ((5 + 10) >> 1) - 2 = 5. For width 7 and cellWidth 3, NW gets
        // 3 and NE gets 4, which again sum to the parent width.
        int horizontalSplitPoint = (this.cellWidth + this.width + 1) >> 1;
        int verticalSplitPoint = (this.cellHeight + this.height + 1) >> 1;
        QuadTreeNode nw = childNW();
        QuadTreeNode ne = childNE();
        QuadTreeNode sw = childSW();
        QuadTreeNode se = childSE();
        nw.depth = this.depth + 1;
        nw.cellWidth = newCellWidth;
        nw.cellHeight = newCellHeight;
        nw.x = this.x;
        nw.y = this.y;
        nw.width = horizontalSplitPoint - newCellWidth;
        nw.height = verticalSplitPoint - newCellHeight;
        // NW drops one level only when the parent is itself an NW child; the other three children
        // always keep the parent's level.
        nw.level = (this.position == POS_NW) ? this.level - 1 : this.level;
        nw.branchIndex = this.branchIndex;
        nw.locationCode = this.locationCode << 2;
        ne.position = POS_NE;
        ne.depth = nw.depth;
        ne.cellWidth = this.cellWidth >> 1;
        ne.cellHeight = nw.cellHeight;
        // NE starts where NW ends and SW starts below NW, so the four children tile the parent
        // with no gap or overlap.
        ne.x = this.x + nw.width;
        ne.y = this.y;
        // Addition binds tighter than the shift, so this is (cellWidth + width) >> 1, the
        // rounded-down half of the sum.
        ne.width = (this.cellWidth + this.width >> 1) - ne.cellWidth;
        ne.height = nw.height;
        ne.level = this.level;
        ne.branchIndex = this.branchIndex + 1;
        ne.locationCode = (this.locationCode << 2) + 1;
        sw.position = POS_SW;
        sw.depth = nw.depth;
        sw.cellWidth = nw.cellWidth;
        sw.cellHeight = this.cellHeight >> 1;
        sw.x = this.x;
        sw.y = this.y + nw.height;
        sw.width = nw.width;
        sw.height = (this.cellHeight + this.height >> 1) - sw.cellHeight;
        sw.level = this.level;
        sw.branchIndex = this.branchIndex + 1;
        sw.locationCode = (this.locationCode << 2) + 2;
        se.position = POS_SE;
        se.depth = nw.depth;
        se.cellWidth = ne.cellWidth;
        se.cellHeight = sw.cellHeight;
        se.x = ne.x;
        se.y = sw.y;
        se.width = ne.width;
        se.height = sw.height;
        se.level = this.level;
        se.branchIndex = this.branchIndex + 2;
        se.locationCode = (this.locationCode << 2) + 3;
    }

    /**
     * Returns the next leaf in NW, NE, SW, SE order and may be called only on a leaf; inner nodes
     * raise ArgumentException.
     */
    public QuadTreeNode nextNode() {
        if (this.placeholder) {
            throw new ArgumentException();
        } else {
            QuadTreeNode spiralNode = null;
            switch (this.position) {
                case 0:
                    QuadTreeNode parentNode = this.getParent();
                    // An NW leaf moves to its sibling NE only when the parent shares its level;
                    // otherwise there is no next node and it returns null.
                    spiralNode = parentNode != null && parentNode.level == this.level ? parentNode.childNE() : null;
                    break;
                case 1:
                    spiralNode = this.getParent().childSW();
                    break;
                case 2:
                    spiralNode = this.getParent().childSE();
                    break;
                case 3:
                    // 向上越过所有右下子节点，再取其后继并下降到最左上的叶子
                    QuadTreeNode searchNode = this;

                    // Climbs past every ancestor that is itself an SE child, stopping at the first
                    // ancestor that still has a later sibling.
                    for(spiralNode = this; searchNode.position == 3; searchNode = spiralNode = searchNode.getParent()) {
                    }

                    switch (spiralNode.position) {
                        case 0:
                            QuadTreeNode parentNode2 = spiralNode.getParent();
                            // The level test compares against the starting leaf, not against the
                            // ancestor reached by the climb.
                            if (parentNode2 != null && parentNode2.level == this.level) {
                                spiralNode = parentNode2.childNE();
                                break;
                            }
                            return null;
                        case 1:
                            spiralNode = spiralNode.getParent().childSW();
                            break;
                        case 2:
                            spiralNode = spiralNode.getParent().childSE();
                            break;
                        default:
                            throw new InvalidOperationException(StringTable.decode(""));
                    }

                    // The sibling reached this way may be an inner node, so it descends through NW
                    // children to that sibling's first leaf.
                    for(; spiralNode.placeholder; spiralNode = spiralNode.childNW()) {
                    }
                    break;
                default:
                    throw new InvalidOperationException(StringPool.decode(""));
            }
            return spiralNode;
        }
    }

    /**
     * Skips ahead to the first leaf under the NE child of the nearest ancestor whose level differs
     * from this node's; a root-depth node or a chain with no such ancestor yields null.
     */
    public QuadTreeNode nextNeighbor() {
        QuadTreeNode spiralNode = null;
        if (this.depth != 0) {
            QuadTreeNode parentNode = this;
            // 向上查找第一个层级不同的祖先
            do {
                parentNode = parentNode.getParent();
                if (parentNode == null) {
                    return spiralNode;
                }
            } while (parentNode.level == this.level);

            for(spiralNode = parentNode.childNE(); spiralNode.placeholder; spiralNode = spiralNode.childNW()) {
            }
        }

        return spiralNode;
    }

    public QuadTreeNode findLeafAt(int x, int y) {
        // The bounds are half-open: a point on the right or bottom edge counts as outside and
        // raises ArgumentException.
        if (x >= this.x && y >= this.y && x < this.x + this.width && y < this.y + this.height) {
            QuadTreeNode spiralNode = this;

            for(QuadTreeNode currentNode = this; spiralNode.placeholder; currentNode = spiralNode) {
                // The SE child's x and y are the split lines, so comparing against them picks the
                // quadrant; for example, a point left of x and below y goes to SW.
                QuadTreeNode middleNode = currentNode.childSE();
                if (x < middleNode.x) {
                    if (y < middleNode.y) {
                        spiralNode = currentNode.childNW();
                    } else {
                        spiralNode = currentNode.childSW();
                    }
                } else if (y < middleNode.y) {
                    spiralNode = currentNode.childNE();
                } else {
                    spiralNode = currentNode.childSE();
                }
            }

            return spiralNode;
        } else {
            throw new ArgumentException();
        }
    }

    /**
     * levelIndex must lie between 0 and this node's level, inclusive. The node is first moved to
     * that level, then a child is picked from locationCode, where 1 is NE, 2 is SW, 3 is SE, and
     * any other value keeps the node itself.
     */
    public QuadTreeNode findNodeAt(int levelIndex, int locationCode) {
        QuadTreeNode currentNode;
        if (levelIndex <= this.level && levelIndex >= 0) {
            if (levelIndex == this.level && locationCode == this.locationCode) {
                currentNode = this;
            } else {
                // 先调整到目标层级，再按位置码选取子节点
                for(currentNode = this.locationCode == 0 ? this : this.getParent(); currentNode.level > levelIndex; currentNode = currentNode.childNW()) {
                }

                while(currentNode.level < levelIndex) {
                    currentNode = currentNode.getParent();
                }

                switch (locationCode) {
                    case 0:
                    default:
                        break;
                    case 1:
                        currentNode = currentNode.childNE();
                        break;
                    case 2:
                        currentNode = currentNode.childSW();
                        break;
                    case 3:
                        currentNode = currentNode.childSE();
                }
            }

            return currentNode;
        } else {
            throw new ArgumentException(StringTable.decode(""));
        }
    }

    @Override
    public String toString() {
        // Writes the geometry, location code, position, placeholder flag, depth, level, mark,
        // extra and payload in a fixed order, each preceded by a separator decoded from StringPool
        // or StringTable.
        StringBuilder state = new StringBuilder();
        state.insert(0, StringPool.decode(""));
        state.append(this.width);
        state.append(StringTable.decode(""));
        state.append(this.height);
        state.append(StringPool.decode(""));
        state.append(this.x);
        state.append(StringTable.decode(""));
        state.append(this.y);
        state.append(StringPool.decode(""));
        state.append(this.cellWidth);
        state.append(StringTable.decode(""));
        state.append(this.cellHeight);
        state.append(StringPool.decode(""));
        state.append(this.locationCode);
        state.append(StringTable.decode(""));
        state.append(this.position);
        state.append(StringPool.decode(""));
        state.append(this.placeholder);
        state.append(StringTable.decode(""));
        state.append(this.depth);
        state.append(StringPool.decode(""));
        state.append(this.level);
        state.append(StringTable.decode(""));
        state.append(this.mark);
        state.append(StringPool.decode(""));
        state.append(this.extra);
        state.append(StringTable.decode(""));
        state.append(this.payload);
        return state.toString();
    }
}
