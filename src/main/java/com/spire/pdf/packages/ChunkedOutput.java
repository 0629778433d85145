/*
 * Feeds rows to a PackBitsEncoder in blocks. write hands raw rows straight to the encoder, and
 * advance counts rows down. Each time a block's countdown reaches exactly zero, that block is
 * emitted and the buffer is reset for the next one.
 */
package com.spire.pdf.packages;

public class ChunkedOutput implements DigestUpdater
{
	private final PackBitsEncoder sink;
	
	private final int blockSize;
	
	private int remaining;
	
	private int countdown;
	
	
	
	public ChunkedOutput(final PackBitsEncoder enc,
			final int remaining, final int blockSize)
	{
		this.sink = enc;		
		this.blockSize = blockSize;
		this.remaining = remaining;
		this.countdown = blockSize;
	}
	
	
	
	@Override
	public void advance(final int cnt)
	{
		countdown -= cnt;
		// A block is complete: emit it and start the next one while rows remain
		if (countdown == 0) {
			// The last block may be short. With remaining 10 and blockSize 4, blocks of 4, 4 and 2
			// rows are emitted.
			final int n = IntMath.minInt(blockSize, remaining);
			sink.emitRow(n);
			remaining -= n;
			if (remaining > 0) {
				// Setting the countdown to the rows left lets a short final block still reach
				// zero.
				countdown = IntMath.minInt(blockSize, remaining);
				sink.resetBuffer();
			}
		}
	}
	
	
	
	@Override
	public void flush()
	{
		advance(blockSize);
	}
	
	
	
	@Override
	public void write(final byte[] b, final int rowsInBuf)
	{
		sink.encodeRows(b, rowsInBuf);
	}
}
