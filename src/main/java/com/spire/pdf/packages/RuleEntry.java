package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One glyph substitution rule of a lookup: the glyph sets it must be preceded by (left),
 * the input it matches (top), the glyph sets that must follow (right), and the glyphs it
 * yields (target; null while a contextual rule has no nested lookup applied yet).
 */
public class RuleEntry {
    public final IndexList left;
    public final IndexList top;
    public final IndexList right;
    public final IndexList target;

    public RuleEntry(IndexList left, IndexList top, IndexList right, IndexList target) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.target = target;
    }

    /** Single substitution by a delta: each covered glyph becomes glyph + delta (modulo 65536). */
    public static Set<RuleEntry> fromStateSet(IntList coverage, int delta) {
        Set<RuleEntry> result = new LinkedHashSet<RuleEntry>();
        for (int i = 0; i < coverage.size(); i++) {
            int glyph = coverage.get(i);
            result.add(new RuleEntry(null, new IndexList(glyph), null, new IndexList((glyph + delta) & 0xFFFF)));
        }
        return result;
    }

    /** Single substitution by a list: the i-th covered glyph becomes the i-th substitute. */
    public static Set<RuleEntry> createSpanSet(IntList coverage, IntList substitutes) {
        Set<RuleEntry> result = new LinkedHashSet<RuleEntry>();
        for (int i = 0; i < coverage.size(); i++) {
            result.add(new RuleEntry(null, new IndexList(coverage.get(i)), null, new IndexList(substitutes.get(i))));
        }
        return result;
    }

    /** Reverse chaining substitution: as createSpanSet, with the given context on each side. */
    public static Set<RuleEntry> createSwitchSet(IndexList left, IntList coverage, IndexList right, IntList substitutes) {
        Set<RuleEntry> result = new LinkedHashSet<RuleEntry>();
        for (int i = 0; i < coverage.size(); i++) {
            result.add(new RuleEntry(left, new IndexList(coverage.get(i)), right, new IndexList(substitutes.get(i))));
        }
        return result;
    }

    /** The rules of a ligature set: each rule's remaining components put after the first glyph. */
    public static List<RuleEntry> ofList(int firstGlyph, List<RuleEntry> rules) {
        List<RuleEntry> result = new ArrayList<RuleEntry>();
        for (RuleEntry rule : rules) {
            IndexList input = new IndexList(firstGlyph);
            input.addAll(rule.top);
            result.add(new RuleEntry(rule.left, input, rule.right, rule.target));
        }
        return result;
    }

    /**
     * Applies a nested lookup at input position sequenceIndex of each contextual rule: for each
     * rule of the lookup whose input can match there, a rule whose input is narrowed to that
     * match and which yields what the nested rule yields.
     */
    public static ArrayList<RuleEntry> expandWith(Set<RuleEntry> lookup, List<RuleEntry> rules, int sequenceIndex) {
        ArrayList<RuleEntry> result = new ArrayList<RuleEntry>();
        for (RuleEntry rule : rules) {
            for (RuleEntry nested : lookup) {
                IndexList input = rule.narrow(sequenceIndex, nested.top);
                if (input != null) {
                    result.add(new RuleEntry(rule.left, input, rule.right, nested.target));
                }
            }
        }
        return result;
    }

    // This rule's input with the positions from start narrowed to what match also accepts,
    // or null where match runs past the input or a position is left empty.
    private IndexList narrow(int start, IndexList match) {
        if (start < 0 || start + match.size() > top.size()) return null;
        IndexList input = new IndexList();
        for (int i = 0; i < top.size(); i++) {
            StateRef glyphs = top.get(i);
            if (i >= start && i < start + match.size()) {
                glyphs = glyphs.intersect(match.get(i - start));
                if (glyphs.isEmpty()) return null;
            }
            input.add(glyphs);
        }
        return input;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RuleEntry)) return false;
        RuleEntry other = (RuleEntry) obj;
        return same(left, other.left) && same(top, other.top) && same(right, other.right) && same(target, other.target);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object part : new Object[] { left, top, right, target }) {
            hash = hash * 31 + (part == null ? 0 : part.hashCode());
        }
        return hash;
    }
}
