/*
 * Rounds the number produced by its single argument expression, either as a constant through
 * numberValue or per node through evaluate.
 */
package com.spire.pdf.packages;

public class RoundedNumber extends FunctionExpressionBase {
    private XPathExpr value;

    public RoundedNumber(ExpressionNode astExpression1) {
        super(astExpression1);
        // Rejects a missing node or any extra argument, so exactly one argument is accepted.
        if (astExpression1 == null || astExpression1.getExtraArgument() != null)
            throw new PdfRuntimeException4(ValueUnion.decodeString(""));
        this.value = astExpression1.getArgument();
    }

    /**
     * Examples: 2.5 gives floor(3.0) = 3.0, and -2.5 gives floor(-2.0) = -2.0, so halves round
     * toward positive infinity.
     */
    private double roundValue(double dbl) {
        // Rounds half up; values in [-0.5, 0] (and NaN) go through the helper instead
        if (dbl < -.5 || dbl > 0)
            return Math.floor(dbl + .5);
        else
            return PdfMath.roundHalfEven(dbl);
    }

    @Override
    public double numberValue() {
        // Without a value the result is 0 rather than NaN.
        if (this.hasValue())
            return roundValue(this.value.numberValue());
        return 0;
    }

    @Override
    public boolean isConstant() {
        return this.value.isConstant();
    }

    @Override
    public boolean hasValue() {
        return this.value.hasValue();
    }

    @Override
    public Object evaluate(AbstractNodeIterator iter) {
        return roundValue(this.value.evaluateNumber(iter));
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(
                Messages5.decodeString(""),
                this.value.toString(),
                ValueUnion.decodeString("")
        );
    }
}
