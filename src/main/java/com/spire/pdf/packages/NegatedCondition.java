package com.spire.pdf.packages;

/**
 * Represents the negation of an expression.
 */
public class NegatedCondition extends AbstractPdfValue {

    /**
     * Constructs a negation of the expression of the given node
     *
     * @param parent the parent expression node
     */
    public NegatedCondition(ExpressionNode parent) {
        super(parent);

        if (parent == null || parent.getChild() != null) {
            throw new PdfRuntimeException4(PrimaryDecoder.decode(""));
        }
        this.inner = parent.getExpression();
    }
    private XPathExpr inner;

    @Override
    public boolean isConstant() {
        return this.inner.isConstant();
    }

    @Override
    public Object evaluate(AbstractNodeIterator iterator) {
        return !this.inner.evaluateBoolean(iterator);
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(KeyParams.decode(""), inner.toString(), PrimaryDecoder.decode(""));
    }
}
