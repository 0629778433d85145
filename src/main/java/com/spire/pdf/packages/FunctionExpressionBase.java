package com.spire.pdf.packages;

/**
 * The base of the XPath functions that return a number, such as round(): they are made from
 * the argument list of the call, and their result type is number (0, as typeOf gives it).
 */
public abstract class FunctionExpressionBase extends XPathExpr {
    protected FunctionExpressionBase(ExpressionNode args) {
    }

    @Override
    public int getResultType() {
        return 0;
    }
}
