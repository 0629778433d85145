package com.spire.pdf.packages;

/**
 * One node of a compiled regular expression: it tries its part of the expression at a position
 * of the input and hands the rest on to the node after it. A match is tried under one of the
 * names of the first group below; each name hands on to the next of its group, round to the
 * first, so that a call under any name reaches the one that the node gives (every node gives
 * one). The passes that tell what a chain can match (lengths, whether it is deterministic) go
 * down the chain to its end, where the state they fill tells the answer.
 */
public abstract class MatchNode {
    /** The node after this one; none at the end of the chain. */
    public MatchNode next;
    /** The node that a compound node hands on to after its own part has matched. */
    public MatchNode right;

    public boolean match(MatchState state, int index, CharSequence input) {
        return matches(state, index, input);
    }

    public boolean matches(MatchState state, int index, CharSequence input) {
        return matchLineBreak(state, index, input);
    }

    public boolean matchLineBreak(MatchState state, int index, CharSequence input) {
        return matchGroupAt(state, index, input);
    }

    public boolean matchGroupAt(MatchState state, int index, CharSequence input) {
        return matchCapture(state, index, input);
    }

    public boolean matchCapture(MatchState state, int index, CharSequence input) {
        return match(state, index, input);
    }

    /** Adds what this node and those after it can match to the lengths; whether the chain is deterministic. */
    public boolean study(StudyInfo info) {
        return this.next != null ? this.next.study(info) : info.deterministic;
    }

    public boolean updateCounters(CounterState counter) {
        return this.next != null ? this.next.updateCounters(counter) : counter.exact;
    }

    public boolean analyze(NodeInfo info) {
        return this.next != null ? this.next.analyze(info) : info.deterministic;
    }

    /** Moves the position over what the chain matches; whether it reached the chain's end. */
    public boolean advance(AdvanceState state) {
        return this.next == null || this.next.advance(state);
    }

    /** Whether the chain lets a match end at the end of the input. */
    public boolean matchEndOfText(MatchInput input) {
        return this.next != null ? this.next.matchEndOfText(input) : input.matched;
    }

    /** Whether the chain's lengths can be told in advance. */
    public boolean matchStart(MatchCursor cursor) {
        return this.next != null ? this.next.matchStart(cursor) : cursor.matched;
    }
}
