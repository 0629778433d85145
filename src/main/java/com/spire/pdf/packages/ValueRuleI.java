package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :contains() pseudo-class (the content pseudo-class, after the four :nth- ones): an element
 * whose text, with that of its descendants, holds the argument's text.
 */
public class ValueRuleI extends NamedNodeList {
	public ValueRuleI(Token3 source, IGenericList<Token3> items) {
		super(source, items);
	}

	@Override
	public boolean matchesImpl(RenderContext2 context) {
		StringBuilder argument = new StringBuilder();
		for (String name : getNames()) {
			argument.append(name);
		}
		DocumentNode2 node = context.getNode();
		return node != null && node.getTextContent().contains(argument.toString());
	}
}
