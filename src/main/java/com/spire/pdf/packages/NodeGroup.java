/*
 * Keeps a tree of Quadrangle nodes in which each group answers true to isDegenerate, and the
 * static helpers use that to tell groups from leaves before casting. mergeWith inserts a node
 * through tryMerge, which only acts when the node covers the target. It drops tiny children,
 * recurses into children, replaces or nests by stroke color, and splits children through intersect
 * in absorbMatch. addChild points each child's neighbour at its group, which wrapInGroup uses to
 * re-parent. getShapes, getAllNodes and apply walk the tree depth first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Quadrangle implementation supporting nested child nodes.
 */
public class NodeGroup extends Quadrangle {
    private ArrayList children;

    public NodeGroup(Quadrangle source) {
        super(source);
        children = new ArrayList();
    }

    public NodeGroup(DrawItem item) {
        super(item);
        children = new ArrayList();
    }

    /**
     * Splits target by node: a null intersect result changes nothing, an empty result drops
     * target, and otherwise the pieces replace target. Changes go into the caller's lists, not
     * straight into a child list, so the caller's loop indices stay valid.
     */
    private static void absorbMatch(Quadrangle node, Quadrangle target,
            PageElementList added, PageElementList removed) {
        PageElementList list = intersect(node, target);
        if (list != null) {
            if (list.count() == 0) {
                removed.add(target);
            } else {
                // When target is a group, each piece first takes the child that covers it into a
                // new wrapper group.
                if (target.isDegenerate()) {
                    wrapMatches(list, (NodeGroup) target);
                }
                added.addAll(list);
                removed.add(target);
            }
        }
    }

    /**
     * Removes by object rather than by index, so earlier removals cannot shift later ones.
     */
    private void removeEach(PageElementList list) {
        for (int i = 0; i < list.count(); i++) {
            removeChild(list.elementAt(i));
        }
    }

    private void removeAt(int index) {
        children.remove(index);
    }

    private static void mergeRecursive(Quadrangle node, Quadrangle target,
            PageElementList added, PageElementList removed) {
        // Works bottom-up: the children are handled last to first with fresh lists applied to this
        // group, and only then is the group itself matched against node.
        if (target.isDegenerate()) {
            // Recursive processing for child nodes
            NodeGroup group = (NodeGroup) target;
            PageElementList list1 = new PageElementList();
            PageElementList list2 = new PageElementList();

            for (int i = group.getCount() - 1; i >= 0; i--) {
                mergeRecursive(node, group.getChild(i), list1, list2);
            }
            group.addAllChildren(list1);
            group.removeEach(list2);

            absorbMatch(node, target, added, removed);
        } else {
            absorbMatch(node, target, added, removed);
        }
    }

    /**
     * Wraps each matched element in a new group holding the child that covers it.
     */
    private static void wrapMatches(PageElementList list, NodeGroup source) {
        for (int i = 0; i < source.getCount(); i++) {
            for (int j = 0; j < list.count(); j++) {
                if (source.getChild(i).covers(list.elementAt(j))) {
                    NodeGroup group = new NodeGroup(list.elementAt(j));
                    list.setAt(j, group);
                    group.addChild(source.getChild(i));
                    // Each child is wrapped only with the first piece it covers.
                    break;
                }
            }
        }
    }

    private static void collectShapes(Quadrangle node, SegmentList shapes) {
        if (node.isDegenerate()) {
            // Recursively traverse child nodes
            NodeGroup group = (NodeGroup) node;
            for (int i = 0; i < group.getCount(); i++) {
                collectShapes(group.getChild(i), shapes);
            }
        } else if (node.isSmall()) {
            shapes.addSegment(node.midSide());
        }
    }

    private void removeChild(Quadrangle node) {
        children.remove(node);
    }

    private static void removeDuplicates(NodeGroup group) {
        // Walks backwards so that removeAt never shifts an index still to be visited, and drops
        // children whose stroke color almost equals the group's.
        for (int i = group.getCount() - 1; i >= 0; i--) {
            if (GeometryUtils.colorsAlmostEqual(group.getStrokeColor(),
                    group.getChild(i).getStrokeColor())) {
                group.removeAt(i);
            }
        }
    }

