/*
 * A bean with a name and a FlagValue owner, exposed as a field source that reports no attributes
 * and two properties.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class LinkInfo implements FieldSource {

	private String name;
	private FlagValue owner;

	public LinkInfo() {
	}

	@Override
	public Attribute2[] getAttributes() {
		return new Attribute2[0];
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwner(FlagValue owner) {
		this.owner = owner;
	}

	public FlagValue getOwner() {
		return this.owner;
	}

	public String getName() {
		return name;
	}

	@Override
	public Annotation3[] getProperties() {
		// Builds a new array on each call, with the name entry first and the owner entry second.
		ArrayList arrayList = new ArrayList();
		msArrayList.add(arrayList, new Annotation3(PngPredictorStream.decodeString(""), this.name));
		msArrayList.add(arrayList, new Annotation3("null", this.owner ));
		return ((Annotation3[]) (Annotation3[]) msArrayList.toArray(arrayList, Annotation3.class));
	}
}
