package com.spire.pdf.packages;

/** Whether the lengths that a chain of match nodes can match are known in advance. */
public class MatchCursor {
    public boolean matched = true;
}
