/*
 * Produces NodeList contents for a SegmentContainer of kind MANY, built from an existing list or
 * from a key and token values. buildContent returns null, after printing the stack trace, when
 * NodeList rejects the tokens with ChainException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NodeListBuilder extends SegmentContainer<NodeList>{
	private NodeListBuilder() {
		super();
	}

	public NodeListBuilder(NodeList domNodeList) {
		super(ListKind.MANY,domNodeList);
	}

	public NodeListBuilder(Token3 key, IGenericList<Token3> values) {
		super(ListKind.MANY,key, values);
	}

	public static NodeListBuilder createDefault() {
		return new NodeListBuilder(NodeList.createDefault());
	}

	@Override
	public SegmentContainer<NodeList> createEmpty() {
		return new NodeListBuilder();
	}

	@Override
	public NodeList buildContent(IGenericList<Token3> tokens) {
		NodeList ret = null;
		try {
			ret = new NodeList(tokens);
		} catch (ChainException e) {
			ret = null;

			e.printStackTrace();
		}
		return ret;
	}
	
}
