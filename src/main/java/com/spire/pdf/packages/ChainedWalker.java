package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Sequence of two child {@link AbstractSegment2} instances: names are matched
 * against {@code first}, and {@code second} takes over once {@code first}
 * yields an {@link EmptyPathHandler}.
 */
public class ChainedWalker extends AbstractSegment2 {

    private AbstractSegment2 first;
    private AbstractSegment2 second;

    public ChainedWalker(ObjectWriterContext context, AbstractSegment2 first, AbstractSegment2 second) {
        super(context);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean isValid() {
        return first.isValid() && second.isValid();
    }

    @Override
    public AbstractSegment2 withNames(String namespace, String name) {
        AbstractSegment2 automaton;
        automaton = first.withNames(namespace, name);
        if (automaton == AbstractSegment2.getNull()) {
            return !first.isValid() ? AbstractSegment2.getNull() : second.withNames(namespace, name);
        }
        first = automaton;
        // once the first part is exhausted, matching continues with the second
        if (automaton instanceof EmptyPathHandler) {
            return second;
        }
        return this;
    }

    @Override
    public void collectChildren(ArrayList nextAutomatons) {
        this.first.collectChildren(nextAutomatons);
        this.second.collectChildren(nextAutomatons);
    }

    @Override
    public boolean isLeaf() {
        if (first.isLeaf()) return second.isValid();
        if (!first.isValid()) return false;
        return second.isLeaf();
    }
}
