/*
 * A binary expression node that multiplies its left and right operands as numbers and reports "*"
 * as its symbol.
 */
package com.spire.pdf.packages;

public class SuffixNode extends BinaryExpr
{
    public SuffixNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }
    
    @Override
    public double evaluate()
    {
        double rv;
        // When hasValue is false, this returns 0 without evaluating either operand.
        if (this.hasValue())
        {
            rv = this.left.numberValue() * this.right.numberValue();
        }
        else
        {
            rv = 0;
        }
        return rv;
    }
    
    @Override
    public String symbol()
    {
        return "*";
    }
    
    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        // Both operands use the same iterator, left first.
        return this.left.evaluateNumber(it) * this.right.evaluateNumber(it);
    }
}
