package com.spire.pdf.packages;

/**
 * The XPath union "|": the nodes of both operands' node-sets, each once, in document order.
 */
public class XPathUnion extends Node2 {
    private final XPathExpr left;
    private final XPathExpr right;

    public XPathUnion(XPathExpr left, XPathExpr right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return new UnionNodeIterator(context, left.evaluateNodes(context), right.evaluateNodes(context));
    }

    @Override
    public String toString() {
        return left + " | " + right;
    }
}
