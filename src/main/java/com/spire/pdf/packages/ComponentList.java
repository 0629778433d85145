package com.spire.pdf.packages;

/**
 * The content of a style rule block that the style parser reads as a component list: the text
 * it is given and the text run properties (rule set) read under it.
 */
public class ComponentList {
    private String text = "";
    private final RuleSet ruleSet = new RuleSet();

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RuleSet getRuleSet() {
        return this.ruleSet;
    }
}
