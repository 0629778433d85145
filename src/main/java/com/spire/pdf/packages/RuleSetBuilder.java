/*
 * Turns a TreeSource of numbered states into one set of RuleEntry edges per state.
 * buildAllStateSets resolves each index through resolveStateSet, which dispatches every child
 * entry by its kind to a collector and caches the union in a shared map keyed by index. Collectors
 * turn summaries into integer lists, or into index maps of StateRef groups, and combine them into
 * left, top, right and target rows. Collectors that carry transition records pass a main edge to
 * applyTransitions, which resolves each referenced state through the same cache, so states are
 * built on demand and reused across the tree.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RuleSetBuilder {
    /**
     * The top row begins with srcStateCount and continues with the lengthField values, while the
     * header and data fields become rows of one-value StateRefs on the left and right.
     */
    private static Set<RuleEntry> buildProductionSets(Integer srcStateCount, SequentialFieldLayout ruleSpec, TreeSource states, Map<Integer, Set<RuleEntry>> allStates) {
        IndexList top = new IndexList(srcStateCount);
        for(IntValueOp symbol : ruleSpec.lengthField) top.addIndex(symbol.value);
        IndexList left = buildPlainRow(ruleSpec.headerField);
        IndexList right = buildPlainRow(ruleSpec.dataField);
        RuleEntry mainEdge = new RuleEntry(left, top, right, null);
        return applyTransitions(mainEdge, ruleSpec.checksumField, states, allStates);
    }

    public static Map<Integer, Set<RuleEntry>> buildAllStateSets(TreeSource src) {
        TreeMap<Integer, Set<RuleEntry>> allStates = new TreeMap<Integer, Set<RuleEntry>>();
        // Visits indices 0 to getCount()-1. States already built as transition targets of earlier
        // indices are returned from the map instead of being rebuilt, and the TreeMap keeps the
        // result ordered by index.
        for(int j = 0; j < src.getCount(); j++) resolveStateSet(src, allStates, j);
        return allStates;
    }

    private static Set<RuleEntry> applyTransitions(RuleEntry mainEdge, SrcCollection srcCollection, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        List<RuleEntry> expandedEdges = new ArrayList<RuleEntry>();
        expandedEdges.add(mainEdge);
        // Each transition expands the whole current list and puts the new edges in front of the
        // old ones, which are kept. With transitions A then B, the list becomes B's expansion of
        // [A's expansion of main, main], followed by A's expansion of main, then main.
        for(Src srcState : srcCollection) {
            int changeBit = srcState.flag;
            int stateBit = srcState.index;
            Set<RuleEntry> stateSet = resolveStateSet(src, allStates, stateBit);
            // The exception message ends with the index that could not be resolved.
            if (stateSet == null)
                throw new IllegalArgumentException(ParserBuilder.decodeString("") + stateBit);
            ArrayList<RuleEntry> expanded = RuleEntry.expandWith(stateSet, expandedEdges, changeBit);
            List<RuleEntry> newExpandedEdges = new ArrayList<RuleEntry>();
            newExpandedEdges.addAll(expanded);
            newExpandedEdges.addAll(expandedEdges);
            expandedEdges = newExpandedEdges;
        }

        // 过滤expandedEdges中的empty-edges
        LinkedHashSet<RuleEntry> finalResults = new LinkedHashSet<RuleEntry>();
        // Only edges with a target survive, so the main edge, which every caller here builds with
        // a null target, is always dropped, and with no transitions the result is empty.
        // Duplicates collapse while first-seen order is kept.
        for(RuleEntry edge : expandedEdges) {
            if (edge.target != null) finalResults.add(edge);
        }
        return finalResults;
    }

    private static Set<RuleEntry> collectBlockSets(DualModeContainer container, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        // Index 1 uses the primary delegate through collectBranchSets and index 2 the secondary
        // through collectMatrixSets; any other index throws with the index appended.
        switch(container.index) {
            case 1:
                return collectBranchSets(container.getPrimaryDelegateOrThrow(), src, allStates);
            case 2:
                return collectMatrixSets(container.getSecondaryDelegate(), src, allStates);
            default:
                throw new IllegalArgumentException(CipherBuilder3.decodeString("") + container.index);
        }
    }

    private static Set<RuleEntry> collectFilterSets(DualCmsHolder holder) {
        Set<RuleEntry> result;
        // Index 1 reads the packed reader and index 2 the fallback reader; any other index throws.
        switch(holder.index) {
            case 1:
                result = collectSetsFromRule(holder.requirePackedReader());
                break;
            case 2:
                result = collectSpanSets(holder.requireFallbackReader());
                break;
            default:
                throw new IllegalArgumentException(ParserBuilder.decodeString("")  + holder.index);
        }

        return result;
    }

    private static Set<RuleEntry> collectSetsFromRule(PackedShortReader ruleBlob) {
        IntList pstate = toStateSet(ruleBlob.pixels);
        // The symbol count comes from readSignedShort on the same blob, and fromStateSet pairs it
        // with the states.
        int symbolCount = ruleBlob.readSignedShort();
        return RuleEntry.fromStateSet(pstate, symbolCount);
    }

    private static Set<RuleEntry> collectSpanSets(FallbackReader record) {
        IntList all = toStateSet(record.pixels);
        // the substitutes follow the glyph count, the last field before the body's data
        IntList choice = toIntegerSet(new IntValueOpList(record.source, 0, record.getDataOffset() - 2));
        return RuleEntry.createSpanSet(all, choice);
    }

    private static Set<RuleEntry> collectPairSets(PdfRecordCollection table) {
        Set<RuleEntry> pair = new LinkedHashSet<RuleEntry>();
        IntList index = toStateSet(table.getRoot());
        int j = 0;
        for(TreeItem data : table) {
            // Item j is paired with the j-th state of the root summary, so the summary needs at
            // least as many states as the table has items. The item's values become a single
            // StateRef used as the target.
            IndexList top = new IndexList(index.get(j));
            IntList choice = toIntegerSet(data);
            IndexList target = new IndexList(new StateRef(choice));
            RuleEntry edge = new RuleEntry(null, top, null, target);
            pair.add(edge);
            ++j;
        }

        return pair;
    }

    private static Set<RuleEntry> collectListSets(XtcList list) {
        Set<RuleEntry> result = new LinkedHashSet<RuleEntry>();
        IntList symbol = toStateSet(list.getSummary());
        // index advances together with j, so the j-th record is paired with the j-th summary
        // state, and ofList combines that state with the record's leaf edges.
        int index = 0;

        for(int j = 0; j < list.getCount(); j++) {
            ElementRecord data = list.getItem(index);
            List<RuleEntry> edges = buildLeafList(data);
            List<RuleEntry> targetList = RuleEntry.ofList(symbol.get(index), edges);
            ++index;
            result.addAll(targetList);
        }

        return result;
    }

    private static List<RuleEntry> buildLeafList(ElementRecord record) {
        List<RuleEntry> edges = new ArrayList<RuleEntry>();
        for(int j = 0; j < record.getCount(); j++) {
            RuleEntry edge = buildLeafEntry(record.getItem(j));
            edges.add(edge);
        }

        return edges;
    }

    private static RuleEntry buildLeafEntry(LeafRecord record) {
        // The record's first index becomes the target and its item values become the top row,
        // while left and right stay null.
        int stateNum = record.getIndex(0);
        IndexList target = new IndexList(stateNum);
        IndexList top = new IndexList();
        for(IntValueOp val : record.items) top.addIndex(val.value);

        return new RuleEntry(null, top, null, target);
    }

    private static Set<RuleEntry> collectSwitchSets(DoubleBufferedStage stage) {
        // The buffer summary gives the symbols, ringA and ringB give one StateRef per expression
        // on each side, and tail gives the target values; createSwitchSet combines them.
        IntList symbol = toStateSet(stage.buffer);

        IndexList left = new IndexList();
        left.addAll(buildStateList(stage.ringA));

        IndexList right = new IndexList();
        right.addAll(buildStateList(stage.ringB));
        IntList target = toIntegerSet(stage.tail);

        return RuleEntry.createSwitchSet(left, symbol, right, target);
    }

    private static Set<RuleEntry> collectRepeatSets(SingleChannelNode src, TreeSource states, Map<Integer, Set<RuleEntry>> allStates) {
        IntList symbol = toStateSet(src.summary);

        Set<RuleEntry> allEdge = new LinkedHashSet<RuleEntry>();
        int i = 0;
        for(NodeItem grp : src) {
            // i advances even for null groups, so each group stays paired with the summary state
            // at its own position.
            if (grp != null) allEdge.addAll(collectEntrySets(symbol.get(i), grp, states, allStates));
            i++;
        }

        return allEdge;
    }

    private static Set<RuleEntry> collectTripleSets(TripleCursor cursor, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        // The three state lists form the left, top and right rows, and cursor.last holds the
        // transitions.
        IndexList left = buildStateList(cursor.first);
        IndexList top = buildStateList(cursor.second);
        IndexList right = buildStateList(cursor.third);
        RuleEntry mainEdge = new RuleEntry(left, top, right, null);
        return applyTransitions(mainEdge, cursor.last, src, allStates);
    }

    private static Set<RuleEntry> buildTerminalSets(Integer srcStateCount, PdfCompositeWriter entry, TreeSource states, Map<Integer, Set<RuleEntry>> allStates) {
        // The top row starts with srcStateCount, followed by every value of entry.first; the left,
        // right and target rows stay null.
        IndexList indices = new IndexList(srcStateCount);
        for(IntValueOp rec : entry.first) indices.addIndex(rec.value);

        RuleEntry mainEdge = new RuleEntry(null, indices, null, null);
        return applyTransitions(mainEdge, entry.second, states, allStates);
    }

    private static Set<RuleEntry> collectEntrySets(Integer srcStateCount, NodeItem grp, TreeSource states, Map<Integer, Set<RuleEntry>> allStates) {
        Set<RuleEntry> allEdge = new LinkedHashSet<RuleEntry>();
        for(SequentialFieldLayout spec : grp) allEdge.addAll(buildProductionSets(srcStateCount, spec, states, allStates));

        return allEdge;
    }

    private static IntList toStateSet(SummaryInfo uint_) {
        IntList symbol;
        // Index 1 is a plain value list. Index 2 is a list of ranges grouped by class and
        // flattened in the order each class first appears, so ranges 3-4 in class 2, 1-1 in class
        // 1 and 6-6 in class 2 put class 2 first.
        switch(uint_.index) {
            case 1:
                symbol = toIntegerSet(uint_.requireLeft());
                break;
            case 2:
                symbol = new IntList();
                Map<Integer, StateRef> symbolStates = buildLinkedIndexMap(uint_.requireRight());
                for(StateRef states : symbolStates.values()) {
                    states.collectInto(symbol);
                }

                break;
            default:
                throw new IllegalArgumentException(CipherBuilder3.decodeString("") + uint_.index);
        }

        return symbol;
    }

    private static IntList toIntegerSet(Iterable<IntValueOp> boxlist) {
        IntList result = new IntList();
        for(IntValueOp box : boxlist) result.add(box.value);
        return result;
    }

    private static Map<Integer, StateRef> buildIndexMap(LeafTree table) {
        Map<Integer, StateRef> result = new HashMap<Integer, StateRef>();
        // Numbering starts at the table's first index and rises by one per value, grouping the
        // numbers by value. For example, start 5 with values 2, 3, 2 maps 2 to 5 and 7, and 3 to
        // 6.
        int stateNum = table.getIndex(0);
        for(IntValueOp symbol : table) {
            int id = symbol.value;
            if (!result.containsKey(id)) result.put(id, new StateRef());

            result.get(id).addIndex(stateNum);
            stateNum++;
        }

        return result;
    }

    private static Map<Integer, StateRef> buildLinkedIndexMap(CompositeGlyphList posList) {
        Map<Integer, StateRef> result = new LinkedHashMap<Integer, StateRef>();

        for(PointRecord pos : posList) {
            // Records that share a thirdValue merge their inclusive ranges into one group, keyed
            // in first-seen order. For example, (10,12,1) then (20,20,1) give class 1 the numbers
            // 10, 11, 12 and 20.
            if (!result.containsKey(pos.thirdValue)) result.put(pos.thirdValue, new StateRef());
            result.get(pos.thirdValue).mergeFrom(buildRangeSet(pos));
        }

        return result;
    }

    private static StateRef buildRangeSet(PointRecord pos) {
        StateRef states = new StateRef();

        // Both ends are included, and a first value above the second yields an empty group.
        for(int loc = pos.firstValue; loc <= pos.secondValue; loc++) {
            states.addIndex(loc);
        }

        return states;
    }

    private static IndexList buildPlainRow(Iterable<IntValueOp> row) {
        IndexList indices = new IndexList();
        for(IntValueOp val : row) indices.add(new StateRef(val.value));

        return indices;
    }

    private static IndexList buildStateList(NodeFactory4 factory) {
        IndexList states = new IndexList();
        for(SummaryInfo expr : factory) {
            StateRef ref = new StateRef();
            IntList states2 = toStateSet(expr);
            ref.setStates(states2);
            states.add(ref);
        }

        return states;
    }

    private static IndexList buildRowFromMap(Iterable<IntValueOp> row, Map<Integer, StateRef> idMap) {
        IndexList indices = new IndexList();

        for(IntValueOp val : row) {
            int id = val.value;
            StateRef ref = idMap.get(id);
            // A missing id 0 stands for the merge of every group in the map, while any other
            // missing id adds null. With groups 1 and 2, the row 0, 1, 9 gives their merge, then
            // group 1, then null.
            if (ref == null && id == 0) ref = StateRef.mergeAll(idMap.values());
            indices.add(ref);
        }

        return indices;
    }

    private static IndexList buildMappedRow(int srcState, Iterable<IntValueOp> row, Map<Integer, StateRef> idMap) {
        // Uses the same lookup as buildRowFromMap, but the row starts with the group of srcState,
        // which is null if the map lacks it.
        IndexList indices = new IndexList(idMap.get(srcState));
        for(IntValueOp val : row) {
            int id = val.value;
            StateRef ref = idMap.get(id);
            if (ref == null && id == 0) ref = StateRef.mergeAll(idMap.values());
            indices.add(ref);
        }

        return indices;
    }

    // 递归解析状态集
    private static Set<RuleEntry> resolveStateSet(TreeSource src, Map<Integer, Set<RuleEntry>> allStates, int i) {
        // A state is stored only after all its entries are processed, so later requests for the
        // same index reuse the finished set.
        if (allStates.containsKey(i)) return allStates.get(i);
        Set<RuleEntry> stateSet = new LinkedHashSet<RuleEntry>();
        ChildList entries = src.getChild(i);
        AppearanceStream listType = entries.getType();

        for(AbstractKeyedNode obj : entries) {
            AbstractKeyedNode entry;
            AppearanceStream type;
            // wrapped entries carry their own type
            if (listType == AppearanceStream.KIND_ELEMENT) {
                // createTarget supplies the entry that is dispatched below.
                TypedElement type_obj = (TypedElement)obj;
                entry = type_obj.createTarget();
                type = type_obj.getType();
            } else {
                entry = obj;
                type = listType;
            }

            Set<RuleEntry> rx;
            // Kinds without a collector throw IllegalStateException, as does a collector that
            // returns null.
            switch(type) {
                case KIND_LIST:
                    rx = collectListSets((XtcList) entry);
                    break;
                case KIND_FILTER:
                    rx = collectFilterSets((DualCmsHolder) entry);
                    break;
                case KIND_PAIR:
                    rx = collectPairSets((PdfRecordCollection) entry);
                    break;
                case KIND_TABLE:
                    rx = collectTableSets((PdfRecordCollection) entry);
                    break;
                case KIND_SWITCH:
                    rx = collectSwitchSets((DoubleBufferedStage) entry);
                    break;
                case KIND_CHOICE:
                    rx = collectChoiceSets((TypedNode) entry, src, allStates);
                    break;
                case KIND_BLOCK:
                    rx = collectBlockSets((DualModeContainer) entry, src, allStates);
                    break;
                default:
                    throw new IllegalStateException();
            }

            if (rx == null) throw new IllegalStateException();
            stateSet.addAll(rx);
        }

        // An empty set is only reported to standard error with its index; it is still cached and
        // returned.
        if (stateSet.size() == 0) System.err.println(CipherBuilder3.decodeString("") + i);
        allStates.put(i, stateSet);
        return stateSet;
    }

    private static Set<RuleEntry> collectTableSets(PdfRecordCollection table) {
        Set<RuleEntry> result = new LinkedHashSet<RuleEntry>();
        IntList index = toStateSet(table.getRoot());
        int i = 0;

        for(TreeItem recordSet : table) {
            IndexList symbol = new IndexList(index.get(i));
            IntList pstate = toIntegerSet(recordSet);
            IndexList target = new IndexList(pstate);
            RuleEntry edge = new RuleEntry(null, symbol, null, target);
            result.add(edge);
            ++i;
        }

        return result;
    }

    private static Set<RuleEntry> collectChoiceSets(TypedNode choice, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        // Index 1 is a repeated group list, 2 a grid of channel maps and 3 a triple cursor; other
        // indices throw.
        switch(choice.index) {
            case 1:
                return collectRepeatSets(choice.requireLeft(), src, allStates);
            case 2:
                return collectGridSets(choice.requireRight(), src, allStates);
            case 3:
                return collectTripleSets(choice.requireThird(), src, allStates);
            default:
                throw new IllegalArgumentException(ParserBuilder.decodeString("") + choice.index);
        }
    }

    private static Set<RuleEntry> collectBranchSets(PrimaryLayout branch, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        IntList symbol = toStateSet(branch.summary);
        Set<RuleEntry> allEdge = new LinkedHashSet<RuleEntry>();
        int num = 0;

        for(TextStateFactory seq : branch) {
            // num also advances past null sequences, which keeps each sequence aligned with its
            // summary state.
            if (seq != null) allEdge.addAll(collectSeqSets(symbol.get(num), seq, src, allStates));
            ++num;
        }

        return allEdge;
    }

    private static Set<RuleEntry> collectMatrixSets(SecondaryLayout mat, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        toStateSet(mat.summary);
        // The table's groups supply the top rows, and each non-null entry's position i serves as
        // its source state.
        Map<Integer, StateRef> tab = toIndexMap(mat.table);
        Set<RuleEntry> edges = new LinkedHashSet<RuleEntry>();
        int i = 0;

        for(TextStateFactory a : mat) {
            if (a != null) edges.addAll(collectAlternativeSets(a, i, tab, src, allStates));

            i++;
        }

        return edges;
    }

    private static Set<RuleEntry> collectGridSets(ChannelSetNode grid, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        // Channels B, C and D supply the groups for the left, top and right rows of every
        // sequence, and column i's transCh group starts its top row.
        Map<Integer, StateRef> synCh = toIndexMap(grid.channelB);
        Map<Integer, StateRef> transCh = toIndexMap(grid.channelC);
        Map<Integer, StateRef> outCh = toIndexMap(grid.channelD);
        Set<RuleEntry> edges = new LinkedHashSet<RuleEntry>();
        int i = 0;

        for(NodeItem col : grid) {
            if (col != null) edges.addAll(buildSequenceList(col, synCh, i, transCh, outCh, src, allStates));

            i++;
        }

        return edges;
    }

    private static Map<Integer, StateRef> toIndexMap(ChannelSet source) {
        Map<Integer, StateRef> synCh;
        // A missing channel yields an empty map, so every lookup in it gives null except id 0,
        // which becomes a merge of no groups.
        if (source == null) return new HashMap<Integer, StateRef>();
        switch(source.index) {
            case 1:
                synCh = buildIndexMap(source.requireLeft());
                break;
            case 2:
                synCh = buildLinkedIndexMap(source.requireRight());
                break;
            default:
                throw new IllegalArgumentException(CipherBuilder3.decodeString("") + source.index);
        }

        return synCh;
    }

    private static List<RuleEntry> buildSequenceList(NodeItem alternatives, Map<Integer, StateRef> synCh, int srcStateNum, Map<Integer, StateRef> transCh, Map<Integer, StateRef> outCh, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        List<RuleEntry> edges = new ArrayList<>();
        for(SequentialFieldLayout sequence : alternatives) edges.addAll(buildSequenceAlternatives(sequence, synCh, srcStateNum, transCh, outCh, src, allStates));

        return edges;
    }

    private static Set<RuleEntry> buildSequenceAlternatives(SequentialFieldLayout sequence, Map<Integer, StateRef> synCh, int srcStateNum, Map<Integer, StateRef> transCh, Map<Integer, StateRef> outCh, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        IndexList left = buildRowFromMap(sequence.headerField, synCh);
        IndexList top = buildMappedRow(srcStateNum, sequence.lengthField, transCh);
        IndexList right = buildRowFromMap(sequence.dataField, outCh);
        RuleEntry mainEdge = new RuleEntry(left, top, right, null);

        return applyTransitions(mainEdge, sequence.checksumField, src, allStates);
    }

    private static Set<RuleEntry> collectAlternativeSets(TextStateFactory producedPortsSet, int srcStateNum, Map<Integer, StateRef> tab, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        Set<RuleEntry> edges = new LinkedHashSet<>();
        for(RenderTargetAdapter alt : producedPortsSet) edges.addAll(collectPartSets(alt, srcStateNum, tab, src, allStates));

        return edges;
    }

    private static Set<RuleEntry> collectPartSets(RenderTargetAdapter part, int srcStateNum, Map<Integer, StateRef> tab, TreeSource src, Map<Integer, Set<RuleEntry>> allStates) {
        // createRenderer supplies the ids mapped through the table, and part.second supplies the
        // transitions.
        IndexList top = buildMappedRow(srcStateNum, part.createRenderer(), tab);
        RuleEntry mainEdge = new RuleEntry(null, top, null, null);
        return applyTransitions(mainEdge, part.second, src, allStates);
    }

    private static Set<RuleEntry> collectSeqSets(Integer srcStateCount, TextStateFactory seq, TreeSource states, Map<Integer, Set<RuleEntry>> allStates) {
        Set<RuleEntry> allEdges = new LinkedHashSet<RuleEntry>();
        for(RenderTargetAdapter part : seq) {
            // Every part yields its own terminal edges, each starting its top row from
            // srcStateCount.
            Set<RuleEntry> edges = buildTerminalSets(srcStateCount, part, states, allStates);
            if (edges == null) return null;

            allEdges.addAll(edges);
        }

        return allEdges;
    }
}
