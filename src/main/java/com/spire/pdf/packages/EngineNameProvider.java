/*
 * Implements engineToString by returning what LinkedListNode.eQ yields from a fixed literal.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

public class EngineNameProvider extends IvParameters
{

	@Override
	public String engineToString()
	{
		return LinkedListNode.eQ(
				"");
	}
}
