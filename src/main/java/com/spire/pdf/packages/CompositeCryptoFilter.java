/*
 * An expression node built from a left XPathExpr and a right Node2. simplify simplifies both
 * children in place and may rewrite the whole node as an OptionalNode. evaluate passes left's
 * nodes through the shared static lowRangeStep, combines that with right, and wraps the result in
 * a SortedNodeIterator. The flag methods derive their answers from both children.
 */
package com.spire.pdf.packages;

public class CompositeCryptoFilter extends Node2
{
    public XPathExpr left;
    public Node2 right;

    public CompositeCryptoFilter(XPathExpr left, Node2 right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int getBlockSize() {
        return right.getBlockSize();
    }

    @Override
    public boolean isConstant() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return left.isAllowed() || right.isAllowed();
    }

    @Override
    public XPathExpr simplify() {
        // The result stays this unless the rewrite below applies, but the children are replaced in
        // either case.
        Node2 result = this;
        left = left.simplify();
        right = (Node2) right.simplify();

        LeafExpression expression = right instanceof LeafExpression ? (LeafExpression) right : null;

        // The rewrite happens only when right simplifies to a leaf whose argument value is 3, and
        // the rebuilt leaf gets 4. A leaf of any other type keeps this.
        if (expression != null && expression.getArgument().getValue() == 3) {
            IdentifierNode qnc = expression instanceof IdentifierNode ? (IdentifierNode) expression : null;
            if (qnc != null)
                result = new OptionalNode(left, new IdentifierNode(qnc, 4));
            else {
                ConstantNode ic = expression instanceof ConstantNode ? (ConstantNode) expression : null;
                if (ic != null)
                    result = new OptionalNode(left, new ConstantNode(ic, 4));
            }
        }

        return result;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        AbstractNodeIterator leftIter = left.evaluateNodes(context);
        AbstractNodeIterator b0Iter;
        // A constant, non-positional left uses a NodeStepIterator. Otherwise left uses a
        // UnionNodeIterator2, which is sorted first when left is positional.
        if (left.isConstant() && !left.isPositional()) {
            b0Iter = new NodeStepIterator(leftIter, lowRangeStep);
        } else {
            UnionNodeIterator2 b0 = new UnionNodeIterator2(leftIter, lowRangeStep);
            b0Iter = left.isPositional() ? new SortedNodeIterator(b0) : b0;
        }

        UnionNodeIterator2 iter = new UnionNodeIterator2(b0Iter, right);

        // Need to make sure the output sequence is in document order
        return new SortedNodeIterator(iter);
    }

    @Override
    public boolean isPositional() {
        return left.isPositional() || right.isPositional();
    }

    @Override
    public boolean isSelfInverse() {
        Node2 b0 = left instanceof Node2 ? (Node2) left : null;
        // This is false whenever left is not a Node2.
        return b0 != null && b0.isSelfInverse() && right.isSelfInverse();
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(left.toString(),
                EncodedStringTable.decodeString(""), right.toString());
    }

    /**
     * One instance is shared by every node and is created once by the static block.
     */
    public static LeafExpression lowRangeStep;

    static {
        lowRangeStep = new ConstantNode(5, 9);
    }
}
