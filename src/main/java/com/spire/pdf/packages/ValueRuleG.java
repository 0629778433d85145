package com.spire.pdf.packages;

/**
 * The :optional pseudo-class (the counterpart of {@link ValueRuleF}, :required): an input, select
 * or textarea element without the required attribute.
 */
public class ValueRuleG extends NamedNodeList {
	public ValueRuleG(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		DocumentNode2 node = context.getNode();
		String tag = node.getTagName();
		return (tag.equals("input") || tag.equals("select") || tag.equals("textarea")) && !hasEntry(node, "required");
	}
}
