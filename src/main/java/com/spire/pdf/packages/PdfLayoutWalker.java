/*
 * Turns a tree of LayoutWrapper nodes into nested elements under the handler's current element,
 * and hands any node it does not lay out successfully to the next filter in the chain. isHandled
 * is the entry point: layoutTreeNode sends nodes with rows to layoutNode, which opens blocks per
 * row or, for a uniform grid, uses the row or column routine, and it sends nodes without rows to
 * layoutLeaf, which passes their content to the inherited chain. Each push method adds a child
 * element, saves the previous current element on modeStack and makes the child current, and each
 * end method pops it back, so pushes and ends must stay paired. Blocks nest as alignment block,
 * then indent sized by height, then margin sized by width.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PdfLayoutWalker extends FilterChain
{

    /**
     * Holds the element that was current before each open block so that the matching end method
     * can restore it.
     */
    private Stack modeStack = new Stack();
    /**
     * Kind of the innermost open block; layoutLeaf reads it to tell whether its caller has already
     * opened a margin.
     */
    private LayoutMode2 currentMode;

    public PdfLayoutWalker(PathState state)
    {
        this(new FlowLayout(state), state);
    }

    public PdfLayoutWalker(FilterChain nextEncoder, PathState gs)
    {
        super(nextEncoder, gs);
    }

    /**
     * Lays out a node whose container has rows inside its own alignment block, which endScope
     * closes at the end on every path.
     */
    private boolean layoutNode(LayoutWrapper treeNode)
    {
        boolean result = true;
        pushAlignmentBlock(resolveAlignment(treeNode), getRelativeOffset(treeNode), getVerticalShift(treeNode));
        // Rows that do not form a uniform grid get blocks per child and recurse through
        // layoutTreeNode, so nested containers are handled at any depth.
        if (!isUniformGrid(treeNode))
        {
            // In a reversed container each child gets its own indent and margin; both are closed
            // before the failure check, so the stack stays balanced when the loop breaks.
            if (treeNode.getContainer().isReversed())
            {
                for (int i = 0; i < treeNode.getContainer().getChildCount(); i++)
                {
                    pushIndent(treeNode.getContainer().getChild(i).getDescriptor().getHeight());
                    pushMargin(treeNode.getContainer().getChild(i).getDescriptor().getWidth(), treeNode.getContainer().getChild(i).isEnabled());
                    result &= layoutTreeNode((LayoutWrapper) treeNode.getContainer().getChild(i).getOwner());
                    endItem();
                    endGroup();

                    if (!result)
                    {
                        break;
                    }
                }
            }
            else
            {
                // Otherwise one indent, sized by the first child's height, holds a margin per
                // child; getChild(0) exists because layoutNode is only reached for containers with
                // children.
                pushIndent(treeNode.getContainer().getChild(0).getDescriptor().getHeight());

                for (int i = 0; i < treeNode.getContainer().getChildCount(); i++)
                {
                    pushMargin(treeNode.getContainer().getChild(i).getDescriptor().getWidth(), treeNode.getContainer().getChild(i).isEnabled());
                    result &= layoutTreeNode((LayoutWrapper) treeNode.getContainer().getChild(i).getOwner());
                    endItem();

                    if (!result)
                    {
                        break;
                    }
                }

                // Closed once after the loop, including when a failed child ended the loop early.
                endGroup();
            }
        }
        else
        {
            result = layoutBranch(treeNode);
        }

        endScope();
        return result;
    }

    /**
     * Closes an indent and restores its parent; the enclosing block is then the alignment block,
     * hence ALIGNMENT.
     */
    private void endGroup()
    {
        handler.setElement((ElementList3) modeStack.pop());
        currentMode = LayoutMode2.ALIGNMENT;
    }

    /**
     * Reached only for uniform grids: reversed ones are laid out row by row, others column by
     * column.
     */
    private boolean layoutBranch(LayoutWrapper treeNode)
    {
        boolean result = true;
        if (treeNode.getContainer().isReversed())
        {
            result = layoutGridRows(treeNode, result);
        }
        else
        {
            result = layoutColumns(treeNode, result);
        }
        return result;
    }

    private boolean layoutTreeNode(LayoutWrapper node)
    {
        // prepare runs before the child count is read, so every node entering here is prepared,
        // whichever branch follows.
        node.prepare();

        if (node.getContainer().getChildCount() != 0)
        {
            return layoutNode(node);
        }

        return layoutLeaf(node);
    }

    /**
     * Passes the content of a node without rows to the inherited chain and returns the outcome of
     * the last item passed on, or true when there is nothing to pass.
     */
    private boolean layoutLeaf(LayoutWrapper node)
    {
        // The enclosing blocks are opened here unless a margin block is already open
        boolean stacksites = (currentMode != LayoutMode2.MARGIN);
        boolean result = false;
        if (node.getContainer().getChildCount() != 0)
        {
            // Nodes with rows must go through layoutNode instead.
            throw new IllegalArgumentException(MessageCodec.decodeString(""));
        }

        // When the blocks are opened here, they are sized from the container's own height and
        // width and closed in reverse order at the end.
        if (stacksites)
        {
            pushAlignmentBlock(resolveAlignment(node), getRelativeOffset(node), getVerticalShift(node));
            pushIndent(node.getContainer().getDescriptor().getHeight());
            pushMargin(node.getContainer().getDescriptor().getWidth(), node.getContainer().isEnabled());
        }

        /*
         * Deal with children
         */
        if (node.countElements() != 0)
        {
            // Only the first child of the first row is tested; if it is a RegionGroup its chain
            // nodes are passed on one by one, otherwise the node's own children are.
            RegionGroup textSequence = TypeCast.tryCast(node.getRow(0).getChild(0), RegionGroup.class);
            if (textSequence != null)
            {
                if (!textSequence.isEmpty())
                {
                    ItemCollection handled = new ItemCollection();
                    for (ChildNode2 chainNode : (Iterable<ChildNode2>) textSequence)
                    {
                        // Nodes found in the handled set are skipped. When the chain rejects a
                        // single node, TreeSimplifier groups the whole sequence, markHandled
                        // receives the handled set, and the group is attached to this node and
                        // passed on as one item.
                        if (!handled.contains(chainNode))
                        {
                            result = super.isHandled(chainNode.getValue());
                            if (!result)
                            {
                                ChainGroup tokenGroup = TreeSimplifier.createGroup(textSequence);
                                TreeSimplifier.markHandled(textSequence, handled);
                                tokenGroup.attachTo(node);
                                result = super.isHandled(tokenGroup);
                            }
                            handled.add(chainNode);
                        }
                    }
                }
                else
                {
                    // An empty sequence still produces output: a default node is added to the
                    // current element and the leaf counts as handled.
                    handler.getElement().addChild(createDefaultNode());
                    result = true;
                }
            }
            else
            {
                Iterator iterator = node.iterator();
                while (iterator.hasNext())
                {
                    // Each child overwrites result, so only the last child's outcome is returned.
                    result = super.isHandled(((ChildNode2) iterator.next()).getValue());
                }
            }
        }
        else
        {
            result = true;
        }

        // Closes margin, indent and alignment block in the reverse of their opening order.
        if (stacksites)
        {
            endItem();
            endGroup();
            endScope();
        }

        return result;
    }

    /**
     * Non-zero only when the parent exists, is not a LayoutWrapper, and the content top equals the
     * descriptor top exactly; the shift is the parent-transformed top-left Y minus the handler's
     * origin Y.
     */
    private float getVerticalShift(LayoutWrapper node)
    {
        float result = 0;
        // The null check is what keeps transform from being called on a null parent, since !(null
        // instanceof LayoutWrapper) is true.
        if (!(node.getParent() instanceof LayoutWrapper)
                && (node.getContentBounds().getTop() - node.getDescriptor().getTop()) == 0
                && (node.getParent() != null))
        {
            result = node.getParent().transform(new Point4(node.getDescriptor().getLeft(), node.getDescriptor().getTop())).getY() - handler.getOriginY();
        }
        return result;
    }

    /*
     * Checks whether all rows have the same number of cells with aligned cell edges and whether
     * none of the cells has children of its own.
     */
    private boolean isUniformGrid(LayoutWrapper node)
    {
        boolean result = true;
        ArrayList indexValues = new ArrayList();
        // The first row sets referenceIndex to its cell count and records the start coordinate of
        // every cell except its last one; later rows are compared against these.
        int referenceIndex = -1;
        rows:
        for (int i = 0; i < node.getContainer().getChildCount(); i++)
        {
            if (referenceIndex != -1)
            {
                // A later row with no cells passes this test, and its comparison loop runs zero
                // times; a first row with no cells sets referenceIndex to 0, so any later row with
                // cells fails.
                if ((node.getContainer().getChild(i).getChildCount() != 0) && (referenceIndex != node.getContainer().getChild(i).getChildCount()))
                {
                    result = false;
                    // This break sits outside the inner loop, so it leaves the row loop.
                    break;
                }

                // Compares start X when reversed and start Y otherwise, within
                // PositionedItem.nearlyEqual. A first row starting at 10, 50 and 90 records [10,
                // 50]; a row starting at 10, 50 and 95 still matches, because the last cell is
                // never compared.
                for (int j = 0; j < node.getContainer().getChild(i).getChildCount() - 1; j++)
                {
                    if (!PositionedItem.nearlyEqual(
                            node.getContainer().isReversed() ? node.getContainer().getChild(i).getChild(j).getTarget().getStart().getX() : node.getContainer().getChild(i).getChild(j).getDestination().getStart().getY(),
                            (Float) indexValues.get(j)))
                    {
                        result = false;
                        break rows;
                    }
                }
            }
            else
            {
                referenceIndex = node.getContainer().getChild(i).getChildCount();
                for (int j = 0; j < node.getContainer().getChild(i).getChildCount() - 1; j++)
                {
                    java.lang.Float positionedItem = node.getContainer().isReversed() ? node.getContainer().getChild(i).getChild(j).getTarget().getStart().getX() : node.getContainer().getChild(i).getChild(j).getDestination().getStart().getY();
                    msArrayList.add(indexValues, positionedItem);
                }
            }
        }

        // Second pass: a single cell with children of its own rejects the whole grid.
        if (result)
        {
            for (int i = 0; i < node.getContainer().getChildCount(); i++)
            {
                for (int j = 0; j < node.getContainer().getChild(i).getChildCount(); j++)
                {
                    if (node.getContainer().getChild(i).getChild(j).getChildCount() != 0)
                    {
                        return false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Closes an alignment block, restores its parent and resets currentMode to None.
     */
    private void endScope()
    {
        handler.setElement((ElementList3) modeStack.pop());
        currentMode = LayoutMode2.None;
    }

    /**
     * Opens a margin block whose width is clamped to the page width and makes it the current
     * element.
     */
    private void pushMargin(float offset, boolean selected)
    {
        offset = GeometryUtils.minFloat(offset, handler.getPageContext().getPageSize().getWidth());
        FloatContainer el = selected ? new FloatContainer(offset, true) : new FloatContainer(offset, false);
        handler.getElement().addChild(el);
        modeStack.push(handler.getElement());
        handler.setElement(el);
        currentMode = LayoutMode2.MARGIN;
    }

    /**
     * Reversed uniform grid: one indent per row at the row's height and one margin per cell at the
     * cell's width, while a row without cells becomes a single margin at its own width. Because
     * the margin is already open, layoutLeaf opens no blocks of its own.
     */
    private boolean layoutGridRows(LayoutWrapper node, boolean result)
    {
        for (int i = 0; i < node.getContainer().getChildCount(); i++)
        {
            pushIndent(node.getContainer().getChild(i).getDescriptor().getHeight());
            if (node.getContainer().getChild(i).getChildCount() != 0)
            {
                for (int j = 0; j < node.getContainer().getChild(i).getChildCount(); j++)
                {
                    pushMargin(node.getContainer().getChild(i).getChild(j).getDescriptor().getWidth(), node.getContainer().getChild(i).getChild(j).isEnabled());
                    result &= layoutLeaf((LayoutWrapper) node.getContainer().getChild(i).getChild(j).getOwner());
                    endItem();

                    // Leaves only the cell loop; endGroup below still closes the row's indent
                    // before the outer check stops the rows.
                    if (!result)
                    {
                        break;
                    }
                }
            }
            else
            {
                pushMargin(node.getContainer().getChild(i).getDescriptor().getWidth(), node.getContainer().getChild(i).isEnabled());
                result &= layoutLeaf((LayoutWrapper) node.getContainer().getChild(i).getOwner());
                endItem();
            }
            endGroup();

            if (!result)
            {
                break;
            }
        }
        return result;
    }

    /**
     * Opens an indent block whose height is clamped to the page height and makes it the current
     * element.
     */
    private void pushIndent(float offset)
    {
        offset = GeometryUtils.minFloat(offset, handler.getPageContext().getPageSize().getHeight());
        ScaledGroup el = new ScaledGroup(offset);
        handler.getElement().addChild(el);
        modeStack.push(handler.getElement());
        handler.setElement(el);
        currentMode = LayoutMode2.INDENT;
    }

    /**
     * Non-reversed uniform grid, laid out transposed: each indent holds one column and takes its
     * height from the first row's cell in that column.
     */
    private boolean layoutColumns(LayoutWrapper node, boolean result)
    {
        if (node.getContainer().getChild(0).getChildCount() != 0)
        {
            // i and j advance together, so the column count comes from the first row;
            // isUniformGrid allows other rows to have either that many cells or none.
            for (int i = 0, j = 0; j < node.getContainer().getChild(0).getChildCount(); i++, j++)
            {
                pushIndent(node.getContainer().getChild(0).getChild(i).getDescriptor().getHeight());
                for (int k = 0; k < node.getContainer().getChildCount(); k++)
                {
                    if (i < node.getContainer().getChild(k).getChildCount())
                    {
                        pushMargin(node.getContainer().getChild(k).getChild(i).getDescriptor().getWidth(), node.getContainer().getChild(k).getChild(i).isEnabled());
                        result &= layoutLeaf((LayoutWrapper) node.getContainer().getChild(k).getChild(i).getOwner());
                    }
                    else
                    {
                        // A row without cell i, which in a uniform grid is a row with no cells, is
                        // laid out whole at its own width inside this column's indent.
                        pushMargin(node.getContainer().getChild(k).getDescriptor().getWidth(), node.getContainer().getChild(k).isEnabled());
                        result &= layoutLeaf((LayoutWrapper) node.getContainer().getChild(k).getOwner());
                    }

                    endItem();

                    if (!result)
                    {
                        break;
                    }
                }
                endGroup();

                if (!result)
                {
                    break;
                }
            }
        }
        else
        {
            // Rows without cells share one indent at the container's height and are laid out side
            // by side as margins.
            pushIndent(node.getContainer().getDescriptor().getHeight());
            float pos0 = 0;
            for (int i = 0; i < node.getContainer().getChildCount(); i++)
            {
                if (i == 0)
                {
                    // Climbs to the nearest LayoutWrapper ancestor; when there is none, the page
                    // context's Left attribute is the reference edge.
                    BaseIterator parent = node.getParent();
                    while (parent != null && !(parent instanceof LayoutWrapper))
                    {
                        parent = parent.getParent();
                    }
                    float outerXPos = parent != null ? parent.getDescriptor().getLeft() : ((Float) handler.getPageContext().getAttributes().get(AttrKey.Left)).floatValue();
                    float delta = node.getDescriptor().getLeft() - outerXPos;
                    // A gap of more than one unit before the first row is filled by a margin
                    // holding a default node; for a node at left 72 under an ancestor at left 36,
                    // a filler 36 wide comes first.
                    if (delta > 1.0f)
                    {
                        pushMargin(delta, true);
                        handler.getElement().addChild(createDefaultNode());
                        endItem();
                    }
                }

                MatchRect n = node.getContainer().getChild(i);
                float posX = n.getDescriptor().getWidth();
                // pos0 carries from row to row: an unselected row widens its margin by pos0, and a
                // following selected row shrinks by the same pos0, falling to 1 when pos0 exceeds
                // its width. For an unselected row of width 100 followed by a selected row of
                // width 20, pos0 is 19, which gives margins of 119 and 1.
                if (n.isSelected())
                {
                    if (pos0 > posX)
                    {
                        posX = 1;
                    }
                    else
                    {
                        posX = posX - pos0;
                    }
                }
                else
                {
                    // Unless the next row is selected and wider than 4, the widening is 4.
                    pos0 = 4;

                    if ((i + 1) != node.getContainer().getChildCount())
                    {
                        MatchRect n1 = node.getContainer().getChild(i + 1);
                        if (n1.isSelected() && n1.getDescriptor().getWidth() > 4)
                        {
                            pos0 = n1.getDescriptor().getWidth() - 1;
                        }
                    }
                    posX += pos0;
                }

                // pushMargin clamps the adjusted width to the page width.
                pushMargin(posX, n.isEnabled());
                result &= layoutLeaf((LayoutWrapper) n.getOwner());
                endItem();

                if (!result)
                {
                    break;
                }
            }
            endGroup();
        }
        return result;
    }

    /**
     * Picks whichever edge of the node's content lies closest to the matching edge of its parent's
     * descriptor; with no parent, or an empty parent descriptor, the result is CENTER.
     */
    private ColorModeKind resolveAlignment(LayoutWrapper node)
    {
        ColorModeKind alignment = ColorModeKind.CENTER;
        if (node.getParent() == null || node.getParent().getDescriptor().isEmpty())
        {
            return alignment;
        }

        ArrayList deltas = new ArrayList(3);
        msArrayList.add(deltas, Double.valueOf(Math.abs(node.getContentBounds().getLeft() - node.getParent().getDescriptor().getLeft())));
        msArrayList.add(deltas, Double.valueOf(Math.abs(node.getContentBounds().getRight() - node.getParent().getDescriptor().getRight())));
        msArrayList.add(deltas, Double.valueOf(Math.abs((GeometryUtils.centerOf(node.getContentBounds())).getX()
                - (GeometryUtils.centerOf(node.getParent().getDescriptor())).getX())));

        int[] index = new int[]
        {
            0
        };
        // minWithIndex writes the position of the smallest delta into index[0]. For content
        // spanning 10 to 200 in a parent spanning 10 to 300, the deltas are 0, 100 and 50, so
        // index 0 selects LEFT.
        ListExtremes.minWithIndex(deltas, index);

        switch (index[0])
        {
            case 0:
                alignment = ColorModeKind.LEFT;
                break;
            // A closest right edge maps to ColorModeKind.TOP.
            case 1:
                alignment = ColorModeKind.TOP;
                break;

            case 2:
                alignment = ColorModeKind.CENTER;
                break;
            default:
                throw new IllegalArgumentException(IntervalSet2.decodeString(""));
        }
        return alignment;
    }

    /**
     * Opens an alignment block; OFFSET is stored only when positive and SPACING only when above 1,
     * so smaller values leave those attributes unset.
     */
    private void pushAlignmentBlock(ColorModeKind alignment, float xOffset, float spacing)
    {
        SequenceNode2 alignBlock = new SequenceNode2();
        alignBlock.getAttributes().set(AttrKey.ALIGNMENT, alignment);
        if (xOffset > 0)
        {
            alignBlock.getAttributes().set(AttrKey.OFFSET, xOffset);
        }
        if (spacing > 1)
        {
            alignBlock.getAttributes().set(AttrKey.SPACING, spacing);
        }
        handler.getElement().addChild(alignBlock);
        modeStack.push(handler.getElement());
        handler.setElement(alignBlock);

        currentMode = LayoutMode2.ALIGNMENT;
    }

    /**
     * Descriptor left minus content left; pushAlignmentBlock ignores results of zero or below.
     */
    private float getRelativeOffset(LayoutWrapper node)
    {
        return node.getDescriptor().getLeft() - node.getContentBounds().getLeft();
    }

    /**
     * Closes a margin and restores its parent; the enclosing block is then an indent, hence
     * INDENT.
     */
    private void endItem()
    {
        handler.setElement((ElementList3) modeStack.pop());
        currentMode = LayoutMode2.INDENT;
    }

    @Override
    public boolean isHandled(BaseIterator node)
    {
        LayoutWrapper view = TypeCast.tryCast(node, LayoutWrapper.class);
        boolean result = false;
        // Reset on each call, so a top-level leaf is not mistaken for one inside an open margin
        // and opens its own blocks.
        currentMode = LayoutMode2.None;

        if (view != null)
        {
            result = layoutTreeNode(view);
        }

        // Nodes that are not LayoutWrappers, or whose layout reported failure, go to the inherited
        // chain; elements a failed layout already added are not removed.
        if (!result)
        {
            result = super.isHandled(node);
        }
        else if (node.getParent() != null)
        {
            // Only successful layouts of nodes that have a parent get applyBoundingBox.
            applyBoundingBox(node, handler);
        }

        return result;
    }

}
