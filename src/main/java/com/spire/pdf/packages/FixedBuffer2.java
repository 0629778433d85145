/*
 * Fixes the base wrapper's constructor argument at 256 and adds nothing else.
 */
package com.spire.pdf.packages;

public class FixedBuffer2 extends CloneableWrapper {

	public FixedBuffer2() {
		super(256);
	}
}
