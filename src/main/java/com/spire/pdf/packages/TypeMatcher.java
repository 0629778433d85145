package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypeMatcher extends FilterBase
{
	public TypeMatcher(Token3 invoke, IGenericList<Token3> nodeFactories)
	{
		super(invoke, nodeFactories);
	}

	@Override
	public boolean matchesNode(RenderContext2 node)
	{
		return matchesType(node.getNode(), TypeHolder.Type, TypeFlags.MATCH_FLAG);
	}
}
