/*
 * Like the default variant, but the buffer is a BufferImpl created with a caller-given size.
 */
package com.spire.pdf.packages;

public class CloneableSizedBuffer extends PathStateBase implements Cloneable {
	public CloneableSizedBuffer(int size) {
		super(new BufferImpl(size));
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The shallow copy would share the buffer, so it gets a new BufferImpl built from this one
		// instead.
		PathStateBase copy = (PathStateBase) super.clone();
		copy.buffer = new BufferImpl((BufferImpl) this.buffer);
		return copy;
	}
}
