package com.spire.pdf.packages;

/**
 * The XPath "or": true when either operand is; the right one is not evaluated when the left one
 * is true.
 */
public class UnionFilter extends BinaryXPathExpr {
    private static final int BOOLEAN = 2;

    public UnionFilter(XPathExpr left, XPathExpr right) {
        super(left, right);
    }

    @Override
    public int getResultType() {
        return BOOLEAN;
    }

    @Override
    public boolean hasValue() {
        return left.hasValue() && right.hasValue();
    }

    @Override
    public boolean booleanValue() {
        return left.booleanValue() || right.booleanValue();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return Boolean.valueOf(evaluateBoolean(context));
    }

    @Override
    public boolean evaluateBoolean(AbstractNodeIterator context) {
        return left.evaluateBoolean(context) || right.evaluateBoolean(context);
    }

    @Override
    public String toString() {
        return left + " or " + right;
    }
}
