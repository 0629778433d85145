package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One lookup of a glyph substitution table, as a rule of its grammar: the lookup type (an
 * extension lookup wraps subtables of their own types) and its subtables in order.
 */
public class ChildList implements Iterable<AbstractKeyedNode> {
    private final AppearanceStream type;
    private final List<AbstractKeyedNode> subtables;

    public ChildList(AppearanceStream type, List<AbstractKeyedNode> subtables) {
        this.type = type;
        this.subtables = new ArrayList<AbstractKeyedNode>(subtables);
    }

    /** The lookup type. */
    public AppearanceStream getType() {
        return this.type;
    }

    @Override
    public Iterator<AbstractKeyedNode> iterator() {
        return this.subtables.iterator();
    }
}
