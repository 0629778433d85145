package com.spire.pdf.packages;

/**
 * An XPath node-set filtered by a predicate: the nodes for which the predicate is true, or,
 * where it gives a number, the node at that position.
 */
public class XPathFilter extends Node2 {
    private final XPathExpr expression;
    private final XPathExpr predicate;

    public XPathFilter(XPathExpr expression, XPathExpr predicate) {
        this.expression = expression;
        this.predicate = predicate;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return new FilteredNodeIterator2(expression.evaluateNodes(context), predicate);
    }

    @Override
    public String toString() {
        return expression + "[" + predicate + "]";
    }
}
