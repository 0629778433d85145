package com.spire.pdf.packages;

/**
 * The layers (optional-content flags, one bit each) a content group belongs
 * to, checked against the layers a visit shows; nestingDepth and state keep
 * how far a group shown only in part has been taken.
 */
public class LayerMembership {

    private final int layers;

    /** How many of the group's layers the visit shows, once worked out; 0 before. */
    public int nestingDepth;

    /** 1 once the group has been met in a visit. */
    public int state;

    public LayerMembership(int layers) {
        this.layers = layers;
    }

    /** Whether the visit shows every layer of the group. */
    public boolean matchesAll(int flags) {
        return (this.layers & flags) == this.layers;
    }

    /** Whether the visit shows at least one layer of the group. */
    public boolean matchesAny(int flags) {
        return (this.layers & flags) != 0;
    }

    /** The number of the group's layers that the visit shows. */
    public int computeMatch(int flags) {
        return Integer.bitCount(this.layers & flags);
    }
}
