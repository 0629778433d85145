package com.spire.pdf.packages;

/**
 * An XPath arithmetic expression (*, div, mod, +, -): both sides are taken as
 * numbers and the operator combines them into a number.
 */
public abstract class BinaryExpr extends BinaryXPathExpr {

    private static final int NUMBER = 0;

    public BinaryExpr(XPathExpr left, XPathExpr right) {
        super(left, right);
    }

    /** The value where both sides are constant. */
    public abstract double evaluate();

    /** The value in the given context. */
    public abstract double evaluateIn(AbstractNodeIterator context);

    /** The operator as XPath writes it. */
    public abstract String symbol();

    @Override
    public int getResultType() {
        return NUMBER;
    }

    @Override
    public boolean hasValue() {
        return left.hasValue() && right.hasValue();
    }

    @Override
    public Object rawValue() {
        return Double.valueOf(evaluate());
    }

    @Override
    public double numberValue() {
        return evaluate();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return Double.valueOf(evaluateIn(context));
    }

    @Override
    public double evaluateNumber(AbstractNodeIterator context) {
        return evaluateIn(context);
    }

    @Override
    public XPathExpr simplify() {
        left = left.simplify();
        right = right.simplify();
        return this;
    }
}
