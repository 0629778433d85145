package com.spire.pdf.packages;

/**
 * The XPath subtraction: the number the left operand gives less the one the right gives.
 */
public class PrefixNode extends BinaryExpr
{
    public PrefixNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }

    @Override
    public double evaluate()
    {
        return this.hasValue() ? this.left.numberValue() - this.right.numberValue() : 0;
    }

    @Override
    public String symbol()
    {
        return "-";
    }

    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        return this.left.evaluateNumber(it) - this.right.evaluateNumber(it);
    }
}
