package com.spire.pdf.packages;

/**
 * The :required pseudo-class (the counterpart of {@link ValueRuleG}, :optional, which follows it
 * in the selector names): an input, select or textarea element that carries the required
 * attribute.
 */
public class ValueRuleF extends NamedNodeList {
	public ValueRuleF(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		DocumentNode2 node = context.getNode();
		String tag = node.getTagName();
		return (tag.equals("input") || tag.equals("select") || tag.equals("textarea")) && hasEntry(node, "required");
	}
}
