package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Simplifies the tree structure of extracted layout blocks
 */
public class TreeSimplifier {
    /**
     * Only combineAdjacentFactors reads this value, as the first limit it passes to collectAbove;
     * groupCommonFactors passes 0.5 there instead.
     */
    private static float ratioLimit = 0.25f;

    /**
     * Selects the elements of the conflict group that lie within the bounds of the given group,
     * and reports whether anything other than the two operands lies within them.
     */
    private static boolean conflictFree(RegionGroup group, RegionGroup conflictGroup,
                                            ChildNode2 left, ChildNode2 right) {
        // The operands are removed from the selection, so they do not count toward the result;
        // mergeMatchingGroups refuses the merge whenever this returns true.
        ItemCollection sel = conflictGroup.selectWithinAll(group.getBounds());
        ItemCollection operands = new ItemCollection();
        operands.add(left);
        operands.add(right);
        sel.excludeAll(operands);
        return !sel.isEmpty();
    }

    /**
     * Gathers the elements of the region group into one chain, to be laid out as one body.
     */
    public static ChainGroup createGroup(RegionGroup sequence) {
        ChainGroup group = new ChainGroup();
        group.addAllItems(sequence);
        return group;
    }

    /**
     * Marks every node of the region group as handled.
     */
    public static void markHandled(RegionGroup sequence, ItemCollection handled) {
        for (ChildNode2 node : (Iterable<ChildNode2>) sequence) {
            handled.add(node);
        }
    }

    /**
     * Flattens the group tree into a single element group
     */
    public static ElementGroup2 flatten(RegionGroup parentGroup) {
        ElementGroup2 flattened = new ElementGroup2();
        // Each nested region group comes back as its own element group, so the depth of the tree
        // is kept and only the kind of group changes; recursion goes as deep as the tree.
        for (ChildNode2 node : (Iterable<ChildNode2>) parentGroup) {
            if (node.getElement() instanceof RegionGroup) {
                flattened.addElement(TreeSimplifier.flatten((RegionGroup) node.getElement()));
            } else {
                flattened.addElement(node.getElement());
            }
        }
        return flattened;
    }

    /**
     * Moves the child node's element into the parent node's region group if the rules allow it
     */
    private static boolean tryAbsorb(ChildNode2 child, ChildNode2 parent, boolean vertical) {
        boolean success = false;
        // If the parent node is a regionGroup
        if (parent.getElement() instanceof RegionGroup) {
            // Add the child node's element to the parent node's element
            if (vertical ? ElementRules.canJoinVertically(parent.getElement(), child.getElement())
                    : ElementRules.canJoinHorizontally(parent.getElement(), child.getElement())) {
                ((RegionGroup) parent.getElement()).addElement(child.getElement());
                // Only a region group parent can take the element, and vertical picks which join
                // rule applies; success is set only after the element is stored.
                success = true;
                // Remove child node from its containing collection
                child.detach();
            }
        }
        return success;

    }

    /**
     * Replaces the specified group instance with an element instance if the group instance holds only one element instance
     *
     * @param parent    The parent object to search children within
     * @param selection The authorized exclusion list
     * @return whether any group was replaced
     */
    private static boolean unwrapSingleChildren(RegionGroup parent, ItemCollection selection) {
        boolean success = false;
        for (Iterator<ChildNode2> it = parent.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            if (selection.contains(node)) continue;
            if (node.getElement() instanceof RegionGroup) {
                RegionGroup rg = (RegionGroup) node.getElement();
                if (rg.countElements() == 1) {
                    // A group with exactly one element is replaced in the same node by that
                    // element; excluded nodes keep their wrapper.
                    node.setElement(rg.getRow(0).get(0));
                    // The element's parent is reset to this group because it still pointed at the
                    // removed wrapper.
                    node.getElement().setParent(parent);
                    success = true;
                }

            }
        }
        return success;
    }

