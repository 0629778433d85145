/*
 * Expression that yields the value of the first argument whose name equals the stored name, or NaN
 * when none matches.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class NamedFieldEvaluator extends Expression {
    private String name;

    public NamedFieldEvaluator(String name) {
        // Uppercased once here, while the match in evaluate is case-sensitive.
        this.name = name.toUpperCase();
    }

    @Override
    public double evaluate(ArgumentListHolder kDispatch) {
        for (Argument arg : (List<Argument>) kDispatch.getItems()) {
            if (arg.getName().equals(name)) {
                return arg.getValue();
            }
        }

        return Double.NaN;
    }

    @Override
    public String toString() {
        return name;
    }
}
