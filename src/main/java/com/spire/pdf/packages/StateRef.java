/*
 * Keeps glyph indices in a LinkedHashSet, so duplicates are dropped and iteration follows first
 * insertion. Sets are built from one index, from an IntList or by merging others, then narrowed
 * with intersect and copied out with collectInto. Equality and hash come from the set's contents
 * alone, not their order.
 */
package com.spire.pdf.packages;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of glyph indices that one position of a substitution rule matches or yields
 * (a glyph, a coverage table or a glyph class), kept in the order they were added.
 */
public class StateRef {
    private final Set<Integer> states = new LinkedHashSet<Integer>();

    public StateRef() {
    }

    public StateRef(int index) {
        addIndex(index);
    }

    public StateRef(IntList indices) {
        setStates(indices);
    }

    /**
     * Skips null entries; an empty collection yields an empty set.
     */
    public static StateRef mergeAll(Collection<StateRef> refs) {
        StateRef result = new StateRef();
        for (StateRef ref : refs) {
            if (ref != null) result.mergeFrom(ref);
        }
        return result;
    }

    public void addIndex(int index) {
        states.add(index);
    }

    /**
     * Replaces rather than adds: earlier indices are cleared first.
     */
    public void setStates(IntList indices) {
        states.clear();
        for (int i = 0; i < indices.size(); i++) states.add(indices.get(i));
    }

    public void mergeFrom(StateRef other) {
        states.addAll(other.states);
    }

    /**
     * Keeps this set's order: {3,1,2} with {2,3} gives {3,2}.
     */
    public StateRef intersect(StateRef other) {
        StateRef result = new StateRef();
        for (int index : states) {
            if (other.states.contains(index)) result.addIndex(index);
        }
        return result;
    }

    public boolean isEmpty() {
        return states.isEmpty();
    }

    /**
     * Appends in insertion order, leaving what target already holds.
     */
    public void collectInto(IntList target) {
        for (int index : states) target.add(index);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StateRef && states.equals(((StateRef) obj).states);
    }

    @Override
    public int hashCode() {
        return states.hashCode();
    }
}
