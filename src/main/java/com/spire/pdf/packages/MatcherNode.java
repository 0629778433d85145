package com.spire.pdf.packages;

/**
 * A match node that tests one character of the input: it adds one character to the lengths
 * that the chain can match.
 */
public abstract class MatcherNode extends MatchNode {

    protected MatcherNode(MatcherAccess access) {
    }

    @Override
    public boolean study(StudyInfo info) {
        info.minLength++;
        info.maxLength++;
        return super.study(info);
    }
}
