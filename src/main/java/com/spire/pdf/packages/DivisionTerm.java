package com.spire.pdf.packages;

/**
 * The last step of a range formula "an+b": the value of the left operand (a times n) with the
 * right operand (b) added to it, as FormulaParser.parseRangeFormula builds it through
 * Expression.quotient.
 */
public class DivisionTerm extends BinaryExpression {

    public DivisionTerm(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public double evaluate(ArgumentListHolder context) {
        return getLeft().evaluate(context) + getRight().evaluate(context);
    }

    @Override
    public String toString() {
        return getLeft() + "+" + getRight();
    }
}
