/*
 * A NamedNodeList test that requires the node's local name to equal "input", compared
 * case-sensitively, before it checks hasEntry for "readonly".
 */
package com.spire.pdf.packages;

public class ReadonlyInputFilter extends NamedNodeList {

	public ReadonlyInputFilter(Token3 token) {
		super(token);
	}

	// Matches input nodes that carry no "readonly" entry.
	@Override
	public boolean matchesImpl(RenderContext2 ctx) {

		String typeName = ctx.getNode().getLocalName();
		boolean isInputNode = typeName.equals("input");
		if (!isInputNode)
			return false;

		return !hasEntry(ctx.getNode(), "readonly");
	}
}
