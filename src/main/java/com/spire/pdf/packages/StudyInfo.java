package com.spire.pdf.packages;

/**
 * What the nodes of a regular expression tell about the input they can match: the least and
 * the greatest length, whether the greatest is bounded, and whether the match is deterministic.
 */
public class StudyInfo {
    public int minLength;
    public int maxLength;
    public boolean maxValid;
    public boolean deterministic;

    public StudyInfo() {
        reset();
    }

    public void reset() {
        this.minLength = 0;
        this.maxLength = 0;
        this.maxValid = true;
        this.deterministic = true;
    }
}
