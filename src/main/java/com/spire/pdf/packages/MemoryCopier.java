/*
 * Write handler holding a source MemoryBlock; copyAsync passes every argument unchanged to
 * MemoryOperations.copy on the calling thread.
 */
package com.spire.pdf.packages;

public class MemoryCopier extends AbstractWriteHandler {
	public final MemoryBlock	source;

	public MemoryCopier(MemoryBlock sourceMemory) {
		source = sourceMemory;
	}

	@Override
	public void copyAsync(byte[] srcbuf, long fromSrcOffset, int count,
			byte[] destbuf, long toDestOffset,
			int nMinBufferSize) {
		MemoryOperations.copy(srcbuf, fromSrcOffset, count, destbuf,
				toDestOffset, nMinBufferSize);
	}
}
