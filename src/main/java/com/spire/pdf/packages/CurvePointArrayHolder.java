/*
 * Plain CurvePointStore holding one CurvePoint array, which is null until setItems stores a
 * reference.
 */
package com.spire.pdf.packages;

public class CurvePointArrayHolder implements CurvePointStore {
    public CurvePoint[] items = null;
public CurvePointArrayHolder(){}

	public CurvePoint[] getItems() {
		return items;
	}

	public void setItems(CurvePoint[] items) {
		this.items=items;
	}

}
