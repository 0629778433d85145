/*
 * Division node of an expression tree: evaluate divides the numerator's value by the denominator's
 * in double arithmetic, so a zero denominator gives infinity or NaN instead of throwing.
 */
package com.spire.pdf.packages;

public class Quotient extends BinaryExpression
{
    public Quotient(final Expression left, final Expression right) {
        super(left, right);
    }
    
    @Override
    public double evaluate(final ArgumentListHolder context) {
        return getNumerator().evaluate(context) / getDenominator().evaluate(context);
    }
    
    @Override
    public String toString() {
        return getNumerator() + StringLookup.decodeString("") + getDenominator();
    }
}
