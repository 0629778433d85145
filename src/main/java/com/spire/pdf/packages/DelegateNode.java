package com.spire.pdf.packages;

/**
 * A match node that a delegating node starts: it sets up its own state at the position where the
 * match reaches it (a loop, for example, starts its count there) before matching.
 */
public abstract class DelegateNode extends MatchNode {

    /** Starts the node's state at the position and matches from there. */
    public abstract boolean matchInitial(MatchState state, int index, CharSequence input);
}
