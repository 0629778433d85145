package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :lang() pseudo-class (the first of the pseudo-classes that take an argument, ahead of the
 * four :nth- ones): an element whose language, the lang attribute of the element or of its
 * nearest ancestor that gives one, is the argument or starts with it and a hyphen, in any case.
 */
public class ValueRuleH extends NamedNodeList {
	public ValueRuleH(Token3 source, IGenericList<Token3> items) {
		super(source, items);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		StringBuilder argument = new StringBuilder();
		for (String name : getNames()) {
			argument.append(name);
		}
		String wanted = argument.toString().trim().toLowerCase();
		XmlNode2 node = context.getNode();
		while (node instanceof DocumentNode2) {
			DocumentNode2 element = (DocumentNode2) node;
			if (hasEntry(element, "lang")) {
				String language = entryValue(element, "lang").trim().toLowerCase();
				return language.equals(wanted) || language.startsWith(wanted + "-");
			}
			node = node.getParentNode();
		}
		return false;
	}
}
