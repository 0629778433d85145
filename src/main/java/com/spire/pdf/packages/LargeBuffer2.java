/*
 * A CloneableWrapper subclass whose no-argument constructor passes 256 to its parent.
 */
package com.spire.pdf.packages;

public class LargeBuffer2 extends CloneableWrapper {

	public LargeBuffer2() {
		super(256);
	}

}
