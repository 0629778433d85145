package com.spire.pdf.packages;

/**
 * Reads the number a named variable holds in an evaluation context.
 */
public final class VariableResolver {

    private VariableResolver() {
    }

    /** The variable's value as a number; a variable the context does not bind is an error. */
    public static double resolve(String name, EvaluationContext context) {
        XPathExpr variable = context.lookupVariable(name);
        if (variable == null) {
            throw new IllegalArgumentException(name);
        }
        return variable.numberValue();
    }
}
