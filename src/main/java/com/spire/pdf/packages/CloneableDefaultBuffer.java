/*
 * A path state over a DefaultBufferImpl whose copies each get their own buffer object.
 */
package com.spire.pdf.packages;

public class CloneableDefaultBuffer extends PathStateBase implements Cloneable {
	public CloneableDefaultBuffer() {
		super(new DefaultBufferImpl());
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so the buffer field is replaced next with a new
		// DefaultBufferImpl built from this one's.
		CloneableDefaultBuffer copy = (CloneableDefaultBuffer) super.clone();
		copy.buffer = new DefaultBufferImpl((DefaultBufferImpl) this.buffer);
		return copy;
	}
}
