package com.spire.pdf.packages;

/**
 * A compiled stylesheet element that may declare a variable or parameter: it keeps how the
 * variable's value is worked out (its select expression or its content) and gives that value.
 */
public abstract class CompiledNode extends DebuggableExpression {
    /** How the declared variable's value is worked out. */
    protected XsltParam fontHandle;

    public CompiledNode(ExpressionContext context) {
        super(context);
    }

    /** Reads the variable's name and the select expression or content its value comes from. */
    @Override
    public void compile(ExpressionContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().registerNode(context.getNavigator());
        }
        this.fontHandle = new XsltParam(context);
    }

    public abstract void init();

    /** Whether the element is a parameter whose value a caller may pass. */
    public boolean isParameter() {
        return false;
    }

    /** Whether the element declares a variable. */
    public boolean isVariable() {
        return false;
    }

    /** The value of the declared variable, worked out in the given run. */
    public Object getValue(EvalContext2 context) {
        return fontHandle == null ? null : fontHandle.evaluateValue(context);
    }
}