    /**
     * Repeats all simplification steps until no more merges can be made
     *
     * @param parent    The parent object to search children within
     * @param selection The authorized exclusion list
     */
    private static void simplifyUntilStable(RegionGroup parent, ItemCollection selection) {
        while (true) {
            boolean merged = false;

            // every step runs in each pass, even after an earlier one merged something
            merged |= TreeSimplifier.flattenNestedGroups(parent, selection);
            merged |= TreeSimplifier.combineAdjacentFactors(parent, selection, false);
            merged |= TreeSimplifier.unwrapSingleChildren(parent, selection);
            merged |= TreeSimplifier.absorbInterleaved(parent, selection);
            merged |= TreeSimplifier.expandProducts(parent, selection);
            merged |= TreeSimplifier.groupCommonFactors(parent, selection);

            // Groups emptied by detach are pruned before the next pass so later steps do not see
            // them; the loop ends only after a full pass reports no merge.
            if (merged) parent.pruneEmptyGroups();
            else break;
        }
        // These two steps run once, after the passes above have stopped changing the tree.
        TreeSimplifier.absorbLeafIntoGroups(parent, selection);
        TreeSimplifier.mergeSameKindGroups(parent, selection);
    }

    /**
     * Checks whether the first element of the selection is equivalent to any later one
     */
    private static boolean hasEqualPair(RegionGroup root) {
        // Only the first node of the Left-ordered selection is compared with each later one; other
        // pairs are never compared, and an empty or single-node selection gives false.
        ChildNode2 p = null;
        for (ChildNode2 node : root.buildSelection(GroupMode.Left, false)) {
            if (p == null) p = node;
            else if (ElementRules.areEquivalent(p.getElement(), node.getElement())) return true;
        }
        return false;
    }

    /**
     * Finds the nearest ancestor that is a region group
     */
    public static BaseIterator findFirstGroup(BaseIterator item, boolean[] success) {
        // success[0] must be false on entry; it is shared by every recursive call, so the first
        // region group found ends the search at all levels. An item without a parent gives null.
        BaseIterator foundItem = null;
        while (item.getParent() != null && !success[0]) {
            if (item.getParent() instanceof RegionGroup) {
                success[0] = true;
                foundItem = item.getParent();
                break;
            }
            foundItem = findFirstGroup(item.getParent(), success);
            break;
        }
        return foundItem;
    }

    /**
     * Moves elements of a single neighbouring element group into a matching element of a region group
     *
     * @param root  The parent object to search children within
     * @param purge The authorized exclusion list
     */
    private static boolean groupCommonFactors(RegionGroup root, ItemCollection purge) {
        boolean success = false;
        for (Iterator<ChildNode2> it = root.iterator(); it.hasNext();) {
            ChildNode2 item = it.next();
            // avoid marked group or non-group item
            if (purge.contains(item) || !(item.getElement() instanceof RegionGroup)) continue;

            CompositeElement cand = null;
            // An item is considered only when exactly one neighbour is found and that neighbour is
            // an element group.
            ItemCollection matches = root.collectAbove(item, 0.5f, 0);
            if (matches.size() == 1 && matches.get(0).getElement() instanceof ElementGroup2) {
                // The first child that joins vertically with the neighbour becomes the target; if
                // castTo gives no composite element, nothing moves.
                for (ChildNode2 c : (Iterable<ChildNode2>) item.getElement()) {
                    if (ElementRules.canJoinVertically(c.getElement(), matches.get(0).getElement())) {
                        cand = (CompositeElement) TypeUtil.castTo(c.getElement(), CompositeElement.class);
                        break;
                    }
                }
            }
            if (cand != null) {
                // Only the neighbour's elements accepted by canAddTo move; the rest stay in the
                // element group.
                for (ChildNode2 node : (Iterable<ChildNode2>) matches.get(0).getElement()) {
                    if (ElementRules.canAddTo(node.getElement(), cand)) {
                        cand.addElement(node.getElement());
                        node.detach();
                        success = true;
                    }
                }
            }
        }
        return success;
    }

