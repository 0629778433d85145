package com.spire.pdf.packages;

/**
 * A move of the style sheet parser from one state to another on one of the listed
 * token kinds (an empty list matches any kind).
 */
public final class Transition {
    private final State from;
    private final State to;
    private final int[] kinds;

    /**
     * @param from the state it leaves, or null for any state
     * @param to   the state it enters, or null to stay in the state it left
     */
    public Transition(State from, State to, int[] kinds) {
        this.from = from;
        this.to = to;
        this.kinds = kinds;
    }

    /** A transition that keeps any state on the given token kinds. */
    public static Transition anyOf(int... kinds) {
        return new Transition(null, null, kinds);
    }

    /** Whether the transition is taken on any token kind (its list is empty). */
    public boolean matchesAnyKind() {
        return kinds.length == 0;
    }

    /** Whether the transition applies; if it does, next[0] is the state it enters. */
    public boolean matches(State current, int kind, State[] next) {
        if (from != null && from != current) {
            return false;
        }
        boolean listed = kinds.length == 0;
        for (int k : kinds) {
            listed |= k == kind;
        }
        if (listed) {
            next[0] = to == null ? current : to;
        }
        return listed;
    }
}
