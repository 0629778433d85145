package com.spire.pdf.packages;

/**
 * The XPath addition: the sum of the numbers its two operands give.
 */
public class NegationNode extends BinaryExpr
{
    public NegationNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }

    @Override
    public double evaluate()
    {
        return this.hasValue() ? this.left.numberValue() + this.right.numberValue() : 0;
    }

    @Override
    public String symbol()
    {
        return "+";
    }

    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        return this.left.evaluateNumber(it) + this.right.evaluateNumber(it);
    }
}
