/*
 * A stream base whose size spec is preset to 256 by 224.
 */
package com.spire.pdf.packages;

public class DefaultCanvasModel extends StreamBase {

	public DefaultCanvasModel() {
		super(new SizeSpec(256, 224));
	}
}
