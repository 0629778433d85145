package com.spire.pdf.packages;

/**
 * An XPath expression of two operands, left and right, that an operator combines.
 */
public abstract class BinaryXPathExpr extends XPathExpr {
    protected XPathExpr left;

    protected XPathExpr right;

    public BinaryXPathExpr(XPathExpr left, XPathExpr right) {
        this.left = left;
        this.right = right;
    }

    /**
     * The value as a boolean, where the expression has a constant one.
     */
    public boolean booleanValue() {
        return booleanValue3();
    }
}
