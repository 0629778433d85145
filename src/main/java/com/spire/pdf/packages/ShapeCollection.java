/*
 * A SegmentContainer of kind SHAPE_KIND that holds a PermissionSet. createDefault uses
 * PermissionSet.forNone, createEmpty gives a bare instance, and buildContent builds the set from
 * the first token of the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeCollection extends SegmentContainer<PermissionSet> {

	private ShapeCollection() {

	}

	public ShapeCollection(PermissionSet obj) {
		super(ListKind.SHAPE_KIND, obj);
	}

	public ShapeCollection(Token3 token, IGenericList<Token3> arrayList) {
		super(ListKind.SHAPE_KIND, token, arrayList);
	}

	public static ShapeCollection createDefault() {
		return new ShapeCollection(PermissionSet.forNone());
	}

	@Override
	public SegmentContainer createEmpty() {
		return new ShapeCollection();
	}

	@Override
	public PermissionSet buildContent(IGenericList<Token3> arrayList) {
		return new PermissionSet(arrayList.get_Item(0));
	}

}
