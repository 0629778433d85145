package com.spire.pdf.packages;

/**
 * An expression of two operands, the left (numerator) and the right (denominator).
 */
public abstract class BinaryExpression extends Expression {
    private final Expression left;
    private final Expression right;

    protected BinaryExpression(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }

    public Expression getLeft() {
        return left;
    }

    public Expression getRight() {
        return right;
    }

    public Expression getNumerator() {
        return left;
    }

    public Expression getDenominator() {
        return right;
    }
}