    /**
     * Merge two low-level layout elements
     */
    private static boolean mergePair(ChildNode2 left, ChildNode2 right) {
        boolean success = false;

        ElementGroup2 merged;

        if (left.getElement() instanceof ElementGroup2) merged = (ElementGroup2) left.getElement();
        else {
            merged = new ElementGroup2();
            // The parent is read before the left element is added to the new group, so the group
            // can take its place under the same parent.
            BaseIterator parent = left.getElement().getParent();
            if (merged.addElement(left.getElement())) {
                // the new group takes the left element's place
                left.setElement(merged);
                merged.setParent(parent);
                success = true;
            }
        }

        // Success means either the left element was wrapped or the right one was moved; the right
        // node is detached only once its element is stored.
        if (merged.addElement(right.getElement())) {
            right.detach();
            success = true;
        }
        return success;
    }

    /**
     * Combines a node with the single neighbour found within the ratio limit
     *
     * @param root     The parent object to search children within
     * @param purge    The authorized exclusion list
     * @param vertical Whether widely differing widths prevent the merge
     */
    private static boolean combineAdjacentFactors(RegionGroup root, ItemCollection purge, boolean vertical) {
        boolean success = false;

        for (Iterator<ChildNode2> it = root.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            // Region groups, inactive elements and elements that are not composite never take a
            // neighbour.
            if (purge.contains(node) || node.getElement() instanceof RegionGroup) continue;

            if (!node.getElement().isIncluded()) continue;

            CompositeElement baseItem = (CompositeElement) TypeUtil.castTo(node.getElement(), CompositeElement.class);
            if (baseItem == null) continue;

            // Exactly one neighbour must be found; none or several leave the node as it is.
            ItemCollection matches = root.collectAbove(node, ratioLimit, 0);
            if (matches.size() != 1) continue;
            ChildNode2 curItem = matches.get(0);
            // Neither region groups nor line blocks are merged in as the neighbour.
            if (curItem.getElement() instanceof RegionGroup) continue;
            if (curItem.getElement() instanceof LineBlock) continue;

            if (!curItem.getElement().isIncluded()) continue;

            // nothing else may lie within the combined bounds
            ItemCollection filter = root.selectWithinAll(PdfRectangle2.union(baseItem.getBounds(), curItem.getElement().getBounds()));

            // The combined bounds may hold no more than the node and its neighbour, so the merge
            // never swallows a third element.
            if (filter.size() <= 2) {
                // Example: widths 100 and 30 give a ratio of 3.33 and stay apart in vertical mode;
                // 100 and 50 give 2 and merge. Horizontal mode ignores widths.
                float maxWidth = Math.max(filter.get(0).getElement().getBounds().getWidth(),
                        filter.get(1).getElement().getBounds().getWidth());
                float minWidth = Math.min(filter.get(0).getElement().getBounds().getWidth(),
                        filter.get(1).getElement().getBounds().getWidth());

                // in vertical mode a large width difference keeps the elements apart
                if (!vertical || maxWidth / minWidth < 2.5) {
                    // A line block is first wrapped in a new element group that takes its place in
                    // the node, so the neighbour goes into that group, not into the line block.
                    if (baseItem instanceof LineBlock) baseItem = wrapInNewGroup(baseItem, node, root);
                    baseItem.addElement(matches.get(0).getElement());
                    matches.get(0).detach();

                    success = true;
                }
            }
        }
        return success;
    }

