package com.spire.pdf.packages;

/** The quotient of two expressions: the left operand's value divided by the right operand's. */
public class DivisionTerm extends BinaryExpression {

    public DivisionTerm(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public double evaluate(KibListHolder context) {
        return getLeft().evaluate(context) / getRight().evaluate(context);
    }

    @Override
    public String toString() {
        return getLeft() + "/" + getRight();
    }
}
