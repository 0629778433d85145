/*
 * Path state whose buffer is a Size22 built from 512 and the given size; each clone gets its own
 * copy of that buffer.
 */
package com.spire.pdf.packages;

public class SizedBuffer2 extends PathStateBase implements Cloneable {
	public SizedBuffer2(int bufferSize) {
		super(new Size22(512, bufferSize));
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The superclass clone copies fields only, so without the copy made below both objects
		// would share one buffer.
		PathStateBase pathState = (PathStateBase) super.clone();

		// Create a clone of the underlying buffer.
		pathState.buffer = new Size22((Size22) this.buffer);

		return pathState;
	}

}
