/*
 * Computes the part of the first argument string that follows the first occurrence of the second,
 * or an empty string when the second does not occur. Example: "abc/def" and "/" give index 3, so
 * the result starts at 4 and is "def". The two arguments are read from the first two nodes of the
 * linked argument list.
 */
package com.spire.pdf.packages;

public class SubstringAfterExpression extends BaseValue {
    private XPathExpr left;
    private XPathExpr right;

    public SubstringAfterExpression(ExpressionNode expressionNode) {
        super(expressionNode);
        // Exactly two arguments are accepted: a null node, a missing second node or a third node
        // throws.
        if (expressionNode == null || expressionNode.getNext() == null || expressionNode.getNext().getNext() != null) {
            throw new PdfRuntimeException4(NestedIllegalStateException.decodeText(""));
        }
        this.left = expressionNode.getExpression();
        this.right = expressionNode.getNext().getExpression();
    }

    @Override
    public int getResultType() {
        return 1;
    }

    /**
     * Constant only when both argument expressions are constant.
     */
    @Override
    public boolean isConstant() {
        return this.left.isConstant() && this.right.isConstant();
    }

    @Override
    public Object evaluate(AbstractNodeIterator abstractNodeIterator) {
        String evaluateString = this.left.evaluateString(abstractNodeIterator);
        String evaluateString2 = this.right.evaluateString(abstractNodeIterator);
        int indexOfString = StringUtils2.indexOfString(evaluateString, evaluateString2);
        return indexOfString < 0 ? "" : StringUtils2.substringFrom(evaluateString, indexOfString + evaluateString2.length());
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(LayoutParams.unscramble(""), this.left.toString(), "", this.right.toString(), NestedIllegalStateException.decodeText(""));
    }
}
