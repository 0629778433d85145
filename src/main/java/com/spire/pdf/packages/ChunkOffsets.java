/*
 * Plain mutable holder for four long offsets and a length.
 */
package com.spire.pdf.packages;

public class ChunkOffsets {
	public long startOffset;
	public long endOffset;
	public long markOffset;
	public long lengthValue;
	  public ChunkOffsets() {}
}
