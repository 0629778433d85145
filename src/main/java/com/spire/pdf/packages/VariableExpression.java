/*
 * Keeps the value computed by the inherited fontHandle in a slot of the evaluation context,
 * reserved through allocateSlot at construction; evaluate writes the slot, and getValue and
 * hasValue read it.
 */
package com.spire.pdf.packages;

public class VariableExpression extends CompiledNode {
    public int slot;

    public VariableExpression(ExpressionContext style) {
        super(style);
        this.slot = style.allocateSlot(this);
    }

    @Override
    public boolean isParameter() {
        return false;
    }

    /**
     * A variable whose evaluated value is null reports no value, the same as one never evaluated.
     */
    public boolean hasValue(EvalContext2 trace) {
        return trace.getVariable(slot) != null;
    }

    @Override
    public void evaluate(EvalContext2 trace) {
        if (trace.getDebugger() != null)
            trace.getDebugger().onEvaluate(trace, getDebugInput());
        trace.setVariable(slot, fontHandle.evaluateValue(trace));
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isVariable()
    {
        return true;
    }

    @Override
    public Object getValue(EvalContext2 trace) {
        return trace.getVariable(slot);
    }
}
