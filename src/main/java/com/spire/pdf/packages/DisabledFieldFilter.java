/*
 * A node filter that matches only form-namespace nodes whose "disabled" entry is present and
 * exactly equal to "disabled".
 */
package com.spire.pdf.packages;

public class DisabledFieldFilter extends NamedNodeList {
	public DisabledFieldFilter(Token3 baseFilter) {
		super(baseFilter);
	}

	@Override
	public boolean matchesImpl(RenderContext2 input) {
		DocumentNode2 node = input.getNode();
		// Checking hasEntry first means a node without the entry returns false before any value
		// comparison.
		if (FormElementTags.isFormElement(node.getNamespaceUri())
				&& hasEntry(node, "disabled")) {
			return entryEqualsExact(node, "disabled", "disabled");
		}
		return false;
	}
}
