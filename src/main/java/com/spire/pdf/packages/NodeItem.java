package com.spire.pdf.packages;

/**
 * A rule set of a chained context lookup: the count of its rules and their offsets, each to a
 * rule (backtrack, input and lookahead sequences, then the lookups to apply).
 */
public class NodeItem extends NodeListBase<SequentialFieldLayout> {
    private static final int HEADER_FIELDS = 0;

    public NodeItem(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
    }

    /** No header fields before the count of rules. */
    @Override
    public int getKind() {
        return HEADER_FIELDS;
    }

    @Override
    public SequentialFieldLayout createChild(AnnotationSettings data, boolean lazy) {
        return new SequentialFieldLayout(data, 0, lazy);
    }
}
