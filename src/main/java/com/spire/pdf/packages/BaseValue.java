package com.spire.pdf.packages;

/**
 * The base of the XPath functions: each is made from the argument list of
 * its call, checks and keeps the arguments it takes, and evaluates as an
 * expression.
 */
public abstract class BaseValue extends XPathExpr {

    protected BaseValue(ExpressionNode arguments) {
    }
}
