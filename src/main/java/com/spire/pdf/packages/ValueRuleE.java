package com.spire.pdf.packages;

/**
 * The :checked pseudo-class (the UI element state after :enabled and :disabled in the selector
 * names): a checkbox or radio input that carries the checked attribute, or an option that carries
 * the selected one.
 */
public class ValueRuleE extends NamedNodeList {
	public ValueRuleE(Token3 filter) {
		super(filter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		DocumentNode2 node = context.getNode();
		String tag = node.getTagName();
		if (tag.equals("input")) {
			return hasEntry(node, "type")
					&& (entryEquals(node, "type", "checkbox", true) || entryEquals(node, "type", "radio", true))
					&& hasEntry(node, "checked");
		}
		if (tag.equals("option")) {
			return hasEntry(node, "selected");
		}
		return false;
	}
}
