package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The table of an identity constraint (key, unique or key reference) while a document is
 * validated: the constraint that owns it and the entries found so far, which a new entry must
 * not repeat unless the owner is a reference.
 */
public class RuleScope {
    private final Object owner;
    public final List<RuleParser> parsers = new List<RuleParser>();

    public RuleScope(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return this.owner;
    }
}
