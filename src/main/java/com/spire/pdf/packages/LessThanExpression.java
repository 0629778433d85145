/*
 * A two-operand string test: it evaluates both operands as strings in the given context and
 * returns true when indexOfString finds the right string inside the left one, that is, when the
 * result is not -1.
 */
package com.spire.pdf.packages;

public class LessThanExpression extends BaseValue {
    private XPathExpr left;
    private XPathExpr right;
    
    public LessThanExpression(ExpressionNode node) {
        super(node);
        // Exactly two operand nodes are required, so a missing second node or any third node
        // throws.
        if (node == null || node.getNext() == null || node.getNext().getNext() != null) {
            throw new PdfRuntimeException4(PdfIoException.decodeString(""));
        }
        left = node.getExpression();
        right = node.getNext().getExpression();
    }
    
    @Override
    public int getResultType() {
        return 2;
    }
    
    @Override
    public boolean isConstant() {
        return left.isConstant() && right.isConstant();
    }
    
    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return StringUtils2.indexOfString(left.evaluateString(context), right.evaluateString(context)) != -1;
    }
    
    @Override
    public String toString() {
        return StringUtils2.concatAll(CodeRanges.xorDecode(""), left.toString(), "", right.toString(), PdfIoException.decodeString(""));
    }
}
