package com.spire.pdf.packages;

/**
 * A parameter of a template (xsl:param): a local variable whose value a caller may pass. Its
 * own value is evaluated only when no value was passed for it.
 */
public class WithParam extends VariableExpression {

    public WithParam(ExpressionContext context) {
        super(context);
    }

    @Override
    public void evaluate(EvalContext2 trace) {
        if (hasValue(trace)) {
            return;
        }
        super.evaluate(trace);
    }

    /** Takes the value the caller passed in place of the parameter's own. */
    public void evaluateWith(EvalContext2 trace, Object value) {
        trace.setVariable(this.slot, value);
    }

    /** The parameter's name, under which a caller passes its value. */
    public QName getName() {
        return fontHandle.getName();
    }

    @Override
    public boolean isParameter() {
        return true;
    }
}
