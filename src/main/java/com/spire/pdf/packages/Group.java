package com.spire.pdf.packages;

/**
 * A group as the style parser reads it into a rule block: the text run properties (its rule
 * set) that the group gives what it holds.
 */
public class Group {
    private final RuleSet ruleSet = new RuleSet();

    public RuleSet getRuleSet() {
        return ruleSet;
    }
}
