/*
 * Selector that matches a context's node only when the node has the looked-up entry and that
 * entry's value equals this selector's source text exactly.
 */
package com.spire.pdf.packages;

public class ExactMatchFilter extends Selector2 {

    public ExactMatchFilter(Token3 value) {
        super(value);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        DocumentNode2 node = context.getNode();
        boolean hasAttr = hasEntry(node, "");
        if (!hasAttr)
            return false;
        return entryEqualsExact(node, "", this.getSourceText());
    }
}
