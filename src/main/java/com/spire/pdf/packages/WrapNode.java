package com.spire.pdf.packages;

/**
 * An XPath expression in parentheses: it has the value of the expression it holds.
 */
public class WrapNode extends XPathExpr {
    private final XPathExpr inner;

    public WrapNode(XPathExpr inner) {
        this.inner = inner;
    }

    @Override
    public int getResultType() {
        return inner.getResultType();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return inner.evaluate(context);
    }

    @Override
    public String toString() {
        return "(" + inner + ")";
    }
}