    private static boolean tryMerge(Quadrangle node, Quadrangle target) {
        if (node.covers(target)) {
            if (target.isDegenerate()) {
                // Attempt to merge with existing child nodes
                NodeGroup group = (NodeGroup) target;
                PageElementList removeList = new PageElementList();
                PageElementList addList = new PageElementList();
                boolean merged = false;

                for (int i = 0; i < group.getCount(); i++) {
                    // Children less than 1 unit wide or high are queued for removal and not
                    // compared.
                    if (group.getChild(i).getBounds().getWidth() < 1
                            || group.getChild(i).getBounds().getHeight() < 1) {
                        removeList.add(group.getChild(i));
                        continue;
                    }

                    if (tryMerge(node, group.getChild(i))) {
                        merged = true;
                        break;
                    }

                    // When a child already covers node and node's color almost equals the group's,
                    // the child is dropped; otherwise node takes the child's slot. The loop
                    // continues either way.
                    if (group.getChild(i).covers(node)) {
                        // Decide whether to replace or discard based on color
                        if (
                            GeometryUtils.colorsAlmostEqual(
                                node.getStrokeColor(),
                                group.getStrokeColor()
                            )
                        ) {
                            removeList.add(group.getChild(i));
                        } else {
                            group.setChild(i, node);
                        }
                        merged = true;
                    } else {
                        mergeRecursive(node, group.getChild(i), addList, removeList);
                    }
                }

                // Queued additions and removals are applied only after the loop, and then children
                // colored like the group are pruned.
                group.addAllChildren(addList);
                group.removeEach(removeList);
                removeDuplicates(group);

                // A node that nothing absorbed joins the group only if its color differs from the
                // group's.
                if (!merged && !GeometryUtils.colorsAlmostEqual(
                        node.getStrokeColor(),
                        group.getStrokeColor())) {
                    group.addChild(node);
                    return true;
                }
                return merged;
            } else {
                // A leaf target is replaced in its parent by a new group holding node when the
                // colors differ; either way the node counts as merged.
                if (
                    !GeometryUtils.colorsAlmostEqual(
                        node.getStrokeColor(),
                        target.getStrokeColor()
                    )
                ) {
                    wrapInGroup(target).addChild(node);
                }
                return true;
            }
        }
        return false;
    }

    private void addChild(Quadrangle node) {
        msArrayList.add(children, node);
        node.setNeighbour(this);
    }

    public static void collectNodes(Quadrangle node, PageElementList nodes) {
        if (node.isDegenerate()) {
            NodeGroup group = (NodeGroup) node;
            for (int i = 0; i < group.getCount(); i++) {
                collectNodes(group.getChild(i), nodes);
            }
        } else {
            // findNeighbour fills the one-element array, and leaves for which it returns false are
            // skipped. The found node takes the state of the leaf's own neighbour.
            Quadrangle[] nbr = new Quadrangle[] { null };
            if (node.findNeighbour(nbr)) {
                Quadrangle res = nbr[0];
                res.setState(node.getNeighbour().getState());
                nodes.add(res);
            }
        }
    }

    private void addAllChildren(PageElementList list) {
        for (int i = 0; i < list.count(); i++) {
            addChild(list.elementAt(i));
        }
    }

    /**
     * The new group is appended to the old parent's list rather than put at node's former index;
     * without a parent it stands alone.
     */
    private static NodeGroup wrapInGroup(Quadrangle node) {
        NodeGroup group = new NodeGroup(node);

        if (node.getNeighbour() != null) {
            node.getNeighbour().removeChild(node);
            node.getNeighbour().addChild(group);
        }
        return group;
    }

    /**
     * Returns all shapes
     */
    public SegmentList getShapes() {
        SegmentList shapes = new SegmentList();
        collectShapes(this, shapes);
        return shapes;
    }

    @Override
    public void apply(PdfCanvas2 canvas, Point4 point) {
        super.apply(canvas, point);
        for (int i = 0; i < getCount(); i++) {
            getChild(i).apply(canvas, point);
        }
    }

    /**
     * Getter for number of child nodes.
     */
    public int getCount() {
        return children.size();
    }

    /**
     * Returns the child node at the given index.
     */
    public Quadrangle getChild(int i) {
        if (i >= children.size()) {
            throw new IllegalArgumentException(
                MessageCatalog4.decodeString("")
            );
        }
        return (Quadrangle) children.get(i);
    }

    /**
     * Replaces the child node at the given index.
     */
    public void setChild(int i, Quadrangle node) {
        if (i >= children.size()) {
            throw new IllegalArgumentException(
                ErrorCatalog.decodeString("")
            );
        }
        children.set(i, node);
    }

    public PageElementList getAllNodes() {
        PageElementList nodes = new PageElementList();
        collectNodes(this, nodes);
        return nodes;
    }

    public boolean mergeWith(Quadrangle node) {
        // Returns false with no changes when node does not cover this group.
        return tryMerge(node, this);
    }

    @Override
    public boolean isDegenerate() {
        return true;
    }
}
