/*
 * Turns an optional inner expression into a Boolean-valued predicate, delegating to the inner
 * expression when present and otherwise reading the current node's value as a boolean.
 */
package com.spire.pdf.packages;

public class BooleanPredicateNode extends AbstractPdfValue {

    private XPathExpr inner;

    public BooleanPredicateNode(ExpressionNode inner) {
        super(inner);
        // A null argument leaves inner null, so the node counts as constant and tests the current
        // node's own value; an argument that already has a child is rejected.
        if (inner != null) {
            this.inner = inner.getExpression();
            if (inner.getChild() != null) {
                throw new PdfRuntimeException4(IsoConfig2.decodeText(""));
            }
        }

    }

    @Override
    public boolean isConstant() {
        return this.inner != null ? this.inner.isConstant() : true;
    }

    @Override
    public Object evaluate(AbstractNodeIterator iterator) {
        return this.inner == null ? Boolean.valueOf(XPathConverter.booleanFromString(iterator.getCurrent().getValue())) : Boolean.valueOf(this.inner.evaluateBoolean(iterator));
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(CompressionLevel.decryptString(""), this.inner.toString(), IsoConfig2.decodeText(""));
    }
}