    /**
     * Merges two vertical region groups with matching elements into one group of columns
     */
    private static boolean mergeMatchingGroups(ChildNode2 op1, ChildNode2 op2, RegionGroup parent) {
        boolean merged = false;
        RegionGroup left = (RegionGroup) op1.getElement();
        RegionGroup right = (RegionGroup) op2.getElement();

        // Both groups must be vertical and hold the same number of elements, and haveEqualOperands
        // must find every pair similar.
        if (left.isVertical() && right.isVertical() && left.countElements() == right.countElements()
               ) {
            if (haveEqualOperands(left, right)) {
                RegionGroup newGroup = new RegionGroup(true);
                ArrayList numLeftTerms = new ArrayList();

                // One group per element position: two groups of three elements give three new
                // groups of two, the left element before the right one.
                for (int i = 0; i < left.countElements(); i++) {
                    msArrayList.add(numLeftTerms, new RegionGroup(false));
                }

                // the i-th elements of both groups go into the i-th new group
                distributeToLists(left, numLeftTerms);
                distributeToLists(right, numLeftTerms);

                for (Iterator<RegionGroup> it = numLeftTerms.iterator(); it.hasNext();) {
                    newGroup.addElement(it.next());
                }

                // The merge is refused if the first element of the new group matches a later one
                // or if conflictFree reports true; then neither node is changed.
                boolean isBetween = hasEqualPair(newGroup);
                if (isBetween || conflictFree(newGroup, parent, op1, op2)) {
                    merged = false;
                } else {
                    // On success the right node is removed and the left node holds the new group.
                    op2.detach();
                    op1.setElement(newGroup);
                    merged = true;
                }

            }
        }
        return merged;
    }

    /**
     * Checks whether the left element fits the weight of the right element group
     */
    private static boolean matchesScaledTerm(BaseIterator left, BaseIterator right) {
        boolean found = false;
        // Only an element group or a line block on the left can match, and only against an element
        // group on the right; any other pairing gives false.
        if (left instanceof ElementGroup2) {
            ElementGroup2 group = (ElementGroup2) TypeUtil.castTo(right, ElementGroup2.class);
            if (group != null) {
                float rightKind = group.weight();
                // A zero weight on the right never matches an element group on the left.
                found = rightKind != 0 && rightKind >= ElementRules.computeWeight(left, right);
            }
        } else if (left instanceof LineBlock) {
            ElementGroup2 group = (ElementGroup2) TypeUtil.castTo(right, ElementGroup2.class);
            if (group != null) {
                float rightKind = group.weight();
                float leftKind = ElementRules.computeWeight(left, right);
                found = rightKind >= leftKind && ElementRules.isCompatible(left, right);
            }
        }
        // Differing kinds rule out a match whatever the weight test gave.
        if (right.getKind() != left.getKind()) found = false;
        return found;
    }

    /**
     * Determines whether the group should be turned into a single element group
     * <param name="targetGroup">The group to check</param>
     */
    private static boolean isSimplifiableGroup(RegionGroup targetGroup) {
        boolean found = true;

        boolean multiBlock = false;
        // getRow(0).get(0) requires the group to hold at least one element.
        if (targetGroup.isVertical() && ElementRules.isPlainNode(targetGroup.getRow(0).get(0))
            && targetGroup.hasDenseRuns()) multiBlock = true;

        // found1 always equals multiBlock, so a group passing the first test whose children are
        // neither groups nor scored 3.5 or more is simplified regardless of size or sparseness.
        boolean found1 = multiBlock;
        iterator:
        for (Iterator<ChildNode2> it = targetGroup.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            if (node.getElement() instanceof ElementGroup2 || node.getElement() instanceof RegionGroup) {
                multiBlock = false;
                found1 = false;
                break iterator;
            }
            // A single child scoring 3.5 or more rules out the first test.
            if (ElementRules.computeScore(node.getElement()) >= 3.5) {
                multiBlock = false;
                found1 = false;
                break iterator;
            }
        }

        if (!multiBlock) {
            // Otherwise the group needs at least two elements, must be sparse, and must not
            // consist only of image markers.
            if (targetGroup.countElements() < 2
                || !targetGroup.isSparse() || allChildrenAreMarkers(targetGroup)) found = false;
        } else found = found1;
        return found;
    }

    private static boolean haveEqualOperands(RegionGroup group1, RegionGroup group2) {
        // compares the elements of both groups pairwise in order
        int symFlag = 0;
        boolean found = false;
        ItemCollection curGroup1 = group1.buildSelection(GroupMode.Left, false);
        ItemCollection curGroup2 = group2.buildSelection(GroupMode.Left, false);

        // The caller checks equal element counts first, so the index into the second selection
        // keeps pace with the first; the first dissimilar pair gives false, and two empty groups
        // give true.
        for (Iterator<ChildNode2> it = curGroup1.iterator(); it.hasNext(); ) {
            ChildNode2 cur1 = it.next();
            if (!ElementRules.isSimilar(cur1.getElement(), curGroup2.get(symFlag).getElement()))
                return found;
            symFlag++;
        }
        found = true;
        return found;
    }

