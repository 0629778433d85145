/*
 * A two-operand string test in an expression tree: it evaluates both operands as strings in the
 * given context and returns whether the left one starts with the right one, using
 * startsWithInvariant.
 */
package com.spire.pdf.packages;

public class ComparisonExpression extends BaseValue {
    private XPathExpr left;
    private XPathExpr right;

    public ComparisonExpression(ExpressionNode node) {
        super(node);
        // Accepts exactly two operand nodes, the given node and one next node, with nothing after
        // that.
        if(node == null || node.getNext() == null || node.getNext().getNext() != null) {
            throw new PdfRuntimeException4(ByteStreamReader.xorDecode(""));
        }

        this.left = node.getExpression();
        this.right = node.getNext().getExpression();
    }

    @Override
    public int getResultType() {
        return 2;
    }

    @Override
    public boolean isConstant() {
        return this.left.isConstant() && this.right.isConstant();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return StringUtils2.startsWithInvariant(this.left.evaluateString(context), this.right.evaluateString(context));
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(RandomUtil.decodeString(""), this.left.toString(), "", this.right.toString(), ByteStreamReader.xorDecode(""));
    }
}
