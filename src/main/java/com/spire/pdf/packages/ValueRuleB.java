package com.spire.pdf.packages;

/**
 * The :only-child pseudo-class: an element whose parent has no other element child (between
 * :last-child and :first-of-type in the selector names).
 */
public class ValueRuleB extends NamedNodeList {
	public ValueRuleB(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		DocumentNode2 node = context.getNode();
		if ((node.getParentNode() == null) || (node.getParentNode().getNodeType() != ReferenceKind.CONTAINER)) {
			return false;
		}
		return node.getCurrentPoint() == null && node.getStartPoint() == null;
	}
}
