package com.spire.pdf.packages;

/**
 * An XPath variable reference ($name) that the reader of the expression could not bind: the
 * variable is looked up in the context the expression was read in when the expression is
 * evaluated, and a variable that is still not bound is an error.
 */
public class VariableReference extends XPathExpr {
    /** The result type of an expression whose type is known only when it runs. */
    private static final int ANY = 5;

    private final QName name;
    private final EvaluationContext context;

    public VariableReference(QName name, EvaluationContext context) {
        this.name = name;
        this.context = context;
    }

    private XPathExpr bound() {
        return this.context == null ? null : this.context.lookupVariable(this.name.toString());
    }

    @Override
    public int getResultType() {
        XPathExpr variable = bound();
        return variable == null ? ANY : variable.getResultType();
    }

    @Override
    public Object evaluate(AbstractNodeIterator iterator) {
        XPathExpr variable = bound();
        if (variable == null) {
            throw new IllegalArgumentException("undefined variable $" + this.name);
        }
        return variable.evaluate(iterator);
    }

    @Override
    public String toString() {
        return "$" + this.name;
    }
}
