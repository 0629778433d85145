package com.spire.pdf.packages;

/**
 * The node a rule's context names: the item (a typed or an indexed name) that the rule applies
 * in, which weighing the rule looks through to its base type.
 */
public class DictionaryNode {
    private final NamedItem item;

    public DictionaryNode(NamedItem item) {
        this.item = item;
    }

    public NamedItem getItem() {
        return item;
    }
}
