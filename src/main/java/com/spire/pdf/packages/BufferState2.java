/*
 * Mutable holder of position counters, a flush flag, dimensions, a transparent index that starts
 * at -1 and two byte arrays, which clearBuffers drops together.
 */
package com.spire.pdf.packages;

public class BufferState2 {

	public int start;
	public boolean flushed;
	public int limit;
	public int width;
	public int height;
	public int transparentIndex = -1;

	public byte[] buffer;

	public byte[] spare;
	public int pending;

	public void clearBuffers() {
		spare = null;
		buffer = null;
	}
}
