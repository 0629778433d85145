package com.spire.pdf.packages;

/**
 * The XPath remainder ("mod"): the left operand's number modulo the right one's, with the sign of
 * the left one, as the remainder of a truncating division.
 */
public class AliasNode extends BinaryExpr
{
    public AliasNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }

    @Override
    public double evaluate()
    {
        return this.hasValue() ? this.left.numberValue() % this.right.numberValue() : 0;
    }

    @Override
    public String symbol()
    {
        return " mod ";
    }

    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        return this.left.evaluateNumber(it) % this.right.evaluateNumber(it);
    }
}
