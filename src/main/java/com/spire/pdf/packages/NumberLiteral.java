/*
 * Holds a number from an XPath expression as a constant. Evaluation ignores the context and gives
 * back the stored double, which also serves as its number value and, through XPathConverter, as
 * its text.
 */
package com.spire.pdf.packages;

/**
 * A number written in an XPath expression: a constant whose value is the number.
 */
public class NumberLiteral extends XPathExpr {
    private final double value;

    public NumberLiteral(double value) {
        this.value = value;
    }

    @Override
    public int getResultType() {
        return 0;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        // The context is never read; the double is returned boxed.
        return this.value;
    }

    @Override
    public double numberValue() {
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
        return XPathConverter.numberToString(this.value);
    }
}
