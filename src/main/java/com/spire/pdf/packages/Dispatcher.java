package com.spire.pdf.packages;

/**
 * The codec a style parser reads number values with; the parser makes one over its resources
 * unless it is given another.
 */
public interface Dispatcher {

    /** Reads the number element the reader stands on into the rule set. */
    void dispatch(RuleSet target, TokenReader3 reader);
}
