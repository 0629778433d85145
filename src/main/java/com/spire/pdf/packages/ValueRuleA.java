package com.spire.pdf.packages;

/**
 * The :first-child pseudo-class: an element that is the first element child of its parent (the
 * counterpart of {@link LinkPairFilter}, :last-child, which follows it in the selector names).
 */
public class ValueRuleA extends NamedNodeList {
	public ValueRuleA(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		DocumentNode2 st = context.getNode();
		if ((st.getParentNode() == null) || (st.getParentNode().getNodeType() != ReferenceKind.CONTAINER)) {
			return false;
		}
		DocumentNode2 parent = TypeUtil.cast(st.getParentNode(), DocumentNode2.class);
		if (parent.getBounds() == null) {
			return false;
		}
		return parent.getBounds().equals(st);
	}
}