    /**
     * Merges each node with the matching nodes that follow it
     *
     * @param parent    Group to be inspected
     * @param selection Items to protect from merging
     * @return whether any merge was made
     */
    private static boolean expandProducts(RegionGroup parent, ItemCollection selection) {
        ItemCollection matches = null;
        boolean success = false;
        // Vertical groups are scanned in Left order, the others in Top order.
        Iterator<ChildNode2> opKindsItr = parent
                .buildSelection(parent.isVertical() ? GroupMode.Left : GroupMode.Top, false).iterator();
        while (opKindsItr.hasNext()) {
            ChildNode2 node = opKindsItr.next();
            if (selection.contains(node) || !node.getElement().isIncluded()) continue;

            if (parent.isVertical()) {
                // The search spans the whole height or width of the parent, so any later peer may
                // pair with the node.
                matches = parent.collectPeersForward(node, 0, parent.getBounds().getHeight());
            } else {
                matches = parent.collectAbove(node, parent.getBounds().getWidth(), 0);
            }
            matches.excludeAll(selection);
            for (Iterator<ChildNode2> it = matches.iterator(); it.hasNext(); ) {
                ChildNode2 curOperator = it.next();
                if (!curOperator.getElement().isIncluded()) continue;
                boolean buildOperator = false;
                // Two region groups may merge in either orientation, two other elements only in a
                // horizontal parent; a region group and another element never pair.
                if (node.getElement() instanceof RegionGroup && curOperator.getElement() instanceof RegionGroup) {
                    // success is kept once any pair has merged.
                    success |= mergeMatchingGroups(node, curOperator, parent);
                } else if (!(node.getElement() instanceof RegionGroup)
                           && !(curOperator.getElement() instanceof RegionGroup)) {
                    if (!parent.isVertical() && (ElementRules.canMerge(node.getElement(), curOperator.getElement())
                                                 || matchesScaledTerm(node.getElement(), curOperator.getElement()))) {
                        buildOperator = true;
                    }
                }
                if (buildOperator) {
                    success |= mergePair(node, curOperator);
                }
            }
        }
        return success;
    }

    /**
     * Wraps the element in a new element group that replaces it in the node
     *
     * @param t   The element to wrap
     * @param n   The node holding the element
     * @param par The parent of the new group
     */
    private static CompositeElement wrapInNewGroup(CompositeElement t, ChildNode2 n, RegionGroup par) {
        // The group gets par as parent and replaces t in the node; the returned value is that
        // group, so callers add to it instead of to t.
        ElementGroup2 group = new ElementGroup2();
        group.setParent(par);
        group.addElement(t);
        n.setElement(group);
        return (CompositeElement) n.getElement();
    }

    /**
     * Adds the i-th element of the source group to the i-th group of the list
     */
    private static void distributeToLists(RegionGroup src, ArrayList termBins) {
        // termBins must hold at least as many groups as src has elements in its Left selection; i
        // starts at -1 so the first element goes to bin 0.
        int i = -1;
        for (Iterator<ChildNode2> it = src.buildSelection(GroupMode.Left, false).iterator(); it.hasNext(); ) {
            i++;
            ChildNode2 op = it.next();
            ((RegionGroup) termBins.get(i)).addElement(op.getElement());
        }
    }

