/*
 * Every query returns a fixed answer and no bytes are transformed. Output size and limit are 0,
 * the transform reports itself both closed and ready, process returns null and processInto reports
 * 0 bytes written.
 */
package com.spire.pdf.packages;

/**
 * A transform that performs no processing.
 */
public final class NullFilter2 implements BlockTransform 
{
	private boolean disposed = false; 
	
	private void markDisposed(boolean disposed)
	{
		if (!this.disposed)
		{
			this.disposed = true;
		}
	}
	
	@Override
	public int getOutputSize() {
		return 0;
	}

	@Override
	public boolean isClosed() {
		return true;
	}

	@Override
	public int processInto(byte[] from, int inOfs, int length, 
			byte[] to, int outOfs) {
		return 0;
	}

	public void reset() {
		// does nothing
	}

	@Override
	public byte[] process(byte[] input, int inOfs, int length) {
		return null;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public int getLimit() {
		return 0;
	}

	@Override
	public void dispose()
	{
		// The disposed flag is set before the instance removes itself from HandleRegistry.
		markDisposed(true);
		HandleRegistry.unregister(this);
	}
	
	public void markActive()
	{
		markDisposed(false);
	}
}
