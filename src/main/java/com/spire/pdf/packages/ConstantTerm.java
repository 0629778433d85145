package com.spire.pdf.packages;

/** An expression that is a number: it evaluates to that number whatever the arguments. */
public class ConstantTerm extends Expression {
    private final double value;

    public ConstantTerm(double value) {
        this.value = value;
    }

    @Override
    public double evaluate(ArgumentListHolder context) {
        return value;
    }

    @Override
    public String toString() {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }
}
