/*
 * An XPath string literal: it evaluates to its stored string and reports itself as a constant with
 * a value.
 */
package com.spire.pdf.packages;

/**
 * A string written in an XPath expression: a constant whose value is the string.
 */
public class StringLiteral extends XPathExpr {
    private final String value;

    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public int getResultType() {
        return 1;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        // The context is not read, so every node set gives the same string.
        return this.value;
    }

    @Override
    public String stringValue() {
        return this.value;
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public String toString() {
        return "'" + this.value + "'";
    }
}
