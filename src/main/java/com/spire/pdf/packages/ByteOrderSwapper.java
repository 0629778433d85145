package com.spire.pdf.packages;

/**
 * Converts between two 4-byte pixel layouts by rotating the bytes of every
 * group of four by one position.
 */
public class ByteOrderSwapper extends GridWrapper
{
	public ByteOrderSwapper(ColorModel colorModel, BlockCallback callback)
	{
		super(colorModel, callback, false, null, 6);
	}

	/**
	 * Fills this buffer from the delegate's buffer, moving the first byte of
	 * each 4-byte group to the end of the group.
	 */
	@Override
	public void fillFromDelegate()
	{
		byte[] outBuf = ((ChunkedByteBuffer2)getRaster().getDataBuffer()).getFirstChunk();
		byte[] inBuf  = ((ChunkedByteBuffer2)delegate.getRaster().getDataBuffer()).getFirstChunk();

		for (int i = 0; i < outBuf.length; i += 4)
		{
			outBuf[i + 0] = inBuf[i + 1];
			outBuf[i + 1] = inBuf[i + 2];
			outBuf[i + 2] = inBuf[i + 3];
			outBuf[i + 3] = inBuf[i + 0];
		}
	}

	/**
	 * Fills the delegate's buffer from this buffer, moving the last byte of
	 * each 4-byte group to the front of the group.
	 */
	@Override
	public void fillFromSelf()
	{
		byte[] inBuf  = ((ChunkedByteBuffer2)getRaster().getDataBuffer()).getFirstChunk();
		byte[] outBuf = ((ChunkedByteBuffer2)delegate.getRaster().getDataBuffer()).getFirstChunk();

		for (int i = 0; i < inBuf.length; i += 4)
		{
			outBuf[i + 0] = inBuf[i + 3];
			outBuf[i + 1] = inBuf[i + 0];
			outBuf[i + 2] = inBuf[i + 1];
			outBuf[i + 3] = inBuf[i + 2];
		}
	}
}
