package com.spire.pdf.packages;

/**
 * What an XPath expression is read against: the variables and the functions, beyond the core
 * ones, that the reader of the expression knows by name. Each lookup gives null for a name it
 * does not know.
 */
public interface EvaluationContext {

    XPathExpr lookupVariable(String name);

    XPathExpr lookupFunction(QName name, ExpressionNode args);
}
