/*
 * Exposes no child attributes and two named attributes: the type, which defaults to
 * AttributeType.DEFAULT, and value, which no code here assigns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class TypedAttributes implements FieldSource {
	private AttributeType type = AttributeType.DEFAULT;
	private FlagValue value;

	@Override
	public Attribute3[] getChildAttributes() {
		return new Attribute3[0];
	}

	@Override
	public Attribute2[] getAttributes() {
		ArrayList attributes = new ArrayList();
		msArrayList.add(attributes, new Attribute2("type", type));
		msArrayList.add(attributes, new Attribute2(TextResources.decodeString(""), value));
		// The array keeps insertion order, so type comes first and value second.
		return (Attribute2[]) msArrayList.toArray(attributes, Attribute2.class);
	}

}
