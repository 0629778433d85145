package com.spire.pdf.packages;

/**
 * The universal selector ("*"): it matches every element, and weighs nothing in a selector's
 * specificity.
 */
public class UniversalSelector extends Selector2 {

    public UniversalSelector(Token3 source) {
        super(source);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        return true;
    }
}
