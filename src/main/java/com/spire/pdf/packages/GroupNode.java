package com.spire.pdf.packages;

/**
 * The XPath division ("div"): the left operand's number divided by the right one's.
 */
public class GroupNode extends BinaryExpr
{
    public GroupNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }

    @Override
    public double evaluate()
    {
        return this.hasValue() ? this.left.numberValue() / this.right.numberValue() : 0;
    }

    @Override
    public String symbol()
    {
        return " div ";
    }

    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        return this.left.evaluateNumber(it) / this.right.evaluateNumber(it);
    }
}
