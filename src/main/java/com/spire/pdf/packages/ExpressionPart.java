package com.spire.pdf.packages;

/**
 * A part of a message pattern that is an expression ("{...}" in an attribute value template):
 * formatted, it gives the string value of the expression in the evaluation context.
 */
public class ExpressionPart extends PatternPart {
    private final XPathExpr expression;

    public ExpressionPart(XPathExpr expression) {
        this.expression = expression;
    }

    @Override
    public String format(EvalContext2 ctx) {
        return ctx.evaluateToString(this.expression);
    }
}
