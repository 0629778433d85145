/*
 * Exposes an int value as an element with no child nodes and one attribute that holds the value in
 * decimal.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class ImageBrushElement extends ScaledIntValue {
	public ImageBrushElement(int value) {
		super(value);
	}

	@Override
	public Attribute2[] getNodes() {
		return new Attribute2[0];
	}

	@Override
	public Attribute3[] getAttributes() {
		return new Attribute3[] { new Attribute3(
				ImageBrush.decodeString(""), Integer
						.toString(getValue())), };
	}
}
