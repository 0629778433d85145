package com.spire.pdf.packages;

/** An expression whose value is a number, worked out against the values a context gives. */
public interface NumericExpression {

    double evaluate(EvaluationContext context);
}