    /**
     * Collects aligned line block nodes into element groups, split wherever another child lies in between
     *
     * @param parent The parent object to search children within
     */
    private static void regroupChildren(RegionGroup parent) {
        ArrayList markers = new ArrayList();
        ArrayList special = new ArrayList();

        // line blocks and single-element groups holding a line block are markers, the rest are obstacles
        for (Iterator<ChildNode2> it = parent.iterator(); it.hasNext(); ) {
            ChildNode2 node = it.next();
            // A line block, or an element group whose single element is a line block, counts as a
            // marker; every other child is an obstacle.
            if (node.getElement() instanceof LineBlock) msArrayList.add(markers, node);
            else {
                ElementGroup2 gp = (ElementGroup2) TypeUtil.castTo(node.getElement(), ElementGroup2.class);
                if (gp != null && gp.countElements() == 1) {
                    boolean found = false;
                    for (Iterator<ChildNode2> gpIt = gp.iterator(); gpIt.hasNext(); ) {
                        ChildNode2 node1 = gpIt.next();
                        if (node1.getElement() instanceof LineBlock) {
                            msArrayList.add(markers, node);
                            found = true;
                            break;
                        }
                    }
                    if (found) continue;
                }

                msArrayList.add(special, node);
            }
        }
        ArrayList chains = new ArrayList();
        // Each marker joins the first chain whose first member is aligned with it, or else starts
        // a new chain; the first marker always starts one.
        for (int i = 0; i < markers.size(); i++) {
            ChildNode2 anchor = (ChildNode2) markers.get(i);
            if (i != 0) {
                boolean added = false;
                for (Iterator<ArrayList> it = chains.iterator(); it.hasNext(); ) {
                    ArrayList curChain = (ArrayList) it.next();

                    BaseIterator a = ((ChildNode2) curChain.get(0)).getElement();
                    BaseIterator b = anchor.getElement();
                    // join the first chain whose first member is aligned with this marker
                    if (ElementRules.isAligned(a, b)) {
                        msArrayList.add(curChain, anchor);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    ArrayList newChain = new ArrayList();
                    msArrayList.add(newChain, anchor);
                    msArrayList.add(chains, newChain);
                }
            } else {
                ArrayList newChain = new ArrayList();
                msArrayList.add(newChain, anchor);
                msArrayList.add(chains, newChain);
            }
        }

        // each chain of two or more markers becomes one or more element groups
        for (Iterator<ArrayList> it = chains.iterator(); it.hasNext(); ) {
            ArrayList curChain = (ArrayList) it.next();
            // A chain holding a single marker is left where it is.
            if (curChain.size() < 2) continue;
            ElementGroup2 newBlock = new ElementGroup2();
            for (int i = 0, j = 0; i < curChain.size(); i++, j++) {
                ChildNode2 node = (ChildNode2) curChain.get(j);
                if (j != 0) {
                    // Example: chain A, B, C with an obstacle inside the union of {A, B} and C
                    // gives groups {A, B} and {C}; one-element groups are still added.
                    PdfRectangle2 bnd = PdfRectangle2.union(newBlock.getBounds(), node.getElement().getBounds());
                    boolean hit = false;
                    for (Iterator<ChildNode2> it1 = special.iterator(); it1.hasNext(); ) {
                        if (bnd.overlaps(it1.next().getElement().getBounds())) {
                            hit = true;
                            break;
                        }
                    }

                    if (hit) {
                        // another child lies in between, so the current group is closed
                        parent.addElement(newBlock);
                        newBlock = new ElementGroup2();
                    }
                    newBlock.addElement(node.getElement());
                    node.detach();
                } else {
                    newBlock.addElement(node.getElement());
                    node.detach();
                }
            }

            // Groups closed by an obstacle were added already; this adds the last open one.
            if (newBlock.countElements() > 0) parent.addElement(newBlock);
        }
    }

    /**
     * Moves each node into a neighbouring region group that can take it
     *
     * @param pn The container that holds the qualifying elements
     * @return whether any node was moved
     */
    private static boolean absorbInterleaved(RegionGroup pn, ItemCollection selection) {
        // Empty groups are pruned first so they are never offered as targets.
        pn.pruneEmptyGroups();
        boolean success = false;
        ItemCollection selList;

        ItemCollection numLeftTerms = pn.buildSelection(pn.isVertical() ? GroupMode.Left : GroupMode.Top, false);

        for (Iterator<ChildNode2> it = numLeftTerms.iterator(); it.hasNext(); ) {
            ChildNode2 node = it.next();
            if (!node.getElement().isIncluded()) continue;
            if (selection.contains(node)) continue;

            // neighbours on both sides of the node
            if (pn.isVertical()) {
                // Peers on both sides across the whole extent of the group are candidates.
                selList = pn.collectPeersBackward(node, pn.getBounds().getHeight(), 0);
                selList.addAll(pn.collectPeersForward(node, pn.getBounds().getHeight(), 0));
            } else {
                selList = pn.collectBelow(node, 0, pn.getBounds().getWidth());
                selList.addAll(pn.collectAbove(node, 0, pn.getBounds().getWidth()));
            }
            selList.excludeAll(selection);

            for (Iterator<ChildNode2> it1 = selList.iterator(); it1.hasNext();) {
                ChildNode2 child = it1.next();
                if (!child.getElement().isIncluded()) continue;
                // A node stops after the first peer it absorbs; further peers wait for the next
                // pass of simplifyUntilStable.
                if (tryAbsorb(child, node, pn.isVertical())) {
                    success = true;
                    break;
                }
            }
        }
        return success;
    }

    /**
     * Turns simplifiable child region groups into element groups and regroups the others
     * <param name="parent">The parent object to search children within</param>
     */
    private static boolean flattenNestedGroups(RegionGroup parent, ItemCollection selection) {
        boolean success = false;
        iterator:
        for (Iterator<ChildNode2> it = parent.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            if (selection.contains(node)) continue;
            if (node.getElement() instanceof RegionGroup && node.getElement().isIncluded()) {
                RegionGroup descendant = (RegionGroup) node.getElement();
                // The elements of a simplifiable group move into a new element group with the same
                // parent, which then replaces it in the node.
                if (isSimplifiableGroup(descendant)) {
                    ElementGroup2 conversion = new ElementGroup2();
                    conversion.setParent(descendant.getParent());
                    for (Iterator<ChildNode2> it1 = descendant.iterator(); it1.hasNext();) {
                        ChildNode2 element = it1.next();
                        conversion.addElement(element.getElement());
                        element.detach();
                    }
                    node.setElement(conversion);
                    success = true;
                    continue iterator;
                } else {
                    // Regrouping does not count as a change, so on its own it never makes
                    // simplifyUntilStable run another pass.
                    regroupChildren(descendant);
                }
            }
        }
        return success;
    }

    public static void simplify(RegionGroup parent) {
        // The exclusion list starts empty, so every node may be merged.
        TreeSimplifier.simplifyExcluding(parent, new ItemCollection());
    }

    /**
     * Moves the children of following vertical region groups into a vertical region group
     */
    private static void mergeSameKindGroups(RegionGroup pn, ItemCollection selection) {
        Iterable<ChildNode2> selList;

        // Each node takes in the elements of later vertical region groups within the group's
        // height, and each emptied group is then detached.
        for (Iterator<ChildNode2> it = pn.buildSelection(GroupMode.Left, false).iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            if (selection.contains(node)) continue;
            if (!node.getElement().isIncluded()) continue;

            selList = pn.collectPeersForward(node, 0, pn.getBounds().getHeight());
            ((ItemCollection) selList).excludeAll(selection);


            for (Iterator<ChildNode2> it1 = selList.iterator(); it1.hasNext();) {
                ChildNode2 child = it1.next();
                if (!child.getElement().isIncluded()) continue;

                if ((node.getElement() instanceof RegionGroup && child.getElement() instanceof RegionGroup)) {
                    RegionGroup tTemp = (RegionGroup) node.getElement();
                    RegionGroup cTemp = (RegionGroup) child.getElement();
                    // Both groups must be vertical; any other pair is skipped.
                    if (!tTemp.isVertical() || !cTemp.isVertical()) continue;

                    Iterable<ChildNode2> elsToAdd = cTemp;
                    for (Iterator<ChildNode2> it2 = elsToAdd.iterator(); it2.hasNext();) {

                        ChildNode2 childChild = it2.next();
                        tTemp.addElement(childChild.getElement());
                        childChild.detach();
                    }
                    child.detach();
                }
            }

        }
    }

    /**
     * Moves neighbouring element groups into a vertical region group
     * <param name="parent">The parent object to search children within</param>
     */
    private static void absorbLeafIntoGroups(RegionGroup parent, ItemCollection selection) {
        ItemCollection selList;
        // Nodes are visited in Top order, and each vertical region group takes in the element
        // groups found before it within the group's height.
        ItemCollection numLeftTerms = parent.buildSelection(GroupMode.Top, false);

        for (Iterator<ChildNode2> it = numLeftTerms.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            if (!node.getElement().isIncluded()) continue;
            if (selection.contains(node)) continue;

            selList = parent.collectPeersBackward(node, 0, parent.getBounds().getHeight());
            selList.excludeAll(selection);
            for (Iterator<ChildNode2> it1 = selList.iterator(); it1.hasNext();) {
                ChildNode2 child = it1.next();
                if (!child.getElement().isIncluded()) continue;

                if (node.getElement() instanceof RegionGroup && child.getElement() instanceof ElementGroup2) {
                    RegionGroup tTemp = (RegionGroup) node.getElement();
                    if (tTemp.isVertical()) {
                        tTemp.addElement(child.getElement());
                        child.detach();
                    }

                }
            }

        }
    }

    /**
     * Checks whether every child is an image element or a non-empty element group of image elements
     */
    private static boolean allChildrenAreMarkers(RegionGroup parent) {
        for (Iterator<ChildNode2> it = parent.iterator(); it.hasNext();) {
            ChildNode2 node = it.next();
            // A group with no children gives true; an empty element group child gives false.
            if (node.getElement() instanceof ImageElement) continue;

            ElementGroup2 br = (ElementGroup2) TypeUtil.castTo(node.getElement(), ElementGroup2.class);
            if (br != null && br.countElements() > 0) {
                for (Iterator<ChildNode2> rowItr = br.iterator(); rowItr.hasNext(); ) {
                    ChildNode2 block = rowItr.next();
                    if (!(block.getElement() instanceof ImageElement)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Simplifies the child region groups first, then combines adjacent elements of this group
     */
    public static void simplifyFully(RegionGroup parent) {
        // No step called here adds to this list, so every active node is considered.
        ItemCollection selection = new ItemCollection();
        for (ChildNode2 node : (Iterable<ChildNode2>) parent) {
            if (selection.contains(node)) continue;
            if (!node.getElement().isIncluded()) continue;

            // Children are simplified first, so this level works on groups that are already
            // simplified.
            if (node.getElement() instanceof RegionGroup) {
                TreeSimplifier.simplifyFully((RegionGroup) node.getElement());
            }
        }
        if (parent.isIncluded()) {
            while (true) {
                boolean merged = false;
                // Vertical mode, so combining also obeys the 2.5 width ratio.
                merged |= TreeSimplifier.combineAdjacentFactors(parent, selection, true);
                if (merged) parent.pruneEmptyGroups();
                else break;
            }
            TreeSimplifier.absorbLeafIntoGroups(parent, selection);
            TreeSimplifier.mergeSameKindGroups(parent, selection);
        }
    }

    /**
     * Simplifies the child region groups first, then this group, skipping the excluded nodes
     * <param name="parent">The group to simplify</param>
     */
    public static void simplifyExcluding(RegionGroup parent, ItemCollection selection) {
        // Children are simplified with an empty exclusion list; the list given here applies only
        // to this level.
        for (ChildNode2 node : (Iterable<ChildNode2>) parent) {
            if (selection.contains(node)) continue;
            if (!node.getElement().isIncluded()) continue;

            if (node.getElement() instanceof RegionGroup)
                TreeSimplifier.simplify((RegionGroup) node.getElement());
        }
        // An inactive group keeps its own children as they are, though its active child groups
        // were still simplified above.
        if (parent.isIncluded()) {
            TreeSimplifier.simplifyUntilStable(parent, selection);
        }
    }
}
