/*
 * Represents a left/right path step in an XPath expression tree. Evaluation takes left's nodes
 * first and then applies right: a PathNodeIterator when left is constant and right yields a node
 * set, otherwise the nodes and right go to UnionNodeIterator2 wrapped in SortedNodeIterator.
 * simplify replaces both sides in place and returns this node.
 */
package com.spire.pdf.packages;

public class OptionalNode extends Node2 {
	public XPathExpr left;
	public Node2 right;

	public OptionalNode(XPathExpr parent, Node2 func) {
		left = parent;
		right = func;
	}

	@Override
	public int getOrder() {
		return right.getOrder();
	}

	@Override
	public boolean isConstant() {
		return left.isConstant() && right.isConstant();
	}

	@Override
	public boolean isNull() {
		return left.isNull() || right.isNull();
	}
	
	@Override
	public XPathExpr simplify() {
		left = left.simplify();
		right = (Node2)right.simplify();
		return this;
	}

	@Override
	public Object evaluate(AbstractNodeIterator c) {
		AbstractNodeIterator n = left.evaluateNodes(c);
		AbstractNodeIterator result;

		if (left.isConstant() && right.isNodeSet()) {
			result = new PathNodeIterator(
					n, 
					right);
		} else {
			result =
				new SortedNodeIterator(
					new UnionNodeIterator2(
						n,
						right));
		}
		return result;
	}

	@Override
	public boolean isPositional() {
		return left.isPositional() || right.isPositional();
	}

	@Override
	public boolean isNodeSet() {
		// Only a Node2 left side can report a node set; any other kind makes this false.
		Node2 l = left instanceof Node2 ? (Node2)left : null;
		return l != null && l.isNodeSet() && right.isNodeSet();
	}

	@Override
	public String toString() {
		return StringUtils2.concatAll(left.toString(), "/", right.toString());
	}
}
