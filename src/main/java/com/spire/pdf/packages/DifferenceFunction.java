package com.spire.pdf.packages;

public class DifferenceFunction extends BinaryExpression {

    /**
     * Instantiates a new difference function.
     *
     * @param left the left operand
     * @param right the right operand
     */
    public DifferenceFunction(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public double evaluate(ArgumentListHolder context) {
        return this.getLeft().evaluate(context) - this.getRight().evaluate(context);
    }

    @Override
    public String toString() {
        return this.getLeft() + FieldNameDecoder.decodeString("") + this.getRight();
    }
}
