/*
 * Negates the number of one operand expression, both when that operand has a value already
 * (hasValue, numberValue) and when it is evaluated against a context iterator. simplify swaps in
 * the simplified operand but keeps this node in place.
 */
package com.spire.pdf.packages;

/**
 * The XPath unary minus: the operand's number negated.
 */
public class ReturnNode extends XPathExpr
{
    private XPathExpr operand;

    public ReturnNode(XPathExpr operand)
    {
        this.operand = operand;
    }

    @Override
    public int getResultType()
    {
        return 0;
    }

    @Override
    public boolean hasValue()
    {
        return this.operand.hasValue();
    }

    @Override
    public Object rawValue()
    {
        return Double.valueOf(numberValue());
    }

    @Override
    public double numberValue()
    {
        // An operand of 2.5 gives -2.5; NaN stays NaN.
        return -this.operand.numberValue();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context)
    {
        // The result is boxed from evaluateNumber, so both paths give the same negated value.
        return Double.valueOf(evaluateNumber(context));
    }

    @Override
    public double evaluateNumber(AbstractNodeIterator context)
    {
        return -this.operand.evaluateNumber(context);
    }

    @Override
    public XPathExpr simplify()
    {
        this.operand = this.operand.simplify();
        return this;
    }

    @Override
    public String toString()
    {
        // The text is the operand's own text with "-" in front.
        return "-" + this.operand;
    }
}
