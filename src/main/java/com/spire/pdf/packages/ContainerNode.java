/*
 * An ARRAY_ENTRY list node whose content is a FirstSecondValueSpec. createDefault uses the
 * automatic spec, buildContent wraps a token list, and createEmpty supplies a blank node for the
 * base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ContainerNode extends SegmentContainer<FirstSecondValueSpec> {

	private ContainerNode() {}
	
	private ContainerNode(FirstSecondValueSpec grammarId) {
		super(ListKind.ARRAY_ENTRY, grammarId);	
	}
	
	public ContainerNode(Token3 ruleId,IGenericList<Token3> children) {
		super(ListKind.ARRAY_ENTRY,ruleId,children);
	}
	
	public static ContainerNode createDefault()
	{
		return new ContainerNode(FirstSecondValueSpec.createAuto());
	}

	@Override
	public SegmentContainer<FirstSecondValueSpec> createEmpty() {
		return new ContainerNode();
	}

	@Override
	public FirstSecondValueSpec buildContent(IGenericList<Token3> tokens){
		return new FirstSecondValueSpec(tokens);
	}
	
}
