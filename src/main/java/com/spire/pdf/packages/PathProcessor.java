/*
 * Rewrites a vertical region whose first row holds exactly two children, a ChainGroup followed by
 * a block, before elements go down the filter chain. isHandled detects that shape. tryProcessPair
 * then has splitRuns turn the ChainGroup's single-child rows into groups of mergeable SegmentRuns.
 * processBlock and processSequence visit the block's children: a child that filterByPath matches
 * to runs goes to handleGroup, and any other child is reparented and handed to the chain. Elements
 * in the pending list are removed from the handler's cache whenever unmatched content is processed
 * or a pair succeeds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PathProcessor extends FilterChain {
    /**
     * buildElement rejects a run if any of its resolved indices is above this limit.
     */
    private static final int MAX_INDEX = 0x7FFF;
    private ArrayList pending;
    private int baseOffset;
    private FlowLayout converter;

    /**
     * Builds a run from the row's first child. A direct child uses baseOffset; otherwise
     * resolveGroup fills indices[0] and the run keeps that list. Returns null when neither
     * applies, or when any resolved index is above MAX_INDEX, for example 40000.
     */
    private SegmentRun buildElement(ChainGroup group, int rowIndex, ArrayList[] indices) {
        SegmentRun result = null;
        indices[0] = null;

        if (SegmentRun.isDirect(group.getRow(rowIndex).getChild(0).getData())) {
            result = new SegmentRun(group.getRow(rowIndex).getChild(0), baseOffset);
        } else if (SegmentRun.resolveGroup(group.getRow(rowIndex).getChild(0).getData(), indices)) {
            result = new SegmentRun(group.getRow(rowIndex).getChild(0), (ArrayList) indices[0]);
        }

        if ((indices[0] != null) && !allWithinRange((ArrayList) indices[0])) {
            result = null;
        }

        return result;
    }

    /**
     * Removes every pending element from the handler's cache, then empties the list so a later
     * flush does not repeat the removal.
     */
    private void flushPending() {
        for (ElementList3 el : (Iterable<ElementList3>) pending) {
            handler.getCache().removeElement(el);
        }
        if (0 != pending.size()) {
            pending.clear();
        }
    }

    /**
     * For a ChainGroup block, its simplified children are visited in order. A RegionGroup is
     * passed to processSequence, and any other block type yields false. The returned flag reflects
     * only the last child visited.
     */
    private boolean processBlock(CompositeElement parent, ArrayList indices) {
        boolean handled = false;
        ChainGroup orderedGroup = TypeUtil.castTo(parent, ChainGroup.class);

        if (null != orderedGroup) {
            CompositeElement flatten = new CompositeElement(PathSimplifier.simplifyPathPlain(orderedGroup));

            for (ChildNode2 x : (Iterable<ChildNode2>) flatten) {
                ArrayList filtered = filterByPath(x.getTarget(), indices);

                if (null != filtered) {
                    ArrayList procIdx = new ArrayList();
                    msArrayList.add(procIdx, filtered);

                    // Matching children are moved up to the ordered group's parent before
                    // handleGroup is called.
                    x.getTarget().setParent(orderedGroup.getParent());
                    handled = handleGroup((ChainGroup) x.getTarget(), procIdx);
                } else {
                    flushPending();

                    x.getTarget().setParent((parent.getParent().getParent()));
                    handled = super.isHandled(x.getTarget());
                }
            }
        } else {
            RegionGroup seqGroup = TypeUtil.castTo(parent, RegionGroup.class);

            if (null != seqGroup) {
                handled = processSequence(seqGroup, indices);
            }
        }

        return handled;
    }

    private boolean processSequence(RegionGroup sequence, ArrayList indices) {
        // The sequence is simplified first, so the loop below iterates over the simplified
        // children.
        TreeSimplifier.simplify(sequence);

        boolean handled = false;
        Iterator i = sequence.iterator();

        while (i.hasNext()) {
            ChildNode2 seqChild = (ChildNode2) i.next();
            ArrayList filtered = filterByPath(seqChild.getTarget(), indices);

            // Every child is moved up one level before it is handled, whichever branch it then
            // takes.
            seqChild.getTarget().setParent(seqChild.getTarget().getParent().getParent());

            if (null != filtered) {
                if (seqChild.getTarget() instanceof ChainGroup) {
                    ArrayList procIdx = new ArrayList();
                    msArrayList.add(procIdx, filtered);

                    handled = handleGroup((ChainGroup) seqChild.getTarget(), procIdx);
                } else if (seqChild.getTarget() instanceof RegionGroup) {
                    ArrayList procIdx = new ArrayList();
                    msArrayList.add(procIdx, filtered);

                    // A matching nested region is given to handleGroup as a fresh ChainGroup; the
                    // region itself then goes through isHandled again.
                    ChainGroup locGroup = new ChainGroup();
                    locGroup.setParent(seqChild.getTarget().getParent());

                    handled = handleGroup(locGroup, procIdx);
                    handled = isHandled(seqChild.getTarget());

                    // The base shifts by the child's end minus its parent's start. Example: end
                    // 120 and start 100 shift it by 20.
                    handler.shiftBase(seqChild.getTarget().getBounds().getEnd() - seqChild.getTarget()
                            .getParent().getBounds().getStart());
                }
            } else {
                flushPending();

                seqChild.getTarget().setParent(sequence.getParent().getParent());

                applyBoundingBox(seqChild.getTarget(), (handler));
                handled = isHandled(seqChild.getTarget());

                seqChild.getTarget().setOwner(sequence);
            }
        }

        return handled;
    }

    private boolean allWithinRange(ArrayList indices) {
        for (int v : (Iterable<Integer>) indices) {
            if (v > PathProcessor.MAX_INDEX) {
                return false;
            }
        }

        return true;
    }

    private boolean handleGroup(ChainGroup group, ArrayList indices) {
        return true;
    }

    /**
     * Collects the runs whose bounds match the element across all index groups. Null means no
     * group matched, and callers treat that as unmatched content.
     */
    private ArrayList filterByPath(BaseIterator element, ArrayList indices) {
        ArrayList result = null;
        for (int i = 0; i < indices.size(); i++) {
            ArrayList filtered = filterMatches((ArrayList) indices.get(i), element);
            if (null != filtered) {
                if (null == result) {
                    result = new ArrayList();
                }
                result.addRange(filtered);
            }
        }
        return result;
    }

    /**
     * An empty group, or any entry that is not a SegmentRun, throws, so each group must be a
     * non-empty list of runs.
     */
    private static ArrayList filterMatches(ArrayList inputRuns, BaseIterator target) {
        ArrayList ret = null;
        if (0 == inputRuns.size()) {
            throw new IllegalStateException(FontFileContext.decodeString(""));
        }
        for (int i = 0; i < inputRuns.size(); i++) {
            SegmentRun run = TypeUtil.castTo(inputRuns.get(i), SegmentRun.class);
            if (null == run) {
                throw new IllegalStateException(TableData.decodeString(""));
            }
            if (ElementRules.matches(run.getBounds(), target)) {
                if (null == ret) {
                    ret = new ArrayList();
                }
                msArrayList.add(ret, run);
            }
        }
        return ret;
    }

    private boolean splitRuns(ChainGroup source, ArrayList[] indices, RegionGroup splitElements) {
        indices[0] = new ArrayList();

        ArrayList buffer = new ArrayList();

        // Stops at the first row that does not have exactly one child; the rows before it are
        // processed in order.
        for (int y = -1; ++y < source.rowCount() && source.getRow(y).getCount() == 1;) {
            ArrayList[] idx = new ArrayList[1];
            SegmentRun run = buildElement(source, y, idx);

            if (null == run) {
                splitElements.addElement(source.getRow(y).getChild(0));
                continue;
            }

            // Runs stay in one group while each can merge with the previous one. Example:
            // mergeable A and B followed by C give the groups [A, B] and [C].
            if (buffer.size() != 0) {

                if (run.canMerge((SegmentRun) buffer.get(buffer.size() - 1))) {
                    msArrayList.add(buffer, run);
                } else {
                    msArrayList.add((indices[0]), buffer);
                    buffer = new ArrayList();
                    msArrayList.add(buffer, run);
                }
            } else {
                msArrayList.add(buffer, run);
            }
        }

        if (buffer.size() != 0) {
            msArrayList.add((indices[0]), buffer);
        }

        // True when at least one group was formed; rows that produced no run do not count.
        return (0 != indices[0].size());
    }

    private boolean tryProcessPair(RegionGroup parent) {

        ChainGroup ordered = TypeUtil.castTo(parent.getRow(0).getChild(0), ChainGroup.class);

        if (ordered != null) {
            RegionGroup splitElements = new RegionGroup(true);
            ArrayList[] indices = new ArrayList[1];
            boolean split = splitRuns(ordered, indices, splitElements);
            
            if (split) {
                CompositeElement block = TypeUtil.castTo(parent.getRow(0).getChild(1), CompositeElement.class);
                boolean handled = false;

                if (block != null) {
                    handled = processBlock(block, indices[0]);
                }

                // Rows that produced no run are passed together, as one region, to the base chain.
                if (splitElements.countElements() != 0) {
                    super.isHandled(splitElements);
                }

                return handled;
            }
        }

        return false;
    }

    /**
     * Uses a FlowLayout over the same state as the next filter in the chain.
     */
    public PathProcessor(PathState state) {
        this(new FlowLayout(state), state);
    }

    public PathProcessor(FilterChain next, PathState state) {
        super(next, state);

        pending = new ArrayList();
        baseOffset = 0;

        converter = new FlowLayout(state);
    }

    @Override
    public boolean isHandled(BaseIterator element) {
        boolean handled = false;

        RegionGroup sequence = TypeUtil.castTo(element, RegionGroup.class);

        // Only a vertical region whose first row has exactly two children is tried as a pair.
        if (sequence != null && sequence.isVertical() && sequence.getRow(0).getCount() == 2) {
            handled = tryProcessPair(sequence);
        }

        if (!handled) {
            handled = super.isHandled(element);
        } else {
            // On success the pending elements are dropped and the region's bounding box is applied
            // through the handler.
            flushPending();

            applyBoundingBox(sequence, (handler));
        }

        return handled;
    }
}
