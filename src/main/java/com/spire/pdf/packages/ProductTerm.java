/*
 * Multiplies the values of its two subexpressions, each evaluated with the same argument context,
 * left operand first.
 */
package com.spire.pdf.packages;

/** The product of two expressions. */
public class ProductTerm extends BinaryExpression {

    public ProductTerm(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public double evaluate(ArgumentListHolder context) {
        return this.getLeft().evaluate(context) * this.getRight().evaluate(context);
    }
}
