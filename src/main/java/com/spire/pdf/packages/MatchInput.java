package com.spire.pdf.packages;

/** Whether a chain of match nodes lets a match end at the end of the input. */
public class MatchInput {
    public boolean matched = true;
}
