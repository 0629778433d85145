/*
 * Matches a node only when its parent is a CONTAINER node whose end point equals that node; a
 * missing parent, another parent type or a null end point all yield false.
 */
package com.spire.pdf.packages;

public class LinkPairFilter extends NamedNodeList {
	public LinkPairFilter(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		boolean result = false;
		DocumentNode2 st = context.getNode();

		if ((st.getParentNode() == null) || (st.getParentNode().getNodeType() != ReferenceKind.CONTAINER)) {
			return result;
		}

		DocumentNode2 parent = TypeUtil.cast(st.getParentNode(), DocumentNode2.class);

		if (parent.getEndPoint() == null) {
			return false;
		}
		result = parent.getEndPoint().equals(st);
		return result;
	}
}
